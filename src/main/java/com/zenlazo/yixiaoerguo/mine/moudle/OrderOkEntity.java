/*
 * Holds what an order confirmation shows: the courses bought, a default address, an optional
 * service pack naming a course, an expansion gold start time, and five flags for the address step
 * and four kinds of offer. Only a course's two prices and its ignoreByCart flag have setters, so
 * those three are the only values that can change on an object once it is filled. Every other
 * field is read-only here.
 */
package com.zenlazo.yixiaoerguo.mine.moudle;

import java.util.List;

public class OrderOkEntity {
    /**
     * Null, not empty, when no courses were filled in, so check before iterating.
     */
    private List<CoursesBean> courses;
    private DefaultAddressBean defaultAddress;
    private ServicePackBean servicePack;
    /**
     * The five flags read false when absent, so a missing flag and an explicit false look the
     * same.
     */
    private boolean needFillAddress;
    private boolean useCoupon;
    private boolean useSchoolInvitation;
    private boolean useRedpack;
    private boolean useServicePack;
    /**
     * May be null; payStartTime stays a string and nothing here parses it.
     */
    private ExpansionGoldBean expansionGold;

    public List<CoursesBean> getCourses() {
        return courses;
    }

    public DefaultAddressBean getDefaultAddress() {
        return defaultAddress;
    }

    public ServicePackBean getServicePack() {
        return servicePack;
    }

    public boolean isNeedFillAddress() {
        return needFillAddress;
    }

    public boolean isUseCoupon() {
        return useCoupon;
    }

    public boolean isUseSchoolInvitation() {
        return useSchoolInvitation;
    }

    public boolean isUseRedpack() {
        return useRedpack;
    }

    public boolean isUseServicePack() {
        return useServicePack;
    }

    public ExpansionGoldBean getExpansionGold() {
        return expansionGold;
    }

    public static class ExpansionGoldBean {
        private String payStartTime;

        public String getPayStartTime() {
            return payStartTime;
        }
    }

    public static class CoursesBean {
        private String id;
        private String name;
        /**
         * Doubles, so a difference such as 0.3 - 0.1 gives 0.19999999999999998; round before
         * showing or comparing prices.
         */
        private double originalPrice;
        private double sellingPrice;
        private boolean ignoreByCart;
        private ImageBean image;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getOriginalPrice() {
            return originalPrice;
        }

        /**
         * Overwrites the price in place; every holder of the same CoursesBean sees the new value,
         * and nothing else on the object changes with it.
         */
        public void setOriginalPrice(double originalPrice) {
            this.originalPrice = originalPrice;
        }

        public double getSellingPrice() {
            return sellingPrice;
        }

        public void setSellingPrice(double sellingPrice) {
            this.sellingPrice = sellingPrice;
        }

        public boolean isIgnoreByCart() {
            return ignoreByCart;
        }

        public void setIgnoreByCart(boolean ignoreByCart) {
            this.ignoreByCart = ignoreByCart;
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

    public static class DefaultAddressBean {
        private String id;
        private String userName;
        private String userTel;
        private String province;
        private String city;
        private String district;
        private String address;
        /**
         * Reads false both for a non-default address and for one where the flag was never filled.
         */
        private boolean defaultValue;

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
    }

    public static class ServicePackBean {
        private String id;
        private String name;
        private String clause;
        private double price;
        /**
         * The service pack and its course may each be null; the pack's price is its own double,
         * apart from the course prices.
         */
        private CourseBean course;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getClause() {
            return clause;
        }

        public double getPrice() {
            return price;
        }

        public CourseBean getCourse() {
            return course;
        }

        public static class CourseBean {
            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
