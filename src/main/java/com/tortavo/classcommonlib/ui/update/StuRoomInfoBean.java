/*
 * Mutable holder of a live room's data object, which carries the room title and its start time,
 * both as strings.
 */
package com.tortavo.classcommonlib.ui.update;

/**
 * A live class's room information: its title and start time.
 */
public class StuRoomInfoBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String title;
        /**
         * The start time is kept as the raw string: no parsing or time zone is applied here.
         */
        private String begintime;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBegintime() {
            return begintime;
        }

        public void setBegintime(String begintime) {
            this.begintime = begintime;
        }
    }
}
