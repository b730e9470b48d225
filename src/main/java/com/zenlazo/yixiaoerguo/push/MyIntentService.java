package com.zenlazo.yixiaoerguo.push;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;
import com.zenlazo.yixiaoerguo.MainActivity;
import com.zenlazo.yixiaoerguo.global.moudle.MessageEvent;
import com.zenlazo.yixiaoerguo.home.activity.InternalActivity;
import com.zenlazo.yixiaoerguo.home.activity.LinkActivity;
import com.zenlazo.yixiaoerguo.home.activity.NewCourseDetailActivity;
import com.zenlazo.yixiaoerguo.home.moudle.CommenEntity;
import com.zenlazo.yixiaoerguo.home.moudle.NotificationInfoEntity;
import com.zenlazo.yixiaoerguo.home.moudle.WebVideoCourseDetailEntity;
import com.zenlazo.yixiaoerguo.new_ui.question.question.NMyCourseDetailActivity;
import com.zenlazo.yixiaoerguo.video.activity.CalenderActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import org.greenrobot.eventbus.EventBus;

/**
 * 接收个推消息，并根据透传内容跳转到对应页面
 */
public class MyIntentService extends GTIntentService {

    private static final String TAG = "MyIntentService";

    /**
     * Assigned only in the go_video_course_detail branch, and it keeps the last parsed params
     * after that message has been handled.
     */
    private WebVideoCourseDetailEntity webVideoCourseDetail;

    @Override
    public void onReceiveServicePid(Context context, int pid) {
        Log.d(TAG, "onReceiveServicePid -> " + pid);
    }

    @Override
    public void onReceiveClientId(Context context, String clientid) {
        // The client id is only logged here and is not stored or sent anywhere.
        Log.e(TAG, "onReceiveClientId -> " + "clientid = " + clientid);

    }

    @Override
    public void onReceiveMessageData(Context context, GTTransmitMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        byte[] payload = msg.getPayload();
        String pkgName = msg.getPkgName();
        String clientId = msg.getClientId();

        Log.d(TAG, "onReceiveMessageData -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid + "\npkg = " + pkgName
                + "\ncid = " + clientId);

        if (payload != null) {
            // The byte array is decoded with the platform default charset, which is UTF-8 on
            // Android.
            String data = new String(payload);
            Log.d(TAG, "receiver payload = " + data);
            // Gson returns null for an empty payload string, and a payload that is not JSON leaves
            // the entity null; either skips all routing below.
            NotificationInfoEntity notificationInfoEntity = null;
            try {
                notificationInfoEntity = new Gson().fromJson(data, NotificationInfoEntity.class);
            } catch (JsonSyntaxException e) {
                Log.e(TAG, "receiver payload is not valid JSON", e);
            }
            if (notificationInfoEntity != null) {
                String scUrl = notificationInfoEntity.getScUrl();
                String scurl = notificationInfoEntity.getScurl();
                // scUrl takes priority and scurl is used only when scUrl is empty. When both are
                // empty the result is "", which skips the whole scheme block below.
                if (TextUtils.isEmpty(scUrl)) {
                    if (!TextUtils.isEmpty(scurl)) {
                        scUrl = scurl;
                    } else {
                        scUrl = "";
                    }
                }
                String url = notificationInfoEntity.getUrl();
                // Set to true by every recognised type, including the params branches when they
                // fail to parse. The plain url fallback therefore runs only when no known type
                // matched.
                boolean urlSchemeHasDo = false;
                if (!TextUtils.isEmpty(scUrl)) {
                    Uri uri = Uri.parse(scUrl);
                    String scheme = uri.getScheme();
                    String host = uri.getAuthority();
                    if (scheme.equals("scinside") && host.equals("bridge2.native")) {
                        // getQueryParameter returns the value already percent-decoded once.
                        String type = uri.getQueryParameter("type");
                        if (!TextUtils.isEmpty(type)) {
                            // go_home_page and goDetail are handled the same way and both lead to
                            // tab 0.
                            if ("go_home_page".equals(type) || "goDetail".equals(type)) {
                                //回到首页
                                Intent intent = new Intent(context, MainActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                                // The tab indices 0 to 3 used by these four branches follow the
                                // order home, video, question bank, mine, as the Chinese comments
                                // name them.
                                EventBus.a().d(new MessageEvent("change_tab", 0));
                                urlSchemeHasDo = true;
                            } else if ("go_video_page".equals(type)) {
                                //回到视频首页
                                Intent intent = new Intent(context, MainActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                                EventBus.a().d(new MessageEvent("change_tab", 1));
                                urlSchemeHasDo = true;
                            } else if ("go_question_page".equals(type)) {
                                //回到题库首页
                                Intent intent = new Intent(context, MainActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                                EventBus.a().d(new MessageEvent("change_tab", 2));
                                urlSchemeHasDo = true;
                            } else if ("go_mine_page".equals(type)) {
                                //回到我的首页
                                Intent intent = new Intent(context, MainActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                                EventBus.a().d(new MessageEvent("change_tab", 3));
                                urlSchemeHasDo = true;
                            } else if ("go_internal_link".equals(type)) {
                                //进入内部网页
                                try {
                                    String params = uri.getQueryParameter("params");
                                    // This decodes the value a second time, after
                                    // getQueryParameter has already decoded it once, and
                                    // URLDecoder also turns '+' into a space. A missing params
                                    // parameter makes decode throw NullPointerException, which the
                                    // catch below handles.
                                    params = URLDecoder.decode(params, "UTF-8");
                                    Log.e(TAG, "go_internal_link params:" + params);
                                    // Gson returns null for an empty string, and the getLink call
                                    // on a null entity throws NullPointerException, which is
                                    // caught below.
                                    CommenEntity commenEntity = new Gson().fromJson(params, CommenEntity.class);
                                    String webUrl = commenEntity.getLink();
                                    Intent intent = new Intent(context, InternalActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    Bundle bundle = new Bundle();
                                    // Appending "" turns a null link into the literal string
                                    // "null" instead of a null extra.
                                    bundle.putString("url", webUrl + "");
                                    intent.putExtras(bundle);
                                    context.startActivity(intent);
                                    urlSchemeHasDo = true;
                                } catch (UnsupportedEncodingException | NullPointerException e) {
                                    e.printStackTrace();
                                    urlSchemeHasDo = true;
                                }
                            } else if ("go_external_link".equals(type)) {
                                //进入外部链接
                                try {
                                    String params = uri.getQueryParameter("params");
                                    params = URLDecoder.decode(params, "UTF-8");
                                    Log.e(TAG, "go_external_link params:" + params);
                                    CommenEntity commenEntity = new Gson().fromJson(params, CommenEntity.class);
                                    String webUrl = commenEntity.getLink();
                                    Intent intent = new Intent(context, LinkActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("url", webUrl + "");
                                    intent.putExtras(bundle);
                                    context.startActivity(intent);
                                    urlSchemeHasDo = true;
                                } catch (UnsupportedEncodingException | NullPointerException e) {
                                    e.printStackTrace();
                                    urlSchemeHasDo = true;
                                }
                            } else if ("course_detail".equals(type)) {
                                //查看课程详情
                                try {
                                    String params = uri.getQueryParameter("params");
                                    params = URLDecoder.decode(params, "UTF-8");
                                    Log.e(TAG, "course_detail params:" + params);
                                    CommenEntity commenEntity = new Gson().fromJson(params, CommenEntity.class);
                                    Intent intent = new Intent(context, NewCourseDetailActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    Bundle bundle = new Bundle();
                                    // The concatenation accepts whatever type getCourseId returns,
                                    // and a null id becomes the string "null".
                                    bundle.putString("courseId", commenEntity.getCourseId() + "");
                                    intent.putExtras(bundle);
                                    context.startActivity(intent);
                                    urlSchemeHasDo = true;
                                } catch (UnsupportedEncodingException | NullPointerException e) {
                                    e.printStackTrace();
                                    urlSchemeHasDo = true;
                                }
                            } else if ("go_video_course_detail".equals(type)) {
                                //视频课程详情
                                try {
                                    String params = uri.getQueryParameter("params");
                                    params = URLDecoder.decode(params, "UTF-8");
                                    Log.e(TAG, "go_vido_course_detail params:" + params);
                                    // This branch stores the parsed entity in the field rather
                                    // than in a local variable.
                                    webVideoCourseDetail = new Gson().fromJson(params, WebVideoCourseDetailEntity.class);
                                    Intent intent = new Intent(context, NMyCourseDetailActivity.class);
                                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    Bundle bundle = new Bundle();
                                    bundle.putString("courseId", webVideoCourseDetail.getCourseId() + "");
                                    intent.putExtras(bundle);
                                    context.startActivity(intent);
                                    urlSchemeHasDo = true;
                                } catch (UnsupportedEncodingException | NullPointerException e) {
                                    e.printStackTrace();
                                    urlSchemeHasDo = true;
                                }
                            } else if ("go_video_calender".equals(type)) {
                                //课程表
                                Intent intent = new Intent(context, CalenderActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                                urlSchemeHasDo = true;
                            }
                        }
                    }
                }
                // This runs when no scheme type was handled, which includes a missing scUrl, a
                // different scheme or host, and an empty or unknown type.
                if (!urlSchemeHasDo && !TextUtils.isEmpty(url)) {
                    //走url方式
                    Intent intent1 = new Intent(context, InternalActivity.class);
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Bundle bundle1 = new Bundle();
                    bundle1.putString("url", url);
                    intent1.putExtras(bundle1);
                    context.startActivity(intent1);
                }
            }
        } else {
            // A null payload is only logged, and no activity is started.
            Log.e(TAG, "receiver payload = null");
        }
    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
        Log.d(TAG, "onReceiveOnlineState -> " + (online ? "online" : "offline"));
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
        Log.d(TAG, "onReceiveCommandResult -> " + cmdMessage);
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
        String appid = msg.getAppid();
        String taskid = msg.getTaskId();
        String messageid = msg.getMessageId();
        String pkgName = msg.getPkgName();
        String clientId = msg.getClientId();
        String title = msg.getTitle();
        String content = msg.getContent();
        Log.d(TAG, "onNotificationMessageArrived -> " + "appid = " + appid + "\ntaskid = " + taskid + "\nmessageid = " + messageid
                + "\npkg = " + pkgName + "\ncid = " + clientId + "\ntitle = " + title + "\ncontent = " + content);
    }

    /**
     * Tapping a notification only logs here. Opening pages happens in onReceiveMessageData for
     * transmitted payloads.
     */
    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
        Log.d(TAG, "onNotificationMessageClicked -> " + "appid = " + msg.getAppid() + "\ntaskid = " + msg.getTaskId() + "\nmessageid = "
                + msg.getMessageId() + "\npkg = " + msg.getPkgName() + "\ncid = " + msg.getClientId() + "\ntitle = " + msg.getTitle()
                + "\ncontent = " + msg.getContent());
    }
}
