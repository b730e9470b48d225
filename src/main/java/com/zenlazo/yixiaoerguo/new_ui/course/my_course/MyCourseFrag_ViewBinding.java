/*
 * Connects MyCourseFrag's two @BindView fields to views found in the inflated layout, and clears
 * them again on unbind. The constructor requires both views: Butter Knife's findRequiredViewAsType
 * throws when one is missing or of another type. unbind works only once; it drops the target
 * reference, and a second call throws IllegalStateException.
 */
package com.zenlazo.yixiaoerguo.new_ui.course.my_course;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenlazo.yixiaoerguo.R;

public class MyCourseFrag_ViewBinding implements Unbinder {
    private MyCourseFrag target;

    @UiThread
    public MyCourseFrag_ViewBinding(MyCourseFrag target, View source) {
        this.target = target;

        target.rvMyCourseFrag = Utils.findRequiredViewAsType(source, R.id.rvMyCourseFrag, "field 'rvMyCourseFrag'", RecyclerView.class);
        target.srlMyCourseFrag = Utils.findRequiredViewAsType(source, R.id.srlMyCourseFrag, "field 'srlMyCourseFrag'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyCourseFrag target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvMyCourseFrag = null;
        target.srlMyCourseFrag = null;
    }
}
