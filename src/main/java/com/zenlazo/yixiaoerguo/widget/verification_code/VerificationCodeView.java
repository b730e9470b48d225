/*
 * Builds a six-box code entry from the layout_identifying_code layout. The inflated EditText is
 * made fully transparent and limited to CODE_LENGTH characters, and one TextView per digit is
 * added to the horizontal container. Tapping the container focuses the hidden field, so typing
 * goes into it. After each change, the watcher copies character i into box i and blanks the rest.
 * It then calls the listener's onComplete when the length equals CODE_LENGTH and onIncomplete
 * otherwise. The listener is therefore called on every edit, not only when completeness changes.
 */
package com.zenlazo.yixiaoerguo.widget.verification_code;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

/**
 * A verification code entry: one box per digit over a hidden field. Typing the last digit reports
 * completion, removing one reports it incomplete again.
 */
public class VerificationCodeView extends RelativeLayout {

    public interface InputCompleteListener {
        void onComplete();

        void onIncomplete();
    }

    private static final int CODE_LENGTH = 6;
    private final TextView[] boxes = new TextView[CODE_LENGTH];
    private final EditText editText;
    private InputCompleteListener listener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.layout_identifying_code, this, true);
        LinearLayout container = findViewById(R.id.container_et);
        editText = findViewById(R.id.et);
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setOnClickListener(v -> editText.requestFocus());
        editText.setAlpha(0f);
        // The length filter keeps the text at no more than CODE_LENGTH characters, so
        // afterTextChanged never sees more characters than there are boxes.
        editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(CODE_LENGTH)});
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(20);
            ViewUtils.setStrokeBackground(box, "#DDDDDD", 1, "#FFFFFF", 4f);
            // A width of 0 with weight 1 splits the container's width equally among the six
            // 44dp-high boxes.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewUtils.dp2px(44f), 1);
            params.setMargins(ViewUtils.dp2px(4f), 0, ViewUtils.dp2px(4f), 0);
            container.addView(box, params);
            boxes[i] = box;
        }
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < CODE_LENGTH; i++) {
                    // For the text "123", boxes 0 to 2 show 1, 2 and 3, and boxes 3 to 5 are
                    // cleared.
                    boxes[i].setText(i < s.length() ? String.valueOf(s.charAt(i)) : "");
                }
                if (listener != null) {
                    if (s.length() == CODE_LENGTH) {
                        listener.onComplete();
                    } else {
                        listener.onIncomplete();
                    }
                }
            }
        });
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        this.listener = listener;
    }

    public EditText getEditText() {
        return editText;
    }

    public String getInputContent() {
        return editText.getText().toString();
    }

    /** Shows the boxes in the given (error) background. */
    public void setCodeEtTempStateBg(Drawable background) {
        for (TextView box : boxes) {
            // Each box gets its own copy from the constant state where one exists, because a
            // drawable shared by several views also shares its bounds and state. Without a
            // constant state, the same instance goes to every box.
            box.setBackground(background.getConstantState() == null ? background : background.getConstantState().newDrawable());
        }
    }
}
