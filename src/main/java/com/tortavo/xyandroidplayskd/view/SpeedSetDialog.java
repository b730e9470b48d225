/*
 * Bottom dialog for choosing playback speed, either from six preset buttons or from a
 * SeekSpeedView on a second pane. Presets map by position to entries of ltSpeedes. Picking one or
 * moving the seek view stores curSpeedVal and notifies OnSpeedSetListener; updateSpeedList then
 * recolors the buttons and rewrites the value labels. isShowSeekSpeed chooses which pane
 * updateView shows, and show() always starts on the preset pane. setLtSpeedes must be called
 * before any preset tap or speed update, because both read the list.
 */
package com.tortavo.xyandroidplayskd.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.classcommonlib.listener.ICommonCallback;
import com.tortavo.classcommonlib.view.base.BaseBottomPopDialog;
import com.tortavo.xyandroidplayskd.R;
import com.tortavo.xyandroidplayskd.utils.SpeedUtils;
import com.tortavo.xyandroidplayskd.view.speed.SeekSpeedView;

import java.util.ArrayList;
import java.util.List;

/**
 * 倍速选择 Dialog
 */
public class SpeedSetDialog extends BaseBottomPopDialog implements View.OnClickListener {
    private View btnSpeed1;
    private View btnSpeed2;
    private View btnSpeed3;
    private View btnSpeed4;
    private View btnSpeed5;
    private View btnSpeed6;
    private View btnSpeedCus;
    private View btnCancel;
    /**
     * Preset buttons in order; position i selects ltSpeedes.get(i) and is compared with the index
     * from SpeedUtils.
     */
    private List<View> speedViewList;
    private ICommonCallback commonCall;
    private List<Float> ltSpeedes;
    private float curSpeedVal;
    private SeekSpeedView seekSpeedView;
    private ViewGroup speedSeekGroup;
    private ViewGroup speedSelectGroup;
    private View closeView;
    /**
     * true shows the seek pane, false the preset pane; reset to false by every show().
     */
    private boolean isShowSeekSpeed = false;
    private TextView speedValTv;
    private OnSpeedSetListener onSpeedSetListener;
    /**
     * Text colors for highlighted and plain buttons; setSelected casts each target to TextView, so
     * the preset and custom buttons must be TextViews in the layout.
     */
    public final int selectedColor = Color.parseColor("#FF8135");
    public final int unSelectedColor = Color.parseColor("#333333");

    private void setSelected(boolean isSelect, View layout) {
        ((TextView) layout).setTextColor(isSelect ? selectedColor : unSelectedColor);
    }

    public SpeedSetDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_speedset;
    }

    public void setCommonCallBack(ICommonCallback commonCall) {
        this.commonCall = commonCall;
    }

    @Override
    protected void initView() {
        btnSpeed1 = bindViewId(R.id.btn_Speed1);
        btnSpeed2 = bindViewId(R.id.btn_Speed2);
        btnSpeed3 = bindViewId(R.id.btn_Speed3);
        btnSpeed4 = bindViewId(R.id.btn_Speed4);
        btnSpeed5 = bindViewId(R.id.btn_Speed5);
        btnSpeed6 = bindViewId(R.id.btn_Speed6);
        btnSpeedCus = bindViewId(R.id.btn_SpeedCus);
        btnCancel = bindViewId(R.id.btn_cancel);

        // For the six presets these listeners are replaced by the ones set in the loop below, so
        // onClick only ever receives the custom and cancel buttons.
        btnSpeed1.setOnClickListener(this);
        btnSpeed2.setOnClickListener(this);
        btnSpeed3.setOnClickListener(this);
        btnSpeed4.setOnClickListener(this);
        btnSpeed5.setOnClickListener(this);
        btnSpeed6.setOnClickListener(this);
        btnSpeedCus.setOnClickListener(this);
        btnCancel.setOnClickListener(this);

        //倍速选择数据view
        speedViewList = new ArrayList<>();
        speedViewList.add(btnSpeed1);
        speedViewList.add(btnSpeed2);
        speedViewList.add(btnSpeed3);
        speedViewList.add(btnSpeed4);
        speedViewList.add(btnSpeed5);
        speedViewList.add(btnSpeed6);


        //自定义通用倍速view
        speedSelectGroup = (ViewGroup) bindViewId(R.id.speedSelected_ll);
        speedSeekGroup = (ViewGroup) bindViewId(R.id.speedSeek_ll);
        closeView = bindViewId(R.id.close_iv);
        seekSpeedView = (SeekSpeedView) bindViewId(R.id.seekSpeedView);
        speedValTv = (TextView) bindViewId(R.id.speedval_tv);
        seekSpeedView.setOnSeekSpeedListener(new SeekSpeedView.OnSeekSpeedListener() {
            @Override
            public void onSpeed(float value) {
                SpeedUtils.getIndexBySpeed(ltSpeedes, value);
                if (onSpeedSetListener != null)
                    onSpeedSetListener.onSpeedChange(value);
                // The new value is stored after the listener is told, and updateSpeedList then
                // highlights a matching preset or the custom button.
                curSpeedVal = value;
                updateSpeedList();
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Closes the whole dialog rather than returning to the preset pane; the next
                // show() restores that pane.
                dismiss();
            }
        });

        //倍速选择点击事件
        for (int i = 0; i < speedViewList.size(); i++) {
            final int index = i;
            speedViewList.get(i).setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Needs ltSpeedes to hold at least six entries; unlike the seek path, the
                    // listener is called here without a null check, so it must be set before a
                    // preset is tapped.
                    curSpeedVal = ltSpeedes.get(index);
                    seekSpeedView.setSpeedVal(curSpeedVal);
                    onSpeedSetListener.onSpeedChange(curSpeedVal);
                    updateSpeedList();
                }
            });
        }
        // isShowSeekSpeed is still false here, so the dialog first lays out with the preset pane.
        updateView();
    }

    public void setOnSpeedSetListener(OnSpeedSetListener onSpeedSetListener) {
        this.onSpeedSetListener = onSpeedSetListener;
    }

    private void updateSpeedList() {
        // Any index outside 0–5 leaves every preset plain and highlights the custom button with
        // the value, e.g. 1.3 gives "自定义倍速1.3X"; a matching index highlights that preset and
        // resets the custom label.
        int sindex = SpeedUtils.getIndexBySpeed(ltSpeedes, curSpeedVal);
        boolean isInSpeedds = false;
        for (int i = 0; i < speedViewList.size(); i++) {
            setSelected(i == sindex, speedViewList.get(i));
            if (i == sindex)
                isInSpeedds = true;
        }
        if (!isInSpeedds) {
            setSelected(true, btnSpeedCus);
            ((TextView) btnSpeedCus).setText("自定义倍速" + curSpeedVal + "X");
        } else {
            setSelected(false, btnSpeedCus);
            ((TextView) btnSpeedCus).setText("自定义倍速");
        }
        speedValTv.setText(curSpeedVal + "X");

    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Cancel only dismisses; a speed already tapped stays applied, since it was sent to the
        // listener at the tap.
        if (v == btnCancel) {
            dismiss();
        }
        if (v == btnSpeedCus) {
            // Switches to the seek pane, where the cancel button becomes INVISIBLE but keeps its
            // space and closeView is the way out.
            isShowSeekSpeed = true;
            updateView();
        }
    }

    @Override
    public void show() {
        // Reset so a dialog dismissed on the seek pane reopens on the presets.
        isShowSeekSpeed = false;
        updateView();
        super.show();
    }

    private void updateView() {
        if (isShowSeekSpeed) {
            speedSeekGroup.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(speedSeekGroup, View.VISIBLE);
            speedSelectGroup.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(speedSelectGroup, View.GONE);
            btnCancel.setVisibility(View.INVISIBLE);
            VdsAgent.onSetViewVisibility(btnCancel, View.INVISIBLE);
        } else {
            speedSelectGroup.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(speedSelectGroup, View.VISIBLE);
            speedSeekGroup.setVisibility(View.GONE);
            VdsAgent.onSetViewVisibility(speedSeekGroup, View.GONE);
            btnCancel.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(btnCancel, View.VISIBLE);
        }
    }

    public void setLtSpeedes(List<Float> ltSpeedes) {
        this.ltSpeedes = ltSpeedes;
    }

    /**
     * Uses speedValTv, the preset buttons and seekSpeedView, so call it only after initView has
     * bound them.
     */
    public void setSpeedVal(float speedVal) {
        this.curSpeedVal = speedVal;
        updateSpeedList();
        seekSpeedView.setSpeedVal(speedVal);
    }

    public interface OnSpeedSetListener {
        public void onSpeedChange(float fspeed);
    }
}
