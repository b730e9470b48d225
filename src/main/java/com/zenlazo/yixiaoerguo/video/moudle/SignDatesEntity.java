/*
 * Holds one day's entry: its dayNumber as a string, signed and specialGift flags, a gift
 * description and a nested gift with name and image URL. giftDesc and gift are separate fields, so
 * either can be set without the other.
 */
package com.zenlazo.yixiaoerguo.video.moudle;

public class SignDatesEntity {
    private String dayNumber;
    private boolean signed;
    private boolean specialGift;
    private String giftDesc;
    private GiftBean gift;

    public String getDayNumber() {
        return dayNumber;
    }

    public boolean isSigned() {
        return signed;
    }

    public boolean isSpecialGift() {
        return specialGift;
    }

    public String getGiftDesc() {
        return giftDesc;
    }

    public GiftBean getGift() {
        return gift;
    }

    public static class GiftBean {
        private String name;
        private String imageUrl;

        public String getName() {
            return name;
        }

        public String getImageUrl() {
            return imageUrl;
        }
    }
}
