/*
 * One callback, onError, carrying no error details.
 */
package com.tortavo.qxcclasslivepluginsdk.controller;

public interface OnClassRoomErrorListener {
    void onError();
}
