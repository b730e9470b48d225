/*
 * Text view whose text is painted with a diagonal linear gradient between two color resources,
 * running from its top-left to its bottom-right corner. The shader is rebuilt in onLayout only
 * when the bounds change, so the gradient follows the current size without allocating on every
 * layout pass.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_homework_task.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.zenlazo.yixiaoerguo.R;

public class VipTaskRewardsGradientTextView extends androidx.appcompat.widget.AppCompatTextView {
    public VipTaskRewardsGradientTextView(Context context) {
        super(context);
    }

    public VipTaskRewardsGradientTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Skipping unchanged layouts avoids a new gradient per pass. CLAMP extends the end colors
        // to anything drawn beyond the view's bounds.
        if (changed) {
            //以View的大小，宽高创建渐变色
            LinearGradient linearGradient = new LinearGradient(0, 0, getWidth(), getHeight(), getContext().getResources().getColor(R.color.color_486BEA), getContext().getResources().getColor(R.color.color_ADA7FF), Shader.TileMode.CLAMP);
            //使用Paint的setShader()方法设置渲染器
            getPaint().setShader(linearGradient);
        }
    }
}
