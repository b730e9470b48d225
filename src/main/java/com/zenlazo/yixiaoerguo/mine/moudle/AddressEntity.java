/*
 * Carries one shipping address, with a name, a phone, a province, a city, a district and a street
 * line, plus two flags and a payment type. Every field has a getter and a setter, so an instance
 * can be built or edited field by field. Because it is Serializable and holds only strings, ints
 * and booleans, the whole object can go through Java serialization, for example inside a Bundle.
 */
package com.zenlazo.yixiaoerguo.mine.moudle;

import java.io.Serializable;

public class AddressEntity implements Serializable {
    private String id;
    private String userName;
    private String userTel;
    private String province;
    private String city;
    private String district;
    private String address;
    /**
     * defaultValue and select are primitives, so they read false until set; they are separate
     * fields, and nothing here ties one to the other.
     */
    private boolean defaultValue;
    private boolean select;
    /**
     * paymentType is an int that starts at 0 and sits beside its display text paymentTypeShow;
     * neither value is derived from the other here.
     */
    private int paymentType;
    private String paymentTypeShow;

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

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public int getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(int paymentType) {
        this.paymentType = paymentType;
    }

    public String getPaymentTypeShow() {
        return paymentTypeShow;
    }

    public void setPaymentTypeShow(String paymentTypeShow) {
        this.paymentTypeShow = paymentTypeShow;
    }
}
