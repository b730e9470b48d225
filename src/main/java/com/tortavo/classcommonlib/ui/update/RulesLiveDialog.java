/*
 * Shows the study-point rules in a dialog whose RecyclerView lists one row per rule through
 * RulesLiveDialogAdapter. The constructor inflates dialog_rules and stores the bean before
 * initView, which needs both. Back and outside taps are disabled, so within this class the close
 * image is the only way out, and the window background is made transparent.
 */
package com.tortavo.classcommonlib.ui.update;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.classcommonlib.R;

public class RulesLiveDialog extends Dialog {
    private ImageView mClose;
    private RecyclerView mRules;
    private RulesDialogBean dialogBean;
    private TextView tvContext;
    /**
     * The bean goes straight to the adapter, whose row count comes from its getData_ext_config
     * list, so that list must be non-null once the RecyclerView lays out.
     */
    public RulesLiveDialog(@NonNull Context context, RulesDialogBean rulesDialogBean) {
        super(context);
        setContentView(R.layout.dialog_rules);
        this.dialogBean = rulesDialogBean;
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initView();
    }

    private void initView() {
        mClose = findViewById(R.id.dialog_rules_close_iv);
        mRules = findViewById(R.id.dialog_rules_rv);
        tvContext = findViewById(R.id.item_rules_context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        // A vertical LinearLayoutManager; without a layout manager the RecyclerView lays out no
        // rows.
        mRules.setLayoutManager(linearLayoutManager);
        RulesLiveDialogAdapter adapter = new RulesLiveDialogAdapter(getContext(),dialogBean);
        mRules.setAdapter(adapter);
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });
        // The same transparent-window setup as the ranking dialog, so the layout's own background
        // is what shows.
        Window window = getWindow();
        if (window != null) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setAttributes(layoutParams);
        }
    }
}
