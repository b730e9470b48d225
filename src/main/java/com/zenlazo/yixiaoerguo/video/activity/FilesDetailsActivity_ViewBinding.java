/*
 * Looks up the six annotated views of FilesDetailsActivity by id and assigns them to its fields,
 * then clears those fields again in unbind.
 */
package com.zenlazo.yixiaoerguo.video.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenlazo.yixiaoerguo.R;

/**
 * FilesDetailsActivity的绑定类
 */

public class FilesDetailsActivity_ViewBinding implements Unbinder {

    private FilesDetailsActivity target;

    @UiThread
    public FilesDetailsActivity_ViewBinding(FilesDetailsActivity target) {
        // Uses the window's decor view as the search root, so all six ids must exist in the layout
        // already set on the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FilesDetailsActivity_ViewBinding(FilesDetailsActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if the id is missing or the
        // view has another type.
        target.refreshLayout = Utils.findRequiredViewAsType(
                source, R.id.refreshLayout, "field 'refreshLayout'",
                SmartRefreshLayout.class);

        target.rcFiles = Utils.findRequiredViewAsType(
                source, R.id.rc_files, "field 'rcFiles'",
                RecyclerView.class);

        target.clSearch = Utils.findRequiredViewAsType(source, R.id.clSearch, "field 'clSearch'", ConstraintLayout.class);
        target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tvSearch, "field 'tvSearch'", TextView.class);
        target.etPut = Utils.findRequiredViewAsType(source, R.id.etPut, "field 'etPut'", EditText.class);
        target.ivDelete = Utils.findRequiredViewAsType(source, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FilesDetailsActivity target = this.target;
        // unbind works once: the target is cleared first, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.refreshLayout = null;
        target.rcFiles = null;
        target.clSearch = null;
        target.tvSearch = null;
        target.etPut = null;
        target.ivDelete = null;

    }
}
