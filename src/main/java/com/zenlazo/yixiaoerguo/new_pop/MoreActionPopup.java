/*
 * Builds one clickable row per ActionEntity, showing the entry's icon and name, and reports taps
 * to an optional OnActionClickListener with the entry and its index. The rows are created from the
 * list passed to the constructor when the popup's content view is created, and they appear in list
 * order.
 */
package com.zenlazo.yixiaoerguo.new_pop;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_beans.ActionEntity;

import java.util.List;

import razerdp.basepopup.BasePopupWindow;

public class MoreActionPopup extends BasePopupWindow {

    private List<ActionEntity> actions;
    private Context context;
    private OnActionClickListener clickListener;

    /**
     * actions and context are assigned before setContentView so they are set by the time
     * initActions reads them; actions must be non-null.
     */
    public MoreActionPopup(Context context, List<ActionEntity> actions) {
        super(context);
        this.context = context;
        this.actions = actions;
        setContentView(R.layout.popup_more_action);
    }

    @Override
    public void onViewCreated(@NonNull View contentView) {
        initActions(contentView);
    }


    private void initActions(View contentView) {
        // The root view of popup_more_action must be a LinearLayout for this cast to succeed; each
        // inflated row is appended to it.
        LinearLayout contentLayout = (LinearLayout) contentView;
        int count = actions.size();
        for (int i = 0; i < count; i++) {
            View convertView = LayoutInflater.from(context).inflate(R.layout.item_popup_more_action, contentLayout, false);
            ImageView ivAction = convertView.findViewById(R.id.ivAction);
            TextView tvAction = convertView.findViewById(R.id.tvAction);
            View upDivider = convertView.findViewById(R.id.upDivider);

            ActionEntity action = actions.get(i);
            ivAction.setImageResource(action.getResId());
            // Copies the loop index into a local so the click handler can capture it.
            int position = i;
            tvAction.setText(action.getName());
            // Only the first row hides its top divider, so dividers sit between rows: with three
            // actions, rows 1 and 2 show one and row 0 does not. INVISIBLE keeps the divider's
            // space in the layout.
            if (i == 0) {
                upDivider.setVisibility(View.INVISIBLE);
                VdsAgent.onSetViewVisibility(upDivider, View.INVISIBLE);
            } else {
                upDivider.setVisibility(View.VISIBLE);
                VdsAgent.onSetViewVisibility(upDivider, View.VISIBLE);
            }
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // The listener is read at click time, so setClickListener may be called after
                    // the rows exist; with none set, taps do nothing.
                    if (clickListener != null) {
                        clickListener.onActionClick(action, position);
                    }
                }
            });
            contentLayout.addView(convertView);
        }
    }

    public void setClickListener(OnActionClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnActionClickListener {
        void onActionClick(ActionEntity action, int position);
    }
}
