/*
 * Shows one switch row for background play and keeps a boolean flag in step with it in both
 * directions. Callers push state through setSupportBackgroundplay, which stores the flag and then
 * sets the switch. User toggles come back through the checked-change listener, which updates the
 * flag and tells the registered listener. Because the flag is written before the switch is set, a
 * change made in code is absorbed by the listener's equality guard and is not reported back.
 */
package com.tortavo.qxcclasslivepluginsdk.view.liveset.bottompop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CompoundButton;

import com.tortavo.classcommonlib.ui.button.QXCSwitchButton;
import com.tortavo.classcommonlib.view.base.BaseLinearLayout;
import com.tortavo.qxcclasslivepluginsdk.R;
import com.tortavo.qxcclasslivepluginsdk.view.liveset.OnLiveBackgroundPlaySertListener;

public class LiveBackgroundPlaySetView extends BaseLinearLayout {

    private OnLiveBackgroundPlaySertListener onLiveBackgroundPlaySertListener;
    /**
     * Defaults to true, so the switch starts on until a caller sets it. It may be set before the
     * switch exists; initData applies it later.
     */
    private boolean isSupportBackgroundplay = true;
    private QXCSwitchButton qxcSwitchButton;

    public LiveBackgroundPlaySetView(Context context) {
        super(context);
    }

    public LiveBackgroundPlaySetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveBackgroundPlaySetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_backrgroundplay_set;
    }

    @Override
    protected void initData() {

        // qxcSwitchButton must already be bound by initView, or this dereference fails.
        qxcSwitchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Equal values mean the event is updateView echoing the stored flag, or nothing
                // changed, so code-driven changes never reach the listener. E.g.
                // setSupportBackgroundplay(false) stores false, setChecked(false) fires with
                // false, and this returns.
                if(isSupportBackgroundplay == isChecked)
                    return;

                isSupportBackgroundplay = isChecked;


                if(onLiveBackgroundPlaySertListener != null)
                    onLiveBackgroundPlaySertListener.onClick(isChecked);
            }
        });
        // Runs after the listener is attached, so applying an earlier-set value is absorbed by the
        // guard.
        updateView();
    }

    @Override
    protected void initView() {
        setGravity(Gravity.CENTER_VERTICAL);

        qxcSwitchButton = bindViewId(R.id.backgroundplay_switchButton);
        qxcSwitchButton.setTraceResource1();
    }

    /**
     * 设置开关
     * @param supportBackgroundplay
     */
    public void setSupportBackgroundplay(boolean supportBackgroundplay) {
        isSupportBackgroundplay = supportBackgroundplay;
        updateView();
    }

    private void updateView() {
        // Null before initView binds the switch; the flag is kept and applied later by initData.
        if(qxcSwitchButton == null)
            return;
        qxcSwitchButton.setChecked(isSupportBackgroundplay);
    }

    public void setOnLiveBackgroundPlaySertListener(OnLiveBackgroundPlaySertListener onLiveBackgroundPlaySertListener) {
        this.onLiveBackgroundPlaySertListener = onLiveBackgroundPlaySertListener;
    }
}
