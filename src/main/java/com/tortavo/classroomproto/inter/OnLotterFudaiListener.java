/*
 * Callbacks across one lottery's life, each keyed by lotteryId: the teacher's broadcast, the open
 * result, a selection with user id and session lists, and status, info and stop.
 */
package com.tortavo.classroomproto.inter;

import java.util.List;

public interface OnLotterFudaiListener {
    public void onTeacherLotteryFudaiBC(long lotteryId, long command, String prize, String count, String duration);

    public void onUserLotteryFudaiOpenRs(long lotteryId, long result);

    public void onUserLotteryFudaiSelectNotify(long lotteryId, List<String> sessionUserIds, List<String> sessions);

    public void onUserLotteryFudaiStatusNotify(long lotteryId, long status);

    public void onUserLotteryFudaiInfoNotify(long lotteryId, long info);

    public void onUserLotteryFudaiStopBC(long lotteryId);
}
