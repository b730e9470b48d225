/*
 * Receives a chosen colour and a chosen line thickness, as separate calls.
 */
package com.tortavo.classcommonlib.menu.color;

public interface ColorSelectListener {
    void onChoose(int color);

    void onThickness(int thickness);
}
