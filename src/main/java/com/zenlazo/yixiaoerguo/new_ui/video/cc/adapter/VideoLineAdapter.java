/*
 * Binds each Line2 to a label numbered by its place in the list, orange when selected and white
 * otherwise.
 */
package com.zenlazo.yixiaoerguo.new_ui.video.cc.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_ui.video.cc.data.Line2;

/**
 * The live room's list of playback lines; the line in use is highlighted.
 */
public class VideoLineAdapter extends BaseQuickAdapter<Line2, BaseViewHolder> {

    public VideoLineAdapter(Context context) {
        super(R.layout.item_video_line, null);
    }

    @Override
    protected void convert(BaseViewHolder helper, Line2 item) {
        // The number is the list position plus one, found by indexOf: the third item reads 线路3.
        helper.setText(R.id.tv_line, "线路" + (mData.indexOf(item) + 1));
        ((TextView) helper.getView(R.id.tv_line)).setTextColor(item.isSelected() ? Color.parseColor("#FF7A00") : Color.WHITE);
    }
}
