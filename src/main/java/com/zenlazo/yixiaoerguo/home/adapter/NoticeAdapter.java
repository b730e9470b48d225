/*
 * Lists notice strings in a RecyclerView, one TextView row per string, each drawn with a flag icon
 * in place of its first two characters. The holder builds a fresh span on each bind from the
 * adapter's data and context.
 */
package com.zenlazo.yixiaoerguo.home.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.global.BaseRecyclerAdapter2;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;
import com.zenlazo.yixiaoerguo.widget.CenterImageSpan;

public class NoticeAdapter extends BaseRecyclerAdapter2<String> {
    private LayoutInflater inflater;

    public NoticeAdapter(Context context) {
        super(context);
        inflater = LayoutInflater.from(context);
    }

    @Override
    public void bindMyViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bind(position);
        }
    }

    @Override
    public RecyclerView.ViewHolder createMyViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_notice, parent, false));
    }

    final class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_notice)
        TextView tvNotice;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        public void bind(final int position) {
            // A null entry returns early, leaving whatever text the recycled row last showed.
            if (data.get(position) == null) {
                return;
            }
            Drawable drawable = context.getResources().getDrawable(R.mipmap.icon_flag);
            // The icon is sized to a 12 dp square converted to pixels, so it stays in proportion
            // to the text on any screen density.
            drawable.setBounds(0, 0, ViewUtils.dp2px(12.0F), ViewUtils.dp2px(12.0F));
            CenterImageSpan imageSpan = new CenterImageSpan(drawable);
            SpannableString spannableString = new SpannableString(data.get(position));
            // The span covers characters 0 to 2, so each notice must be at least two characters
            // long or setSpan throws. Those two characters are drawn as the icon.
            spannableString.setSpan(imageSpan, 0, 2, ImageSpan.ALIGN_BASELINE);
            tvNotice.setText(spannableString);
        }
    }
}
