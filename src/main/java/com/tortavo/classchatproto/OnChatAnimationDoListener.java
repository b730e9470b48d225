/*
 * Callback receiving one JSON string through onChatAnimationDo.
 */
package com.tortavo.classchatproto;

public interface OnChatAnimationDoListener {
    void onChatAnimationDo(String jsonContent);
}
