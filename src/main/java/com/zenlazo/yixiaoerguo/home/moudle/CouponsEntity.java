/*
 * One coupon that the user holds. It pairs this holding's id, its expiry as a long and a select
 * flag with the coupon's own details in CouponBean. setSelect and setId let callers change the
 * flag and the outer id after the object is filled.
 */
package com.zenlazo.yixiaoerguo.home.moudle;

import java.io.Serializable;

public class CouponsEntity implements Serializable {
    private String id;
    private long expiredDate;
    private boolean select;
    /**
     * coupon has its own id, separate from this entity's id, and setId changes only the outer one.
     */
    private CouponBean coupon;

    public String getId() {
        return id;
    }

    public long getExpiredDate() {
        return expiredDate;
    }

    public boolean isSelect() {
        return select;
    }

    public CouponBean getCoupon() {
        return coupon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public static class CouponBean implements Serializable {
        private String id;
        private String name;
        /**
         * deduction is a double, so sums built from it can pick up binary rounding error; for
         * example, 0.1 + 0.2 gives 0.30000000000000004.
         */
        private double deduction;
        private String reachDesc;
        private String uesDesc;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getDeduction() {
            return deduction;
        }

        public String getReachDesc() {
            return reachDesc;
        }

        public String getUesDesc() {
            return uesDesc;
        }
    }
}
