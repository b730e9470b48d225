/*
 * Opens and closes the input method for a given EditText through the system InputMethodManager,
 * with showKeyboard and hideKeyboard only forwarding to the other two methods.
 */
package com.zenlazo.yixiaoerguo.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Shows or hides the soft keyboard for one field.
 */
public class KeyboardUtils {

    public static void showSoftInput(Context context, EditText editText) {
        // Focus comes first because InputMethodManager.showSoftInput acts on the focused view, so
        // an unfocused field would not get the keyboard.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    public static void showKeyboard(Context context, EditText editText) {
        showSoftInput(context, editText);
    }

    public static void hideSoftInput(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hiding goes by the field's window token, so the field need not hold focus, only be
        // attached to a window.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }

    public static void hideKeyboard(Context context, EditText editText) {
        hideSoftInput(context, editText);
    }
}
