/*
 * Holds a list of file entries, each with id, name, url, ext, extType, type, a long fileSize and
 * an int status.
 */
package com.zenlazo.yixiaoerguo.video.moudle;

import java.util.List;

public class FileDetailsEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String name;
        private String url;
        private String ext;
        private String extType;
        private String type;
        /**
         * A long, so sizes past the int range fit.
         */
        private long fileSize;
        private int status;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public String getExt() {
            return ext;
        }

        public String getExtType() {
            return extType;
        }

        public String getType() {
            return type;
        }

        public long getFileSize() {
            return fileSize;
        }

        public int getStatus() {
            return status;
        }

        /**
         * The only setter in the class, so status is the one value a caller can change on an entry
         * after it is filled.
         */
        public void setStatus(int status) {
            this.status = status;
        }
    }
}
