/*
 * Holds one page of QuestionEntity items plus paging data (total, page, length, end flag,
 * timestamp) through plain getters and setters with no logic; the list stays null until set.
 */
package com.zenlazo.yixiaoerguo.new_beans.answer_question;

import java.util.List;

public class QuestionListBean {


    /**
     * "list":[],
     * "total":14,
     * "page":1,
     * "length":10,
     * "end":false,
     * "timestamp":1556801356042
     */

    private int total;
    private int page;
    private int length;
    private boolean end;
    private long timestamp;
    /**
     * Null until setList is called; its elements are full QuestionEntity objects, each with its
     * own reply list.
     */
    private List<QuestionEntity> list;


    public int getLength() {
        return length;
    }

    public List<QuestionEntity> getList() {
        return list;
    }

    public int getPage() {
        return page;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * An int here, so it reads directly as a number, unlike the Object total in CourseListBean and
     * HotQuestionTag; it reads 0 when unset.
     */
    public int getTotal() {
        return total;
    }

    /**
     * Not derived from page, length or total; it only returns the stored flag.
     */
    public boolean isEnd() {
        return end;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setList(List<QuestionEntity> list) {
        this.list = list;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
