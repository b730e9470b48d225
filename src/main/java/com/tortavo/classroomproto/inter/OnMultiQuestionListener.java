package com.tortavo.classroomproto.inter;

import java.util.List;

import proto.AnnouncementApi;

/**
 * Callbacks for the multi-question flow: notify, answer sync and teacher stop.
 */
public interface OnMultiQuestionListener {
    public void onMultiQuestionNotify(List<AnnouncementApi.MultiQuestion> myRepeatedField);

    public void onMultiQuestionResultSync(List<AnnouncementApi.QuestionAnswer> multiQuestionAnsList);

    public void onTeacherMultiQuestionStop(int questionId);
}
