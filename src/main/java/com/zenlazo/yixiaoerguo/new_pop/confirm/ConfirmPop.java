/*
 * Shows a confirm dialog as a popup with a title, a message, cancel and confirm buttons and a
 * close icon, and forwards each click to one ConfirmListener. The constructor inflates the layout.
 * onViewCreated then runs initViews, which looks up the views, gives the buttons default rounded
 * backgrounds and wires the clicks. Every setter returns the popup so calls can be chained. Each
 * setter writes straight to a view found in initViews, so it only works after onViewCreated has
 * run. The listener is read at click time, so it can be set or replaced at any point before a
 * click.
 */
package com.zenlazo.yixiaoerguo.new_pop.confirm;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

import razerdp.basepopup.BasePopupWindow;

public class ConfirmPop extends BasePopupWindow {
    private TextView titleView, contentView, cancelView, sureView;
    private ImageView closeView;
    /**
     * May stay null; each click handler checks it and then does nothing, and no handler here
     * dismisses the popup itself.
     */
    private ConfirmListener listener;

    public ConfirmPop(Context context) {
        super(context);
        setContentView(R.layout.popup_confirm);
    }

    /**
     * The given view is the popup's inflated content; every view field stays null until this
     * method has run.
     */
    private void initViews(View anchor) {
        View contentContainer = anchor.findViewById(R.id.contentContainer);
        ViewUtils.setRoundBackground(contentContainer, "#ffffff", 15);
        titleView = anchor.findViewById(R.id.tvTitle);
        contentView = anchor.findViewById(R.id.tvContent);
        cancelView = anchor.findViewById(R.id.tvCancel);
        sureView = anchor.findViewById(R.id.tvSure);
        closeView = anchor.findViewById(R.id.ivClose);
        // Default look: cancel gets a light grey outline of width 1 on white, and confirm gets a
        // solid orange fill and outline, both with radius 22; setCancelStyle and setSureStyle
        // replace these.
        ViewUtils.setStrokeRoundBackground(cancelView, "#dddddd", 1, "#ffffff", 22);
        ViewUtils.setStrokeRoundBackground(sureView, "#FF7F46", 1, "#FF7F46", 22);
        cancelView.setOnClickListener(v -> {
            if (null != listener) listener.onCancelClick();
        });
        sureView.setOnClickListener(v -> {
            if (null != listener) listener.onSureClick();
        });
        closeView.setOnClickListener(view -> {
            if (null != listener) listener.onCloseClick();
        });
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Takes a View visibility constant such as View.GONE; with the icon hidden, the cancel and
     * confirm buttons are the only clickable controls left here.
     */
    public ConfirmPop setCloseVisibility(int visibility) {
        closeView.setVisibility(visibility);
        return this;
    }

    /**
     * Replaces the default cancel background set in initViews; colours are strings in the same
     * form as the defaults, e.g. "#dddddd".
     */
    public ConfirmPop setCancelStyle(
            String strokeColor, int strokeWidth,
            String fillColor, float radius) {
        ViewUtils.setStrokeRoundBackground(cancelView, strokeColor, strokeWidth, fillColor, radius);
        return this;
    }

    public ConfirmPop setCancelText(String text) {
        cancelView.setText(text);
        return this;
    }

    public ConfirmPop setCancelTextColor(int color) {
        cancelView.setTextColor(color);
        return this;
    }

    public ConfirmPop setCancelVisibility(int visibility) {
        cancelView.setVisibility(visibility);
        return this;
    }


    public ConfirmPop setContentText(String text) {
        contentView.setText(text);
        return this;
    }

    public ConfirmPop setContentTextColor(int color) {
        contentView.setTextColor(color);
        return this;
    }

    public ConfirmPop setContentGravity(int gravity) {
        contentView.setGravity(gravity);
        return this;
    }

    public ConfirmPop setSureStyle(
            String strokeColor, int strokeWidth,
            String fillColor, float radius) {
        ViewUtils.setStrokeRoundBackground(sureView, strokeColor, strokeWidth, fillColor, radius);
        return this;
    }

    public ConfirmPop setSureText(String text) {
        sureView.setText(text);
        return this;
    }

    public ConfirmPop setSureTextColor(int color) {
        sureView.setTextColor(color);
        return this;
    }

    @Override
    public void onViewCreated(@NonNull View anchor) {
        initViews(anchor);
    }

    public ConfirmPop setSureVisibility(int visibility) {
        sureView.setVisibility(visibility);
        return this;
    }

    public ConfirmPop setTitleText(String text) {
        titleView.setText(text);
        return this;
    }

    public ConfirmPop setTitleTextColor(int color) {
        titleView.setTextColor(color);
        return this;
    }

    public ConfirmPop setTitleVisibility(int visibility) {
        titleView.setVisibility(visibility);
        return this;
    }

}
