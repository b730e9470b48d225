/*
 * Holds a list of paid trades. Each trade has a trade id, numeric type, total amount, paid time
 * and payment type name, plus items that each carry their own amount and a course with name,
 * expiry and image.
 */
package com.zenlazo.yixiaoerguo.mine.moudle;

import java.util.List;

public class SimpleOrderEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String tradeId;
        private int type;
        /**
         * The trade total and each item's cash are separate values and nothing here adds them up,
         * so a double sum of item amounts may differ from this total in its last digits.
         */
        private double cash;
        private long paidTime;
        private String paymentTypeName;
        /**
         * Null when absent; each item's course may be null too.
         */
        private List<ItemsBean> items;

        public String getTradeId() {
            return tradeId;
        }

        public int getType() {
            return type;
        }

        public double getCash() {
            return cash;
        }

        public long getPaidTime() {
            return paidTime;
        }

        public String getPaymentTypeName() {
            return paymentTypeName;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        public static class ItemsBean {
            private double cash;
            private CourseBean course;

            public double getCash() {
                return cash;
            }

            public CourseBean getCourse() {
                return course;
            }

            public static class CourseBean {
                private String name;
                private long expiredTime;
                private ImageBean image;

                public String getName() {
                    return name;
                }

                public long getExpiredTime() {
                    return expiredTime;
                }

                public ImageBean getImage() {
                    return image;
                }

                public static class ImageBean {
                    private String url;

                    public String getUrl() {
                        return url;
                    }
                }
            }
        }
    }
}
