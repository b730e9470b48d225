package com.tortavo.classcommonlib.model;

/**
 * A student group's classroom settings: whether taking notes (dot marks) is open to it.
 */
public class StuGroupConfig {
    private boolean openNode;

    public boolean isOpenNode() {
        return openNode;
    }

    public void setOpenNode(boolean openNode) {
        this.openNode = openNode;
    }
}
