/*
 * Shows one switch row for exit play and mirrors it into a boolean flag. setSupportExitPlay writes
 * the flag and then pushes it to the switch. User toggles update the flag and notify the listener.
 * Because the flag is written before the switch changes, the listener's guard ignores echoes of
 * code-set values, so only user changes are reported.
 */
package com.tortavo.qxcclasslivepluginsdk.view.liveset.bottompop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CompoundButton;

import com.tortavo.classcommonlib.ui.button.QXCSwitchButton;
import com.tortavo.classcommonlib.view.base.BaseLinearLayout;
import com.tortavo.qxcclasslivepluginsdk.R;
import com.tortavo.qxcclasslivepluginsdk.view.liveset.OnLiveExitPlaySetViewListener;

public class LiveExitPlaySetView extends BaseLinearLayout {


    private OnLiveExitPlaySetViewListener onLiveExitPlaySetViewListener;
    /**
     * Starts true, so the switch is on until a caller sets it; a value set before binding is
     * applied in initData.
     */
    private boolean isSupportExitPlay = true;
    private QXCSwitchButton qxcSwitchButton;

    public LiveExitPlaySetView(Context context) {
        super(context);
    }

    public LiveExitPlaySetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveExitPlaySetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        // Gravity is applied here rather than in initView; it centers the row's children
        // vertically.
        setGravity(Gravity.CENTER_VERTICAL);
        return R.layout.view_exitplay_set;
    }

    @Override
    protected void initData() {
        // Depends on initView having bound qxcSwitchButton first.
        qxcSwitchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Returns on echoes of the stored flag: setSupportExitPlay(true) stores true,
                // setChecked(true) reports true, and no callback follows.
                if(isSupportExitPlay == isChecked)
                    return;

                isSupportExitPlay = isChecked;

                if(onLiveExitPlaySetViewListener != null)
                    onLiveExitPlaySetViewListener.onClick(isChecked);
            }
        });
        // Pushes the current flag to the switch once the listener is in place.
        updateView();
    }

    @Override
    protected void initView() {
        qxcSwitchButton = bindViewId(R.id.exitplay_switchButton);
        qxcSwitchButton.setTraceResource1();
    }

    /**
     * 设置开关
     * @param supportExitPlay
     */
    public void setSupportExitPlay(boolean supportExitPlay) {
        isSupportExitPlay = supportExitPlay;
        updateView();
    }

    private void updateView() {
        // Before binding, only the flag changes; initData shows it later.
        if(qxcSwitchButton == null)
            return;
        qxcSwitchButton.setChecked(isSupportExitPlay);
    }

    public void setOnLiveExitPlaySetViewListener(OnLiveExitPlaySetViewListener onLiveExitPlaySetViewListener) {
        this.onLiveExitPlaySetViewListener = onLiveExitPlaySetViewListener;
    }
}
