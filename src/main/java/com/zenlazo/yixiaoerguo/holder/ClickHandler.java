package com.zenlazo.yixiaoerguo.holder;

import android.view.View;

/**
 * Handles a click on a view of a DialogBuilder's dialog.
 */
public interface ClickHandler {
    void handle(DialogBuilder dialog, View view);
}
