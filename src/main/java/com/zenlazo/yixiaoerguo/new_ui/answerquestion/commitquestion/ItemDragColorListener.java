/*
 * Animates a dragged row's background. On drag start it fades from white to light grey (245, 245,
 * 245) over 300 ms, and on drag end it fades back to white. It plugs into the adapter library's
 * drag support and casts each holder to BaseViewHolder. Movement during the drag gets no visual
 * handling.
 */
package com.zenlazo.yixiaoerguo.new_ui.answerquestion.commitquestion;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.os.Build;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.listener.OnItemDragListener;

public class ItemDragColorListener implements OnItemDragListener {

    @Override
    public void onItemDragStart(RecyclerView.ViewHolder viewHolder, int pos) {

        // The cast throws ClassCastException if the adapter uses a different holder type.
        BaseViewHolder holder = (BaseViewHolder) viewHolder;
        int colorFrom = Color.WHITE;
        int colorTo = Color.rgb(245, 245, 245);
        // ValueAnimator.ofArgb needs API 21, so on older devices the row keeps its background
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ValueAnimator colorAnimation = ValueAnimator.ofArgb(colorFrom, colorTo);
            colorAnimation.addUpdateListener(
                    new ValueAnimator.AnimatorUpdateListener() {

                        @Override
                        public void onAnimationUpdate(ValueAnimator animator) {
                            // Each frame applies the interpolated ARGB value, unboxing the Object
                            // result to int.
                            holder.itemView.setBackgroundColor((int) animator.getAnimatedValue());
                        }
                    });
            colorAnimation.setDuration(300);
            colorAnimation.start();
        }
    }

    @Override
    public void onItemDragMoving(
            RecyclerView.ViewHolder source, int from, RecyclerView.ViewHolder target, int to) {
    }

    @Override
    public void onItemDragEnd(RecyclerView.ViewHolder viewHolder, int pos) {

        BaseViewHolder holder = (BaseViewHolder) viewHolder;
        // The reverse of the start animation, ending on white.
        int colorFrom = Color.rgb(245, 245, 245);
        int colorTo = Color.WHITE;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            ValueAnimator colorAnimation = ValueAnimator.ofArgb(colorFrom, colorTo);
            colorAnimation.addUpdateListener(
                    new ValueAnimator.AnimatorUpdateListener() {

                        @Override
                        public void onAnimationUpdate(ValueAnimator animator) {
                            holder.itemView.setBackgroundColor((int) animator.getAnimatedValue());
                        }
                    });

            colorAnimation.setDuration(300);
            colorAnimation.start();
        }
    }
}
