/*
 * Holds a list of orders, each with an id, a numeric type and status, an amount, an installment
 * string, three flags, an optional assemble record naming a course and an event, and the product
 * with its name, description, time range, class hours and image. No code here assigns a field, so
 * every getter returns what was filled in from outside or the Java default: null for objects and
 * strings, 0 for numbers, false for flags.
 */
package com.zenlazo.yixiaoerguo.mine.moudle;

import java.util.List;

public class OrderEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private int type;
        private int status;
        /**
         * A double, so adding several amounts can pick up binary rounding (0.1 + 0.2 gives
         * 0.30000000000000004); round before display.
         */
        private double cash;
        private String aliInstallment;
        private boolean extraGoods;
        private boolean hasLogistics;
        private boolean pureGoods;
        /**
         * Either nested object may be null, so a chain like getProduct().getImage().getUrl() needs
         * a check at each step.
         */
        private AssembleBean assemble;
        private ProductBean product;

        public String getId() {
            return id;
        }

        public int getType() {
            return type;
        }

        public int getStatus() {
            return status;
        }

        public double getCash() {
            return cash;
        }

        public String getAliInstallment() {
            return aliInstallment;
        }

        public boolean isExtraGoods() {
            return extraGoods;
        }

        public boolean isHasLogistics() {
            return hasLogistics;
        }

        public boolean isPureGoods() {
            return pureGoods;
        }

        public AssembleBean getAssemble() {
            return assemble;
        }

        public ProductBean getProduct() {
            return product;
        }

        public static class AssembleBean {
            private String courseId;
            private String assembleEventId;

            public String getCourseId() {
                return courseId;
            }

            public String getAssembleEventId() {
                return assembleEventId;
            }
        }

        public static class ProductBean {
            private String id;
            private String name;
            private String description;
            /**
             * Raw longs with no unit fixed here; an unset time reads 0, the same as a real zero.
             */
            private long startTime;
            private long expiredTime;
            private double classHour;
            private ImageBean image;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getDescription() {
                return description;
            }

            public long getStartTime() {
                return startTime;
            }

            public long getExpiredTime() {
                return expiredTime;
            }

            public double getClassHour() {
                return classHour;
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
