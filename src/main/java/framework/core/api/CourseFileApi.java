package framework.core.api;

import android.util.Log;

/** A log under a tag: CourseFileApi.tag("main").log(message). */
public class CourseFileApi {
    private final String tag;

    private CourseFileApi(String tag) {
        this.tag = tag;
    }

    public static CourseFileApi tag(String tag) {
        return new CourseFileApi(tag);
    }

    public void log(String message) {
        Log.d(tag, message);
    }
}
