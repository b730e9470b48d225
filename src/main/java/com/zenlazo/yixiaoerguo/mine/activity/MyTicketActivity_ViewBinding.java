/*
 * Binds MyTicketActivity's views in the ButterKnife style. The constructor looks up the ticket
 * list and the add button in the given root view and routes add-button clicks to onViewClick, and
 * unbind later clears those references. The one-argument constructor uses the window's decor view
 * as the root.
 */
package com.zenlazo.yixiaoerguo.mine.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public class MyTicketActivity_ViewBinding implements Unbinder {
    private MyTicketActivity target;
    private View addButton;

    @UiThread
    public MyTicketActivity_ViewBinding(MyTicketActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MyTicketActivity_ViewBinding(final MyTicketActivity target, View source) {
        this.target = target;
        target.rcTickets = Utils.findRequiredViewAsType(source, R.id.rc_tickets, "field 'rcTickets'", RecyclerView.class);
        View view = Utils.findRequiredView(source, R.id.btn_add, "method 'onViewClick'");
        this.addButton = view;
        // ButterKnife's DebouncingOnClickListener filters repeated clicks before onViewClick's own
        // isFastClick check runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClick(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        MyTicketActivity target = this.target;
        // A second unbind finds target null and throws, so unbind may be called only once.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.rcTickets = null;
            this.addButton.setOnClickListener(null);
            this.addButton = null;
        }
    }
}
