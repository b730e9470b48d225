/*
 * Describes one multi-choice question, identified by questionId, together with the option ids a
 * user picked in answerMultiple. The constructor fills in the id, the message type, the option
 * count and the multiple flag. The selection is added later through setAnswerMultiple, and
 * isAnswer reports whether any selection exists.
 */
package com.tortavo.classcommonlib.chooseoption.bean;

import java.util.List;

public class MutiQuestionBean {
    private long questionId = 0l;
    private int msgType = 0;
    private int itemNum = 0;
    private int multiple = 0;
    /**
     * Null until setAnswerMultiple is called; isAnswer treats null and an empty list the same way.
     */
    private List<Long> answerMultiple = null;

    public MutiQuestionBean(long questionId, int msgType, int itemNum, int multiple) {

        this.questionId = questionId;
        this.msgType = msgType;
        this.itemNum = itemNum;
        this.multiple = multiple;
    }

    public List<Long> getAnswerMultiple() {
        return answerMultiple;
    }

    public int getItemNum() {
        return itemNum;
    }

    public int getMsgType() {
        return msgType;
    }

    public int getMultiple() {
        return multiple;
    }

    public long getQuestionId() {
        return questionId;
    }

    /**
     * Returns true only when at least one option id is present, so a question is unanswered both
     * before a selection is set and after an empty list is set.
     */
    public boolean isAnswer() {
        if (answerMultiple == null || answerMultiple.size() == 0) {
            return false;
        }
        return true;
    }

    /**
     * Stores the list reference itself, so later changes the caller makes to that list change what
     * isAnswer sees.
     */
    public void setAnswerMultiple(List<Long> answerMultiple) {
        this.answerMultiple = answerMultiple;
    }

    public void setItemNum(int itemNum) {
        this.itemNum = itemNum;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setMultiple(int multiple) {
        this.multiple = multiple;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }
}
