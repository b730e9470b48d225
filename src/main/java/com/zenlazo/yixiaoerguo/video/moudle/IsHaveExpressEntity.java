/*
 * Pairs two independent flags, hasLogistics and hasVirtualGiftPack, with getters and setters. Both
 * start false, so a value that is never set reads as false.
 */
package com.zenlazo.yixiaoerguo.video.moudle;

public class IsHaveExpressEntity {

    private boolean hasLogistics;
    private boolean hasVirtualGiftPack;

    public boolean isHasLogistics() {
        return hasLogistics;
    }

    public boolean isHasVirtualGiftPack() {
        return hasVirtualGiftPack;
    }

    public void setHasLogistics(boolean hasLogistics) {
        this.hasLogistics = hasLogistics;
    }

    public void setHasVirtualGiftPack(boolean hasVirtualGiftPack) {
        this.hasVirtualGiftPack = hasVirtualGiftPack;
    }
}
