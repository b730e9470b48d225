/*
 * Carries answers for a paper: paper id, paper record id, a timer and a list of AnswersBean, each
 * field with a plain getter and setter and no checks. Each AnswersBean carries a question id with
 * an answer id, a judgment, choice ids and text, which the class never compares with one another.
 */
package com.zenlazo.yixiaoerguo.question.moudle;

import java.util.List;

public class AnswersEntity {
    private String paperId;
    private String paperRecordId;
    /**
     * A plain int, so it reads 0 when never set.
     */
    private int timer;
    private List<AnswersBean> answers;

    public String getPaperId() {
        return paperId;
    }

    public String getPaperRecordId() {
        return paperRecordId;
    }

    public int getTimer() {
        return timer;
    }

    /**
     * Returns the stored list itself, so changes made through it show in this entity.
     */
    public List<AnswersBean> getAnswers() {
        return answers;
    }

    public void setPaperId(String paperId) {
        this.paperId = paperId;
    }

    public void setPaperRecordId(String paperRecordId) {
        this.paperRecordId = paperRecordId;
    }

    public void setTimer(int timer) {
        this.timer = timer;
    }

    public void setAnswers(List<AnswersBean> answers) {
        this.answers = answers;
    }

    public static class AnswersBean {
        private String questionId;
        private String answerId;
        /**
         * Boxed, so it can be null as well as true or false.
         */
        private Boolean judgment;
        private List<String> choiceIds;
        private String text;

        public String getQuestionId() {
            return questionId;
        }

        public String getAnswerId() {
            return answerId;
        }

        public Boolean getJudgment() {
            return judgment;
        }

        public List<String> getChoiceIds() {
            return choiceIds;
        }

        public String getText() {
            return text;
        }

        public void setQuestionId(String questionId) {
            this.questionId = questionId;
        }

        public void setAnswerId(String answerId) {
            this.answerId = answerId;
        }

        public void setJudgment(Boolean judgment) {
            this.judgment = judgment;
        }

        public void setChoiceIds(List<String> choiceIds) {
            this.choiceIds = choiceIds;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
