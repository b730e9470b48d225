package com.zenlazo.yixiaoerguo.new_ui.order.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.Nullable;

import com.zenlazo.yixiaoerguo.binding.ViewExtraTagBinding;

import dagger.hilt.android.AndroidEntryPoint;

/**
 * The tag of an order's extra course group: view_extra_tag (its tag row, icon and label).
 */
@AndroidEntryPoint
public class ViewExtraTag extends Hilt_ViewExtraTag {

    public ViewExtraTag(Context context) {
        this(context, null);
    }

    public ViewExtraTag(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        ViewExtraTagBinding.inflate(LayoutInflater.from(context), this, true);
    }
}
