/*
 * Holds whether something is still unviewed, whether to show a pop-up, and the card id and pop-up
 * image url for it. Both flags read false when unset.
 */
package com.zenlazo.yixiaoerguo.mine.moudle;

public class ViewedSettingEntity {
    private boolean haveNotViewed;
    private boolean needPop;
    private String cardId;
    private String popImageUrl;

    public boolean isHaveNotViewed() {
        return haveNotViewed;
    }

    public boolean isNeedPop() {
        return needPop;
    }

    public String getCardId() {
        return cardId;
    }

    public String getPopImageUrl() {
        return popImageUrl;
    }
}
