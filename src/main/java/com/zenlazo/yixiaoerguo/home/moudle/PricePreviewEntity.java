/*
 * Holds a price preview for an order. It carries the amounts (cash, total, the amount for coupon
 * selection and a deduction), and the applied coupon, red pack, school invitation, expansion gold
 * and whole-order promotion. It also holds per-course prices and a list of named deductions. Money
 * values are doubles everywhere except in ExpansionGold, whose amounts are Strings. So sums can
 * carry binary rounding error, and ExpansionGold values must be parsed before any arithmetic.
 */
package com.zenlazo.yixiaoerguo.home.moudle;

import com.zenlazo.yixiaoerguo.new_ui.order.order.data.ItemExtraGroupVo;

import java.io.Serializable;
import java.util.List;

public class PricePreviewEntity implements Serializable {
    private double amountForSelectCoupon;
    /**
     * cash is the only top-level amount with a setter, so callers can overwrite it locally. The
     * other totals keep the values they were filled with.
     */
    private double cash;
    private double totalAmount;
    private CouponBean coupon;
    private List<CoursesBean> courses;
    private List<DeductionsBean> deductions;
    private SchoolInvitationBean schoolInvitation;
    private ExpansionGold expansionGold;
    /**
     * This top-level deduction is separate from the deduction fields in the coupon, the red pack
     * and the school invitation. Nothing here adds them up, so do not assume it equals their sum.
     */
    private double deduction;
    private RedpackBean redpack;
    private GlobalPromotionBean globalPromotion;
    /** The extra group chosen on the order page; set there, never sent by the server. */
    private transient ItemExtraGroupVo itemExtraGroupVo;

    public double getAmountForSelectCoupon() {
        return amountForSelectCoupon;
    }

    public double getCash() {
        return cash;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public CouponBean getCoupon() {
        return coupon;
    }

    public List<CoursesBean> getCourses() {
        return courses;
    }

    public List<DeductionsBean> getDeductions() {
        return deductions;
    }

    public SchoolInvitationBean getSchoolInvitation() {
        return schoolInvitation;
    }

    public ExpansionGold getExpansionGold() {
        return expansionGold;
    }

    public void setCash(double cash) {
        this.cash = cash;
    }

    public double getDeduction() {
        return deduction;
    }

    public GlobalPromotionBean getGlobalPromotion() {
        return globalPromotion;
    }

    public RedpackBean getRedpack() {
        return redpack;
    }

    public ItemExtraGroupVo getItemExtraGroupVo() {
        return itemExtraGroupVo;
    }

    public void setItemExtraGroupVo(ItemExtraGroupVo itemExtraGroupVo) {
        this.itemExtraGroupVo = itemExtraGroupVo;
    }

    /**
     * Pairs a recordId with a deduction amount, which reads 0 when unset.
     */
    public static class RedpackBean implements Serializable {
        private String recordId;
        private double deduction;

        public String getRecordId() {
            return recordId;
        }

        public double getDeduction() {
            return deduction;
        }
    }

    /**
     * The applied coupon's id and its deduction, which reads 0 when unset.
     */
    public static class CouponBean implements Serializable {
        private String id;
        private double deduction;

        public String getId() {
            return id;
        }

        public double getDeduction() {
            return deduction;
        }
    }

    /**
     * Per-course prices, with originalPrice and sellingPrice both as doubles. ignoreByCart reads
     * false when unset.
     */
    public static class CoursesBean implements Serializable {
        private String id;
        private double originalPrice;
        private double sellingPrice;
        private boolean ignoreByCart;

        public boolean isIgnoreByCart() {
            return ignoreByCart;
        }

        public String getId() {
            return id;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        public double getSellingPrice() {
            return sellingPrice;
        }
    }

    /**
     * Each entry is a label and an amount, kept as a list alongside the fixed deduction fields
     * above.
     */
    public static class DeductionsBean implements Serializable {
        private String name;
        private double value;

        public String getName() {
            return name;
        }

        public double getValue() {
            return value;
        }
    }

    /**
     * All amounts here are Strings. Before any arithmetic they must be parsed, for example with
     * Double.parseDouble. That call throws NumberFormatException on an empty or non-numeric value
     * and NullPointerException on null.
     */
    public static class ExpansionGold implements Serializable {
        private String id;
        private String allCoursesExpectingCash;
        private String deposit;
        private String expandTo;

        public String getId() {
            return id;
        }

        public String getAllCoursesExpectingCash() {
            return allCoursesExpectingCash;
        }

        public String getDeposit() {
            return deposit;
        }

        public String getExpandTo() {
            return expandTo;
        }
    }

    /** The full-reduction promotion over the whole order: the rule met and the next one. */
    public static class GlobalPromotionBean implements Serializable {
        /**
         * Either rule may be null when unset, so check it before reading deduction or
         * diffCondition.
         */
        private RuleBean satisfiedRule;
        private RuleBean nextRule;

        public RuleBean getSatisfiedRule() {
            return satisfiedRule;
        }

        public RuleBean getNextRule() {
            return nextRule;
        }

        /** A rule: what it takes off, and how much more must be bought to reach it. */
        public static class RuleBean implements Serializable {
            private double deduction;
            private double diffCondition;

            public double getDeduction() {
                return deduction;
            }

            public double getDiffCondition() {
                return diffCondition;
            }
        }
    }

    /**
     * Holds only a deduction amount, as a double, which reads 0 when unset.
     */
    public static class SchoolInvitationBean implements Serializable {
        private double deduction;

        public double getDeduction() {
            return deduction;
        }
    }
}
