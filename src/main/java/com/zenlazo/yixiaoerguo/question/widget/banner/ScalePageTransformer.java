/*
 * Page transformer that shrinks pages as they move from the centre, scaling both axes linearly
 * from 1 at position 0 to minScale at ±1.
 */
package com.zenlazo.yixiaoerguo.question.widget.banner;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class ScalePageTransformer implements ViewPager.PageTransformer {
    private float minScale = 0.8f;

    @Override
    public void transformPage(@NonNull View page, float position) {

        float scale;
        if (position > 1 || position < -1) {
            //屏幕外左右两个页面的缩放大小
            scale = minScale;
        } else if (position < 0) {  //从0到-1 【正中间页面到最左边的页面】动画scale从1 - minScale
            // For example, position -0.5 gives 0.5 × 0.2 + 0.8 = 0.9.
            scale = (1 + position) * (1 - minScale) + minScale;
        } else {    //从1到0 【最右边页面到正中间页面】动画scale从minScale - 1
            scale = (1 - position) * (1 - minScale) + minScale;
        }
        page.setScaleY(scale);
        page.setScaleX(scale);
    }

}
