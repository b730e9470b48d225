/*
 * One click callback carrying an isOpen boolean.
 */
package com.tortavo.qxcclasslivepluginsdk.view.liveset;

public interface OnLiveBackgroundPlaySertListener {
    void onClick(boolean isOpen);
}
