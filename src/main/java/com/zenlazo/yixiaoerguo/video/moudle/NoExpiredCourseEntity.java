/*
 * Holds an id and a hasExpired flag, the flag read through isHasExpired and false when unset.
 */
package com.zenlazo.yixiaoerguo.video.moudle;

public class NoExpiredCourseEntity {
    private String id;
    private boolean hasExpired;

    public String getId() {
        return id;
    }

    public boolean isHasExpired() {
        return hasExpired;
    }
}
