/*
 * Integer event codes for live callbacks. They are public static but not final, so any code can
 * reassign them. The values are not contiguous: 0 to 4, then 10, 11 and 20.
 */
package com.tortavo.classcommonlib.GloadData;

public class LiveCallbackType {
    /**
     * 连接点击或者播放完跳转连接
     */
    public static int TYPE_URL_CLICK=1;
    /**
     * 直播结束
     */
    public static int TYPE_LIVE_END=2;
    /**
     * 直播带货
     */
    public static int TYPE_ZHIBODAIHUO_CLICK=3;
    /**
     * 播放结束
     */
    public static int TYPE_PLAYER_END=4;
    /**
     * 点击商品
     */
    public static int TYPE_PRODUCT_CLICK=0;
    /**
     * 点击分享按钮
     */
    public static int TYPE_SHARE_CLICK=10;
    /**
     * 关闭分享按钮
     */
    public static int TYPE_SHARE_CLOSE=11;
    /**
     * 播放下一个
     */
    public static int TYPE_PLAYER_NEXT=20;
}
