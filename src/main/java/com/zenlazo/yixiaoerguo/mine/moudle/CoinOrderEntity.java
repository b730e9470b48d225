/*
 * Describes one item to be redeemed: its image, two whole-number prices, a type, whether an
 * address must be filled, the target it refers to and a default address. The top-level values have
 * getters only, and no constructor sets them, so they keep their Java defaults unless filled from
 * outside. Only the nested address can be changed after creation.
 */
package com.zenlazo.yixiaoerguo.mine.moudle;

public class CoinOrderEntity {
    private String id;
    private String imageUrl;
    /**
     * price and sellingPrice are separate ints with no link in this class; neither is computed
     * from the other.
     */
    private int price;
    private int sellingPrice;
    private int type;
    /**
     * needFillAddress reads false when unset, and defaultAddress reads null when absent, so a
     * caller needs a null check before reading the address.
     */
    private boolean needFillAddress;
    private TargetBean target;
    private DefaultAddressBean defaultAddress;

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getPrice() {
        return price;
    }

    public int getSellingPrice() {
        return sellingPrice;
    }

    public int getType() {
        return type;
    }

    public boolean isNeedFillAddress() {
        return needFillAddress;
    }

    public TargetBean getTarget() {
        return target;
    }

    public DefaultAddressBean getDefaultAddress() {
        return defaultAddress;
    }

    public static class TargetBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * Has the same address fields as AddressEntity but is a separate type without select or
     * payment data, so moving data between the two means copying each field through the setters.
     */
    public static class DefaultAddressBean {
        private String id;
        private String userName;
        private String userTel;
        private String province;
        private String city;
        private String district;
        private String address;
        private boolean defaultValue;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserName() {
            return userName;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        public String getUserTel() {
            return userTel;
        }

        public void setUserTel(String userTel) {
            this.userTel = userTel;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public boolean isDefaultValue() {
            return defaultValue;
        }

        public void setDefaultValue(boolean defaultValue) {
            this.defaultValue = defaultValue;
        }
    }
}
