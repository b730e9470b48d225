/*
 * Product kinds read through getType: Course is 0 and BOOK is 1.
 */
package com.zenlazo.yixiaoerguo.new_enum;

public enum ProductType {
    Course(0),
    BOOK(1);

    private final int type;

    ProductType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
