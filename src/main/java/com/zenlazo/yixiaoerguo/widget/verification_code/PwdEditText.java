/*
 * An EditText fixed to numeric input with the cursor hidden. Both settings are applied after the
 * superclass constructor, so they override any input type or cursor attribute in the layout.
 */
package com.zenlazo.yixiaoerguo.widget.verification_code;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The hidden digit field behind a VerificationCodeView's boxes.
 */
public class PwdEditText extends AppCompatEditText {

    public PwdEditText(Context context) {
        this(context, null);
    }

    public PwdEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setCursorVisible(false);
    }
}
