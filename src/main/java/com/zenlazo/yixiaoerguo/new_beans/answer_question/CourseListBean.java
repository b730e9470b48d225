/*
 * Holds one page of CourseEntity items plus paging data (total, page, length, end flag, timestamp)
 * through plain getters and setters with no logic.
 */
package com.zenlazo.yixiaoerguo.new_beans.answer_question;

import java.util.List;

public class CourseListBean {


    /**
     * "list": [],
     * "total": 1,
     * "page": 1,
     * "length": 5,
     * "end": true,
     * "timestamp": 1556801356204
     */

    private List<CourseEntity> list;
    /**
     * Declared as Object, so its runtime type depends on whatever fills it, and callers must check
     * it before treating it as a number. QuestionListBean holds total as an int instead.
     */
    private Object total;
    private int page;
    private int length;
    /**
     * A plain flag; nothing here derives it from page, length or total.
     */
    private boolean end;
    private long timestamp;

    public int getLength() {
        return length;
    }

    public List<CourseEntity> getList() {
        return list;
    }

    public int getPage() {
        return page;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public Object getTotal() {
        return total;
    }

    public boolean isEnd() {
        return end;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public void setList(List<CourseEntity> list) {
        this.list = list;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTotal(Object total) {
        this.total = total;
    }
}
