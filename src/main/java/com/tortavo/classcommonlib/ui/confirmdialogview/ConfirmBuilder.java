/*
 * Holds the three texts of a ConfirmDialog. Each setter returns the builder so calls chain. The
 * dialog reads the getters once when it is created, so changing the builder afterwards does not
 * change a dialog already made.
 */
package com.tortavo.classcommonlib.ui.confirmdialogview;

/**
 * The texts of a ConfirmDialog: its question and its two buttons.
 */
public class ConfirmBuilder {
    private String confirmTitle;
    private String leftViewText;
    private String rightViewText;

    public ConfirmBuilder setConfirmTitle(String confirmTitle) {
        this.confirmTitle = confirmTitle;
        return this;
    }

    public ConfirmBuilder setLeftViewText(String leftViewText) {
        this.leftViewText = leftViewText;
        return this;
    }

    public ConfirmBuilder setRightViewText(String rightViewText) {
        this.rightViewText = rightViewText;
        return this;
    }

    public String getConfirmTitle() {
        return confirmTitle;
    }

    public String getLeftViewText() {
        return leftViewText;
    }

    public String getRightViewText() {
        return rightViewText;
    }
}
