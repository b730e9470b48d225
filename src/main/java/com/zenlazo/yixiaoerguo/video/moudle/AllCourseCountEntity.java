/*
 * Holds a single count, ownedNumber, which stays 0 until it is set.
 */
package com.zenlazo.yixiaoerguo.video.moudle;

public class AllCourseCountEntity {

    private int ownedNumber;

    public int getOwnedNumber() {
        return ownedNumber;
    }

    public void setOwnedNumber(int ownedNumber) {
        this.ownedNumber = ownedNumber;
    }
}
