/*
 * A 10sp button whose background swaps between a selected and an unselected drawable whenever its
 * selected state changes. Every constructor runs init, which removes the state list animator on
 * API 21 and above, applies the text color state list and size, and then calls updateView to pick
 * the first background. The setSelected override calls updateView after super, so the drawable
 * always follows the new state.
 */
package com.tortavo.classcommonlib.ui.button;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatButton;

import com.tortavo.classcommonlib.R;

public class CommonBlackButton extends AppCompatButton {

    public CommonBlackButton(Context context) {
        super(context);
        init();
    }

    public CommonBlackButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommonBlackButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // 解决 5.0 以上 按钮自带阴影的问题
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            this.setStateListAnimator(null);
        }
        // 设置 TextColor
        this.setTextColor(this.getResources().getColorStateList(R.color.color_commonblacktextbutton_select));
        // 设置大小
        this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        // Picks the first drawable from whatever selected state the view has once construction
        // ends.
        updateView();
    }

    /**
     * Without this override the background would stay at the drawable chosen in init.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        updateView();
    }

    private void updateView() {
        if (isSelected()) {
            setBackgroundResource(R.drawable.commonblackbutton_select);
        } else {
            setBackgroundResource(R.drawable.commonblackbutton_unselect);
        }
    }
}
