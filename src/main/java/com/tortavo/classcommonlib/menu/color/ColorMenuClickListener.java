/*
 * Told that the colour menu was clicked; it carries no data.
 */
package com.tortavo.classcommonlib.menu.color;

public interface ColorMenuClickListener {
    void onColorMenuClick();
}
