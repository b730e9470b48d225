/*
 * Delivers a media url response together with its source url.
 */
package com.tortavo.classroomproto.inter;

public interface OnMediaUrlRsListener {
    public void onMediaUtrlRs(String srcUrl, String url);
}
