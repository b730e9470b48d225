/*
 * A 12sp button with zero padding whose background tint and text color come from color state
 * lists. These lists are set once in init, so later state changes restyle the button with no code.
 * On API 21 and above, init also removes the state list animator. Unlike CommonBlackButton,
 * nothing here swaps the background on selection.
 */
package com.tortavo.classcommonlib.ui.button;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatButton;

import com.tortavo.classcommonlib.R;

public class CommonButton extends AppCompatButton {

    public CommonButton(Context context) {
        super(context);
        init();
    }

    public CommonButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CommonButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // 解决 5.0 以上 按钮自带阴影的问题
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {

            // 设置 BackgroundTint
            if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP){
                // setBackgroundTintList is an API 21 method, which is why it sits inside the
                // version check. Below that level the button keeps its untinted background.
                this.setBackgroundTintList(this.getResources().getColorStateList(R.color.color_commonbutton_select));
            }
            this.setStateListAnimator(null);

        }
        // 设置 TextColor
        this.setTextColor(this.getResources().getColorStateList(R.color.color_commontextbutton_select));
        // 设置大小
        this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        // 去掉 padding
        setPadding(0,0,0,0);
    }

    /**
     * Only delegates to super, so any visual change on selection comes from the state lists
     * applied in init.
     */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
    }

}
