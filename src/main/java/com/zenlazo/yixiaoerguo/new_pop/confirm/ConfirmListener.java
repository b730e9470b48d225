/*
 * Callbacks for the three buttons of the confirm popup: cancel, confirm and close.
 */
package com.zenlazo.yixiaoerguo.new_pop.confirm;

public interface ConfirmListener {
    void onCancelClick();
    void onSureClick();
    void onCloseClick();
}
