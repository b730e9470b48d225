/*
 * Carries the settings a live-class screen needs as one Serializable extra under SERIAL_KEY in the
 * launcher's Intent. Token and name are fixed at construction. The other fields start at their
 * declared defaults and are filled in by the full constructor, which QXCClassParamsBuilder.build
 * uses, or by the few setters. Because the object is serialized into the Intent, exParam must hold
 * a serializable value or null.
 */
package com.tortavo.qxcclasslivepluginsdk;

import java.io.Serializable;

public class QXCClassParams implements Serializable {
    /**
     * Every launcher in QXCClassEntryHelper stores the params under this key, so the receiving
     * screen must read them back with exactly this key.
     */
    public static final String SERIAL_KEY = "qxcclass";

    /**
     * name and token are final and assigned only in the constructors, so a params object cannot be
     * pointed at another token after it is created.
     */
    private final String name;
    //直播token
    private final String token;
    //横竖屏
    private int screenOrientType = 2;
    //是否显示跑马灯 默认显示
    private boolean isShowWaterMark = true;
    //token是否为Paas
    public boolean isPaas = true;
    //跑马灯内容
    public String watermarkValue = null;
    //网络状态信息默认不显示
    private boolean isToastNetStatusInfo = false;
    //是否允许移动网络
    private boolean isAllowMobileNetPlay = true;
    //跑马灯颜色
    private String waterMarkColor = "#40000000";
    //头像链接
    private String headUrl = "";
    //头像背景链接
    private String headBgUrl = "";
    //vip类型
    private String vipType = "";
    //领取权限
    private String receivePermission = "";

    //是否打开云笔记
    private boolean isOpenCloudNotes = false;

    //是否显示分享
    private boolean isShowShare = false;

    //分享课程课次标题
    private String courseTitle = null;

    //扩展参数
    private Object exParam;

    public QXCClassParams(String token, String name) {
        this.token = token;
        this.name = name;
    }

    /**
     * Sets only the watermark text; every other field keeps its declared default, such as
     * screenOrientType 2 and isShowWaterMark true.
     */
    public QXCClassParams(String token, String name, String watermarkValue) {
        this.token = token;
        this.name = name;
        this.watermarkValue = watermarkValue;
    }

    /**
     * Assigns every field except isPaas, which stays true unless setPaas is called afterwards. The
     * argument order does not follow the field order: exParam comes before headBgUrl, and
     * isToastNetStatusInfo before isAllowMobileNetPlay. Callers must therefore match positions
     * exactly. Null strings passed here replace the "" defaults with null.
     */
    public QXCClassParams(String token, String name, int screenOrientType, boolean isShowWaterMark, String watermarkValue,
                          boolean isToastNetStatusInfo, boolean isAllowMobileNetPlay, String waterMarkColor, String headUrl,
                          String vipType, String receivePermission, Object exParam, String headBgUrl,
                          boolean isOpenCloudNotes, boolean isShowShare, String courseTitle) {
        this.token = token;
        this.name = name;
        this.screenOrientType = screenOrientType;
        this.isShowWaterMark = isShowWaterMark;
        this.watermarkValue = watermarkValue;
        this.isAllowMobileNetPlay = isAllowMobileNetPlay;
        this.isToastNetStatusInfo = isToastNetStatusInfo;
        this.waterMarkColor = waterMarkColor;
        this.headUrl = headUrl;
        this.vipType = vipType;
        this.receivePermission = receivePermission;
        this.exParam = exParam;
        this.headBgUrl = headBgUrl;
        this.isOpenCloudNotes = isOpenCloudNotes;
        this.isShowShare = isShowShare;
        this.courseTitle = courseTitle;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public Object getExParam() {
        return exParam;
    }

    public String getHeadBgUrl() {
        return headBgUrl;
    }

    public String getHeadUrl() {
        return headUrl;
    }

    public String getName() {
        return name;
    }

    public String getReceivePermission() {
        return receivePermission;
    }

    public int getScreenOrientType() {
        return screenOrientType;
    }

    public String getToken() {
        return token;
    }

    public String getVipType() {
        return vipType;
    }

    public String getWaterMarkColor() {
        return waterMarkColor;
    }

    public String getWatermarkValue() {
        return watermarkValue;
    }

    public boolean isAllowMobileNetPlay() {
        return isAllowMobileNetPlay;
    }

    public boolean isOpenCloudNotes() {
        return isOpenCloudNotes;
    }

    public boolean isShowShare() {
        return isShowShare;
    }

    public boolean isShowWaterMark() {
        return isShowWaterMark;
    }

    public boolean isToastNetStatusInfo() {
        return isToastNetStatusInfo;
    }




    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }
    public void setPaas(boolean paas) {
        isPaas = paas;
    }

    /**
     * The Intent extra holds a serialized copy, so calls to these setters after the params were
     * put into an Intent do not reach the started screen.
     */
    public void setScreenOrientType(int screenOrientType) {
        this.screenOrientType = screenOrientType;
    }

    public void setShowWaterMark(boolean showWaterMark) {
        isShowWaterMark = showWaterMark;
    }

}
