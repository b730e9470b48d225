/*
 * Grid adapter that turns each picture URL string into one cell, loading it into the cell's
 * ImageView with rounded corners.
 */
package com.zenlazo.yixiaoerguo.new_ui.question.service_record.detail;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.utils.ImageLoader;
import com.zenlazo.yixiaoerguo.utils.ListUtils;
import com.zenlazo.yixiaoerguo.utils.RoundedCornersTransform;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

import java.util.List;

public class ServiceRecordDetailPicAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    public ServiceRecordDetailPicAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // An empty URL clears the ImageView, so a reused cell does not keep its previous
        // picture.
        if(!ListUtils.isEmpty(item)) {
            // The corner radius is 10 dp converted to pixels for the current screen.
            ImageLoader.loadImage(item,
                    (ImageView) helper.getView(R.id.ivServiceRecordDetail),
                    new RoundedCornersTransform(mContext, ViewUtils.dpToPx(10.0F)));
        } else {
            ((ImageView) helper.getView(R.id.ivServiceRecordDetail)).setImageDrawable(null);
        }
    }
}
