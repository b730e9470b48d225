package com.zenlazo.yixiaoerguo.mine.moudle;

/** The coupon an activation code gave. */
public class VertifyCodeEntity {
    private String name;

    public String getName() {
        return name;
    }
}
