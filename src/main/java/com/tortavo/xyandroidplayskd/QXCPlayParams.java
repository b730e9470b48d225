/*
 * Carries every playback setting from QXCPlayParamsBuilder.build through the helper into
 * PlayBackActivity. Most fields are final; token, offlineToken, courseTitle and isBackgrounPlay
 * can still change after construction through their setters. It implements Serializable, but
 * exParam is typed Object, so serializing succeeds only when whatever is stored there is itself
 * serializable.
 */
package com.tortavo.xyandroidplayskd;

import java.io.Serializable;

public class QXCPlayParams implements Serializable {
    /**
     * path is public final, so it can be read directly as well as through getPath.
     */
    public final String path;//回顾课程的地址
    private final String playId;//回顾的id
    private final String name;
    private final boolean isShowWaterMark;//是否有水印
    private final String waterMarkValue;//水印的内容
    private final String title;//标题
    /**
     * These initializers never take effect, because the only constructor assigns every one of
     * these fields; unset values really come from the builder's defaults.
     */
    private String waterMarkColor = "#40000000";//水印的颜色
    private boolean isToastNetStatusInfo = false;//提示网络切换
    private boolean isAllowMobileNetPlay = true; //是否允许移动网络播放
    private boolean isBackgrounPlay = true; //是否后台播放语音
    private String token = null;//在线的token
    private String offlineToken = null;//离线的token
    /**
     * getExParam returns this same reference, so changes to that object are seen by everyone
     * holding these params.
     */
    private Object exParam;         // 扩展参数
    private boolean isOpenCloudNotes = true;          // 是否打开云笔记功能
    private boolean isShowShare = false;          // 是否打开分享功能
    private String imageUrl = null;          // 分享的图片
    private String courseTitle = null;          // 分享的标题

    /**
     * Arguments are positional: token and offlineToken come before playId, waterMarkColor sits
     * between title and isAllowMobileNetPlay, and isAllowMobileNetPlay comes before
     * isToastNetStatusInfo. Because many neighbours share a type, two swapped arguments still
     * compile, so the builder's build call must keep this exact order.
     */
    public QXCPlayParams(String path, String token, String offlineToken, String playId, String name, boolean isShowWaterMark, String waterMarkValue, String title, String waterMarkColor, boolean isAllowMobileNetPlay, boolean isToastNetStatusInfo, boolean isBackgrounPlay, boolean isOpenCloudNotes, Object exParam, boolean isShowShare, String imageUrl, String courseTitle) {
        this.path = path;
        this.token = token;
        this.offlineToken = offlineToken;
        this.playId = playId;
        this.name = name;
        this.isShowWaterMark = isShowWaterMark;
        this.waterMarkValue = waterMarkValue;
        this.title = title;
        this.waterMarkColor = waterMarkColor;

        this.isAllowMobileNetPlay = isAllowMobileNetPlay;
        this.isToastNetStatusInfo = isToastNetStatusInfo;
        this.isBackgrounPlay = isBackgrounPlay;
        this.isOpenCloudNotes = isOpenCloudNotes;
        this.exParam = exParam;
        this.isShowShare = isShowShare;
        this.imageUrl = imageUrl;
        this.courseTitle = courseTitle;
    }

    public String getCourseTitle() {
        return courseTitle;
    }

    public void setCourseTitle(String courseTitle) {
        this.courseTitle = courseTitle;
    }

    public Object getExParam() {
        return exParam;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public boolean isShowShare() {
        return isShowShare;
    }

    public String getName() {
        return name;
    }

    public String getOfflineToken() {
        return offlineToken;
    }

    public void setOfflineToken(String offlineToken) {
        this.offlineToken = offlineToken;
    }

    public String getPath() {
        return path;
    }

    public String getPlayId() {
        return playId;
    }

    public String getTitle() {
        return title;
    }

    public String getToken() {
        return token;
    }

    /**
     * Replacing the token here changes it for every holder of this instance, since the object is
     * not copied.
     */
    public void setToken(String token) {
        this.token = token;
    }

    public String getWaterMarkColor() {
        return waterMarkColor;
    }

    public String getWaterMarkValue() {
        return waterMarkValue;
    }

    public boolean isAllowMobileNetPlay() {
        return isAllowMobileNetPlay;
    }

    public boolean isBackgrounPlay() {
        return isBackgrounPlay;
    }

    public void setBackgrounPlay(boolean backgrounPlay) {
        isBackgrounPlay = backgrounPlay;
    }

    public boolean isOpenCloudNotes() {
        return isOpenCloudNotes;
    }

    public boolean isShowWaterMark() {
        return isShowWaterMark;
    }

    public boolean isToastNetStatusInfo() {
        return isToastNetStatusInfo;
    }
}
