/*
 * Holds the results of one multi-choice question: a message type, the correct-answer percentage
 * kept as a string, a total count, a display count, and a per-option list that is supplied only
 * through its setter. Fields start at 0 or the empty string, but the constructor overwrites all of
 * them except answerCount.
 */
package com.tortavo.classcommonlib.chooseoption.bean;

import com.tortavo.classcommonlib.chooseoption.ResultItemBean;

import java.util.List;

public class MutQuestionResultBean {
    private int msgType = 0;
    private String rightPercent = "";
    private int totalResult = 0;
    private int showNum = 0;
    /**
     * Not set by the constructor, so it stays null until setAnswerCount is called; callers must
     * allow for a null list.
     */
    private List<ResultItemBean> answerCount;
    /**
     * The caller supplies rightPercent already formatted; it is stored as given, so a null
     * argument replaces the empty-string default.
     */
    public MutQuestionResultBean(int msgType, String rightPercent, int totalResult, int showNum) {
        this.msgType = msgType;
        this.rightPercent = rightPercent;
        this.totalResult = totalResult;
        this.showNum = showNum;
    }

    public List<ResultItemBean> getAnswerCount() {
        return answerCount;
    }

    public int getMsgType() {
        return msgType;
    }

    public String getRightPercent() {
        return rightPercent;
    }

    public int getShowNum() {
        return showNum;
    }

    public int getTotalResult() {
        return totalResult;
    }

    public void setAnswerCount(List<ResultItemBean> answerCount) {
        this.answerCount = answerCount;
    }

    public void setMsgType(int msgType) {
        this.msgType = msgType;
    }

    public void setRightPercent(String rightPercent) {
        this.rightPercent = rightPercent;
    }

    public void setShowNum(int showNum) {
        this.showNum = showNum;
    }

    public void setTotalResult(int totalResult) {
        this.totalResult = totalResult;
    }
}
