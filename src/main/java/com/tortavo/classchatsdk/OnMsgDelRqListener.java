/*
 * Callback receiving the id of a message through onMsgDelRq.
 */
package com.tortavo.classchatsdk;

public interface OnMsgDelRqListener {
    void onMsgDelRq(String msgId);
}
