/*
 * Holds two independent groups, cc and qx, each wrapping an app object; either group is null when
 * unset, so a chained getCc().getApp() then throws NullPointerException.
 */
package com.zenlazo.yixiaoerguo.video.moudle;

public class PlayEntity {
    private CcBean cc;
    private QxBean qx;

    public CcBean getCc() {
        return cc;
    }

    public QxBean getQx() {
        return qx;
    }

    /**
     * Its app carries ids for live, record and room plus a user name and password, all strings.
     */
    public static class CcBean {
        private AppBean app;

        public AppBean getApp() {
            return app;
        }

        public static class AppBean {
            private String id;
            private String liveId;
            private String recordId;
            private String roomId;
            private String userName;
            private String userPassword;

            public String getId() {
                return id;
            }

            public String getLiveId() {
                return liveId;
            }

            public String getRecordId() {
                return recordId;
            }

            public String getRoomId() {
                return roomId;
            }

            public String getUserName() {
                return userName;
            }

            public String getUserPassword() {
                return userPassword;
            }
        }
    }

    public static class QxBean {
        private AppBean app;

        public AppBean getApp() {
            return app;
        }

        /**
         * A different class from CcBean.AppBean despite the shared simple name; it holds only a
         * token.
         */
        public static class AppBean {
            private String token;

            public String getToken() {
                return token;
            }
        }
    }
}
