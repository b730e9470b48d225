/*
 * Fluent builder that gathers playback settings with defaults and turns them into a QXCPlayParams
 * through build. The constructor calls clean on the shared LiveCallbackGlobal and ProductListData
 * instances, so the builder should be made before addCallback and productList are used. Those two
 * methods feed shared SDK state and never enter the object build returns. Each setter returns this
 * for chaining, and build may be called again to get a new object from the current values.
 */
package com.tortavo.xyandroidplayskd;

import com.tortavo.classcommonlib.GloadData.LiveCallback;
import com.tortavo.classcommonlib.GloadData.LiveCallbackGlobal;
import com.tortavo.classcommonlib.GloadData.ProductData;
import com.tortavo.classcommonlib.GloadData.ProductListData;
import com.tortavo.classcommonlib.GloadData.ProductListSCData;

import java.util.List;

public class QXCPlayParamsBuilder {

    /**
     * These four fields are public, so callers may set them directly as well as through the fluent
     * methods.
     */
    public String path = null;//回顾课程的地址
    public String waterMarkValue = null;//水印的内容
    public String courseTitle = null;
    public String title = null;
    private String playId = null;//回顾的id
    private String name = null;
    /**
     * These defaults decide unset values: a builder with only path set shows the watermark, allows
     * mobile playback, plays in the background and opens cloud notes, while share and network
     * toasts stay off.
     */
    private boolean isShowWaterMark = true;//是否显示水印
    private boolean isToastNetStatusInfo = false;     //提示网络切换
    private boolean isAllowMobileNetPlay = true;      //移动网络播放
    private boolean isBackgrounPlay = true;      //后台播放
    private String waterMarkColor = "#40000000";//水印的颜色
    private boolean isOpenCloudNotes = true;      //是否打开云笔记功能
    private boolean isShowShare = false;      //是否打开分享功能
    private String token = null;//在线的token
    private String offlineToken = null;//离线的token
    private Object exParam;         // 扩展参数
    private String imageUrl = null;          // 分享的图片

    public QXCPlayParamsBuilder() {
        LiveCallbackGlobal.getInstance().clean();
        ProductListData.getInstance().clean();
    }

    public QXCPlayParamsBuilder addCallback(LiveCallback liveCallback) {
        //给SDK里面赋值回调接口
        LiveCallbackGlobal.getInstance().setLiveCallback(liveCallback);
        return this;
    }

    public QXCPlayParamsBuilder addExParams(Object param) {
        // The object is stored by reference and passed as is into the built params.
        exParam = param;
        return this;
    }

    public QXCPlayParamsBuilder path(String path) {
        this.path = path;
        return this;
    }

    public QXCPlayParamsBuilder token(String token) {
        this.token = token;
        return this;
    }

    public QXCPlayParamsBuilder offLineToken(String offLineToken) {
        this.offlineToken = offLineToken;
        return this;
    }

    public QXCPlayParamsBuilder playId(String playId) {
        this.playId = playId;
        return this;
    }


    public QXCPlayParamsBuilder name(String name) {
        this.name = name;
        return this;
    }

    public QXCPlayParamsBuilder isShowWaterMark(boolean isShowWaterMark) {
        this.isShowWaterMark = isShowWaterMark;
        return this;
    }

    public QXCPlayParamsBuilder waterMarkValue(String waterMarkValue) {
        this.waterMarkValue = waterMarkValue;
        return this;
    }

    public QXCPlayParamsBuilder title(String title) {
        this.title = title;
        return this;
    }

    public QXCPlayParamsBuilder waterMarkColor(String waterMarkColor) {
        this.waterMarkColor = waterMarkColor;
        return this;
    }

    public QXCPlayParamsBuilder shareTitle(String title) {
        // shareTitle fills courseTitle, a field separate from the one set by title().
        this.courseTitle = title;
        return this;
    }

    public QXCPlayParamsBuilder isToastNetStatusInfo(boolean isToastNetStatusInfo) {
        this.isToastNetStatusInfo = isToastNetStatusInfo;
        return this;
    }

    public QXCPlayParamsBuilder isAllowMobileNetPlay(boolean isAllowMobileNetPlay) {
        this.isAllowMobileNetPlay = isAllowMobileNetPlay;
        return this;
    }

    public QXCPlayParamsBuilder isBackgrounPlay(boolean isBackgrounPlay) {
        this.isBackgrounPlay = isBackgrounPlay;
        return this;
    }

    public QXCPlayParamsBuilder openCloudNotes(boolean isOpen) {
        this.isOpenCloudNotes = isOpen;
        return this;
    }

    public QXCPlayParamsBuilder imageUrl(String url) {
        this.imageUrl = url;
        return this;
    }

    public QXCPlayParamsBuilder showShare(boolean isShow) {
        this.isShowShare = isShow;
        return this;
    }

    public QXCPlayParams build() {
        // Current values are copied into a new object, so later setter calls do not change params
        // that were already built.
        return new QXCPlayParams(path, token, offlineToken, playId, name, isShowWaterMark, waterMarkValue, title, waterMarkColor, isAllowMobileNetPlay, isToastNetStatusInfo, isBackgrounPlay, isOpenCloudNotes, exParam, isShowShare, imageUrl, courseTitle);
    }

    public QXCPlayParamsBuilder productList(String data) {
        // The String overload parses data through ProductListSCData, while the List overload hands
        // the list to ProductListData.addCourseList; neither touches the fields read by build.
        ProductListSCData.parse(data);
        return this;
    }

    public QXCPlayParamsBuilder productList(List<ProductData> productList) {
        ProductListData.addCourseList(productList);
        return this;
    }

}
