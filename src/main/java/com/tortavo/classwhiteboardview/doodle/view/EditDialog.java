/*
 * Shows a full-width text field docked at the bottom of the screen and reports to an
 * EditTextListener. It reports cancel from the left button, the trimmed text from the right
 * button, and each text change together with the isChangeText flag given to show. Opening requests
 * focus and brings up the keyboard, and every dismiss schedules a keyboard hide on a Timer 50 ms
 * later. show(boolean) records the dialog in PublicData.editDialog, and only cancel clears it
 * again. The views exist only after the first show runs onCreate, so getEditText returns null
 * before that.
 */
package com.tortavo.classwhiteboardview.doodle.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.classwhiteboardview.R;
import com.tortavo.classwhiteboardview.whiteboard.data.PublicData;

import java.util.Timer;
import java.util.TimerTask;

public class EditDialog extends Dialog {
    private EditText edit_text;
    private TextView tv_left, tv_right;
    private EditTextListener editTextListener = null;
    private boolean isChangeText;
    private Context context;

    /**
     * Only this constructor keeps the context, which dismiss needs in order to hide the keyboard
     * in an Activity.
     */
    public EditDialog(Context context) {
        super(context, R.style.MyDialog);
        this.context = context;
    }

    /**
     * Called from onCreate after the layout is set, so the findViewById lookups find the dialog's
     * views.
     */
    private void init() {
        edit_text = (EditText) findViewById(R.id.edit_text);
        tv_left = (TextView) findViewById(R.id.tv_left);
        tv_right = (TextView) findViewById(R.id.tv_right);

        tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (editTextListener != null) {
                    editTextListener.onCancelButton();
                }
                dismiss();
            }
        });

        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (editTextListener != null) {
                    // The text is trimmed, so "  ab " reaches the listener as "ab".
                    editTextListener.onPitchButton(edit_text.getText().toString().trim());
                }
                dismiss();
            }
        });

        edit_text.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if (editTextListener != null) {
                    // Fires for every edit, including programmatic ones such as the setText in
                    // show.
                    editTextListener.onTextChange(charSequence.toString(), isChangeText);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edit_text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Done hides the keyboard and closes the dialog without calling onPitchButton, so
                // the listener hears nothing from this path.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    InputMethodManager imm = (InputMethodManager) textView.getContext().getSystemService(Context
                            .INPUT_METHOD_SERVICE);
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(textView.getApplicationWindowToken(), 0);
                    }
                    dismiss();
                    return true;
                }
                return false;
            }
        });

        // Requests focus and the keyboard as soon as the views are found; show calls open again
        // after showing.
        open();
    }

    /**
     * Back presses and touches outside arrive here. This clears the shared reference and dismisses
     * without calling super.cancel, and it leaves the window alone until onCreate has found the
     * text field.
     */
    @Override
    public void cancel() {

        PublicData.editDialog = null;
        if (edit_text != null) {
            edit_text.clearFocus();
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs 50 ms later on the Timer's own thread, and only when the dialog was given an
        // Activity as its context.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                if (context instanceof Activity) {
                    hideKeyboard((Activity) context);
                }
            }
        }, 50);
    }

    public EditText getEditText() {
        return edit_text;
    }

    public void hideKeyboard(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null == imm) {
            imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        }

        // Hiding is skipped when the soft input mode's state bits are SOFT_INPUT_STATE_HIDDEN or when
        // no view has focus.
        if ((activity.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE)
                != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            if (activity.getCurrentFocus() != null) {

                // HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
                imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager
                        .HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edittext);
        init();

        // Set after setContentView so the window is full width and docked at the bottom;
        // setDialogLocation can later replace the gravity.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        setCanceledOnTouchOutside(true);
    }

    public void open() {
        // Before onCreate the field does not exist, so opening is skipped.
        if (edit_text == null) {
            return;
        }
        edit_text.requestFocus();
        edit_text.setFocusable(true);
        edit_text.setFocusableInTouchMode(true);

        // After 200 ms on the UI thread, the keyboard is shown and the cursor moved to the end of
        // the text.
        edit_text.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getContext().getSystemService(Context
                        .INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(edit_text, 0);
                edit_text.setSelection(edit_text.getText().length());
            }
        }, 200);

        // An immediate request made alongside the delayed one; only the delayed call also moves
        // the cursor.
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInputFromInputMethod(edit_text.getWindowToken(), 0);
    }

    /**
     * 设置对话框显示的位置
     */
    public void setDialogLocation(float x, float y) {
        // If this runs before the first show, onCreate later resets the gravity to BOTTOM.
        // Coordinates are truncated, so 120.7 becomes 120.
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // Removes the dimmed background so the page under the dialog stays visible.
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        //以Gravity的左上角为坐标源
        window.setGravity(Gravity.LEFT | Gravity.TOP);
        lp.x = (int) x;
        lp.y = (int) y;

        window.setAttributes(lp);
    }

    public void setEditTextListener(EditTextListener editTextListener) {
        this.editTextListener = editTextListener;
    }

    public void show(boolean isChangeText) {
        // Stored first so that text changes from the reset below already report the new flag.
        this.isChangeText = isChangeText;

        PublicData.editDialog = this;

        // On the first show this runs onCreate, so edit_text exists before it is used below.
        show();
        VdsAgent.showDialog(this);
        // A new entry starts empty with a placeholder hint; when changing text, the current
        // contents are kept.
        if (!isChangeText) {
            edit_text.setText("");
            edit_text.setHint("编辑");
        }

        open();
    }


    public interface EditTextListener {

        void onCancelButton();

        void onPitchButton(String text);

        void onTextChange(String text, boolean isChangeText);
    }


    /**
     * These two constructors leave context null, so dismiss skips hiding the keyboard; the theme
     * passed here replaces R.style.MyDialog.
     */
    public EditDialog(Context context, int themeResId) {
        super(context, themeResId);

    }

    protected EditDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);

    }


}
