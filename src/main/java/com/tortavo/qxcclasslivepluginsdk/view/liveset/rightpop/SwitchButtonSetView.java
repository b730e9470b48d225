/*
 * Shows a titled switch backed by an isOpen boolean that defaults to true, for generic on/off
 * settings. setSwitchButton stores a value and then checks the switch. The change handler passes
 * to the listener only states that differ from isOpen, so host updates are not reported back. The
 * title can be set before or after the text view is bound, because it is stored and applied again
 * in initView.
 */
package com.tortavo.qxcclasslivepluginsdk.view.liveset.rightpop;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CompoundButton;

import androidx.appcompat.widget.AppCompatTextView;

import com.tortavo.classcommonlib.ui.button.QXCSwitchButton;
import com.tortavo.classcommonlib.view.base.BaseLinearLayout;
import com.tortavo.qxcclasslivepluginsdk.R;
import com.tortavo.qxcclasslivepluginsdk.view.liveset.OnSwitchButtonSetListener;

public class SwitchButtonSetView extends BaseLinearLayout {
    private QXCSwitchButton qxcSwitchButton;
    /**
     * Also returned by isOpen(), so it reflects user toggles as well as host calls.
     */
    private boolean isOpen = true;
    private String title = "";
    private OnSwitchButtonSetListener onSwitchButtonSetListener;
    private AppCompatTextView switchTitle;

    public SwitchButtonSetView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_switch_button_set1;
    }

    @Override
    protected void initData() {
        qxcSwitchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // A report of a setSwitchButton value is dropped here because isOpen was stored
                // before setChecked. A user toggle from true to false updates isOpen and calls the
                // listener once.
                if (isOpen == isChecked) {
                    return;
                }
                isOpen = isChecked;
                if (onSwitchButtonSetListener != null) {
                    onSwitchButtonSetListener.onClick(isChecked);
                }
            }
        });
        //初始化
        updateView();
    }

    @Override
    protected void initView() {
        setGravity(Gravity.CENTER_VERTICAL);
        qxcSwitchButton = (QXCSwitchButton) bindViewId(R.id.qxc_switchButton);
        switchTitle = (AppCompatTextView) bindViewId(R.id.switch_title);
        // Applies any title stored by setTitle before the view was bound; the default is an empty
        // string.
        switchTitle.setText(this.title);
    }

    private void updateView() {
        if (qxcSwitchButton != null) {
            qxcSwitchButton.setChecked(isOpen);
        }
    }

    public void setSwitchButton(boolean open) {
        isOpen = open;
        updateView();
    }

    /**
     * 当前开关状态
     */
    public boolean isOpen() {
        return isOpen;
    }

    public void setTitle(String title) {
        // Before binding, only the field is set, and initView picks it up.
        if (switchTitle != null) {
            switchTitle.setText(title);
        }
        this.title = title;
    }

    public void setOnSwitchButtonSetListener(OnSwitchButtonSetListener onSwitchButtonSetListener) {
        this.onSwitchButtonSetListener = onSwitchButtonSetListener;
    }

    public SwitchButtonSetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchButtonSetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
