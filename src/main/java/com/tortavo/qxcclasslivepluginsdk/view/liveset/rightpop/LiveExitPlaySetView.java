/*
 * Shows one switch for the exit-play setting, backed by a boolean that defaults to true.
 * setSupportExitPlay stores a value and then checks the switch, while the switch's change handler
 * passes to the listener only states that differ from the stored boolean. The switch is bound in
 * initView and used directly in initData, so initView has to run first.
 */
package com.tortavo.qxcclasslivepluginsdk.view.liveset.rightpop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CompoundButton;

import com.tortavo.classcommonlib.ui.button.QXCSwitchButton;
import com.tortavo.classcommonlib.view.base.BaseLinearLayout;
import com.tortavo.qxcclasslivepluginsdk.R;
import com.tortavo.qxcclasslivepluginsdk.view.liveset.OnLiveExitPlaySetViewListener;

public class LiveExitPlaySetView extends BaseLinearLayout {
    private QXCSwitchButton qxcSwitchButton;
    private boolean isSupportExitPlay = true;
    private OnLiveExitPlaySetViewListener onLiveExitPlaySetViewListener;

    public LiveExitPlaySetView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        setGravity(Gravity.CENTER_VERTICAL);
        return R.layout.view_exitplay_set1;
    }

    @Override
    protected void initData() {
        qxcSwitchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Values set through setSupportExitPlay are stored before setChecked, so a report
                // of them stops here. A real change, for example true to false, is stored and
                // reported once.
                if (isSupportExitPlay == isChecked) {
                    return;
                }
                isSupportExitPlay = isChecked;
                if (onLiveExitPlaySetViewListener != null) {
                    onLiveExitPlaySetViewListener.onClick(isChecked);
                }
            }
        });
        //初始化
        updateView();
    }

    @Override
    protected void initView() {
        qxcSwitchButton = (QXCSwitchButton) bindViewId(R.id.exitplay_switchButton);
    }

    private void updateView() {
        // Skipped while the switch is unbound; initData later applies the stored value.
        if (qxcSwitchButton != null) {
            qxcSwitchButton.setChecked(isSupportExitPlay);
        }
    }

    public void setSupportExitPlay(boolean supportExitPlay) {
        isSupportExitPlay = supportExitPlay;
        updateView();
    }

    public void setOnLiveExitPlaySetViewListener(OnLiveExitPlaySetViewListener onLiveExitPlaySetViewListener) {
        this.onLiveExitPlaySetViewListener = onLiveExitPlaySetViewListener;
    }

    public LiveExitPlaySetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveExitPlaySetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
