/*
 * Holds a page of group entries with an end flag. Each entry names a group and carries a number, a
 * type, an explanation, an app id, a page address, a QR image address, an update flag and the
 * course it belongs to. Only type, explain, qrCodeUrl and hasUpdate have setters, so those four
 * are the values a caller can change on an entry.
 */
package com.zenlazo.yixiaoerguo.mine.moudle;

import java.util.List;

public class GroupEntity {
    private boolean end;
    private List<ListBean> list;

    public boolean isEnd() {
        return end;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String key;
        private String name;
        private String number;
        private int type;
        private String explain;
        private String appId;
        private String mpUrl;
        private String qrCodeUrl;
        /**
         * hasUpdate is a primitive that starts false, so an entry reads as not updated until
         * something sets it.
         */
        private boolean hasUpdate;
        /**
         * course reads null when an entry has none.
         */
        private CourseBean course;

        public String getId() {
            return id;
        }

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }

        public String getNumber() {
            return number;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getExplain() {
            return explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public String getAppId() {
            return appId;
        }

        public String getMpUrl() {
            return mpUrl;
        }

        public String getQrCodeUrl() {
            return qrCodeUrl;
        }

        public void setQrCodeUrl(String qrCodeUrl) {
            this.qrCodeUrl = qrCodeUrl;
        }

        public boolean isHasUpdate() {
            return hasUpdate;
        }

        public void setHasUpdate(boolean hasUpdate) {
            this.hasUpdate = hasUpdate;
        }

        public CourseBean getCourse() {
            return course;
        }

        public static class CourseBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
