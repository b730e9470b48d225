/*
 * Collects live-class settings through chained setters and turns them into a QXCClassParams in
 * build; its field defaults match those of QXCClassParams. Some input does not end up in the
 * params at all: addCallback and both productList overloads write to process-wide singletons. The
 * constructor clears the callback and product-list singletons first, so a builder must be created
 * before a callback or product list is registered. Creating another builder later discards what
 * the earlier one registered.
 */
package com.tortavo.qxcclasslivepluginsdk;

import com.tortavo.classcommonlib.GloadData.LiveCallback;
import com.tortavo.classcommonlib.GloadData.LiveCallbackGlobal;
import com.tortavo.classcommonlib.GloadData.ProductData;
import com.tortavo.classcommonlib.GloadData.ProductListData;
import com.tortavo.classcommonlib.GloadData.ProductListSCData;

import java.util.List;

public class QXCClassParamsBuilder {
    private String name;
    //直播token
    private String token;
    //横竖屏
    private int screenOrientType = 2;
    //是否显示跑马灯 默认显示
    private boolean isShowWaterMark = true;
    //跑马灯内容
    public String waterMarkValue = null;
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

    //分享标题
    private String courseTitle = null;

    //是否打开云笔记
    private boolean isOpenCloudNotes = false;

    //是否显示分享
    private boolean isShowShare = false;
    //扩展参数
    private Object exParam;

    public QXCClassParamsBuilder() {
        // Clearing here drops state left over from an earlier session as setup for a new class
        // starts. ProductListSCData is not cleared, so data parsed by productList(String) survives
        // a new builder.
        LiveCallbackGlobal.getInstance().clean();
        ProductListData.getInstance().clean();
    }

    public QXCClassParamsBuilder addCallback(LiveCallback liveCallback) {
        // The callback is stored globally, not in the params, so it is never serialized into the
        // Intent, and the last call wins across all builders.
        LiveCallbackGlobal.getInstance().setLiveCallback(liveCallback);
        return this;
    }

    public QXCClassParamsBuilder addExParams(Object exParam) {
        this.exParam = exParam;
        return this;
    }

    /**
     * Each call creates a new params object from the current fields, so one builder can produce
     * several. token and name stay null if their setters were never called.
     */
    public QXCClassParams build() {
        return new QXCClassParams(this.token, this.name, this.screenOrientType, this.isShowWaterMark, this.waterMarkValue,
                this.isToastNetStatusInfo, this.isAllowMobileNetPlay, this.waterMarkColor, this.headUrl,
                this.vipType, this.receivePermission, this.exParam, this.headBgUrl, this.isOpenCloudNotes, this.isShowShare,this.courseTitle);
    }

    public QXCClassParamsBuilder headBgUrl(String headBgUrl) {
        this.headBgUrl = headBgUrl;
        return this;
    }

    public QXCClassParamsBuilder headUrl(String headUrl) {
        this.headUrl = headUrl;
        return this;
    }

    public QXCClassParamsBuilder isAllowMobileNetPlay(boolean isAllowMobileNetPlay) {
        this.isAllowMobileNetPlay = isAllowMobileNetPlay;
        return this;
    }

    public QXCClassParamsBuilder isShowWaterMark(boolean isShowWaterMark) {
        this.isShowWaterMark = isShowWaterMark;
        return this;
    }

    public QXCClassParamsBuilder isToastNetStatusInfo(boolean isToastNetStatusInfo) {
        this.isToastNetStatusInfo = isToastNetStatusInfo;
        return this;
    }

    public QXCClassParamsBuilder name(String name) {
        this.name = name;
        return this;
    }



    public QXCClassParamsBuilder openCloudNotes(boolean openCloudNotes) {
        isOpenCloudNotes = openCloudNotes;
        return this;
    }

    public QXCClassParamsBuilder productList(List<ProductData> list) {
        // This overload writes to ProductListData, which the constructor cleared, while the String
        // overload parses into ProductListSCData instead.
        ProductListData.addCourseList(list);
        return this;
    }

    public QXCClassParamsBuilder productList(String s) {
        ProductListSCData.parse(s);
        return this;
    }

    public QXCClassParamsBuilder receivePermission(String receivePermission) {
        this.receivePermission = receivePermission;
        return this;
    }

    /**
     * 设置横竖屏
     */
    public QXCClassParamsBuilder screenOrientType(int screenOrientType) {
        this.screenOrientType = screenOrientType;
        return this;
    }

    /**
     * Despite its name, this fills courseTitle, which build passes as the last constructor
     * argument.
     */
    public QXCClassParamsBuilder shardTitle(String courseTitle) {
        this.courseTitle = courseTitle;
        return this;
    }

    public QXCClassParamsBuilder showShare(boolean showShare) {
        isShowShare = showShare;
        return this;
    }

    public QXCClassParamsBuilder token(String token) {
        this.token = token;
        return this;
    }

    public QXCClassParamsBuilder vipType(String vipType) {
        this.vipType = vipType;
        return this;
    }

    public QXCClassParamsBuilder waterMarkColor(String waterMarkColor) {
        this.waterMarkColor = waterMarkColor;
        return this;
    }

    /**
     * 水印内容
     */
    public QXCClassParamsBuilder waterMarkValue(String waterMarkValue) {
        // waterMarkValue is null by default, and build forwards it unchanged as the params'
        // watermarkValue.
        this.waterMarkValue = waterMarkValue;
        return this;
    }
}
