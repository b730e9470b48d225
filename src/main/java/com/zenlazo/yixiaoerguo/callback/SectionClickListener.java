/*
 * Callback fired when a section entry is tapped, passing the clicked view, an integer page type
 * and that section's data.
 */
package com.zenlazo.yixiaoerguo.callback;

import android.view.View;

import com.zenlazo.yixiaoerguo.home.moudle.ChaptersEntity;

public interface SectionClickListener {
    /**
     * 当Section被点击
     */
    void onSectionClick(View v, int pageType,
                        ChaptersEntity.ChaptersBean.SectionsBean section);
}
