/*
 * Binds ChaptersFragment's recyclerView to the recycler_view view in the given root, and unbind
 * clears that field and drops the fragment; calling unbind twice throws IllegalStateException.
 */
package com.zenlazo.yixiaoerguo.home.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public class ChaptersFragment_ViewBinding implements Unbinder {
    private ChaptersFragment target;

    @UiThread
    public ChaptersFragment_ViewBinding(ChaptersFragment target, View source) {
        this.target = target;

        // Throws if the layout lacks a RecyclerView with this id.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChaptersFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
