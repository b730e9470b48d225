package com.zenlazo.yixiaoerguo.play.api;

import com.zenlazo.yixiaoerguo.global.BaseActivity;

import java.util.HashMap;

/**
 * The announcement request of course.api.AnnouncementApi under the name the replay screen uses.
 */
public class AnnouncementApi extends com.zenlazo.yixiaoerguo.course.api.AnnouncementApi {

    public static void loadAnnouncement(BaseActivity activity, HashMap params, AnnouncementCallback callback) {
        getAnnouncements(activity, params, callback);
    }
}
