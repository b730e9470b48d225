package com.zenlazo.yixiaoerguo.new_ui.order.order.data;

/**
 * The red-pack row of the order page: the deduction of the red pack used, or a hint to choose one.
 */
public class RedPackDataVo {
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
