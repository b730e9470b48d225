/*
 * Holds the full detail of one order: ids, type and status codes, times, payment data, amounts,
 * the shipping address, group-buy data, deductions, the ordered items and service packs. It has
 * getters only, with no setters or constructor, so every value stays at its Java default unless
 * filled from outside. Items come in two shapes, a single course or a deposit product that lists
 * several courses, and each shape has its own near-identical course and image types.
 */
package com.zenlazo.yixiaoerguo.mine.moudle;

import com.zenlazo.yixiaoerguo.new_ui.order.order.data.ServicePacket;

import java.util.List;

public class OrderDetailEntity {
    private String id;
    private String tradeId;
    private int type;
    private String typeName;
    /**
     * status and type are bare ints whose meanings are not defined in this class; typeName is kept
     * separately as text.
     */
    private int status;
    private long created;
    private long paidTime;
    private String paymentTypeName;
    /**
     * expireAfterSeconds exists both here and in AssembleBean as separate values; reading one
     * never gives the other.
     */
    private long expireAfterSeconds;
    /**
     * cash and totalAmount are separate stored doubles, and nothing here derives either from the
     * items or deductions. Because they are doubles, a sum such as 0.1 + 0.2 yields
     * 0.30000000000000004 rather than exactly 0.3.
     */
    private double cash;
    private double totalAmount;
    private String aliInstallment;
    /**
     * couldUseCreditPay and pureGoods are primitives and read false when unset, so a missing value
     * and false look the same.
     */
    private boolean couldUseCreditPay;
    private boolean pureGoods;
    /**
     * address and assemble read null when the order has none, so check them before use.
     */
    private AddressBean address;
    private AssembleBean assemble;
    /**
     * deductions is a list of name and value pairs; it is null, not empty, when never filled.
     */
    private List<DeductionsBean> deductions;
    private List<ItemsBean> items;
    /**
     * ServicePackBean has no fields, so an instance carries no data; only whether servicePack is
     * null tells a caller anything.
     */
    private ServicePackBean servicePack;
    /**
     * servicePacks is a separate list of ServicePacket and is not tied to servicePack above.
     */
    private List<ServicePacket> servicePacks;

    public String getId() {
        return id;
    }

    public String getTradeId() {
        return tradeId;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getStatus() {
        return status;
    }

    public long getCreated() {
        return created;
    }

    public long getPaidTime() {
        return paidTime;
    }

    public String getPaymentTypeName() {
        return paymentTypeName;
    }

    public long getExpireAfterSeconds() {
        return expireAfterSeconds;
    }

    public double getCash() {
        return cash;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public String getAliInstallment() {
        return aliInstallment;
    }

    public boolean isCouldUseCreditPay() {
        return couldUseCreditPay;
    }

    public boolean isPureGoods() {
        return pureGoods;
    }

    public AddressBean getAddress() {
        return address;
    }

    public AssembleBean getAssemble() {
        return assemble;
    }

    public List<DeductionsBean> getDeductions() {
        return deductions;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public ServicePackBean getServicePack() {
        return servicePack;
    }

    public List<ServicePacket> getServicePacks() {
        return servicePacks;
    }

    /**
     * Has the same address fields as AddressEntity minus select, but with getters only, so it
     * cannot be edited in place.
     */
    public static class AddressBean {
        private String id;
        private String userName;
        private String userTel;
        private String province;
        private String city;
        private String district;
        private String address;
        private boolean defaultValue;
        private int paymentType;
        private String paymentTypeShow;

        public String getId() {
            return id;
        }

        public String getUserName() {
            return userName;
        }

        public String getUserTel() {
            return userTel;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getAddress() {
            return address;
        }

        public boolean isDefaultValue() {
            return defaultValue;
        }

        public int getPaymentType() {
            return paymentType;
        }

        public String getPaymentTypeShow() {
            return paymentTypeShow;
        }
    }

    public static class AssembleBean {
        private String courseId;
        private String assembleEventId;
        private long expireAfterSeconds;

        public String getCourseId() {
            return courseId;
        }

        public String getAssembleEventId() {
            return assembleEventId;
        }

        public long getExpireAfterSeconds() {
            return expireAfterSeconds;
        }
    }

    public static class DeductionsBean {
        private String name;
        private double value;

        public String getName() {
            return name;
        }

        public double getValue() {
            return value;
        }
    }

    public static class ItemsBean {
        /**
         * Each item has its own totalAmount; the order's totalAmount is not computed from these
         * here.
         */
        private double totalAmount;
        private CourseBean course;
        /**
         * course and depositProduct are both optional, so code reading an item must check which
         * one is set, since either can be null.
         */
        private DepositProduct depositProduct;

        public double getTotalAmount() {
            return totalAmount;
        }

        public CourseBean getCourse() {
            return course;
        }

        public DepositProduct getDepositProduct() {
            return depositProduct;
        }

        public static class CourseBean {
            private String id;
            private String name;
            private long startTime;
            private long expiredTime;
            /**
             * classHour is a double, so a fractional value such as 1.5 hours is kept as is.
             */
            private double classHour;
            private ImageBean image;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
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

        /**
         * Its CourseBean and ImageBean repeat the fields of ItemsBean.CourseBean but are different
         * classes, so one cannot be passed where the other is expected without copying.
         */
        public static class DepositProduct {
            private List<CourseBean> courses;

            public List<CourseBean> getCourses() {
                return courses;
            }

            public static class CourseBean {
                private String id;
                private String name;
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

    public static class ServicePackBean {
    }
}
