/*
 * Builds a small overlay that inflates its layout into itself, shows a student id in a given color
 * and raises itself above its siblings. Only the four-argument constructor fills in the content;
 * the attribute-set constructor leaves it empty.
 */
package com.tortavo.classcommonlib.ui.Floating;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tortavo.classcommonlib.R;

public class FloatingView extends RelativeLayout {
    private TextView studentId;
    private TextView studentName;
    private TextView color;

    public FloatingView(Context context, String stuName, String stuId, String colorStr) {
        super(context);
        init(context, stuName, stuId, colorStr);
    }

    public FloatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void init(Context context, String stuName, String stuId, String colorStr) {
        LayoutInflater.from(context).inflate(R.layout.floatingview, this);
        studentId = (TextView) findViewById(R.id.studentId);
        studentId.setText(stuId);
        // colorStr must be a form Color.parseColor accepts, such as #AARRGGBB, or it throws
        // IllegalArgumentException.
        studentId.setTextColor(Color.parseColor(colorStr));
        bringToFront();

    }


}
