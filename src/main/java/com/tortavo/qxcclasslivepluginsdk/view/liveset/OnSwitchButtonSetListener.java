/*
 * Single callback reporting a switch button click with its isOpen flag.
 */
package com.tortavo.qxcclasslivepluginsdk.view.liveset;

public interface OnSwitchButtonSetListener {
    void onClick(boolean isOpen);
}
