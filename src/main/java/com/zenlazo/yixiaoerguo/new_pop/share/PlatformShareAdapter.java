/*
 * Binds a list of platform type codes to grid cells. Each code is matched against the
 * SharePlatform constants to pick a title and an icon, and those fill the cell's text and image.
 * The cell container is registered for child clicks, so the owning popup's listener can read the
 * code back by position.
 */
package com.zenlazo.yixiaoerguo.new_pop.share;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_enum.SharePlatform;

import java.util.List;

public class PlatformShareAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {


    public PlatformShareAdapter(int layoutResId, @Nullable List<Integer> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Integer item) {

        // Starts from the WE_CHAT title and icon, so a code that matches none of the six constants
        // below still renders as WE_CHAT rather than as a blank cell.
        String platformName = SharePlatform.WE_CHAT.getTitle();
        int imgId = SharePlatform.WE_CHAT.getImgResId();
        if (item == SharePlatform.WE_CHAT.getType()) {
            platformName = SharePlatform.WE_CHAT.getTitle();
            imgId = SharePlatform.WE_CHAT.getImgResId();
        } else if (item == SharePlatform.WE_CHAT_CIRCLE.getType()) {
            platformName = SharePlatform.WE_CHAT_CIRCLE.getTitle();
            imgId = SharePlatform.WE_CHAT_CIRCLE.getImgResId();
        } else if (item == SharePlatform.SINA.getType()) {
            platformName = SharePlatform.SINA.getTitle();
            imgId = SharePlatform.SINA.getImgResId();
        } else if (item == SharePlatform.QQ.getType()) {
            platformName = SharePlatform.QQ.getTitle();
            imgId = SharePlatform.QQ.getImgResId();
        } else if (item == SharePlatform.QQ_ZONE.getType()) {
            platformName = SharePlatform.QQ_ZONE.getTitle();
            imgId = SharePlatform.QQ_ZONE.getImgResId();
        } else if (item == SharePlatform.COPY_LINK.getType()) {
            platformName = SharePlatform.COPY_LINK.getTitle();
            imgId = SharePlatform.COPY_LINK.getImgResId();
        }

        helper.setText(R.id.tvPlatform, platformName);
        helper.setImageResource(R.id.ivPlatform, imgId);
        // Without this registration, the OnItemChildClickListener that SharePopup sets on this
        // adapter would never fire for the cell.
        helper.addOnClickListener(R.id.itemContainerShare);
    }
}
