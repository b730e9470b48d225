/*
 * Holds a cc group whose app object carries an id, a recordApiKey and a recordVideoId, all strings
 * read through getters.
 */
package com.zenlazo.yixiaoerguo.video.moudle;

public class RecordEntity {
    private CcBean cc;

    public CcBean getCc() {
        return cc;
    }

    public static class CcBean {
        private AppBean app;

        public AppBean getApp() {
            return app;
        }

        /**
         * Same simple name as the AppBean types in PlayEntity but a separate class with different
         * fields.
         */
        public static class AppBean {
            private String id;
            private String recordApiKey;
            private String recordVideoId;

            public String getId() {
                return id;
            }

            public String getRecordApiKey() {
                return recordApiKey;
            }

            public String getRecordVideoId() {
                return recordVideoId;
            }
        }
    }
}
