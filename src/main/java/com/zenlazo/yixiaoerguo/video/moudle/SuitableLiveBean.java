/*
 * One page of LiveCourseEntity.ListBean items in sections, with paging values: page, length,
 * total, end and timestamp. All are plain fields. Nothing here checks that sections matches length
 * or that end agrees with total.
 */
package com.zenlazo.yixiaoerguo.video.moudle;

import java.util.List;

public class SuitableLiveBean {
    private List<LiveCourseEntity.ListBean> sections;
    private int length;
    /**
     * This flag is stored, not derived, so it stays false until it is set, whatever page and total
     * hold.
     */
    private boolean end;
    private int total;
    private int page;
    private long timestamp;

    public int getLength() {
        return length;
    }

    public int getPage() {
        return page;
    }

    public List<LiveCourseEntity.ListBean> getSections() {
        return sections;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getTotal() {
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

    public void setPage(int page) {
        this.page = page;
    }

    public void setSections(List<LiveCourseEntity.ListBean> sections) {
        this.sections = sections;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
