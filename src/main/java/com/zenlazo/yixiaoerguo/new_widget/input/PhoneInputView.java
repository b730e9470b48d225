/*
 * Forces phone-number input on an edit text whichever constructor builds it; the one-argument form
 * passes null attributes.
 */
package com.zenlazo.yixiaoerguo.new_widget.input;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * The phone number field of the login screens.
 */
public class PhoneInputView extends AppCompatEditText {

    public PhoneInputView(Context context) {
        this(context, null);
    }

    public PhoneInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super, so it overrides an inputType given in XML.
        setInputType(InputType.TYPE_CLASS_PHONE);
    }
}
