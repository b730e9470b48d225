/*
 * Connects ServiceRecordAct's bound fields to views in a layout and sends clicks on the filter
 * icon to its onClick. The constructors look up each required view by id, cast it and store it on
 * the target. unbind undoes this: it clears the fields, removes the listener and drops the target.
 * A second unbind throws IllegalStateException.
 */
package com.zenlazo.yixiaoerguo.new_ui.question.service_record;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zenlazo.yixiaoerguo.R;

public class ServiceRecordAct_ViewBinding implements Unbinder {
    private ServiceRecordAct target;

    /**
     * Keeps the filter icon so unbind can remove the click listener set on it.
     */
    private View view2131297483;

    @UiThread
    public ServiceRecordAct_ViewBinding(ServiceRecordAct target) {
        // Uses the window's decor view as the root, so lookups search the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ServiceRecordAct_ViewBinding(final ServiceRecordAct target, View source) {
        this.target = target;

        View view;
        // Butter Knife throws if the id is missing or has the wrong type. The quoted text names
        // the field in that error.
        target.tvSelectedService = Utils.findRequiredViewAsType(source, R.id.tvSelectedService, "field 'tvSelectedService'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ivFilterServiceRecord, "field 'ivFilterService' and method 'onClick'");
        target.ivFilterService = Utils.castView(view, R.id.ivFilterServiceRecord, "field 'ivFilterService'", ImageView.class);
        view2131297483 = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before it calls the target's
        // onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.rvServiceRecord = Utils.findRequiredViewAsType(source, R.id.rvServiceRecord, "field 'rvServiceRecord'", RecyclerView.class);
        target.srlServiceRecord = Utils.findRequiredViewAsType(source, R.id.srlServiceRecord, "field 'srlServiceRecord'", SmartRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ServiceRecordAct target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a repeated unbind hits the null check above.
        this.target = null;

        target.tvSelectedService = null;
        target.ivFilterService = null;
        target.rvServiceRecord = null;
        target.srlServiceRecord = null;

        view2131297483.setOnClickListener(null);
        view2131297483 = null;
    }
}
