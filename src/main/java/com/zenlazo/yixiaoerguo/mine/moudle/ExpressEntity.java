/*
 * Holds one page of shipping records: a list, a total count, a timestamp and an end flag. Each row
 * can carry a course, a gift pack and logistics details, and rows plug into a multi-type list
 * adapter through MultiItemEntity. No field has a setter, so each value stays at its Java default
 * unless filled from outside.
 */
package com.zenlazo.yixiaoerguo.mine.moudle;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenlazo.yixiaoerguo.new_enum.ExpressItemType;

import java.util.List;

public class ExpressEntity {
    /**
     * end and total are read as given; nothing here compares total with the size of the list.
     */
    private boolean end;
    private long timestamp;
    private int total;
    private List<ListBean> list;

    public boolean isEnd() {
        return end;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getTotal() {
        return total;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Each row shows under its title row as the address item of the express list.
     */
    public static class ListBean implements MultiItemEntity {
        /**
         * Any of course, giftPack and logistics may be null, since nothing requires a row to carry
         * all three.
         */
        private CourseBean course;
        private GiftPackBean giftPack;
        private LogisticsBean logistics;

        /**
         * The type does not depend on which of course, giftPack or logistics is set: every row
         * returns the ADDRESS value, so the adapter uses a single item type for all rows.
         */
        @Override
        public int getItemType() {
            return ExpressItemType.ADDRESS.getValue();
        }

        public CourseBean getCourse() {
            return course;
        }

        public GiftPackBean getGiftPack() {
            return giftPack;
        }

        public LogisticsBean getLogistics() {
            return logistics;
        }

        public static class CourseBean {
            private String name;

            public String getName() {
                return name;
            }
        }

        public static class GiftPackBean {
            private String name;
            private String iconUrl;
            /**
             * endTime is a long whose unit is not fixed here; it reads 0 when unset.
             */
            private long endTime;
            private String sendRemark;

            public String getName() {
                return name;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public long getEndTime() {
                return endTime;
            }

            public String getSendRemark() {
                return sendRemark;
            }
        }

        public static class LogisticsBean {
            private String id;
            /**
             * Unlike the int paymentType beside it, type here is a String, so comparisons need
             * equals rather than ==.
             */
            private String type;
            private String userName;
            private String userTel;
            private String province;
            private String city;
            private String district;
            private String address;
            private int paymentType;
            private String companyName;
            private String number;

            public String getId() {
                return id;
            }

            public String getType() {
                return type;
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

            public int getPaymentType() {
                return paymentType;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getNumber() {
                return number;
            }
        }
    }
}
