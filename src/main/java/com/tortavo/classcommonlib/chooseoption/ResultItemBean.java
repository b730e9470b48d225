/*
 * Holds one option's result for a choice question: its index, how many chose it, a result flag,
 * the share as a string, and a display letter that the result view fills in later. compareTo
 * orders items by questionIndex ascending.
 */
package com.tortavo.classcommonlib.chooseoption;

public class ResultItemBean implements Comparable<ResultItemBean> {

    private int questionIndex;//第几题选项
    private int questionCount;//本题选择该项的个数
    private int isResult;
    /**
     * Kept as text; the result view parses it as a float for the ring progress.
     */
    private String selectPercent;//选择该项的比例
    private String letter;//选项字母

    public int getIsResult() {
        return isResult;
    }

    public String getLetter() {
        return letter;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public int getQuestionIndex() {
        return questionIndex;
    }

    public String getSelectPercent() {
        return selectPercent;
    }

    public void setIsResult(int isResult) {
        this.isResult = isResult;
    }

    public void setLetter(String letter) {
        this.letter = letter;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public void setQuestionIndex(int questionIndex) {
        this.questionIndex = questionIndex;
    }

    public void setSelectPercent(String selectPercent) {
        this.selectPercent = selectPercent;
    }
    public ResultItemBean(){}
    public ResultItemBean(int questionIndex,int questionCount,int isResult,String selectPercent) {
        this.questionIndex = questionIndex;
        this.questionCount = questionCount;
        this.isResult = isResult;
        this.selectPercent = selectPercent;
    }

    @Override
    public int compareTo(ResultItemBean compareItem) {
        // Subtraction gives the order: index 2 against 5 yields -3, which places index 2 first.
        return this.questionIndex - compareItem.getQuestionIndex();
    }
}
