/*
 * Describes a gift for new users: an id, an image address, a link and a coupon with a name, an
 * amount, two explanation texts and an expiry time. All values have getters only and read null or
 * 0 until filled.
 */
package com.zenlazo.yixiaoerguo.mine.moudle;

public class NewUserGiftEntity {
    private String id;
    private String telImageUrl;
    private CouponBean coupon;
    private String link;

    public String getLink() {
        return link;
    }

    public String getId() {
        return id;
    }

    public String getTelImageUrl() {
        return telImageUrl;
    }

    public CouponBean getCoupon() {
        return coupon;
    }

    public static class CouponBean {
        private String name;
        private double deduction;
        private String explain;
        private String uesExplain;
        /**
         * expiredTime is a String here, not a number, so it cannot be compared as a time without
         * parsing.
         */
        private String expiredTime;

        public String getName() {
            return name;
        }

        public double getDeduction() {
            return deduction;
        }

        public String getExplain() {
            return explain;
        }

        public String getUesExplain() {
            return uesExplain;
        }

        public String getExpiredTime() {
            return expiredTime;
        }
    }
}
