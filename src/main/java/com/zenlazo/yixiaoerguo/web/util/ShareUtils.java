/*
 * Share entry points for two SDKs: the socialize ShareAction for images and web pages sent to a
 * chosen SHARE_MEDIA platform, and the xhssharesdk for image notes and for opening the
 * com.xingin.xhs app. ShareAction shares fall back to the launcher icon when no image is given and
 * report start, success, failure and cancel as toasts. The xhs paths first check that the app is
 * installed, and otherwise show a toast and return.
 */
package com.zenlazo.yixiaoerguo.web.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;
import com.xingin.xhssharesdk.XhsShareSdkTools;
import com.xingin.xhssharesdk.core.XhsShareSdk;
import com.xingin.xhssharesdk.model.sharedata.XhsImageInfo;
import com.xingin.xhssharesdk.model.sharedata.XhsImageResourceBean;
import com.xingin.xhssharesdk.model.sharedata.XhsNote;

import java.util.ArrayList;
import java.util.List;

public class ShareUtils {

    /**
     * Pass an Activity context: the intent has no FLAG_ACTIVITY_NEW_TASK, which Android requires
     * when starting an activity from any other context.
     */
    public static void openXhsApp(Context context, Uri uri) {
        if (!XhsShareSdkTools.isXhsInstalled(context)) {
            ToastUtils2.show("您还未安装小红书！");
            return;
        }
        // setPackage limits the intent to that one app, so no chooser is shown and other apps
        // cannot handle the uri.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri).setPackage("com.xingin.xhs");
        context.startActivity(intent);
    }

    /**
     * A null umImage is replaced with the launcher icon, so the share always carries an image
     * along with the text.
     */
    public static void shareImage(Activity activity, String text, UMImage umImage, SHARE_MEDIA share_media) {
        if (umImage == null) {
            umImage = new UMImage(activity, R.mipmap.ic_launcher);//资源文件
        }
        new ShareAction(activity)
                .withMedia(umImage)
                .setPlatform(share_media)
                .withText(text)
                .setCallback(new UMShareListener() {
                    // Unlike the other three callbacks, this toast is not posted through
                    // runOnUiThread.
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        ToastUtils2.show("正在加载，请稍等～");
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        // runOnUiThread posts the toast to the main thread and runs it at once if
                        // the callback is already on that thread.
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils2.show("分享成功");
                            }
                        });
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils2.show("分享失败");
                            }
                        });
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils2.show("分享取消");
                            }
                        });
                    }
                }).share();
    }


    /**
     * The url is wrapped as a UMWeb card whose title, description and thumbnail come from the
     * arguments; every callback here posts its toast through runOnUiThread.
     */
    public static void shareWebPage(Activity activity, String url, String title, String description, UMImage umImage, SHARE_MEDIA share_media) {
        if (umImage == null) {
            umImage = new UMImage(activity, R.mipmap.ic_launcher);//资源文件
        }
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setDescription(description);//描述
        web.setThumb(umImage);
        new ShareAction(activity)
                .setPlatform(share_media)
                .withMedia(web)
                .setCallback(new UMShareListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils2.show("正在加载，请稍等～");
                            }
                        });
                    }

                    @Override
                    public void onResult(SHARE_MEDIA share_media) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils2.show("分享成功");
                            }
                        });
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils2.show("分享失败");
                            }
                        });
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media) {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils2.show("分享取消");
                            }
                        });
                    }
                }).share();
    }

    /**
     * Needs at least one image path. Each path becomes a resource through
     * XhsImageResourceBean.fromUrl in list order; for example, two paths give a note with two
     * images in the same order.
     */
    public static void shareXhsNote(Activity activity, String title, String content, List<String> imgPaths) {
        if (!XhsShareSdkTools.isXhsInstalled(activity)) {
            ToastUtils2.show("您还未安装小红书！");
            return;
        }

        if (imgPaths == null || imgPaths.size() == 0) {
            ToastUtils2.show("小红书图文分享最少需要一张图片");
            return;
        }

        XhsNote xhsNote = new XhsNote();
        xhsNote.setTitle(title);
        xhsNote.setContent(content);

        List<XhsImageResourceBean> xhsImageResourceBeans = new ArrayList<>();

        String filePath = "";
        for (String imgPath : imgPaths) {
            filePath = imgPath;
            xhsImageResourceBeans.add(XhsImageResourceBean.fromUrl(filePath));
        }
        xhsNote.setImageInfo(new XhsImageInfo(xhsImageResourceBeans));
        // The note is handed to the xhs SDK, and no result callback is registered here.
        XhsShareSdk.shareNote(activity, xhsNote);
    }
}
