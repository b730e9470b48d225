/*
 * Holds a list of ticket categories, each with an id, a type string and two times, thisTime and
 * nextTime, kept as raw longs that read 0 when unset.
 */
package com.zenlazo.yixiaoerguo.mine.moudle;

import java.util.List;

public class TicketCategoryEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String type;
        private long thisTime;
        private long nextTime;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public long getThisTime() {
            return thisTime;
        }

        public long getNextTime() {
            return nextTime;
        }
    }
}
