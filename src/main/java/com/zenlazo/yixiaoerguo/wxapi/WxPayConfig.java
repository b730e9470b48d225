/*
 * String constants for WeChat Pay: the app id, the app secret and the sign prefix value.
 */
package com.zenlazo.yixiaoerguo.wxapi;

public class WxPayConfig {
    public static final String appId = "YOUR_WX_APP_ID";
    public static final String appSecret = "YOUR_WX_APP_SECRET";
    public static final String signPrefix = "Sign=WXPay";
}
