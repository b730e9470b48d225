/*
 * Callback interface that receives a changed float value.
 */
package com.dalnebex.library;

public interface ValueListener {

    void onValueChanged(float value);

}
