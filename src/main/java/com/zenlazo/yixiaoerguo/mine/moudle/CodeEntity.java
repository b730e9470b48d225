package com.zenlazo.yixiaoerguo.mine.moudle;

/** A check code for the coupon activation: its key, sent back with the answer, and its picture. */
public class CodeEntity {
    private String key;
    private String image;

    public String getKey() {
        return key;
    }

    public String getImage() {
        return image;
    }
}
