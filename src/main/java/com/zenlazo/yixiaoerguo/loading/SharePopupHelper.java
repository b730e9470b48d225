/*
 * Shows a learn-report share card as a centered popup and a share-target bar as a bottom popup,
 * and dims the activity while they are open. setShareModel() must come before show(), which does
 * nothing without a model. Tapping a target captures the card view as a bitmap and passes it to
 * ShareUtils.shareImage. Both popups then close. Closing the bar always closes the card and
 * restores the activity's brightness.
 */
package com.zenlazo.yixiaoerguo.loading;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_beans.LearnReportShareDataEntity;
import com.zenlazo.yixiaoerguo.new_beans.LearnReportShareModel;
import com.zenlazo.yixiaoerguo.utils.CircleTransform;
import com.zenlazo.yixiaoerguo.utils.DateUtils2;
import com.zenlazo.yixiaoerguo.utils.ImageLoader;
import com.zenlazo.yixiaoerguo.utils.PriceUtils;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;
import com.zenlazo.yixiaoerguo.web.util.ShareUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class SharePopupHelper {
    private final Activity activity;
    /**
     * Package-visible; the click listener reads it to capture the card's content view.
     */
    PopupWindow sharePopup;
    private PopupWindow hintPopup;
    private LearnReportShareModel shareModel;

    /**
     * Shared by every share-target button in the bottom bar. Fast repeat taps are ignored before
     * anything is captured.
     */
    final View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        @Instrumented
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            if (ViewUtils.isFastClick()) {
                return;
            }

            View contentView = sharePopup.getContentView();
            // Captures the card as currently drawn, so the downloaded background appears only if
            // it arrived before the tap.
            Bitmap shareBitmap = captureView(contentView);
            UMImage image = new UMImage(activity, shareBitmap);
            // The same image doubles as its own thumbnail.
            image.setThumb(image);

            SHARE_MEDIA shareType = null;

            // Maps the tapped button id to a share target; any other id leaves shareType null, and
            // it is passed on as is.
            switch (v.getId()) {
                case R.id.share_wechat:
                    shareType = SHARE_MEDIA.WEIXIN;
                    break;
                case R.id.share_wechat_circle:
                    shareType = SHARE_MEDIA.WEIXIN_CIRCLE;
                    break;
                case R.id.share_qq:
                    shareType = SHARE_MEDIA.QQ;
                    break;
                case R.id.share_qz:
                    shareType = SHARE_MEDIA.QZONE;
                    break;
                case R.id.share_sina:
                    shareType = SHARE_MEDIA.SINA;
                    break;
            }

            SHARE_MEDIA fallbackType = SHARE_MEDIA.SINA;

            ShareUtils.shareImage(activity, "", image, shareType);
            // Closing the bar first runs its dismiss listener, which may already close the card;
            // hence the isShowing check that follows.
            if (hintPopup != null && hintPopup.isShowing()) {
                hintPopup.dismiss();
            }
            if (sharePopup != null && sharePopup.isShowing()) {
                sharePopup.dismiss();
            }
        }
    };

    private SharePopupHelper(Activity activity) {
        this.activity = activity;
    }

    public static SharePopupHelper from(Activity activity) {
        return new SharePopupHelper(activity);
    }

    /**
     * Draws the view at its current laid-out size into a new ARGB_8888 bitmap. A view with zero
     * width or height makes Bitmap.createBitmap throw.
     */
    public Bitmap captureView(View v) {
        Bitmap screenshot;
        screenshot = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(screenshot);
        v.draw(c);
        return screenshot;
    }

    public SharePopupHelper setShareModel(LearnReportShareModel shareModel) {
        this.shareModel = shareModel;
        return this;
    }

    /**
     * The card is shown before the bar, so the bar opens on top of it.
     */
    public void show() {
        if (shareModel == null) {
            return;
        }

        showSharePopup(R.layout.dialog_learn_report_share);
        showHintPopup(R.layout.view_hint_share);
    }

    @SuppressLint("SetTextI18n")
    public void showSharePopup(int layoutResId) {
        LearnReportShareDataEntity shareData = shareModel.getLearnReportShareDataEntity();
        String userHeadImage = shareModel.getUserHeadImage();
        String userName = shareModel.getUserName();
        // Dims the activity to 0.2 alpha; each popup's dismiss listener restores 1.0.
        ViewUtils.setBackgroundAlpha(activity, 0.2f);

        final View popupView = LayoutInflater.from(activity).inflate(layoutResId, null, false);

        // 加载网络图片作为分享窗口的背景
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url = new URL(shareData.getImageUrl());
                    //打开输入流
                    InputStream inputStream = (InputStream) url.getContent();
                    //对网上资源进行下载转换图片
                    final Drawable d = Drawable.createFromStream(inputStream, "src");
                    inputStream.close();
                    //在主线程中更新UI
                    activity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            popupView.setBackground(d);
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();

        ImageView iv_user_photo = popupView.findViewById(R.id.iv_user_photo);
        TextView tv_user_name = popupView.findViewById(R.id.tv_user_name);

        ImageView share_image = popupView.findViewById(R.id.share_image);
        TextView share_course_name = popupView.findViewById(R.id.share_course_name);
        TextView share_course_date = popupView.findViewById(R.id.share_course_date);
        TextView share_course_week = popupView.findViewById(R.id.share_course_week);
        TextView share_add_day = popupView.findViewById(R.id.share_add_day);
        TextView share_learn_schedule = popupView.findViewById(R.id.share_learn_schedule);

        ImageLoader.load(shareData.getDetailImageUrl(), share_image);
        // Appending "" turns each value into text before setText, whatever its type.
        share_course_name.setText(shareData.getCourseName() + "");
        share_course_date.setText(DateUtils2.formatTimestamp(shareData.getDate(), "yyyy/MM/dd"));
        share_course_week.setText(DateUtils2.getChineseWeekday(shareData.getDate()));
        share_add_day.setText(shareData.getLearnDay() + "");

        // The progress value is scaled by 100 before formatting; for example, 0.5 becomes 50.0,
        // then gets a trailing "%".
        share_learn_schedule.setText(PriceUtils.formatPrice(shareData.getProcess() * 100) + "%");

        // load photo
        ImageLoader.loadTransformed(userHeadImage, iv_user_photo, new CircleTransform(activity));

        tv_user_name.setText(userName + "");

        // The card has a fixed size of 293 by 370 dp and takes focus.
        sharePopup = new PopupWindow(popupView, ViewUtils.dp2px(293), ViewUtils.dp2px(370), true);

        // The negative offset moves the card 100 dp above the screen center.
        int offsetY = -ViewUtils.dp2px(100);
        sharePopup.showAtLocation(popupView, Gravity.CENTER, 0, offsetY);
        // Reports the same placement to the VdsAgent tracking hook.
        VdsAgent.showAtLocation(sharePopup, popupView, Gravity.CENTER, 0, offsetY);
        sharePopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewUtils.setBackgroundAlpha(activity, 1.0f);
            }
        });
    }

    /**
     * Binds four share targets to the shared listener and hides the QZone and share_jian entries.
     * Cancel closes both popups.
     */
    public void showHintPopup(int layoutResId) {
        ViewUtils.setBackgroundAlpha(activity, 0.2f);

        View shareHintView = LayoutInflater.from(activity).inflate(layoutResId, null, false);
        shareHintView.findViewById(R.id.share_wechat).setOnClickListener(shareClickListener);
        shareHintView.findViewById(R.id.share_wechat_circle).setOnClickListener(shareClickListener);
        shareHintView.findViewById(R.id.share_sina).setOnClickListener(shareClickListener);
        shareHintView.findViewById(R.id.share_qq).setOnClickListener(shareClickListener);
        View qzoneView = shareHintView.findViewById(R.id.share_qz);
        qzoneView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(qzoneView, View.GONE);
        View jianView = shareHintView.findViewById(R.id.share_jian);
        jianView.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(jianView, View.GONE);
        shareHintView.findViewById(R.id.share_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (hintPopup != null && hintPopup.isShowing()) {
                    hintPopup.dismiss();
                }
                if (sharePopup != null && sharePopup.isShowing()) {
                    sharePopup.dismiss();
                }
            }
        });
        // Spans the full width, wraps its height and takes focus; it is anchored to the bottom
        // edge.
        hintPopup = new PopupWindow(shareHintView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                true);
        hintPopup.showAtLocation(shareHintView, Gravity.BOTTOM, 0, 0);
        VdsAgent.showAtLocation(hintPopup, shareHintView, Gravity.BOTTOM, 0, 0);
        // Any dismissal of the bar restores brightness and also closes the card, so the two popups
        // always close together.
        hintPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                ViewUtils.setBackgroundAlpha(activity, 1.0f);
                if (sharePopup != null && sharePopup.isShowing()) {
                    sharePopup.dismiss();
                }
            }
        });
    }
}
