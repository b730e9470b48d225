/*
 * Fills one menu cell of a transformerslayout grid from a NavDetail.Item. initView caches the icon
 * view and the name view; onBind then writes the item's name into the text view and hands its icon
 * to ImageLoader for the image view.
 */
package com.zenlazo.yixiaoerguo.new_ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_beans.NavDetail;
import com.zenlazo.yixiaoerguo.utils.ImageLoader;

import java.util.List;

public class NavItemHolder extends com.zaaach.transformerslayout.holder.Holder<NavDetail.Item> {

    private ImageView iconView;
    private TextView nameView;

    public NavItemHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Looks the views up once so onBind only has to fill them.
     */
    @Override
    public void initView(View itemView) {

        iconView = itemView.findViewById(R.id.iv_menu_icon);
        nameView = itemView.findViewById(R.id.tv_menu_text);
    }

    @Override
    public void onBind(Context context, List<NavDetail.Item> data, @Nullable NavDetail.Item itemData, int position) {

        // Returns early on a null item, which the Nullable parameter allows, instead of failing on
        // getName.
        if (itemData == null) return;

        nameView.setText(itemData.getName());
        ImageLoader.loadImage(itemData.getIcon(), iconView);
    }
}
