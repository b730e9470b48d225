/*
 * Looks up the views of the fragment's layout from a root view, stores them in MineFragment's
 * fields, and sends every tap on the clickable rows and the header to the fragment's single
 * onViewClicked method. The constructor does all lookups and listener wiring at once, and unbind
 * undoes both, so the two must stay in step whenever a view is added or removed. Between the two
 * calls the binding holds the fragment in target and each clickable view in its own field.
 */
package com.zenlazo.yixiaoerguo.mine.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenlazo.yixiaoerguo.R;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here as its marker that the
     * bindings were already cleared.
     */
    private MineFragment target;

    /**
     * Kept separately from the fragment's fields so unbind can detach each listener; headerView
     * has no matching fragment field at all.
     */
    private View listenView;
    private View couponView;
    private View orderView;
    private View expressView;
    private View addressView;
    private View coinView;
    private View downloadView;
    private View documentView;
    private View groupView;
    private View ticketView;
    private View onlineServiceView;
    private View setView;
    private View ansQuesClickView;
    private View headerView;

    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'ivPhoto'", ImageView.class);
        target.ivPhotoVip = Utils.findRequiredViewAsType(source, R.id.iv_photo_vip, "field 'ivPhotoVip'", ImageView.class);
        target.tvNickName = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickName'", TextView.class);
        target.ivVip = Utils.findRequiredViewAsType(source, R.id.iv_vip, "field 'ivVip'", ImageView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.ivVipGo = Utils.findRequiredViewAsType(source, R.id.iv_vip_go, "field 'ivVipGo'", ImageView.class);

        // One local variable is reused for each clickable view, which is written both to the
        // fragment and to this binding's own field before its listener is set.
        View view = Utils.findRequiredView(source, R.id.ic_listen, "field 'icListen' and method 'onViewClicked'");
        target.icListen = view;
        listenView = view;
        // Butter Knife's debouncing listener drops a repeated click that arrives before the
        // previous one has been handled, so a double tap runs the handler once.
        listenView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view shares this handler; the view passed in is the one tapped,
                // which is how the fragment tells the rows apart.
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.ic_coupon, "field 'icCoupon' and method 'onViewClicked'");
        target.icCoupon = view;
        couponView = view;
        couponView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ic_order, "field 'icOrder' and method 'onViewClicked'");
        target.icOrder = view;
        orderView = view;
        orderView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ic_express, "field 'icExpress' and method 'onViewClicked'");
        target.icExpress = view;
        expressView = view;
        expressView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ic_address, "field 'icAddress' and method 'onViewClicked'");
        target.icAddress = view;
        addressView = view;
        addressView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ic_coin, "field 'icCoin' and method 'onViewClicked'");
        target.icCoin = view;
        coinView = view;
        coinView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ic_download, "field 'icDownload' and method 'onViewClicked'");
        target.icDownload = view;
        downloadView = view;
        downloadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ic_document, "field 'icDocument' and method 'onViewClicked'");
        target.icDocument = view;
        documentView = view;
        documentView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ic_group, "field 'icGroup' and method 'onViewClicked'");
        target.icGroup = view;
        groupView = view;
        groupView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ic_ticket, "field 'icTicket' and method 'onViewClicked'");
        target.icTicket = view;
        ticketView = view;
        ticketView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ic_online_service,
                "field 'icOnlineService' and method 'onViewClicked'");
        target.icOnlineService = view;
        onlineServiceView = view;
        onlineServiceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ic_set, "field 'icSet' and method 'onViewClicked'");
        target.icSet = view;
        setView = view;
        setView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The fragment field is ansQuesView while the binding keeps the same view as
        // ansQuesClickView; both must be cleared in unbind.
        view = Utils.findRequiredView(source, R.id.ic_ans_ques, "field 'ansQuesView' and method 'onViewClicked'");
        target.ansQuesView = view;
        ansQuesClickView = view;
        ansQuesClickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Reassigning source means the layout root is no longer reachable after this line, so any
        // further lookup has to be placed above it.
        source = Utils.findRequiredView(source, R.id.rl_header, "method 'onViewClicked'");
        // The header is bound only for clicks and is not written to the fragment, so this field is
        // its only reference here.
        headerView = source;
        headerView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local before the field is nulled, so the fragment's fields can still be
        // cleared below.
        MineFragment target = this.target;
        // A second unbind, or one after a failed setup, ends here instead of touching null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing these stops the fragment from holding views after its layout is gone, and any
        // use of them afterwards fails with a null reference.
        target.ivPhoto = null;
        target.ivPhotoVip = null;
        target.tvNickName = null;
        target.ivVip = null;
        target.tvPhone = null;
        target.ivVipGo = null;
        target.icListen = null;
        target.icCoupon = null;
        target.icOrder = null;
        target.icExpress = null;
        target.icAddress = null;
        target.icCoin = null;
        target.icDownload = null;
        target.icDocument = null;
        target.icGroup = null;
        target.icTicket = null;
        target.icOnlineService = null;
        target.icSet = null;
        target.ansQuesView = null;

        // Each listener is an anonymous class that captures the fragment, so removing it breaks
        // the path from a still-living view back to the fragment.
        listenView.setOnClickListener(null);
        listenView = null;
        couponView.setOnClickListener(null);
        couponView = null;
        orderView.setOnClickListener(null);
        orderView = null;
        expressView.setOnClickListener(null);
        expressView = null;
        addressView.setOnClickListener(null);
        addressView = null;
        coinView.setOnClickListener(null);
        coinView = null;
        downloadView.setOnClickListener(null);
        downloadView = null;
        documentView.setOnClickListener(null);
        documentView = null;
        groupView.setOnClickListener(null);
        groupView = null;
        ticketView.setOnClickListener(null);
        ticketView = null;
        onlineServiceView.setOnClickListener(null);
        onlineServiceView = null;
        setView.setOnClickListener(null);
        setView = null;
        ansQuesClickView.setOnClickListener(null);
        ansQuesClickView = null;
        // The header is detached last; having no fragment field, it was skipped in the clearing
        // above.
        headerView.setOnClickListener(null);
        headerView = null;
    }
}
