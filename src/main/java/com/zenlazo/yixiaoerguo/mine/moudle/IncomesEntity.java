/*
 * Groups income records by a date string: each group holds its own inComeScore and the list of
 * records behind it. Each record has a score and a type and, depending on the record, an icon,
 * live lesson details or order details. Every field has a getter only.
 */
package com.zenlazo.yixiaoerguo.mine.moudle;

import java.util.List;

public class IncomesEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String changeDate;
        /**
         * inComeScore is a stored value; this class never adds up the records' scores to produce
         * it.
         */
        private int inComeScore;
        private List<IncomesBean> incomes;

        public String getChangeDate() {
            return changeDate;
        }

        public int getInComeScore() {
            return inComeScore;
        }

        public List<IncomesBean> getIncomes() {
            return incomes;
        }

        public static class IncomesBean {
            private int score;
            private int type;
            /**
             * Any of icon, liveInfo and orderInfo reads null when a record lacks it, so each needs
             * a null check before use.
             */
            private IconBean icon;
            private LiveInfoBean liveInfo;
            private OrderInfoBean orderInfo;

            public int getScore() {
                return score;
            }

            public int getType() {
                return type;
            }

            public IconBean getIcon() {
                return icon;
            }

            public LiveInfoBean getLiveInfo() {
                return liveInfo;
            }

            public OrderInfoBean getOrderInfo() {
                return orderInfo;
            }

            public static class IconBean {
                /**
                 * large is the only image size held here.
                 */
                private String large;

                public String getLarge() {
                    return large;
                }
            }

            public static class LiveInfoBean {
                private String courseName;
                private String sectionName;
                private String remark;

                public String getCourseName() {
                    return courseName;
                }

                public String getSectionName() {
                    return sectionName;
                }

                public String getRemark() {
                    return remark;
                }
            }

            public static class OrderInfoBean {
                private String name;
                /**
                 * OrderInfoBean has its own int type, separate from the record's type above; the
                 * two are not tied together here.
                 */
                private int type;
                private int courseCount;

                public String getName() {
                    return name;
                }

                public int getType() {
                    return type;
                }

                public int getCourseCount() {
                    return courseCount;
                }
            }
        }
    }
}
