/*
 * Callbacks for multi-question rounds: the questions as protobuf lists, the synced answers, and a
 * stop signal identified by question id.
 */
package com.tortavo.classroomproto.inter;

import java.util.List;

import proto.ClassroomProtos;

public interface OnMultiQuestionListener {
    public void onMultiQuestionNotify(List<ClassroomProtos.MultiQuestion> myRepeatedField);

    public void onMultiQuestionResultSync(List<ClassroomProtos.QuestionAnswer> multiQuestionAnsList);

    public void onTeacherMultiQuestionStop(int questionId);
}
