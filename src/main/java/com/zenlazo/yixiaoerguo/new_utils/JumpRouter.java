/*
 * Turns bridge URLs into a CommenEntity and then starts the screen that entity names.
 * parseUrlEntity pulls an inner "scurl" target out of an outer URL and hands it to
 * parseSchemeEntity. parseSchemeEntity accepts only the scinside scheme with the bridge2.native
 * authority, maps its "type" query value to a jump type, and for most types decodes the "params"
 * JSON through parseParamsEntity. dispatchJump then reads the entity's jump type and launches the
 * matching activity. Every parse path falls back to defaultEntity, the home tab, instead of
 * returning null. handlePopAd is a separate path that routes popup ads by their ad type.
 */
package com.zenlazo.yixiaoerguo.new_utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zenlazo.yixiaoerguo.MainActivity;
import com.zenlazo.yixiaoerguo.global.ScApplication;
import com.zenlazo.yixiaoerguo.home.activity.InternalActivity;
import com.zenlazo.yixiaoerguo.home.activity.LinkActivity;
import com.zenlazo.yixiaoerguo.home.moudle.CommenEntity;
import com.zenlazo.yixiaoerguo.home.moudle.PopAdEntity;
import com.zenlazo.yixiaoerguo.home.moudle.WebVideoCourseDetailEntity;
import com.zenlazo.yixiaoerguo.mine.sobotservice.SobotChatLauncher;
import com.zenlazo.yixiaoerguo.mine.sobotservice.model.chat.ConsultInfo;
import com.zenlazo.yixiaoerguo.mine.sobotservice.model.chat.SobotCustomerData;
import com.zenlazo.yixiaoerguo.new_enum.AdTypes;
import com.zenlazo.yixiaoerguo.new_enum.WebOrder;
import com.zenlazo.yixiaoerguo.new_ui.answerquestion.questiondetail.AnswerQuesDetailAct;
import com.zenlazo.yixiaoerguo.new_ui.course_detail.CourseDetailActivity;
import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.activity.KnowledgeActivity;
import com.zenlazo.yixiaoerguo.new_ui.course_task.task_detail.CourseTaskDetailAct;
import com.zenlazo.yixiaoerguo.new_ui.course_task.upscale.communication.details.CommunicationDetailAct;
import com.zenlazo.yixiaoerguo.new_ui.mine.material_express.MaterialExpressAct;
import com.zenlazo.yixiaoerguo.new_ui.mine.message.MessageReadAction;
import com.zenlazo.yixiaoerguo.new_ui.mine.message_center.msg_detail.txt.TxtMsgDetailAct;
import com.zenlazo.yixiaoerguo.new_ui.web.WebActivity;
import com.zenlazo.yixiaoerguo.analytics.StatisticsUtilsKt;
import com.zenlazo.yixiaoerguo.utils.CollectionUtilsKt;
import com.zenlazo.yixiaoerguo.utils.ListUtils;
import com.zenlazo.yixiaoerguo.utils.LogUtils;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;
import com.zenlazo.yixiaoerguo.video.activity.CalenderActivity;
import com.zenlazo.yixiaoerguo.video.activity.FilesDetailsActivity;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class JumpRouter {
    /**
     * Builds the entity from the "params" query value, which holds JSON, and always stamps the
     * given jumpType onto it. The result is never null: an empty value gives a blank entity, and a
     * null Gson result or any exception gives defaultEntity, whose jumpType is the home page
     * rather than the one requested.
     */
    public static CommenEntity parseParamsEntity(Uri uri, String jumpType) {
        CommenEntity content = null;
        try {
            // 获取 params
            String paramsValue = uri.getQueryParameter("params");
            // 对内部的json进行解析
            if (TextUtils.isEmpty(paramsValue)) {
                content = new CommenEntity();
            } else {
                // getQueryParameter has already decoded once, and this decodes a second time for
                // values that were encoded twice. A literal '+' becomes a space, and a malformed
                // '%' escape throws, which leads to defaultEntity.
                paramsValue = URLDecoder.decode(paramsValue, "UTF-8");
                LogUtils.log(jumpType + "类型--params:-->" + paramsValue);
                // Gson returns null for an empty or "null" document, which is handled below.
                // Malformed JSON throws and is caught.
                content = new Gson().fromJson(paramsValue, CommenEntity.class);
            }
            if (content != null) {
                content.setJumpType(jumpType);
            } else {
                content = defaultEntity();
            }
        } catch (Exception e) {
            e.printStackTrace();
            content = defaultEntity();
        }
        return content;
    }

    /**
     * This is the fallback used by every parse method: the home page jump type on tab 0.
     */
    public static CommenEntity defaultEntity() {
        CommenEntity content = new CommenEntity();
        content.setJumpType(WebOrder.GO_HOME_PAGE.getOrder());
        content.setChangeTab(0);
        return content;
    }

    /**
     * 真正开始跳转
     */
    public static void dispatchJump(Context context, CommenEntity content, String _extra) {
        if (content == null) return;
        String jumpType = content.getJumpType();
        boolean isMarkRead = content.isJumpMarkRead();
        String masterId = content.getMessageId();
        // The message is marked read before navigation. requireNonNull throws if the component
        // yields no action, and that stops the jump.
        if (isMarkRead && !TextUtils.isEmpty(masterId)) {
            // 标记消息已读
            MessageReadAction action = ScApplication.getInstance().getComponent().getMessageReadAction();
            Objects.requireNonNull(action).markReadById(masterId);
        }
        // These five jump types all open MainActivity and differ only by the "currentTab" extra.
        // parseSchemeEntity sets that tab to 0 for home and detail, 1 for video, 2 for questions
        // and 3 for mine. FLAG_ACTIVITY_NEW_TASK is added here and in the other branches because
        // the context may be a non-Activity one, such as the application.
        if (WebOrder.GO_HOME_PAGE.getOrder().equals(jumpType) ||
                WebOrder.GO_DETAIL.getOrder().equals(jumpType) ||
                WebOrder.GO_VIDEO_PAGE.getOrder().equals(jumpType) ||
                WebOrder.GO_QUESTION_PAGE.getOrder().equals(jumpType) ||
                WebOrder.GO_MINE_PAGE.getOrder().equals(jumpType)) {
            Intent intent = new Intent(context, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            bundle.putInt("currentTab", content.getChangeTab());
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else if (WebOrder.GO_INTERNAL_LINK.getOrder().equals(jumpType)) {
            Intent intent = new Intent(context, InternalActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            // The link gets the extra parameter through resolveUrl, so an empty extra leaves the
            // link as it is.
            bundle.putString("url", resolveUrl(content.getLink(), _extra));
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else if (WebOrder.GO_EXTERNAL_LINK.getOrder().equals(jumpType)) {
            Intent intent = new Intent(context, LinkActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            bundle.putString("url", resolveUrl(content.getLink(), _extra));
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else if (WebOrder.COURSE_DETAIL.getOrder().equals(jumpType)) {
            // Appending "" turns a null course id into the string "null".
            CourseDetailActivity.startWithFlags(context, content.getCourseId() + "", Intent.FLAG_ACTIVITY_NEW_TASK, _extra);
        } else if (WebOrder.GO_VIDEO_COURSE_DETAIL.getOrder().equals(jumpType)) {
            KnowledgeActivity.start(context, content.getCourseId() + "");
        } else if (WebOrder.GO_VIDEO_CALENDAR.getOrder().equals(jumpType)) {
            Intent intent = new Intent(context, CalenderActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } else if (WebOrder.WORK_ORDER.getOrder().equals(jumpType)) {
            Intent intent = new Intent(context, AnswerQuesDetailAct.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            bundle.putString("masterQuesId", content.getMasterId());
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else if (WebOrder.COURSE_VIP_TASK_CORRECT.getOrder().equals(jumpType)) {
            Intent intent = new Intent(context, CourseTaskDetailAct.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            bundle.putString("type", "upscaleCourse");
            bundle.putString("homeworkId", content.getHomeworkId());
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else if (WebOrder.COURSE_VIP_TASK_COMMUNICATION.getOrder().equals(jumpType)) {
            // The entity's fromId is the value passed on as the class name for the communication
            // screen.
            String className = content.getFromId();
            CommunicationDetailAct.Companion.start(context, Intent.FLAG_ACTIVITY_NEW_TASK, className);
        } else if (WebOrder.HOMEWORK.getOrder().equals(jumpType)) {
            Intent intent = new Intent(context, CourseTaskDetailAct.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            bundle.putString("type", "commonCourse");
            bundle.putString("courseId", content.getCourseId());
            bundle.putString("taskId", content.getHomeworkId());
            intent.putExtras(bundle);
            context.startActivity(intent);
        } else if (WebOrder.GIFT_PACK_NO_ADDRESS.getOrder().equals(jumpType)) {
            // 资料包/报告 未填地址
            MaterialExpressAct.Companion.start(context, Intent.FLAG_ACTIVITY_NEW_TASK, content.getChangeTab());
        } else if (WebOrder.GIFT_PACK_SEND.getOrder().equals(jumpType)) {
            // 资料包/报告 已发货
            MaterialExpressAct.Companion.start(context, Intent.FLAG_ACTIVITY_NEW_TASK, content.getChangeTab());
        } else if (WebOrder.SYSTEM_MSG_TEXT.getOrder().equals(jumpType)) {
            // 系统消息
            int messageType = content.getMessageType();
            // masterId here is the entity's messageId, which was read above.
            if (!TextUtils.isEmpty(masterId)) {
                TxtMsgDetailAct.Companion.start(context, Intent.FLAG_ACTIVITY_NEW_TASK, masterId, messageType);
            } else {
                // 消息id 为空
                ToastUtils2.show("消息id为空");
            }

        } else if (WebOrder.GIFT_PACK_DOCUMENT_UPDATE.getOrder().equals(jumpType)) {
            // 资料包文档跳转
            Intent intent = new Intent(context, FilesDetailsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            Bundle bundle = new Bundle();
            bundle.putString("courseId", content.getCourseId());
            bundle.putString("courseName", content.getGiftPackName());
            bundle.putString("playbackExpird", content.getPlaybackExpird());
            bundle.putString("fileId", content.getGiftPackId());// 资料包id
            // getDocumentIds must be non-null, because the ArrayList copy constructor throws on
            // null. The copy is needed because putStringArrayList takes an ArrayList.
            bundle.putStringArrayList(FilesDetailsActivity.DOCUMENT_IDS_KEY, new ArrayList<>(content.getDocumentIds()));
            bundle.putInt(FilesDetailsActivity.SHOW_TYPE_KEY, FilesDetailsActivity.TYPE_GIFT_PACK);
            intent.putExtras(bundle);
            context.startActivity(intent);


        } else if (WebOrder.UN_SUPPORT.getOrder().equals(jumpType)) {
            // 当前版本 不支持的功能
            String targetUrl = content.getUrl();
            // A URL takes priority over the prompt. With neither a URL nor the prompt flag,
            // nothing happens. A jump type that matches no branch here, such as UNREAD_NUMBER,
            // also launches nothing.
            boolean needToast = content.isUnSupportedPromptUpdate();
            if (!TextUtils.isEmpty(targetUrl)) {
                Intent intent = new Intent(context, InternalActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Bundle bundle = new Bundle();
                bundle.putString("url", resolveUrl(content.getUrl(), _extra));
                intent.putExtras(bundle);
                context.startActivity(intent);
            } else if (needToast) {
                ToastUtils2.show("当前版本不支持、请更新到最新版本");
            }
        }
    }

    /**
     * 处理弹窗广告
     *
     * @param content PopAdEntity
     */
    public static void handlePopAd(Context ctx, PopAdEntity content) {
        // Unlike dispatchJump, these intents carry no FLAG_ACTIVITY_NEW_TASK, so they start in the
        // caller's task. The type is compared with equals, so it is expected to be non-null.
        if (content == null) {
            return;
        }
        String type = content.getType();
        if (type.equals(AdTypes.EXTERNAL_LINK.getValue())) {
            Bundle bundle = new Bundle();
            // Prefixing "" turns a null link into the string "null" rather than a null extra.
            bundle.putString("url", "" + content.getLink());
            Intent intent = new Intent(ctx, LinkActivity.class);
            intent.putExtras(bundle);
            ctx.startActivity(intent);
        } else if (type.equals(AdTypes.INTERNAL.getValue())) {
            WebActivity.start(ctx, "" + content.getLink());
        } else if (type.equals(AdTypes.COURSE.getValue())) {
            PopAdEntity.CourseBean course = content.getCourse();
            if (course != null) {
                CourseDetailActivity.start(ctx, course.getId());
            } else {
                ToastUtils2.show("课程数据为null");
            }
        } else if (type.equals(AdTypes.Customer.getValue())) {
            SobotCustomerData data = new SobotCustomerData();
            data.setCustomerType(content.getCustomerType());
            data.setGroupId(content.getCustomerGroupId());
            PopAdEntity.CourseBean course = content.getCourse();
            // consultInfo stays null when the ad has no course, and the chat then opens with only
            // the customer type and group.
            ConsultInfo consultInfo = null;
            // 课程数据 为空时 传空字段
            if (course != null) {
                consultInfo = new ConsultInfo();
                consultInfo.setAutoSend(false);
                consultInfo.setEveryTimeAutoSend(false);
                consultInfo.setTitle(course.getName());
                consultInfo.setDescribe(course.getSummary());
                // Only non-empty category names are collected. They are passed with the "、"
                // separator to build the consult label.
                if (!course.getCategories().isEmpty()) {
                    List<String> stringList = new ArrayList<>();
                    for (PopAdEntity.Categorie categorie : course.getCategories()) {
                        if (!TextUtils.isEmpty(categorie.getName())) {
                            stringList.add(categorie.getName());
                        }
                    }
                    consultInfo.setLabel(CollectionUtilsKt.joinWithSeparator(stringList, "、"));
                }
                consultInfo.setFromUrl(course.getUrl());
            }
            SobotChatLauncher.openChat(ctx, consultInfo, data);
        }
    }

    /**
     * @param oriUrl 原 url  用于错误情况 使用
     */
    public static CommenEntity parseSchemeEntity(String oriUrl, String url, boolean isMarkRead, boolean needToast) {
        // dispatchHandler becomes true only when the bridge scheme carries a type that this method
        // recognises. When it stays false, the oriUrl or toast fallback below is used.
        boolean dispatchHandler = false;
        CommenEntity content = null;
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            String host = uri.getAuthority();
            // 校验合法的 scheme
            if ("scinside".equals(scheme) && "bridge2.native".equals(host)) {
                String orderParam = uri.getQueryParameter("type");
                if (!ListUtils.isEmpty(orderParam)) {
                    dispatchHandler = true;
                    // 存在动态的 type 参数----------then------------------Start---------------
                    if (WebOrder.GO_HOME_PAGE.getOrder().equals(orderParam)
                            || WebOrder.GO_DETAIL.getOrder().equals(orderParam)) {
                        content = new CommenEntity();
                        content.setJumpType(WebOrder.GO_HOME_PAGE.getOrder());
                        content.setChangeTab(0);
                    } else if (WebOrder.GO_VIDEO_PAGE.getOrder().equals(orderParam)) {
                        content = new CommenEntity();
                        content.setJumpType(WebOrder.GO_VIDEO_PAGE.getOrder());
                        content.setChangeTab(1);
                    } else if (WebOrder.GO_QUESTION_PAGE.getOrder().equals(orderParam)) {
                        content = new CommenEntity();
                        content.setJumpType(WebOrder.GO_QUESTION_PAGE.getOrder());
                        content.setChangeTab(2);
                    } else if (WebOrder.GO_MINE_PAGE.getOrder().equals(orderParam)) {
                        content = new CommenEntity();
                        content.setJumpType(WebOrder.GO_MINE_PAGE.getOrder());
                        content.setChangeTab(3);
                    } else if (WebOrder.GO_INTERNAL_LINK.getOrder().equals(orderParam)) {
                        content = parseParamsEntity(uri, orderParam);
                    } else if (WebOrder.GO_EXTERNAL_LINK.getOrder().equals(orderParam)) {
                        content = parseParamsEntity(uri, orderParam);
                    } else if (WebOrder.COURSE_DETAIL.getOrder().equals(orderParam)) {
                        content = parseParamsEntity(uri, orderParam);
                    } else if (WebOrder.GO_VIDEO_COURSE_DETAIL.getOrder().equals(orderParam) ||
                            WebOrder.GO_VIDO_COURSE_DETAIL.getOrder().equals(orderParam)) {
                        // Both type spellings are accepted and stored under
                        // GO_VIDEO_COURSE_DETAIL. If params is missing, decode throws and content
                        // stays null. Because dispatchHandler is already true, the oriUrl fallback
                        // is skipped and the result becomes defaultEntity.
                        try {
                            String params = uri.getQueryParameter("params");
                            // 兼容编码
                            params = URLDecoder.decode(params, "UTF-8");
                            LogUtils.log("go_vido_course_detail params:" + params);
                            WebVideoCourseDetailEntity entity = new Gson().fromJson(params, WebVideoCourseDetailEntity.class);
                            content = new CommenEntity();
                            content.setJumpType(WebOrder.GO_VIDEO_COURSE_DETAIL.getOrder());
                            content.setCourseId(entity != null ? entity.getCourseId() : "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else if (WebOrder.GO_VIDEO_CALENDAR.getOrder().equals(orderParam)) {
                        content = parseParamsEntity(uri, orderParam);
                    } else if (WebOrder.WORK_ORDER.getOrder().equals(orderParam)) {
                        content = parseParamsEntity(uri, orderParam);
                    } else if (WebOrder.COURSE_VIP_TASK_CORRECT.getOrder().equals(orderParam)) {
                        // 课程任务指改跳转
                        content = parseParamsEntity(uri, orderParam);
                    } else if (WebOrder.COURSE_VIP_TASK_COMMUNICATION.getOrder().equals(orderParam)) {
                        // 课程任务，沟通
                        content = parseParamsEntity(uri, orderParam);
                    } else if (WebOrder.HOMEWORK.getOrder().equals(orderParam)) {
                        // 课程任务 其他
                        content = parseParamsEntity(uri, orderParam);
                    } else if (WebOrder.GIFT_PACK_NO_ADDRESS.getOrder().equals(orderParam)) {
                        // 资料包/报告 未填地址
                        content = parseParamsEntity(uri, orderParam);
                        // parseParamsEntity never returns null, so setChangeTab is reached. It
                        // overrides any tab from the JSON, even on a parse failure, where a home
                        // page entity then gets this tab.
                        content.setChangeTab(0);
                    } else if (WebOrder.GIFT_PACK_SEND.getOrder().equals(orderParam)) {
                        // 资料包/报告 已发货
                        content = parseParamsEntity(uri, orderParam);
                        content.setChangeTab(2);
                    } else if (WebOrder.UNREAD_NUMBER.getOrder().equals(orderParam)) {
                        // 未读消息
                        content = parseParamsEntity(uri, orderParam);
                    } else if (WebOrder.SYSTEM_MSG_TEXT.getOrder().equals(orderParam)) {
                        // 系统消息文本
                        content = parseParamsEntity(uri, orderParam);
                    } else if (WebOrder.GIFT_PACK_DOCUMENT_UPDATE.getOrder().equals(orderParam)) {
                        // 文档更新
                        content = parseParamsEntity(uri, orderParam);
                    } else {
                        // An unrecognised type takes the same fallback as a URL that is not a
                        // bridge URL.
                        dispatchHandler = false;
                    }

                    // 存在动态的 type 参数----------then------------------End---------------
                }
            }
        }
        // 是否存在 兜底点击
        if (!dispatchHandler) {
            // oriUrl wins: the entity becomes UN_SUPPORT carrying that URL, and dispatchJump opens
            // it in InternalActivity. Without oriUrl, needToast makes dispatchJump show the update
            // prompt. With neither, content stays null and becomes defaultEntity.
            if (!TextUtils.isEmpty(oriUrl)) {
                // 兜底 跳转内嵌页面
                content = new CommenEntity();
                content.setJumpType(WebOrder.UN_SUPPORT.getOrder());
                content.setUrl(oriUrl);
            } else if (needToast) {
                // 兜底 给出 不支持的功能
                content = new CommenEntity();
                content.setJumpType(WebOrder.UN_SUPPORT.getOrder());
                content.setUnSupportedPromptUpdate(true);
            }
        }
        if (content == null) {
            content = defaultEntity();
        }
        // The mark-read flag is applied on every path, including the default, so dispatchJump may
        // mark a message read even when it lands on the home page.
        content.setJumpMarkRead(isMarkRead);
        return content;
    }

    /**
     * 先 剥出 scurl 中的目标url 再进行 解析
     */
    public static CommenEntity parseUrlEntity(String url) {
        // The default is set first, so an empty url or an exception returns the home page entity.
        CommenEntity content = defaultEntity();
        if (!ListUtils.isEmpty(url)) {
            try {
                Uri uri = Uri.parse(url);
                String scUrl = uri.getQueryParameter("scurl");
                LogUtils.log("解析第一层params=" + scUrl);
                if (!TextUtils.isEmpty(scUrl)) {
                    scUrl = URLDecoder.decode(scUrl, "UTF-8");
                    LogUtils.log("解析 scUrl-->" + scUrl);
                    // 生成对应的 parseSchemeEntity 实体
                    content = parseSchemeEntity(url, scUrl, false, true);
                } else {
                    // Without a scurl value, the whole url is treated as a page to open in
                    // InternalActivity.
                    content = new CommenEntity();
                    content.setJumpType(WebOrder.UN_SUPPORT.getOrder());
                    content.setUrl(url);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return content;
    }

    /**
     * 给 url 拼接附加参数
     */
    private static String resolveUrl(String targetUrl, String _extra) {
        // With an empty extra, a null target becomes "null". With an extra present, an empty
        // target gives "", and otherwise appendFromParam adds the extra to the target.
        if (ListUtils.isEmpty(_extra)) {
            return "" + targetUrl;
        }
        String url = "";
        if (!ListUtils.isEmpty(targetUrl)) {
            url = StatisticsUtilsKt.appendFromParam(targetUrl, _extra);
        }
        return url;
    }
}
