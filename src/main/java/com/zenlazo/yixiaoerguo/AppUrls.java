package com.zenlazo.yixiaoerguo;

/**
 * The web pages the app opens, and the flags its permission requests pass on (true: a denied
 * permission offers the system settings).
 */
public class AppUrls {

    public static final String H5_HOST = "https://h.example/#/";

    public static final String USER_PROTOCOL_URL = "https://help.example/appuseraggrement.htm";
    public static final String PRIVACY_POLICY_URL = "https://help.example/privacy.htm";
    public static final String PRODUCT_DESC_URL = H5_HOST + "product_desc";
    public static final String EXCHANGE_COURSE_URL = H5_HOST + "exchange_course";
    public static final String ORDER_LOTTERY_URL = H5_HOST + "order_lottery";
    public static final String RED_ENVELOPE_RAIN_URL = H5_HOST + "red_envelope_rain";

    public static final boolean isRefreshRequired = true;
    public static final boolean STORAGE_PERMISSIONS = true;

    /** The page a friend opens to pay for the order. */
    public static String otherPayUrl(String orderId) {
        return H5_HOST + "other_pay?orderId=" + orderId;
    }
}
