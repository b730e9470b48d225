/*
 * Callbacks for media interaction requests between two user ids, and for users opening media.
 */
package com.tortavo.classroomproto.inter;

public interface OnBigClassUpMediaListener {
    public void mediaInteractRq(long fromUserId, long toUserId, int inviteType, int mediaType);

    public void notifyUserOpenMedia(int openStatus, int mediaType);
}
