/*
 * Callbacks for lottery events: a stop signal, an announcement of the question and its option
 * count, per-user results, and a result response code.
 */
package com.tortavo.classroomproto.inter;

import java.util.List;

import proto.ClassroomProtos;

public interface OnLotteryListener {
    public void lotteryStop(long startTime, int serverTime);

    public void lotteryNotifyBC(long questionid, int optionCount);

    public void lotteryMessageNotify(long userid, int questionId, List<ClassroomProtos.LotteryMessageNotify.LotteryResult> lotteryResult);

    public void lotteryResultRs(int type);
}
