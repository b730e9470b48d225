package com.tortavo.classcommonlib.view.base;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

/**
 * A class screen's dialog that rises from the bottom edge across the whole width.
 */
public abstract class BaseBottomPopDialog extends BaseParentDialog {
    public BaseBottomPopDialog(Context context) {
        super(context);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
