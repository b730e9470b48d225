/*
 * Lists coupon entries, each with a status, a start date, an expiry text and the coupon itself,
 * whose fields describe the deduction, its conditions, a link and a linked course. Every field has
 * a getter only.
 */
package com.zenlazo.yixiaoerguo.mine.moudle;

import java.util.List;

public class MyCouponsEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private int status;
        private long startDate;
        /**
         * The entry and its coupon each have their own expiredDateStr; nothing here keeps the two
         * in step.
         */
        private String expiredDateStr;
        private CouponBean coupon;

        public int getStatus() {
            return status;
        }

        public long getStartDate() {
            return startDate;
        }

        public String getExpiredDateStr() {
            return expiredDateStr;
        }

        public CouponBean getCoupon() {
            return coupon;
        }

        public static class CouponBean {
            private String id;
            private String name;
            private double deduction;
            private String reachDesc;
            private String expiredDateStr;
            private String uesDesc;
            /**
             * hasSentOut is a boxed Boolean and may be null; unboxing it straight into a boolean,
             * as in if (getHasSentOut()), throws NullPointerException when it is null.
             */
            private Boolean hasSentOut;
            /**
             * couponUser is typed Object, so callers must check its type and cast it; this class
             * does not fix its shape.
             */
            private Object couponUser;
            private String appLink;
            private String courseType;
            private CourseBean course;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public double getDeduction() {
                return deduction;
            }

            public String getReachDesc() {
                return reachDesc;
            }

            public String getExpiredDateStr() {
                return expiredDateStr;
            }

            public String getUesDesc() {
                return uesDesc;
            }

            public Boolean getHasSentOut() {
                return hasSentOut;
            }

            public Object getCouponUser() {
                return couponUser;
            }

            public String getAppLink() {
                return appLink;
            }

            public String getCourseType() {
                return courseType;
            }

            public CourseBean getCourse() {
                return course;
            }

            public static class CourseBean {
                private String id;

                public String getId() {
                    return id;
                }
            }
        }
    }
}
