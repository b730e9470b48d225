/*
 * Binds the activity's refresh layout and record list by id under a root view and clears them
 * again on unbind. The one-argument constructor uses the window's decor view as that root. Each
 * lookup is required, so a missing id or a view of another type fails at bind time. unbind works
 * once; a second call throws because the stored activity is already null.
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

public class RecordMoreActivity_ViewBinding implements Unbinder{
    private RecordMoreActivity activity;

    @UiThread
    public RecordMoreActivity_ViewBinding(RecordMoreActivity target){
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecordMoreActivity_ViewBinding(RecordMoreActivity target, View source){
        this.activity = target;
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind(){
        RecordMoreActivity target = this.activity;
        if(target == null){
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        target.refreshLayout = null;
        target.recyclerView = null;
    }
}
