/*
 * Holds a log tag. tag() builds a holder for it, and log() writes each message under that tag at
 * debug level.
 */
package framework.core.api;

import android.util.Log;

/** A log under a tag: TagLog.tag("main").log(message). */
public class TagLog {
    private final String tag;

    private TagLog(String tag) {
        this.tag = tag;
    }

    public static TagLog tag(String tag) {
        return new TagLog(tag);
    }

    public void log(String message) {
        Log.d(tag, message);
    }
}
