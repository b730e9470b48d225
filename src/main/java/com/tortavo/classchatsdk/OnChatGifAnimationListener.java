/*
 * Callback receiving one JSON string through onChatGifAnim.
 */
package com.tortavo.classchatsdk;

public interface OnChatGifAnimationListener {
    void onChatGifAnim(String jsonContent);
}
