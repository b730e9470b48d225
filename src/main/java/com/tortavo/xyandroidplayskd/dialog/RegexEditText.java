/*
 * A plain AppCompatEditText subclass that adds no behaviour; both constructors pass straight to
 * the parent.
 */
package com.tortavo.xyandroidplayskd.dialog;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** The text input of the dot-mark dialog. */
public class RegexEditText extends AppCompatEditText {

    public RegexEditText(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this two-argument form, so XML layouts need it.
     */
    public RegexEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
