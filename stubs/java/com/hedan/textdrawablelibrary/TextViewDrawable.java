// Stand-in for TextDrawableLibrary's TextViewDrawable, written from the app's calls: a TextView (the
// library's extra is sizing its compound drawables from attributes, which no layout here sets).
package com.hedan.textdrawablelibrary;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewDrawable extends TextView {
    public TextViewDrawable(Context context) {
        super(context);
    }

    public TextViewDrawable(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
