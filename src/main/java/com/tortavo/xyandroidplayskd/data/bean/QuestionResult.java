/*
 * Builds the per-option results of one question from the correct option indices and a student's
 * selections. Options are numbered from 1 to itemNum. totalResult is the number of correct
 * options, and rightResultList must not be null. rightPercent starts at "0.0", and nothing in this
 * class changes it.
 */
package com.tortavo.xyandroidplayskd.data.bean;

import com.tortavo.classcommonlib.chooseoption.ResultItemBean;

import java.util.ArrayList;
import java.util.List;

public class QuestionResult {
    private long questionId;

    private String rightPercent;

    private int totalResult;

    private int showUserNum;

    private int itemNum;

    private List<Integer> rightResultList;

    public QuestionResult(long questionId, int itemNum, int showUserNum, List<Integer> rightResultList) {
        this.questionId = questionId;
        this.rightPercent = "0.0";
        this.totalResult = rightResultList.size();
        this.showUserNum = showUserNum;
        this.rightResultList = rightResultList;
        this.itemNum = itemNum;
    }

    public List<ResultItemBean> createResultItemList(List<Long> studentSelectList) {
        List<ResultItemBean> resultItemBeanList = new ArrayList<ResultItemBean>();

        // For example, itemNum 4, correct [2] and selected [2, 3] give option 2 flags 1/1, option
        // 3 flags 0/1, and 0/0 for the others.
        for (int i = 1; i < itemNum + 1; i++) {
            ResultItemBean resultItemBean = new ResultItemBean();
            resultItemBean.setIsResult(isRightResult(i, rightResultList));
            resultItemBean.setQuestionCount(getSelectCount(studentSelectList, i));
            resultItemBean.setQuestionIndex(i);
            float percent = 0.00f;
            // Concatenating 0.00f gives "0.0" for every item.
            resultItemBean.setSelectPercent(percent + "");
            resultItemBeanList.add(resultItemBean);
        }
        return resultItemBeanList;
    }

    public long getQuestionId() {
        return questionId;
    }

    public String getRightPercent() {
        return rightPercent;
    }

    /**
     * Despite the name, this returns 1 or 0: whether the index appears at least once in the
     * selections. Duplicate entries still count as 1. The long entry is compared with the int
     * index after widening.
     */
    public int getSelectCount(List<Long> studentSelectList, int index) {
        boolean isResult = false;
        for (int j = 0; j < studentSelectList.size(); j++) {
            long result = studentSelectList.get(j);
            if (result == index) {
                isResult = true;
                break;
            }
        }
        return isResult ? 1 : 0;
    }

    public int getShowUserNum() {
        return showUserNum;
    }

    public int getTotalResult() {
        return totalResult;
    }

    /**
     * Returns 1 when the index is among the correct options and 0 otherwise, in the same 1/0 form
     * that setIsResult receives.
     */
    public int isRightResult(int index, List<Integer> rightResult) {
        boolean isResult = false;
        for (int j = 0; j < rightResult.size(); j++) {
            int result = rightResult.get(j);
            if (result == index) {
                isResult = true;
                break;
            }
        }
        return isResult ? 1 : 0;
    }

}
