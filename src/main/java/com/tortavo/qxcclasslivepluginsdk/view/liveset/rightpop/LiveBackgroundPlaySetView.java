/*
 * Shows one switch for the background-play setting and keeps a boolean that mirrors it, defaulting
 * to true. The host pushes a value with setSupportBackgroundplay, which stores it and then checks
 * the switch. The switch's change handler passes to the registered listener only the states that
 * differ from the stored boolean. initData attaches the handler to the switch directly, so
 * initView must already have bound the switch when initData runs.
 */
package com.tortavo.qxcclasslivepluginsdk.view.liveset.rightpop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CompoundButton;

import com.tortavo.classcommonlib.ui.button.QXCSwitchButton;
import com.tortavo.classcommonlib.view.base.BaseLinearLayout;
import com.tortavo.qxcclasslivepluginsdk.R;
import com.tortavo.qxcclasslivepluginsdk.view.liveset.OnLiveBackgroundPlaySertListener;

public class LiveBackgroundPlaySetView extends BaseLinearLayout {
    private QXCSwitchButton qxcSwitchButton;
    /**
     * Written before the switch is set, so the change handler can tell host updates apart from
     * user toggles.
     */
    private boolean isSupportBackgroundplay = true;
    private OnLiveBackgroundPlaySertListener onLiveBackgroundPlaySertListener;

    public LiveBackgroundPlaySetView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_backrgroundplay_set1;
    }

    @Override
    protected void initData() {
        qxcSwitchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // setSupportBackgroundplay stores the new value before calling setChecked, so if
                // that value is reported back here the two match and nothing is forwarded. Only a
                // differing state, such as a user toggle from true to false, is stored and reaches
                // the listener.
                if (isSupportBackgroundplay == isChecked) {
                    return;
                }
                isSupportBackgroundplay = isChecked;
                if (onLiveBackgroundPlaySertListener != null) {
                    onLiveBackgroundPlaySertListener.onClick(isChecked);
                }
            }
        });
        //初始化
        updateView();
    }

    @Override
    protected void initView() {
        setGravity(Gravity.CENTER_VERTICAL);
        qxcSwitchButton = (QXCSwitchButton) bindViewId(R.id.backgroundplay_switchButton);
    }

    private void updateView() {
        // Null until initView binds the switch; a value stored earlier is applied when initData
        // calls this.
        if (qxcSwitchButton != null) {
            qxcSwitchButton.setChecked(isSupportBackgroundplay);
        }
    }

    public void setSupportBackgroundplay(boolean supportBackgroundplay) {
        isSupportBackgroundplay = supportBackgroundplay;
        updateView();
    }

    public void setOnLiveBackgroundPlaySertListener(OnLiveBackgroundPlaySertListener onLiveBackgroundPlaySertListener) {
        this.onLiveBackgroundPlaySertListener = onLiveBackgroundPlaySertListener;
    }

    public LiveBackgroundPlaySetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LiveBackgroundPlaySetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
