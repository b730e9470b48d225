package com.zenlazo.yixiaoerguo.new_ui.order.order.data;

/**
 * The coupon row of the order page: the deduction of the coupon used, or a hint to choose one.
 */
public class CouponDataVo {
    private String tvPriceStr;
    private String tvHintStr;

    public String getTvPriceStr() {
        return tvPriceStr;
    }

    public void setTvPriceStr(String tvPriceStr) {
        this.tvPriceStr = tvPriceStr;
    }

    public String getTvHintStr() {
        return tvHintStr;
    }

    public void setTvHintStr(String tvHintStr) {
        this.tvHintStr = tvHintStr;
    }
}
