/*
 * Callbacks for a user going up to media: the invite limit, hand up requests and broadcasts,
 * teacher invitations between two user ids and their answer, and opening or stopping media.
 */
package com.tortavo.classroomproto.inter;

public interface OnUserUpMediaListener {
    public void userInviteLimitNotify(int limit);

    public void teacherHandUpOp(int handUp);

    public void teacherInviteUserRq(long fromUserId, long toUserId, int inviteType);

    public void teacherInviteUserRs(long fromUserId, long toUserId, int agree);

    public void userHandUpRq(int handUp);

    public void userHandUpBC(long userId, int handUp);

    public void notifyUserOpenMedia(int openStatus);

    public void userStopMediaBC(long userId);
}
