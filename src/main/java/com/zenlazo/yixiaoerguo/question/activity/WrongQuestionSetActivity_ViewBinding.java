/*
 * Looks up the activity's refresh layout and recycler view by id and assigns them to its fields,
 * then clears those fields again on unbind.
 */
package com.zenlazo.yixiaoerguo.question.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenlazo.yixiaoerguo.R;

public class WrongQuestionSetActivity_ViewBinding implements Unbinder {
    private WrongQuestionSetActivity target;

    @UiThread
    public WrongQuestionSetActivity_ViewBinding(WrongQuestionSetActivity target) {
        // Uses the window's decor view as the root for the lookups.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public WrongQuestionSetActivity_ViewBinding(WrongQuestionSetActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id isn't found or the view isn't of the given
        // class, so a layout missing either id fails at bind time.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        WrongQuestionSetActivity target = this.target;
        // A second unbind throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
