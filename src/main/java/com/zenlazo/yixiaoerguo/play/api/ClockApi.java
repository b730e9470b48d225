package com.zenlazo.yixiaoerguo.play.api;

import com.zenlazo.yixiaoerguo.global.BaseActivity;

import java.util.HashMap;

/**
 * The check-in requests of course.api.ClockApi under the names the replay screen uses.
 */
public class ClockApi extends com.zenlazo.yixiaoerguo.course.api.ClockApi {

    public static void loadClock(BaseActivity activity, HashMap params, ClockCallback callback) {
        getClockSection(activity, params, callback);
    }

    public static void shareClock(BaseActivity activity, HashMap params) {
        postClockRecord(activity, params);
    }
}
