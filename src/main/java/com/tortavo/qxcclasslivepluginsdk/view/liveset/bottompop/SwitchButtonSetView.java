/*
 * A reusable switch row with a caption that holds an on/off flag kept in step with the switch.
 * setSwitchButton stores the flag and applies it. User toggles update the flag and reach the
 * registered listener. Changes pushed from code are stopped by the equality guard, because the
 * flag is updated before the switch. isOpen reads the flag back, and setTitle works before or
 * after the caption view is bound.
 */
package com.tortavo.qxcclasslivepluginsdk.view.liveset.bottompop;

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

    private OnSwitchButtonSetListener onSwitchButtonSetListener;
    /**
     * Defaults to true, so the switch starts on until it is set.
     */
    private boolean isOpen = true;
    private QXCSwitchButton qxcSwitchButton;
    /**
     * Holds a title set before initView, so it can be applied when the caption is bound.
     */
    private String title = "";
    private AppCompatTextView switchTitle;

    public SwitchButtonSetView(Context context) {
        super(context);
    }

    public SwitchButtonSetView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwitchButtonSetView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_switch_button_set;
    }

    @Override
    protected void initData() {
        // Relies on initView having bound qxcSwitchButton already.
        qxcSwitchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Equal values come from updateView echoing the stored flag, so code-set states
                // never call the listener. E.g. setSwitchButton(false) stores false,
                // setChecked(false) reports false, and this returns.
                if(isOpen == isChecked)
                    return;

                isOpen = isChecked;


                if(onSwitchButtonSetListener != null)
                    onSwitchButtonSetListener.onClick(isChecked);
            }
        });
        // Applies a flag set before binding, after the listener is attached so the guard absorbs
        // it.
        updateView();
    }

    @Override
    protected void initView() {
        setGravity(Gravity.CENTER_VERTICAL);

        qxcSwitchButton = bindViewId(R.id.qxc_switchButton);
        qxcSwitchButton.setTraceResource1();

        switchTitle = bindViewId(R.id.switch_title);
        switchTitle.setText(title);
    }

    /**
     * 设置开关
     * @param open
     */
    public void setSwitchButton(boolean open) {
        isOpen = open;
        updateView();
    }

    private void updateView() {
        // Null until initView; the flag is applied later in initData.
        if(qxcSwitchButton == null)
            return;
        qxcSwitchButton.setChecked(isOpen);
    }

    public void setOnSwitchButtonSetListener(OnSwitchButtonSetListener onSwitchButtonSetListener) {
        this.onSwitchButtonSetListener = onSwitchButtonSetListener;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setTitle(String title) {
        // Before binding, only the field is updated; initView copies it to the caption.
        if (switchTitle != null){
            switchTitle.setText(title);
        }
        this.title = title;
    }
}
