/*
 * Speed picker panel for the player with two modes: a list of six preset buttons plus a custom
 * entry, and a seek control for any value. The current speed is kept in curSpeedVal and redrawn by
 * updateSpeedList, which highlights the matching preset or, when none matches, the custom entry.
 * Preset taps, seek changes and setSpeedVal all update curSpeedVal and refresh the list. Each
 * preset tap or seek change also reports the new speed to the registered listener. show() always
 * reopens in preset mode.
 */
package com.tortavo.xyandroidplayskd.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.classcommonlib.listener.ICommonCallback;
import com.tortavo.xyandroidplayskd.R;
import com.tortavo.xyandroidplayskd.utils.SpeedUtils;
import com.tortavo.xyandroidplayskd.view.speed.SeekSpeedView2;

import java.util.ArrayList;
import java.util.List;

/**
 * 倍速设置界面
 */
public class SpeedSetViewScreen extends com.tortavo.classcommonlib.ui.AnimationView implements View.OnClickListener {

    private View btnSpeed1;
    private View btnSpeed2;
    private View btnSpeed3;
    private View btnSpeed4;
    private View btnSpeed5;
    private View btnSpeed6;
    private View btnSpeedCus;
    private View btnCancel;

    /**
     * The six preset buttons in order, where position i matches ltSpeedes.get(i).
     */
    private List<View> speedViewList;

    /**
     * Preset speed values supplied by the caller; it must hold at least six entries before a
     * preset is tapped.
     */
    private List<Float> ltSpeedes;

    private SeekSpeedView2 seekSpeedView;

    private ViewGroup speedSeekGroup;
    private ViewGroup speedSelectGroup;
    /**
     * True while the seek control is shown instead of the preset list; read by updateView.
     */
    private boolean isShowSeekSpeed = false;
    private TextView speedValTv;
    private float curSpeedVal;
    private ICommonCallback commonCall;

    public interface OnSpeedSetListener {
        void onSpeedChange(float speed);
    }

    /**
     * Receives every speed the user picks, from a preset or from the seek control.
     */
    private SpeedSetDialog.OnSpeedSetListener onSpeedSetListener;

    public final int selectedColor = Color.parseColor("#FF8135");
    public final int unSelectedColor = Color.parseColor("#ffffff");


    public SpeedSetViewScreen(Context context) {
        super(context);
        init();
    }

    public SpeedSetViewScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SpeedSetViewScreen(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void dismiss() {
        setVisibility(View.GONE);
    }

    /**
     * Selection is shown only through text color, so v must be a TextView.
     */
    private void setSelected(boolean selected, View v) {
        int color = selected ? selectedColor : unSelectedColor;
        TextView t = (TextView) v;
        t.setTextColor(color);
    }

    /**
     * Example with presets 0.5, 0.75, 1.0, 1.25, 1.5, 2.0 and speed 1.8: no button position equals
     * the returned index, so the custom entry turns orange and reads "自定义倍速1.8X"; with 1.25 the
     * fourth button is highlighted and the custom entry reverts to its plain label.
     */
    private void updateSpeedList() {
        int index = SpeedUtils.getIndexBySpeed(ltSpeedes, curSpeedVal);
        boolean hasSel = false;
        for (int i = 0; i < speedViewList.size(); i++) {
            setSelected(i == index, speedViewList.get(i));
            if (i == index) hasSel = true;
        }
        // The index fell outside 0..5, so the speed is not one of the presets.
        if (!hasSel) {
            //自定义项
            setSelected(true, btnSpeedCus);
            ((TextView) btnSpeedCus).setText("自定义倍速" + curSpeedVal + "X");
        } else {
            setSelected(false, btnSpeedCus);
            ((TextView) btnSpeedCus).setText("自定义倍速");
        }
        speedValTv.setText(curSpeedVal + "X");
    }

    public int getLayoutId() {
        return R.layout.dialog_speedset;
    }

    protected void init() {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflates with this view as parent, so the findViewById calls below search the inflated
        // layout.
        inflater.inflate(R.layout.view_speedset_screen, this);

        btnSpeed1 = findViewById(R.id.btn_Speed1);
        btnSpeed2 = findViewById(R.id.btn_Speed2);
        btnSpeed3 = findViewById(R.id.btn_Speed3);
        btnSpeed4 = findViewById(R.id.btn_Speed4);
        btnSpeed5 = findViewById(R.id.btn_Speed5);
        btnSpeed6 = findViewById(R.id.btn_Speed6);
        btnSpeedCus = findViewById(R.id.btn_SpeedCus);
        btnCancel = findViewById(R.id.btn_cancel);

        // For the six preset buttons these listeners are replaced by the loop further down, so the
        // shared onClick only handles the custom entry and cancel.
        btnSpeed1.setOnClickListener(this);
        btnSpeed2.setOnClickListener(this);
        btnSpeed3.setOnClickListener(this);
        btnSpeed4.setOnClickListener(this);
        btnSpeed5.setOnClickListener(this);
        btnSpeed6.setOnClickListener(this);
        btnSpeedCus.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        speedViewList = new ArrayList<>();
        speedViewList.add(btnSpeed1);
        speedViewList.add(btnSpeed2);
        speedViewList.add(btnSpeed3);
        speedViewList.add(btnSpeed4);
        speedViewList.add(btnSpeed5);
        speedViewList.add(btnSpeed6);

        speedSelectGroup = findViewById(R.id.speedSelected_ll);
        speedSeekGroup = findViewById(R.id.speedSeek_ll);
        seekSpeedView = findViewById(R.id.seekSpeedView);
        speedValTv = findViewById(R.id.speedval_tv);

        // Seek changes report the speed and refresh the list but leave the panel open, unlike
        // preset taps.
        seekSpeedView.setOnSeekSpeedListener(new SeekSpeedView2.OnSeekSpeedListener() {
            @Override
            public void onSpeed(float speed) {
                SpeedUtils.getIndexBySpeed(ltSpeedes, speed);
                if (onSpeedSetListener != null)
                    onSpeedSetListener.onSpeedChange(speed);

                curSpeedVal = speed;
                updateSpeedList();
                speedValTv.setText(speed + "X");
            }
        });

        for (int i = 0; i < speedViewList.size(); i++) {
            // Copy of i captured by the listener, since the loop variable changes on each pass.
            int index = i;
            speedViewList.get(i).setOnClickListener(new OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);

                    // Reads the preset at this button's position, then moves the seek control to
                    // match so both modes show the same value.
                    curSpeedVal = ltSpeedes.get(index);
                    seekSpeedView.setSpeedVal(curSpeedVal);

                    if (onSpeedSetListener != null)
                        onSpeedSetListener.onSpeedChange(curSpeedVal);
                    updateSpeedList();
                    // A preset tap closes the panel after reporting.
                    dismiss();
                }
            });
        }


        // Starts in preset mode because isShowSeekSpeed is false at construction.
        updateView();


    }

    /**
     * Exactly one of the two groups is visible; each visibility change is also passed to VdsAgent.
     */
    private void updateView() {
        if (isShowSeekSpeed) {
            speedSeekGroup.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(speedSeekGroup, VISIBLE);
            speedSelectGroup.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(speedSelectGroup, GONE);
        } else {
            speedSelectGroup.setVisibility(VISIBLE);
            VdsAgent.onSetViewVisibility(speedSelectGroup, VISIBLE);
            speedSeekGroup.setVisibility(GONE);
            VdsAgent.onSetViewVisibility(speedSeekGroup, GONE);
        }
    }



    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Preset buttons never reach here; the custom entry switches to the seek control rather
        // than picking a value.
        if (v == btnSpeedCus) {
            isShowSeekSpeed = true;
            updateView();
        } else if (v == btnCancel) {
            dismiss();
        }
    }


    public void setCommonCallBack(ICommonCallback commCall) {
        this.commonCall = commCall;
    }


    public void setLtSpeedes(List<Float> ltSpeedes) {
        this.ltSpeedes = ltSpeedes;
    }


    public void setOnSpeedSetListener(SpeedSetDialog.OnSpeedSetListener onSpeedSetListener) {
        this.onSpeedSetListener = onSpeedSetListener;
    }


    /**
     * Syncs both the list highlight and the seek control to a speed set from outside, without
     * notifying the listener.
     */
    public void setSpeedVal(float speedVal) {
        this.curSpeedVal = speedVal;
        updateSpeedList();
        seekSpeedView.setSpeedVal(speedVal);
    }

    public void show() {
        // Resets to preset mode so the panel never reopens on the seek control.
        isShowSeekSpeed = false;
        updateView();
        setVisibility(View.VISIBLE);
    }
}
