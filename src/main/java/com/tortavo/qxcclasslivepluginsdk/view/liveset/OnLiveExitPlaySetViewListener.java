/*
 * One click callback carrying an isOpen boolean, the same shape as the background-play listener.
 */
package com.tortavo.qxcclasslivepluginsdk.view.liveset;

public interface OnLiveExitPlaySetViewListener {
    void onClick(boolean isOpen);
}
