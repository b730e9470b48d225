/*
 * Holds one page of hot question tags: paging fields (length, total, page, end, timestamp) and a
 * list of ListBean entries. Each entry is a tag with an id, name, web label, order number, course
 * count, enabled flag and creation time. Both levels are plain getters and setters with no logic,
 * and every field stays at its Java default until set.
 */
package com.zenlazo.yixiaoerguo.new_beans.answer_question;

import java.util.List;

public class HotQuestionTag {
    /**
     * length : 5
     * list : [{"created":1480064245000,"id":3,"name":"测试标签名","orderNumber":1,"webTag":"测试标签","courseNumber":3,"enable":true}]
     * total : 1
     * page : 1
     * end : true
     * timestamp : 1556887626946
     */

    private int length;
    /**
     * Declared as Object, so callers must check its runtime type before using it as a count.
     */
    private Object total;
    private int page;
    /**
     * Not derived from page, length or total; it only holds the value it is given.
     */
    private boolean end;
    private long timestamp;
    /**
     * Null until setList is called, so iterate only after a null check.
     */
    private List<ListBean> list;

    public int getLength() {
        return length;
    }

    public void setLength(int length) {
        this.length = length;
    }

    public Object getTotal() {
        return total;
    }

    public void setTotal(Object total) {
        this.total = total;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public boolean isEnd() {
        return end;
    }

    public void setEnd(boolean end) {
        this.end = end;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Static nested, so it can be built without an outer instance. created is a long because
     * values like the sample's 1480064245000 exceed the int maximum of 2147483647.
     */
    public static class ListBean {
        /**
         * created : 1480064245000
         * id : 3
         * name : 测试标签名
         * orderNumber : 1
         * webTag : 测试标签
         * courseNumber : 3
         * enable : true
         */

        private long created;
        /**
         * Kept as a String although the sample above shows a bare number, so whatever fills it
         * must supply or convert to text.
         */
        private String id;
        private String name;
        /**
         * A plain int; nothing here sorts or compares entries by it.
         */
        private int orderNumber;
        private String webTag;
        /**
         * A stored count, not computed from any course list here.
         */
        private int courseNumber;
        /**
         * Defaults to false, so an entry whose value was never set reads as disabled.
         */
        private boolean enable;

        public long getCreated() {
            return created;
        }

        public void setCreated(long created) {
            this.created = created;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(int orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getWebTag() {
            return webTag;
        }

        public void setWebTag(String webTag) {
            this.webTag = webTag;
        }

        public int getCourseNumber() {
            return courseNumber;
        }

        public void setCourseNumber(int courseNumber) {
            this.courseNumber = courseNumber;
        }

        public boolean isEnable() {
            return enable;
        }

        public void setEnable(boolean enable) {
            this.enable = enable;
        }
    }
}
