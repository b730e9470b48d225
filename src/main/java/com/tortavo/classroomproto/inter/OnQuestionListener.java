/*
 * Callbacks for a single-question round: the start notice with timing and option count, the answer
 * sync with its options, and the stop signal.
 */
package com.tortavo.classroomproto.inter;

import java.util.List;

import proto.ClassroomProtos;

public interface OnQuestionListener {
    public void questionNotify(long startTime, int crossMaxTime, int serverTime, int questionid, int optionCount);

    public void questionResultSync(long startTime, int qustionId, List<ClassroomProtos.QuestionAnswer.AnswerOption> questionAnsList, String questionOpText, int crossMaxTime, int serverTime);

    public void teacherQuestionStop(int questionId);
}
