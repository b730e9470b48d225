/*
 * Told of a tag click, with its type, colour and name, or of a background click.
 */
package com.tortavo.classcommonlib.ui.dots;

public interface OnDot3DTagListener {
    void onTagClick(String type, String color, String name);

    void bgClick();
}
