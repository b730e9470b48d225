/*
 * Holds a list of spending records, each with a name, a whole-number score, a type, a creation
 * time and, where present, logistics details for a shipped item. Apart from one flag, the records
 * have getters only, and no constructor or setter here fills them.
 */
package com.zenlazo.yixiaoerguo.mine.moudle;

import java.util.List;

public class ExpendsEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private int score;
        private int type;
        private long created;
        /**
         * open is the only field with a setter and starts false, so it is the one value a caller
         * can change on a record after the list is built.
         */
        private boolean open;
        /**
         * logistics reads null when a record has none, so check it before use.
         */
        private LogisticsBean logistics;

        public String getName() {
            return name;
        }

        public int getScore() {
            return score;
        }

        public int getType() {
            return type;
        }

        public long getCreated() {
            return created;
        }

        public boolean isOpen() {
            return open;
        }

        public void setOpen(boolean open) {
            this.open = open;
        }

        public LogisticsBean getLogistics() {
            return logistics;
        }

        public static class LogisticsBean {
            private String id;
            private String userName;
            private String userTel;
            private String province;
            private String city;
            private String district;
            private String address;
            private int paymentType;
            private String companyName;
            private String number;
            /**
             * hasDelivered is a primitive and reads false when unset, so a missing value looks the
             * same as not delivered.
             */
            private boolean hasDelivered;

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

            public int getPaymentType() {
                return paymentType;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getNumber() {
                return number;
            }

            public boolean isHasDelivered() {
                return hasDelivered;
            }
        }
    }
}
