/*
 * Inflates dialog_confirm, fills its title and two buttons from a ConfirmBuilder, and forwards
 * each button's click to the listener. The buttons do not dismiss the dialog themselves, so the
 * listener has to dismiss it when that is wanted.
 */
package com.tortavo.classcommonlib.ui.confirmdialogview;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.tortavo.classcommonlib.R;

/**
 * A question with two buttons. The left button usually cancels; what each does is the listener's.
 */
public class ConfirmDialog extends Dialog {
    /**
     * May be set before or after show. Each click reads it when it happens and does nothing while
     * it is null.
     */
    private OnConfirmSelectListener onConfirmSelectListener;

    public ConfirmDialog(Context context, ConfirmBuilder builder) {
        super(context);
        setContentView(R.layout.dialog_confirm);
        ((TextView) findViewById(R.id.confirm_title)).setText(builder.getConfirmTitle());
        // These ids must exist in dialog_confirm; otherwise the setText calls below throw
        // NullPointerException.
        TextView left = findViewById(R.id.confirm_left);
        TextView right = findViewById(R.id.confirm_right);
        left.setText(builder.getLeftViewText());
        right.setText(builder.getRightViewText());
        left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onConfirmSelectListener != null) onConfirmSelectListener.onLeftClick();
            }
        });
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onConfirmSelectListener != null) onConfirmSelectListener.onRightClick();
            }
        });
    }

    public void setOnConfirmSelectListener(OnConfirmSelectListener onConfirmSelectListener) {
        this.onConfirmSelectListener = onConfirmSelectListener;
    }

    public interface OnConfirmSelectListener {
        void onLeftClick();

        void onRightClick();
    }
}
