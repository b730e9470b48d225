/*
 * Shows a service packet's terms in a white, rounded popup. The constructor builds the whole view,
 * so setClauseTitle and setClauseContent can be called at any time after it to fill the title and
 * the scrolling body.
 */
package com.zenlazo.yixiaoerguo.new_pop;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zenlazo.yixiaoerguo.utils.ViewUtils;

import razerdp.basepopup.BasePopupWindow;

/**
 * The terms of a service packet of an order: a title over a scrolling text.
 */
public class ServicePacketClausePop extends BasePopupWindow {

    private final TextView titleView;
    private final TextView contentView;

    public ServicePacketClausePop(Context context) {
        super(context);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        // The padding is in raw pixels, not dp, so it looks smaller on denser screens.
        column.setPadding(40, 40, 40, 40);
        ViewUtils.setRoundBackground(column, "#FFFFFF", 12f);
        titleView = new TextView(context);
        titleView.setTextSize(17);
        titleView.setTextColor(Color.BLACK);
        contentView = new TextView(context);
        ScrollView scroll = new ScrollView(context);
        // Only the body sits inside the ScrollView, so long terms scroll while the title stays in
        // place.
        scroll.addView(contentView);
        column.addView(titleView);
        column.addView(scroll);
        // The hand-built column replaces any layout resource as the popup's content.
        setContentView(column);
    }

    public void setClauseTitle(String title) {
        titleView.setText(title);
    }

    public void setClauseContent(String content) {
        contentView.setText(content);
    }
}
