/*
 * Binds the fragment's views and click handling. The constructor finds each id in source, casts
 * the view to the field's type and stores it on the target. It gives four clickable views a
 * debouncing listener that forwards to onViewClicked and keeps them so unbind can detach those
 * listeners. unbind nulls every field, so the fragment's null checks see the unbound state; it may
 * run only once per binding.
 */
package com.zenlazo.yixiaoerguo.video.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public class DownloadingFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind clears it, which marks this binding as used up.
     */
    private DownloadingFragment target;

    /**
     * These clickable views are kept only so unbind can remove their listeners.
     */
    private View checkboxAllView;
    private View startAllView;
    private View stopAllView;
    private View deleteView;

    /**
     * Must run on the UI thread. Each required lookup fails with an error naming the quoted field
     * if the id is missing from source.
     */
    @UiThread
    public DownloadingFragment_ViewBinding(final DownloadingFragment target, View source) {
        this.target = target;

        View view;
        target.rcDownload = Utils.findRequiredViewAsType(source, R.id.rc_download, "field 'rcDownload'", RecyclerView.class);
        target.tvMemory = Utils.findRequiredViewAsType(source, R.id.tv_memory, "field 'tvMemory'", TextView.class);
        target.llBottom1 = Utils.findRequiredView(source, R.id.ll_bottom1, "field 'llBottom1'");
        view = Utils.findRequiredView(source, R.id.tv_stop_all, "field 'tvStopAll' and method 'onViewClicked'");
        target.tvStopAll = Utils.castView(view, R.id.tv_stop_all, "field 'tvStopAll'", TextView.class);
        stopAllView = view;
        // The debouncing listener drops a tap that comes right after another click, so the tap
        // never reaches onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_start_all, "field 'tvStartAll' and method 'onViewClicked'");
        target.tvStartAll = Utils.castView(view, R.id.tv_start_all, "field 'tvStartAll'", TextView.class);
        startAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlBottom2 = Utils.findRequiredView(source, R.id.rl_bottom2, "field 'rlBottom2'");
        view = Utils.findRequiredView(source, R.id.ib_checkbox_all, "field 'ibCheckboxAll' and method 'onViewClicked'");
        target.ibCheckboxAll = Utils.castView(view, R.id.ib_checkbox_all, "field 'ibCheckboxAll'", ImageButton.class);
        checkboxAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onViewClicked'");
        target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
        deleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        DownloadingFragment target = this.target;
        // A second unbind throws instead of silently passing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcDownload = null;
        target.tvMemory = null;
        target.llBottom1 = null;
        target.tvStopAll = null;
        target.tvStartAll = null;
        target.rlBottom2 = null;
        target.ibCheckboxAll = null;
        target.btnDelete = null;

        // Detaching the listeners stops the views from calling into the fragment after its fields
        // are cleared.
        stopAllView.setOnClickListener(null);
        stopAllView = null;
        startAllView.setOnClickListener(null);
        startAllView = null;
        checkboxAllView.setOnClickListener(null);
        checkboxAllView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
    }
}
