/*
 * Connects FavoritesQuestionsActivity's refresh layout and recycler view fields to the views with
 * matching ids, and clears those fields again in unbind.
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

public class FavoritesQuestionsActivity_ViewBinding implements Unbinder {
    private FavoritesQuestionsActivity target;

    @UiThread
    public FavoritesQuestionsActivity_ViewBinding(FavoritesQuestionsActivity target) {
        // By default, views are looked up under the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FavoritesQuestionsActivity_ViewBinding(FavoritesQuestionsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws, using the quoted field name, when the id is missing or
        // the view has a different type.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FavoritesQuestionsActivity target = this.target;
        // unbind works only once, because target is set to null, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
