/*
 * Launches the third-party live-class SDK into three screens: a live class, an online playback and
 * an offline cached playback. Each builder registers the same callback router, handleLiveCallback,
 * which handles product and URL clicks, live-commerce clicks, sharing, and the end of a live or
 * playback. The sectionId is packed into LiveExtraParamBean so that the end callbacks can recover
 * it. On an end event the router asks SectionAction about the section's comment, and its callback
 * can open the course-evaluation popup. The static evaluatePopup field is non-null only while that
 * popup is showing; the end branches check it so that a second popup is never opened on top.
 */
package com.zenlazo.yixiaoerguo.new_utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.tortavo.classcommonlib.GloadData.LiveCallback;
import com.tortavo.classcommonlib.GloadData.LiveCallbackData;
import com.tortavo.classcommonlib.GloadData.LiveCallbackType;
import com.tortavo.classcommonlib.model.ShareLiveRankingListHelper;
import com.tortavo.qxcclasslivepluginsdk.QXCClassEntryHelper;
import com.tortavo.qxcclasslivepluginsdk.QXCClassParamsBuilder;
import com.tortavo.xyandroidplayskd.QXCPlayBackSDKHelper;
import com.tortavo.xyandroidplayskd.QXCPlayParamsBuilder;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.analytics.EventReporter;
import com.zenlazo.yixiaoerguo.di.ActivityTracker;
import com.zenlazo.yixiaoerguo.section.SectionAction;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.ScApplication;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.home.moudle.CourseEntity;
import com.zenlazo.yixiaoerguo.loading.ShareDialog;
import com.zenlazo.yixiaoerguo.new_beans.VideoShareData;
import com.zenlazo.yixiaoerguo.new_beans.qx.LiveExtraParamBean;
import com.zenlazo.yixiaoerguo.new_enum.QxEntrySectionType;
import com.zenlazo.yixiaoerguo.new_enum.ThirdShareType;
import com.zenlazo.yixiaoerguo.new_enum.WebReFreshType;
import com.zenlazo.yixiaoerguo.new_ui.course_detail.CourseDetailActivity;
import com.zenlazo.yixiaoerguo.new_ui.web.WebActivity;
import com.zenlazo.yixiaoerguo.new_utils.learning.AddLearningRecordHelper;
import com.zenlazo.yixiaoerguo.prefs.AppPrefs;
import com.zenlazo.yixiaoerguo.utils.KeyboardUtils;
import com.zenlazo.yixiaoerguo.utils.ListUtils;
import com.zenlazo.yixiaoerguo.utils.LogUtils;
import com.zenlazo.yixiaoerguo.utils.LogUtils2;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;
import com.zenlazo.yixiaoerguo.utils.UserInfoStore;
import com.zenlazo.yixiaoerguo.utils.UserPrefs;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;
import com.zenlazo.yixiaoerguo.ad.repo.CourseApi;
import com.zenlazo.yixiaoerguo.web.util.ShareUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 千学直播/回放入口及课程评价弹窗的帮助类
 */
public class LiveEvaluateHelper {
    private static String logTag = "MyQxEntryHelper";
    /**
     * Live status value meaning "currently live". The player-end branch opens the evaluation popup
     * only when the reported status differs from this. For example, status 1 is skipped and status
     * 2 goes on to the comment query.
     */
    public static int liveStatusOn = 1; // 直播中
    /**
     * Shared across all calls because it is static. showEvaluatePopup assigns it, the last dismiss
     * listener sets it back to null, and the end-of-class branches test it for null before opening
     * another popup.
     */
    public static PopupWindow evaluatePopup;

    /**
     * 打开离线回放
     **/
    public static void openCachePlayback(BaseActivity activity, String sectionId,
                                         String vodId, String name,
                                         String waterMark, boolean isShowWaterMark, String password) {
        // Publishes the section being reviewed through EventStatistics by calling postValue,
        // before the player is configured.
        EventStatistics.INSTANCE.getReviewSectionId().postValue(sectionId);

        // The builder is configured now, but it is only built and launched inside the product-list
        // callback below. If that query never calls back, playback never starts.
        QXCPlayParamsBuilder builder = new QXCPlayParamsBuilder();

        // 启动前的准备
        builder.playId(sectionId)  // 视频id
                .offLineToken(password)
                .path(vodId)
                .title(name)
                .openCloudNotes(UserInfoStore.isHasOpenCloudNotes())
                .waterMarkValue(waterMark) // 水印
                .isShowWaterMark(isShowWaterMark)
                .isBackgrounPlay(UserPrefs.isAllowBackPlay())  // 允许后台播放
                .addCallback(new LiveCallback() {
                    @Override
                    public void callback(int type, LiveCallbackData entity) {
                        // Offline playback always reports the DOWNLOADED section type. It passes
                        // no share data, so the share-click branch in the router does nothing for
                        // this screen.
                        handleLiveCallback(activity, type, entity, QxEntrySectionType.DOWNLOADED.getValue(), null);
                    }
                });

        // 查询商品列表
        querySectionCourse(activity, sectionId, new ProductListCallback() {
            @Override
            public void onProductListLoaded(String productListJson) {
                // The product list is attached only when the JSON string is non-empty; otherwise
                // the player launches without one.
                if (!ListUtils.isEmpty(productListJson)) {
                    builder.productList(productListJson);
                }

                // 2.调用进入播放类示例
                QXCPlayBackSDKHelper.enterCachePlayBackClass(activity, builder.build());
                // The learning record is written only after the SDK entry call has been made, and
                // only on this asynchronous path.
                AddLearningRecordHelper.Companion.addLearningRecord(activity, sectionId);

            }
        });


    }


    /**
     * 打开回放
     */
    public static void openPlayback(BaseActivity activity, String sectionId,
                                    String sectionType, String token, String name,
                                    String waterMark, boolean isShowWaterMark,
                                    VideoShareData videoShareData
    ) {
        // 1.配置启动类参数
        QXCPlayParamsBuilder builder = new QXCPlayParamsBuilder();


        // The listener is stored statically on ShareLiveRankingListHelper, so each openPlayback
        // call replaces the one registered by the previous call. Its share data comes from this
        // call's videoShareData.
        ShareLiveRankingListHelper.setOnRankingImageSavedListener(new ShareLiveRankingListHelper.OnRankingImageSavedListener() {
            @Override
            public void onImageSaved(String imagePath) {
                List<String> imageList = new ArrayList<>();
                imageList.add(imagePath);

                String shareStr;
                if (videoShareData != null) {
                    // Builds the share text around the teacher and course names when share data
                    // exists. Otherwise the text has no names, and the saved ranking image becomes
                    // the only attachment of the note.
                    shareStr = "在【"+videoShareData.getTeacherName()+"】老师的【"+videoShareData.getCourseName()+
                            "】直播里，找到了一群并肩作战的伙伴！❤️ 学力值排行榜不只是排名，更是我们偷偷努力，然后惊艳所有人的见证~ 这氛围太爱了！#乐学同行#考研 #四六级 #雅思#考研乐学同行#四六级乐学同行#雅思乐学同行";
                } else {
                    shareStr = "找到了一群并肩作战的伙伴！❤️ 学力值排行榜不只是排名，更是我们偷偷努力，然后惊艳所有人的见证~ 这氛围太爱了！#乐学同行#考研 #四六级 #雅思#考研乐学同行#四六级乐学同行#雅思乐学同行";
                }
                ShareUtils.shareXhsNote(activity, null, shareStr,
                        imageList);
            }

            // A failed save is ignored, so nothing is shared and nothing is shown to the user.
            @Override
            public void onImageSaveFailed(String error) {
                // 保存失败回调
            }
        });

        // Logs only whether a token was supplied, masking its value as asterisks.
        LogUtils.log("测试 千学token=="+(TextUtils.isEmpty(token) ? "" : "******"));
        // 启动前的准备
        builder.token(token)
                .name(name)
                .openCloudNotes(UserInfoStore.isHasOpenCloudNotes())
                .waterMarkValue(waterMark) // 水印
                .isShowWaterMark(isShowWaterMark)
                .isBackgrounPlay(UserPrefs.isAllowBackPlay())  // 允许后台播放
                .addExParams(new LiveExtraParamBean(sectionId))
                .addCallback(new LiveCallback() {
                    @Override
                    public void callback(int type, LiveCallbackData entity) {
                        // Unlike the other two entry methods, this one forwards the caller's
                        // sectionType to the router.
                        handleLiveCallback(activity, type, entity, sectionType, videoShareData);
                    }
                });

        // The share title is set only when share data exists. showShare is set only when canShare
        // is non-null, so a null leaves the SDK's default in place.
        if (videoShareData != null) {
            builder.shareTitle(videoShareData.getCourseName());
        }
        // 是否显示分享
        if (videoShareData != null && videoShareData.getCanShare() != null) {
            builder.showShare(videoShareData.getCanShare());
        }

        // 商品列表
        if (!ListUtils.isEmpty(EventStatistics.INSTANCE.getCourseDataStr())) {
            // The product list is read from the shared EventStatistics string filled elsewhere,
            // unlike offline playback, which queries it per section.
            builder.productList(EventStatistics.INSTANCE.getCourseDataStr());
        }

        // 2.SDK 提供的跳转方法
        QXCPlayBackSDKHelper.enterPlayBackClass(activity, builder.build());
    }


    /**
     * 功能：进入直播课堂
     */
    public static void openLiveClass(BaseActivity activity, String sectionId,
                                     String token, String name, String waterMark,
                                     boolean isShowWaterMark, VideoShareData videoShareData) {
        // Besides the playback settings, live classes also pass the user's privilege avatar,
        // background and tag images. The sectionId goes in through LiveExtraParamBean so that
        // TYPE_LIVE_END can look up the section to evaluate.
        QXCClassParamsBuilder builder = new QXCClassParamsBuilder();
        builder.token(token)
                .name(name)
                .headBgUrl(UserInfoStore.getPrivilegeImageUrl()) // 特权头像背景
                .headUrl(UserInfoStore.getAvatarUrl()) // 特权头像
                .vipType(UserInfoStore.getPrivilegeTagImageUrl())  // 特权标识
                .openCloudNotes(UserInfoStore.isHasOpenCloudNotes())
                .waterMarkValue(waterMark)
                .isShowWaterMark(isShowWaterMark)
                .screenOrientType(2)
                .addExParams(new LiveExtraParamBean(sectionId))
                .addCallback(new LiveCallback() {
                    @Override
                    public void callback(int type, LiveCallbackData entity) {
                        handleLiveCallback(activity, type, entity, QxEntrySectionType.LIVE.getValue(), videoShareData);
                    }
                });

        // 是否显示分享
        if (videoShareData != null && videoShareData.getCanShare() != null) {
            builder.showShare(videoShareData.getCanShare());
        }

        // 商品列表
        if (!ListUtils.isEmpty(EventStatistics.INSTANCE.getCourseDataStr())) {
            builder.productList(EventStatistics.INSTANCE.getCourseDataStr());
        }

        QXCClassEntryHelper.startStuBigLiveClass(activity, builder.build());
    }


    /**
     * Receives the product JSON from querySectionCourse once the course request completes.
     */
    public interface ProductListCallback {
        void onProductListLoaded(String productListJson);
    }

    /**
     * 查询商品列表
     */
    static void querySectionCourse(BaseActivity activity, String sectionId, ProductListCallback callback) {
        // Requests the first page of 20 courses for the section and asks for a total count.
        HashMap<String, Object> params = new HashMap<>();
        params.put("length", 20);
        params.put("page", 1);
        params.put("sectionId", sectionId);
        params.put("countTotal", true);

        // The request is asynchronous, and its callback is the only place the caller's callback is
        // invoked. The serialized entity is handed over unchanged.
        CourseApi.loadCourseRefresh(activity, params, new CourseApi.CourseCallback() {
            @Override
            public void onLoaded(@Nullable BaseEntity<CourseEntity> entity) {

                // A null response becomes an empty string rather than null, so the callback always
                // fires and the caller can still enter playback. This JSON is what the player
                // receives as productList.
                String courseJsonStr = SectionAction.toJson2(entity);

                if (callback!=null) {
                    callback.onProductListLoaded(courseJsonStr);
                }

            }
        });
    }

    /**
     * 处理通用的回调
     */
    private static void handleLiveCallback(BaseActivity activity, int type, LiveCallbackData entity,
                                           String sectionType, VideoShareData videoShareData) {

        // Reads the status from entity before any branch, so every callback type expects a
        // non-null entity.
        LogUtils2.log(logTag, "status：" + entity.getLiveStatus() + "---type：" + type);


        if (type == LiveCallbackType.TYPE_PRODUCT_CLICK) { // 点击商品的回调(直播、播放器都有)
            // The product id from the SDK opens the course detail page, with a fixed source label
            // for statistics.
            CourseDetailActivity.start(activity, entity.getProductId(), "直播回放好课推荐列表");

        } else if (type == LiveCallbackType.TYPE_URL_CLICK) { // 点击网页的回调(直播、播放器都有)
            // Any clicked URL opens in the app's WebActivity with no refresh mode, a false flag,
            // an empty string argument and the cloud platform title from resources.
            WebActivity.start(activity,
                    entity.getUrl(),
                    WebReFreshType.NONE.getType(),
                    false,
                    "",
                    ScApplication.getInstance().getString(R.string.qxCloudPlatform));
        } else if (type == LiveCallbackType.TYPE_LIVE_END) {
            // Without a LiveExtraParamBean there is no sectionId to evaluate, so the end event is
            // ignored.
            if (entity.getExParams() instanceof LiveExtraParamBean){
                String sectionId = ((LiveExtraParamBean)entity.getExParams()).getSectionId();

                final Context context = entity.getContext();
                if (context!=null){
                    // The SDK's context is cast to AppCompatActivity, which makes that a
                    // precondition. The popup is shown over this screen, not over the launching
                    // activity.
                    AppCompatActivity appActivity = (AppCompatActivity) context;
                    // 查询是否评价课程
                    SectionAction actionBar = ScApplication.getInstance().getComponent().getSectionAction();
                    if (actionBar!=null){
                        actionBar.querySectionComment(appActivity, sectionId, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                // The popup is opened only from inside querySectionComment's
                                // callback, and only if none is currently showing.
                                if (evaluatePopup == null) {
                                    showEvaluatePopup(appActivity, sectionId, R.layout.evaluate_popupwindow);
                                }
                                return null;
                            }
                        });

                    }
                }
            }


            // 直播播放状态回调
        } else if (type == LiveCallbackType.TYPE_PLAYER_END
                && entity.getLiveStatus() != liveStatusOn) {

            // Mirrors the live-end branch for playback end. The condition above limits it to
            // sessions whose status is not live.
            if (entity.getExParams() instanceof LiveExtraParamBean){
                String sectionId = ((LiveExtraParamBean)entity.getExParams()).getSectionId();
                final Context context = entity.getContext();
                if (context!=null){
                    AppCompatActivity appActivity = (AppCompatActivity) context;
                    // 查询是否评价课程
                    SectionAction actionBar = ScApplication.getInstance().getComponent().getSectionAction();
                    if (actionBar!=null){
                        actionBar.querySectionComment(appActivity, sectionId, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                // Both end branches check this, so neither will stack a second
                                // popup over one that is still open.
                                if (evaluatePopup == null) {
                                    showEvaluatePopup(appActivity, sectionId, R.layout.evaluate_popupwindow);
                                }
                                return null;
                            }
                        });

                    }
                }


            }


        } else if (type == LiveCallbackType.TYPE_ZHIBODAIHUO_CLICK) { // 直播带货点击回调
            // The URL is parsed by JumpRouter into a jump entity and dispatched from the launching
            // activity with the label used for live commerce.
            String courseUrl = entity.getUrl(); // 课程详情地址

            LogUtils.log("直播带货-->"+courseUrl);
            JumpRouter.dispatchJump(activity, JumpRouter.parseUrlEntity(courseUrl), "直播带货");


        } else if (type == LiveCallbackType.TYPE_SHARE_CLICK) { // 点击分享回调
            // Share clicks do nothing without share data. The click is reported to analytics
            // before the dialog opens.
            if (videoShareData != null) {
                EventReporter.INSTANCE.trackInviteFriends(videoShareData.getCourseId(), videoShareData.getCourseName(), videoShareData.getKnowledgeId(), videoShareData.getKnowledgeName());

                Activity currentActivity = ActivityTracker.getInstance().getCurrentActivity();
                // The dialog is attached to the topmost tracked activity, normally the SDK's
                // player screen. If no activity is tracked, requireNonNull throws a
                // NullPointerException.
                Objects.requireNonNull(currentActivity);
                ShareDialog.ShareDialogListener dialogListener = new ShareDialog.ShareDialogListener() {
                    @Override
                    public void onShareMediaSelected(@Nullable SHARE_MEDIA media) {
                        if (media != null) {
                            // Sina gets an image share whose text carries the invitation and the
                            // URL. Every other platform gets a web-page share with URL, title and
                            // course name. A null media does nothing.
                            if (media == SHARE_MEDIA.SINA) {
                                ShareUtils.shareImage(activity, "邀你免费听" + videoShareData.getKnowledgeName() + " " + videoShareData.getShareUrl(), null, SHARE_MEDIA.SINA);
                            } else {
                                ShareUtils.shareWebPage(activity, videoShareData.getShareUrl(), "邀你免费听" + videoShareData.getKnowledgeName(), videoShareData.getCourseName(), null, media);
                            }
                        }
                    }

                    @Override
                    public void onShareTypeSelected(@NonNull ThirdShareType shareType) {
                        // Only the COPY type is handled. It puts the same invitation text and URL
                        // used for Sina onto the clipboard.
                        if (shareType == ThirdShareType.COPY) {
                            ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);

                            String shareStr = "邀你免费听" + videoShareData.getKnowledgeName() + " " + videoShareData.getShareUrl();

                            clipboard.setText(shareStr);

                        }
                    }
                };

                Dialog dialog = new ShareDialog(currentActivity, dialogListener);

                dialog.show();
                VdsAgent.showDialog(dialog);
            }
        } else if (type == LiveCallbackType.TYPE_SHARE_CLOSE && videoShareData != null) {

            // Closing the share panel stores false under the knowledge id as the preference key.
            AppPrefs.setBooleanValue(videoShareData.getKnowledgeId(), false);
        }
    }

    /**
     * 评价课程
     */
    public static void showEvaluatePopup(@NonNull Activity activity, String sectionId, int layoutId) {
        // 设置布局文件
        View popupView = LayoutInflater.from(activity).inflate(layoutId, null, false);

        // 设置为参数 1.view
        // 2.宽
        // 3.高
        // 4.是否可获得焦点
        evaluatePopup = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // A background drawable is set so that, together with focusable=true, touching outside or
        // pressing back can dismiss the popup.
        evaluatePopup.setBackgroundDrawable(new BitmapDrawable());
        // Resizes for the soft keyboard so that the comment EditText stays visible while typing.
        evaluatePopup.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        evaluatePopup.showAtLocation(popupView, Gravity.CENTER, 0, 0);
        // Mirrors the show to the GrowingIO agent, as the other VdsAgent calls do for clicks,
        // rating changes and dialogs.
        VdsAgent.showAtLocation(evaluatePopup, popupView, Gravity.CENTER, 0, 0);

        evaluatePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // 弹窗消失，恢复背景透明度
                ViewUtils.setBackgroundAlpha(activity, 1f);
            }
        });

        // The bright star drawable's pixel height becomes the rating bar height, so the bar is
        // exactly one star tall and as wide as its content.
        final Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), R.drawable.stars_bright);

        final int starHeight = bitmap.getHeight();
        final RatingBar ratingBar = (RatingBar) popupView.findViewById(R.id.rb_evaluate);
        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ratingBar.getLayoutParams();
        layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.height = starHeight;
        ratingBar.setLayoutParams(layoutParams);
        // Starts at full rating. For example, a bar with 5 stars opens at 5.
        ratingBar.setRating(ratingBar.getNumStars());

        popupView.findViewById(com.bokecc.livemodule.R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                evaluatePopup.dismiss();
            }
        });
        // Ratings are truncated to int. Any value below 1, such as 0.5, truncates to 0 and is
        // reset to 1, which keeps the minimum at one star.
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            @Instrumented
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                VdsAgent.onRatingChanged(this, ratingBar, rating, fromUser);
                int curRating = (int) ratingBar.getRating();
                if (curRating == 0) {
                    ratingBar.setRating(1);

                }
            }
        });

        final FrameLayout layoutEvaluate = (FrameLayout) popupView.findViewById(R.id.fl_evaluate);
        final EditText editText = (EditText) popupView.findViewById(R.id.et_evaluate);
        // Tapping the frame around the text box focuses the EditText and opens the keyboard.
        layoutEvaluate.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                KeyboardUtils.showSoftInput(activity, editText);
            }
        });

        popupView.findViewById(R.id.btn_evaluate).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // The rating is truncated to whole stars before it is validated and submitted. For
                // example, 3.5 is sent as 3.
                int curRating = (int) ratingBar.getRating();
                if (curRating == 0) {
                    ToastUtils2.show("请选择星级评价");
                } else {
                    final String evaluateContent = editText.getText().toString();
                    // Only an empty string is rejected; text made only of spaces is submitted as
                    // typed.
                    if (TextUtils.isEmpty(evaluateContent)) {
                        ToastUtils2.show("请输入文字评价");
                        return;
                    }

                    // Submission requires the host to be an AppCompatActivity, which holds when
                    // the popup was opened from the end-of-class branches.
                    AppCompatActivity appActivity = (AppCompatActivity) activity;
                    // 提交课程评价
                    SectionAction actionBar = ScApplication.getInstance().getComponent().getSectionAction();
                    if (actionBar!=null){

                        actionBar.postSectionComment(appActivity,sectionId, curRating, evaluateContent, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                // Only the success callback dismisses the popup. After a failed
                                // submission it stays open with the text kept.
                                ToastUtils2.show("评价成功");
                                evaluatePopup.dismiss();
                                return null;
                            }
                        });

                    }
                }
            }
        });

        // Dismissing the popup, whether by close button, outside touch or successful submit,
        // clears the shared field so that a later end event can open a fresh popup.
        evaluatePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                evaluatePopup = null;
            }
        });
    }
}
