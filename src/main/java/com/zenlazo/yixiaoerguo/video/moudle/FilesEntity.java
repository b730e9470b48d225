/*
 * Holds a list of entries, each an id, a name and a long expiredTime, all read-only through
 * getters; an unset list reads as null.
 */
package com.zenlazo.yixiaoerguo.video.moudle;

import java.util.List;

public class FilesEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String name;
        private long expiredTime;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public long getExpiredTime() {
            return expiredTime;
        }
    }
}
