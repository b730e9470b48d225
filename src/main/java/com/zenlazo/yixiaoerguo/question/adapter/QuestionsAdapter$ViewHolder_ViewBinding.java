/*
 * Binds the eight views of a course-row ViewHolder from its inflated item layout and clears them
 * on unbind, under ButterKnife's Unbinder contract. No listeners are attached here; the row's
 * click handler is set in the holder's bind().
 */
package com.zenlazo.yixiaoerguo.question.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public final class QuestionsAdapter$ViewHolder_ViewBinding implements Unbinder {
    private QuestionsAdapter.ViewHolder target;

    @UiThread
    public QuestionsAdapter$ViewHolder_ViewBinding(QuestionsAdapter.ViewHolder target, View source) {
        // Kept only so unbind() can null the same holder's fields later; a null value means
        // unbind() has already run.
        this.target = target;

        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.ivFlag = Utils.findRequiredViewAsType(source, R.id.iv_flag, "field 'ivFlag'", ImageView.class);
        target.tvPeople = Utils.findRequiredViewAsType(source, R.id.tv_people, "field 'tvPeople'", TextView.class);
        // The layout id is iv_pictuer as written while the field is ivPicture; the lookup uses the
        // id exactly as it appears in R.
        target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_pictuer, "field 'ivPicture'", ImageView.class);
        target.llPicture = Utils.findRequiredViewAsType(source, R.id.ll_picture, "field 'llPicture'", LinearLayout.class);
        target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        QuestionsAdapter.ViewHolder target = this.target;
        // A second call throws because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPrice = null;
        target.tvTitle = null;
        target.tvTime = null;
        target.ivFlag = null;
        target.tvPeople = null;
        target.ivPicture = null;
        target.llPicture = null;
        target.layoutRoot = null;
    }
}
