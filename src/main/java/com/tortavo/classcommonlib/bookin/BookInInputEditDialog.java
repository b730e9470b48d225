/*
 * Bottom-anchored, full-width dialog holding one EditText. Each edit is forwarded to an
 * OnInputEditDialogListener. show() queues showKeyboard() 10 ms later, and showKeyboard() focuses
 * the field, raises the soft keyboard and sets isShow. While isShow is true, a SoftKeyboardUtil
 * observer dismisses the dialog once the keyboard height falls to about the virtual bar height.
 * dismiss() hides the keyboard and clears isShow. Text set before onCreate is held in name and
 * copied into the field when the view is built.
 */
package com.tortavo.classcommonlib.bookin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.tortavo.classcommonlib.R;
import com.tortavo.classcommonlib.chatmodule.SoftKeyboardUtil;
import com.tortavo.classcommonlib.utils.DensityUtil;

public class BookInInputEditDialog extends Dialog{


    private Context context;
    private Activity activity;
    private EditText edittext;
    private InputMethodManager inputManager;
    private SoftKeyboardUtil.OnSoftKeyboardChangeListener onSoftKeyboardChangeListener;
    /**
     * Bound to the looper of the constructing thread; building the dialog on a thread without a
     * looper makes this Handler constructor throw.
     */
    private Handler handler = new Handler(Looper.myLooper());
    /**
     * True from showKeyboard until dismiss, so keyboard-height events that arrive before the
     * keyboard was requested do not close the dialog.
     */
    private boolean isShow = false;
    private String name = "";
    private OnInputEditDialogListener onInputEditDialogListener;

    public BookInInputEditDialog(@NonNull Context context) {
        // Only this constructor stores context and activity, and it casts the context, so it must
        // be an Activity. The other two constructors leave both null.
        super(context, R.style.InputDialog);
        this.context = context;
        activity = (Activity) context;
    }

    public BookInInputEditDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected BookInInputEditDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }



    private void init() {
        // Runs from onCreate after setContentView, so the field exists here.
        edittext = findViewById( R.id.edittext_id);
        edittext.setText( name );
        // Puts the cursor after the text held in name.
        edittext.setSelection( name.length() );

        onSoftKeyboardChangeListener = new SoftKeyboardUtil.OnSoftKeyboardChangeListener() {

            @Override
            public void onSoftKeyBoardChange(int softKeybardHeight, boolean visible) {
                String name = Thread.currentThread().getName();
                // A height at or below the virtual bar height plus 10 counts as a closed keyboard.
                // With a bar height of 48, any height up to 58 dismisses the dialog while it is
                // showing.
                if( softKeybardHeight <= (DensityUtil.getVirtualBarHeigh( context )+10) && isShow ){
                    dismiss();
                }
            }
        };

        // 监听软键盘高度变化
        if( context == null ) return;
        // Reached only when context is set. A null context also skips the text watcher below, so
        // no edits are forwarded.
        final SoftKeyboardUtil observer = new SoftKeyboardUtil();
        observer.observeSoftKeyboard( (Activity) context, onSoftKeyboardChangeListener );

        edittext.addTextChangedListener( new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change sends the whole current text, not just the changed part.
                if(onInputEditDialogListener!=null)
                    onInputEditDialogListener.onTextChange( s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        } );
    }

    /**
     * 隐藏输入法
     */
    public static void hideSoftKeyboard(Activity activity, View view) {
        // With no activity this does nothing.
        if (activity == null) {
            return;
        }

        InputMethodManager inputMethodManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);

        // view must be non-null; its window token tells the input method which window to hide the
        // keyboard for.
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 显示软键盘
     */
    public static void showSoftKeyboard(Activity activity, View view) {

        if (activity == null) {
            return;
        }

        InputMethodManager inputMethodManager = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        // SHOW_FORCED asks the input method to show the keyboard even though the request was not a
        // direct user action.
        inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED);
    }

    @Override
    public void dismiss() {
        // The keyboard is hidden while edittext is still attached, before isShow is cleared and
        // the window removed.
        hideKeyboard();
        isShow = false;
        super.dismiss();
    }



    /**
     * 隐藏键盘 接口对外
     */
    public void hideKeyboard() {
        if (inputManager == null) {
            inputManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        // activity comes from the one-argument constructor or setActivity; without it the keyboard
        // is left as it is.
        if (activity == null) return;
        // Reads the activity window's mode, not the dialog's. Only its state bits are compared
        // against STATE_HIDDEN.
        int mode = activity.getWindow().getAttributes().softInputMode & WindowManager.LayoutParams.SOFT_INPUT_MASK_STATE;
        if (mode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) { // 隐藏软键盘
            hideSoftKeyboard( activity, edittext );
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.layout_bookininputedit_dialog );
        init();
        final Window dialogWindow = this.getWindow();
        // The layout is applied after setContentView: full width, content height, anchored to the
        // bottom of the screen.
        dialogWindow.setLayout( ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT );
        dialogWindow.setGravity( Gravity.BOTTOM );
        // A touch outside cancels the dialog, which goes through dismiss() and so also hides the
        // keyboard.
        setCanceledOnTouchOutside( true );
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public void setOnInputEditDialogListener(OnInputEditDialogListener onInputEditDialogListener) {
        this.onInputEditDialogListener = onInputEditDialogListener;
    }

    /**
     * 设置文本
     */
    public void setText(String text) {
        // null becomes "" so that setSelection(text.length()) has a valid length.
        if( text==null ) text = "";
        // Before onCreate there is no field yet. name keeps the text and init() applies it.
        if( edittext != null ){
            edittext.setText( text );
            edittext.setSelection( text.length() );
        }
        name = text;
    }

    @Override
    public void show() {
        super.show();
        VdsAgent.showDialog( this );
        // The keyboard request waits for a later message on the handler's looper instead of
        // running inside show().
        handler.postDelayed( new Runnable() {
            @Override
            public void run() {
                showKeyboard();
            }
        },10 );
    }
    /**
     * 显示键盘 接口对外
     */
    public void showKeyboard() {
        // isShow is set before the keyboard appears, so the keyboard closing later dismisses the
        // dialog.
        isShow = true;
        edittext.setFocusable( true );
        edittext.setFocusableInTouchMode( true );
        edittext.requestFocus();

        if (inputManager == null) {
            inputManager = (InputMethodManager) getContext().getSystemService( Context.INPUT_METHOD_SERVICE);
        }
        // With a null context, focus is still requested but no keyboard is shown.
        if( context == null ) return;
        showSoftKeyboard( (Activity) context, edittext );
    }

    public interface OnInputEditDialogListener{
        void onTextChange(String string);
    }

}
