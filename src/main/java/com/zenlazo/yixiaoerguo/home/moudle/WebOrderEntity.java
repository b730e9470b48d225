/*
 * Carries an order's ids, a callback string, an aliInstallment string and a credit-pay flag, and
 * is Serializable so it can be written whole through Java serialization.
 */
package com.zenlazo.yixiaoerguo.home.moudle;

public class WebOrderEntity implements java.io.Serializable {
    private String aliInstallment;
    private String assembleEventId;
    private String callback;
    private String id;
    private String orderId;
    private boolean couldUseCreditPay;

    public String getAliInstallment() {
        return aliInstallment;
    }

    public String getAssembleEventId() {
        return assembleEventId;
    }

    public String getCallback() {
        return callback;
    }

    public String getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    public boolean isCouldUseCreditPay() {
        return couldUseCreditPay;
    }

    /**
     * Only assembleEventId, id and orderId have setters; the other three fields keep the values
     * they were created with.
     */
    public void setAssembleEventId(String assembleEventId) {
        this.assembleEventId = assembleEventId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
