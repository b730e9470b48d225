/*
 * Builds and holds, as mutable static strings, the HTTPS endpoints the client calls. Four static
 * maps are filled once in the static initializer. Each maps a host key to a base address or a
 * media-line file name for one deployment: T0Url for the T+0 environment, and S0Url, S1Url and
 * SAASUrl for the online variants. envType and ONLINE_TYPE choose the map, and getHostByKey
 * resolves a key through that choice. updateUrlEnv then rebuilds most URL fields from the resolved
 * bases. Those fields stay null until updateUrlEnv runs, and they keep their values after the
 * selectors change until it runs again.
 */
package com.tortavo.classcommonlib.api;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no instance state; every member is static, so the whole process shares one set of
 * endpoints.
 */
public class Api {
    /**
     * Each key field holds its own name as its value and serves only as a lookup key into the
     * environment maps. The fields are not final, so the static initializer and every later lookup
     * use whatever value the field holds at that moment.
     */
    public static String CMS_HOST = "CMS_HOST";
    public static String REPORT_HOST = "REPORT_HOST";

    public static String SHADOWUP_HOST = "SHADOWUP_HOST";

    public static String TOPTIP_HOST = "TOPTIP_HOST";
    public static String REPORTEVENT_HOST = "REPORTEVENT_HOST";

    public static String VODQUERY_HOST = "VODQUERY_HOST";
    public static String VODQUERYDATA_HOST = "VODQUERYDATA_HOST";
    public static String CHAT_INFO_HOST = "CHAT_INFO_HOST";

    public static String DOTMARKLIVE_HOST = "DOTMARKLIVE_HOST";
    public static String DOTMARKREPLAY_HOST = "DOTMARKREPLAY_HOST";
    public static String DOTMARKREC_HOST = "DOTMARKREC_HOST";
    public static String DOTMARKSCRQS_HOST = "DOTMARKSCRQS_HOST";

    public static String NOTECLODERQS_HOST = "NOTECLODERQS_HOST";

    public static String CHATSVRQUERY_HOST = "CHATSVRQUERY_HOST";

    public static String MEDIARESOURCE_HOST = "MEDIARESOURCE_HOST";

    public static String PRODUCTLIST_HOST = "PRODUCTLIST_HOST";

    /**
     * These three keys resolve to a JSON file name rather than a host. updateUrlEnv appends that
     * name to the config host's /android/ path, so each environment map must hold a bare file name
     * here, not an address.
     */
    public static String STUMEDIALINE = "STUMEDIALINE";
    public static String TEAMEDIALINE = "TEAMEDIALINE";
    public static String PLAYMEDIALINE = "PLAYMEDIALINE";


    // 动态域名所需配置项 --------------------------

    /**
     * rqs 服务
     */
    public static String RQS_HOST = "RQS_HOST";

    /**
     * 记录聊天数据----追根溯源
     */
    public static String RECORDCHAT_HOST = "RECORDCHAT_HOST";

    /**
     * RTC rqs服务
     */
    public static String RTCMGRQS_HOST = "RTCMGRQS_HOST";

    /**
     * replaypro 服务
     */
    public static String REPLAYPRO_HOST = "REPLAYPRO_HOST";

    /**
     * 排行榜数据服务
     */
    public static String RANKINGTOP_HOST = "RANKINGTOP_HOST";

    /**
     * 配置服务
     */
    public static String CONFIG_HOST = "CONFIG_HOST";

    /**
     * 镜像服务
     */
    public static String MIRROR_HOST = "MIRROR_HOST";

    /**
     * 点播打点服务
     */
    public static String VODDOT_HOST = "VODDOT_HOST";

    /**
     * Key for the client configuration host, from which updateUrlEnv builds clientConfigLogoUrl.
     */
    public static String CLIENTCNFIG_HOST = "CLIENTCNFIG_HOST";
    /**
     * 登录调用url
     */
    public static String LOGIN;
    /**
     * 二次登录 URL
     */
    public static String AUTO_LOGIN;
    /**
     * 登录获取日历和日历详情的URL
     */
    public static String USER_LIVE;
    /**
     * 点选某一天时,获取具体日历详情的 URL
     */
    public static String USER_LIVE_INFO;
    /**
     * 注册获取验证码URL
     */
    public static String REG_AUTH_CODE;
    /**
     * 登录获取验证码URL
     */
    public static String LOGIN_AUTH_CODE;
    /**
     * 修改手机号获取验证码URL
     */
    public static String CHANGE_PHONE_AUTH_CODE;
    /**
     * 找回密码获取验证码URL
     */
    public static String GET_PASS_AUTH_CODE;
    /**
     * 注册URL
     */
    public static String REGISTER;

    /**
     * 日历上的课表列表URL
     */
    public static String USER_CLASS;
    /**
     * 课表点击后课堂列表URL
     */
    public static String USER_ROOM;
    /**
     * 进入直播间的URL
     */
    public static String ENTER_ROOM;
    /**
     * 个人信息URL
     */
    public static String USER_INFO;
    /**
     * 重置密码URL
     */
    public static String RE_PASSWORD;
    /**
     * 修改电话号码URL
     */
    public static String CHANGE_PHONE;
    /**
     * 修改性别URL
     */
    public static String CHANGE_SEX;
    /**
     * 修改生日URL
     */
    public static String CHANGE_BIRTHDAY;
    /**
     * 修改昵称URL
     */
    public static String CHANGE_NICK;
    /**
     * 上传头像的URL
     */
    public static String UPLOAD_IMG;
    /**
     * 更换头像URL
     */
    public static String CHANGE_HEADER;
    /**
     * 修改密码URL
     */
    public static String CHANGE_OLD_NEW_PASS;

    /**
     * 获取上传的口令 URL
     */
    public static String GET_UPLOAD_KEY;

    /**
     * 上传拍照图片的 URL
     */
    public static String UPLOAD_CAMERA_IMG;

    /**
     * Set by updateUrlEnv to the same shadow upload address as UPLOAD_CAMERA_IMG; both resolve
     * from SHADOWUP_HOST plus /shadow.
     */
    public static String UPLOAD_OMO_SHADOW;

    /**
     * 意见反馈的URL
     */
    public static String ADVICE;

    /**
     * 我的群组的URL
     */
    public static String GROUP;
    /**
     * 班级群组消息的URL
     */
    public static String GROUP_NEWS;
    /**
     * 教师获取临时课程列表URL
     */
    public static String TEMP_CLASS;
    /**
     * 互动直播临时课程列表URL
     */
    public static String AD_TEMP_LIVE_CLASS;
    /**
     * 临时录播课程列表URL
     */
    public static String AD_TEMP_REC_CLASS;
    /**
     * 保存临时课堂直播的URL
     */
    public static String SAVE_TEMP_LIVE_CLASS;
    /**
     * 通过电话号码查找用户
     */
    public static String FIND_USERID_BYPHONE;
    /**
     * 团队班级获取云盘的URL
     */
    public static String YUNPAN_GET_GROUP_FILE;
    /**
     * 个人用户获取云盘文件的URL
     */
    public static String YUNPAN_GET_USER_FILE;
    /**
     * 团队班级获取云盘的PaaS的URL
     */
    public static String YUNPAN_GET_GROUP_FILE_FOR_PAAS;
    /**
     * 个人用户获取云盘文件的PaaS的URL
     */
    public static String YUNPAN_GET_USER_FILE_FOR_PAAS;
    /**
     * Document-selection address on the CMS host, with the path /docselect. Unlike the cloud-disk
     * lists, it has no helper that picks the PaaS variant, so callers choose between this field
     * and the next one themselves.
     */
    public static String SELECT_YUNPAN_FILE;
    public static String SELECT_YUNPAN_FILE_FOR_PAAS;

    /**
     * 学生获取班级临时课程列表URL
     */
    public static String STUDENT_TEMP_CLASS;
    /**
     * 保存临时课堂时,
     * 需要调用房间的详细信息URL
     */
    public static String TEMP_TOOM_INFO;

    /**
     * 通过房间id获取大
     * 房间 在线人 数
     */
    public static String GET_BIG_CLASS_USERNUM;


    /**
     * 通过房间id获取大房间信息
     */
    public static String GET_BIG_CLASS_INFO;
    /*
     * ----------------动态配置域名相关--------------------
     */
    //教师端教室连接列表
    public static String TEA_ROOM_SER_LIST_URL;
    //学生端教室连接列表
    public static String STU_ROOM_SER_LIST_URL;
    //教师端文字聊天连接列表
    public static String TEA_CHAT_SER_LIST_URL;
    //学生端文字聊天连接列表
    public static String STU_CHAT_SER_LIST_URL;
    //教师端填板连接列表
    public static String TEA_WB_SER_LIST_URL;
    //学生端填板连接列表
    public static String STU_WB_SER_LIST_URL;
    //版本更新配置及教室配置
    public static String VERSION_CONFIG_URL;
    //课堂切流
    public static String TEA_MEDIALINES_CONFIG_URL;
    //课堂切流
    public static String STU_MEDIALINES_CONFIG_URL;
    //    1:线上环境 其他:T+0开发环境
    public static int envType = 1;
    /**
     * T+0 table, read whenever envType is anything other than 1. Like the other three maps, it is
     * public and mutable, so an entry put in later takes effect on the next lookup and on the next
     * updateUrlEnv.
     */
    public static Map<String, String> T0Url = new HashMap<String, String>();
    /**
     * S+0 table, chosen when envType is 1 and ONLINE_TYPE is 0 or any value outside 0 to 2.
     */
    public static Map<String, String> S0Url = new HashMap<String, String>();
    /**
     * S+1 table, chosen when envType is 1 and ONLINE_TYPE is 1, which is the default pairing of
     * both selectors.
     */
    public static Map<String, String> S1Url = new HashMap<String, String>();
    /**
     * SaaS table, chosen when envType is 1 and ONLINE_TYPE is 2.
     */
    public static Map<String, String> SAASUrl = new HashMap<String, String>();
    public static String httpHeader = "https://";

    // 0:S+0  1:S+1  2:SaaS
    public static int ONLINE_TYPE = 1;

    /**
     * From here on, most endpoints are assembled by updateUrlEnv from a resolved base plus a fixed
     * path; MEDIA_TOKEN_URL, for instance, is the CMS base plus /mediaplaytoken.
     */
    public static String MEDIA_TOKEN_URL;
    public static String MG_TOKEN_URL;
    public static String REQ_COURSE_INFO_URL;
    public static String REPLAYSVR;
    public static String recordqueryUrl;
    public static String statusqueryUrl;
    public static String downloadStatusUrl;
    public static String REPORT_VOD_PRO;
    public static String getProductList;
    public static String reportEventUrl;
    public static String reportSpeedUrl;
    public static String reportQuestionUrl;
    public static String speedUrl;
    public static String getTopTipsUrl;
    public static String playbacklineUrl;

    /**
     * 打点相关接口
     */
    public static String dotmarkrqUrl;
    /**
     * livedotmarklistUrl and userlivedotmarklistUrl resolve from DOTMARKLIVE_HOST, the two replay
     * lists from DOTMARKREPLAY_HOST, and dotmarkrqUrl from DOTMARKREC_HOST.
     */
    public static String livedotmarklistUrl;
    public static String userlivedotmarklistUrl;
    public static String replaydotmarklistUrl;
    public static String userreplaydotmarklistUrl;
    /**
     * From this field through deleteAllDotMarkRq, the values are written only by updateStuBigUrl
     * from a bare host it is given. They stay null until that call, and updateUrlEnv does not
     * touch them.
     */
    public static String userDotMarklist;
    public static String dotLiverq;
    public static String dotPlayRq;
    public static String deleteDotMarkRq;
    public static String deleteAllDotMarkRq;
    /**
     * Built by updateUrlEnv from DOTMARKSCRQS_HOST plus /rqs/dotmarksvr.
     */
    public static String dotMarksUrl;


    /**
     * RQS base plus /rqs/liveconfig.
     */
    public static String liveConfigUrl;

    /**
     * 回放相关接口
     */
    public static String vodQueryUrl;
    /**
     * dataVodQueryUrl and dataplaybackquerymbUrl end up with the same address, both built from
     * VODQUERYDATA_HOST plus /dataplaybackquerymb.
     */
    public static String dataVodQueryUrl;
    public static String dataplayDownLoadUrl;
    public static String chatInfoUrl;
    public static String chatplayDownLoadUrl;


    public static String vodQueryH5Url;
    public static String playbackmodeUrl;
    public static String mediadownloadUrl;
    public static String dataplaybackquerymbUrl;
    public static String interactivedownloadUrl;
    public static String queryRoomTitle;

    /**
     * Both merge endpoints resolve from VODQUERY_HOST, not from the data host.
     */
    public static String mergevideoUrl;
    public static String concataudioUrl;

    /**
     * 笔记相关接口
     */
    public static String getPageNoteUrl;
    /**
     * getPageNoteUrl, noteHBUrl, noteRqUrl and getNoteListUrl are set only by updateNoteUrl and
     * cleared by release. noteSvrRqsUrl comes from updateUrlEnv instead and survives release.
     */
    public static String noteHBUrl;
    public static String noteRqUrl;
    public static String getNoteListUrl;
    public static String noteSvrRqsUrl;

    /**
     * 排行榜相关接口
     */
    public static String stuGroupConfigUrl;
    /**
     * stuGroupConfigUrl and this field end in an underscore, so each holds the prefix of a config
     * path rather than a complete address; cacheConfigUrl follows the same pattern.
     */
    public static String stuRankingSortUrl;
    /**
     * Scheme plus host with no path, set by updateNoteUrl from the same host as the note URLs and
     * cleared by release.
     */
    public static String RankingAddress;
    public static String stuRoomTopReportUrl;

    public static String stuUserTopUrl;
    /**
     * 播放器排行榜相关接口
     */
    public static String playRoomRanking;
    /**
     * playRoomRanking and this field, like stuRoomTopReportUrl and stuUserTopUrl, resolve from
     * RANKINGTOP_HOST.
     */
    public static String playRoomTop;
    /**
     * 聊天相关接口
     */
    public static String stuRankingUrlFw;
    /**
     * stuRankingUrlFw and this field use CHATSVRQUERY_HOST, while broadmsgUrl uses CHAT_INFO_HOST.
     */
    public static String chatSvrQueryUrl;
    public static String broadmsgUrl;

    /**
     * 缓存相关接口
     */
    public static String cacheConfigUrl;

    /**
     * 视频帧索引图相关接口
     */
    public static String vframeUrl;

    /**
     * 追根溯源相关接口
     */
    public static String recortChatUrl;


    /**
     * 视频打点
     */

    public static String postVodEventUrl;

    /**
     * postVodEventUrl ends in /dot and this field ends in /dots, both on the same VODDOT_HOST
     * base.
     */
    public static String getVodEventUrl;

    /**
     * * 动态配置域名结束 ------------------------
     */

    public static String RTCMG_RQS_URL;
    /**
     * 获取聊天服务URL
     */
    public static String getChatUrl(boolean isTeacher) {
        // Returns the role's chat server list address from the RQS base; both values are null
        // until updateUrlEnv has run.
        if (isTeacher) {
            return TEA_CHAT_SER_LIST_URL;
        } else {
            return STU_CHAT_SER_LIST_URL;
        }
    }

    /**
     * Picks the teacher or student temporary-class list; both are CMS paths built by updateUrlEnv.
     */
    public static final String getGetTempListUrl(boolean isTeacher) {
        if (isTeacher) {
            return TEMP_CLASS;
        } else {
            return STUDENT_TEMP_CLASS;
        }
    }

    /**
     * The role "teacher" gets the personal cloud-disk list, and every other role gets the group
     * list. The comparison is case-sensitive and calls equals on role, so a null role throws
     * NullPointerException. Example: getYunPanUrl("student", true) returns
     * YUNPAN_GET_GROUP_FILE_FOR_PAAS.
     */
    public static final String getYunPanUrl(String role, boolean isForPass) {
        String url;
        if (role.equals("teacher")) {
            url = getYunUserUrl(isForPass);
        } else {
            url = getYunGroupUrl(isForPass);
        }
        return url;
    }

    /**
     * True selects the /paasusercloud address, false the /usercloud one; both are on the CMS base.
     */
    public static final String getYunUserUrl(boolean isForPaas) {
        String url;
        if (isForPaas) {
            url = YUNPAN_GET_USER_FILE_FOR_PAAS;
        } else {
            url = YUNPAN_GET_USER_FILE;
        }
        return url;
    }

    /**
     * True selects the /paasgroupcloud address, false the /groupcloud one.
     */
    public static final String getYunGroupUrl(boolean isForPaas) {
        String url;
        if (isForPaas) {
            url = YUNPAN_GET_GROUP_FILE_FOR_PAAS;
        } else {
            url = YUNPAN_GET_GROUP_FILE;
        }
        return url;
    }

    /**
     * Resolves the CMS base afresh on every call by the same rule as getHostByKey(CMS_HOST).
     * Unlike LOGIN and the other built fields, it reflects envType and ONLINE_TYPE changes without
     * a rebuild.
     */
    public static String getCmsHost() {
        if (envType == 1) {
            return getValueByOnLine(CMS_HOST);
        } else {
            return T0Url.get(CMS_HOST);
        }
    }

    /**
     * Chooses among the three online tables by ONLINE_TYPE. Any value other than 1 or 2, including
     * 0 and negatives, falls to S0Url. A key with no entry in the chosen map gives null.
     */
    public static String getValueByOnLine(String key) {
        if (ONLINE_TYPE == 0) {
            return S0Url.get(key);
        } else if (ONLINE_TYPE == 1) {
            return S1Url.get(key);
        } else if (ONLINE_TYPE == 2) {
            return SAASUrl.get(key);
        } else {
            return S0Url.get(key);
        }
    }

    public static void updateStuBigUrl(String url) {
        userDotMarklist = "https://" + url + "/userdotmarklist";
        dotLiverq = "https://" + url + "/dotmarkliverq";
        dotPlayRq = "https://" + url + "/dotmarkreplayrq";
        deleteDotMarkRq = "https://" + url + "/dotmarkdelrq";
        deleteAllDotMarkRq = "https://" + url + "/dotmarkcleanrq";
    }

    /**
     * 更新笔记相关接口地址
     *
     * @param code 服务主机
     */
    public static void updateNoteUrl(String code) {
        noteRqUrl = "https://" + code + "/noterq";
        noteHBUrl = "https://" + code + "/notehb";
        getNoteListUrl = "https://" + code + "/getnotelist";
        getPageNoteUrl = "https://" + code + "/getpagenote";
        RankingAddress = "https://" + code;
    }

    /**
     * Clears only what updateNoteUrl set, so note requests need another updateNoteUrl call before
     * use. The dot-mark fields from updateStuBigUrl and everything built by updateUrlEnv keep
     * their values.
     */
    public static void release() {
        getPageNoteUrl = null;
        noteHBUrl = null;
        noteRqUrl = null;
        getNoteListUrl = null;
        RankingAddress = null;
    }

    /**
     * Rebuilds most endpoints for the given environment. The field is assigned first because every
     * getHostByKey call below reads it; moved later, the URLs would come from the previous
     * environment. ONLINE_TYPE is only read here, so it must be set before this call.
     */
    public static void updateUrlEnv(int envType) {
        Api.envType = envType;
        // Media-line URLs join two lookups: the config base, /android/, and a file name. With
        // envType 0, the student one becomes the T+0 config host followed by
        // /android/TestStuMediaLine.json.
        STU_MEDIALINES_CONFIG_URL = getHostByKey(CONFIG_HOST) + "/android/" + getHostByKey(STUMEDIALINE);
        TEA_MEDIALINES_CONFIG_URL = getHostByKey(CONFIG_HOST) + "/android/" + getHostByKey(TEAMEDIALINE);
        // If a key has no entry in the selected map, getHostByKey returns null. String
        // concatenation then yields the text null followed by the path, with no exception.
        UPLOAD_OMO_SHADOW = getHostByKey(SHADOWUP_HOST) + "/shadow";
        // reportQuestionUrl takes its base from REPORT_HOST even though its path starts with
        // /mirror; speedUrl uses MIRROR_HOST.
        reportQuestionUrl = getHostByKey(REPORT_HOST) + "/mirror/question";
        speedUrl = getHostByKey(MIRROR_HOST) + "/mirror/xspeed";
        playbacklineUrl = getHostByKey(CONFIG_HOST) + "/android/" + getHostByKey(PLAYMEDIALINE);
        UPLOAD_CAMERA_IMG = getHostByKey(SHADOWUP_HOST) + "/shadow";
        LOGIN = getHostByKey(CMS_HOST) + "/api/v1/login";
        AUTO_LOGIN = getHostByKey(CMS_HOST) + "/api/v1/auto-login";
        USER_LIVE = getHostByKey(CMS_HOST) + "/api/v1/user/live";
        USER_LIVE_INFO = getHostByKey(CMS_HOST) + "/api/v1/user/liveinfo";
        REG_AUTH_CODE = getHostByKey(CMS_HOST) + "/api/v1/register/auth-code";
        LOGIN_AUTH_CODE = getHostByKey(CMS_HOST) + "/api/v1/login/auth-code";
        CHANGE_PHONE_AUTH_CODE = getHostByKey(CMS_HOST) + "/api/v1/user/mobile/auth-code";
        GET_PASS_AUTH_CODE = getHostByKey(CMS_HOST) + "/api/v1/retrieve-passwd/auth-code";
        REGISTER = getHostByKey(CMS_HOST) + "/api/v1/user/register";
        USER_CLASS = getHostByKey(CMS_HOST) + "/api/v1/user/class";
        USER_ROOM = getHostByKey(CMS_HOST) + "/api/v1/class/rooms";
        ENTER_ROOM = getHostByKey(CMS_HOST) + "/api/v1/enter-room";
        USER_INFO = getHostByKey(CMS_HOST) + "/api/v1/user-info";
        RE_PASSWORD = getHostByKey(CMS_HOST) + "/api/v1/retrieve-passwd";
        CHANGE_PHONE = getHostByKey(CMS_HOST) + "/api/v1/user/mobile";
        CHANGE_SEX = getHostByKey(CMS_HOST) + "/api/v1/user/sex";
        CHANGE_BIRTHDAY = getHostByKey(CMS_HOST) + "/api/v1/user/birthday";
        CHANGE_NICK = getHostByKey(CMS_HOST) + "/api/v1/user/nickname";
        UPLOAD_IMG = getHostByKey(CMS_HOST) + "/headupload";
        CHANGE_HEADER = getHostByKey(CMS_HOST) + "/api/v1/user/head-img";
        CHANGE_OLD_NEW_PASS = getHostByKey(CMS_HOST) + "/api/v1/passwd";

        GET_UPLOAD_KEY = getHostByKey(CMS_HOST) + "/api/v1/upload-key";

        ADVICE = getHostByKey(CMS_HOST) + "/simba/feedback";
        GROUP = getHostByKey(CMS_HOST) + "/api/v1/user/group";
        GROUP_NEWS = getHostByKey(CMS_HOST) + "/api/v1/appgroupmsg";
        TEMP_CLASS = getHostByKey(CMS_HOST) + "/api/v1/teacher-tmp-room";
        // These two already carry a query string, so any further parameter has to be joined with
        // an ampersand rather than a question mark.
        AD_TEMP_LIVE_CLASS = getHostByKey(CMS_HOST) + "/api/v1/tmp-room" + "?type=3";
        AD_TEMP_REC_CLASS = getHostByKey(CMS_HOST) + "/api/v1/tmp-room" + "?type=4";
        SAVE_TEMP_LIVE_CLASS = getHostByKey(CMS_HOST) + "/api/v1/tmp-room";
        FIND_USERID_BYPHONE = getHostByKey(CMS_HOST) + "/api/v1/mobile/check-user";
        YUNPAN_GET_GROUP_FILE = getHostByKey(CMS_HOST) + "/groupcloud";
        YUNPAN_GET_USER_FILE = getHostByKey(CMS_HOST) + "/usercloud";
        YUNPAN_GET_GROUP_FILE_FOR_PAAS = getHostByKey(CMS_HOST) + "/paasgroupcloud";
        YUNPAN_GET_USER_FILE_FOR_PAAS = getHostByKey(CMS_HOST) + "/paasusercloud";
        SELECT_YUNPAN_FILE = getHostByKey(CMS_HOST) + "/docselect";
        SELECT_YUNPAN_FILE_FOR_PAAS = getHostByKey(CMS_HOST) + "/paasdocselect";
        STUDENT_TEMP_CLASS = getHostByKey(CMS_HOST) + "/api/v1/student-tmp-room";
        TEMP_TOOM_INFO = getHostByKey(CMS_HOST) + "/api/v1/tmp-room" + "/userinfo";
        GET_BIG_CLASS_USERNUM = getHostByKey(CMS_HOST) + "/api/v1/get_user_number";
        GET_BIG_CLASS_INFO = getHostByKey(CMS_HOST) + "/ris/get_roominfo";

        // Room, chat and whiteboard server lists all sit on the RQS base, with t-prefixed paths
        // for the teacher side and s-prefixed paths for the student side.
        TEA_ROOM_SER_LIST_URL = getHostByKey(RQS_HOST) + "/rqs/trproxy";
        STU_ROOM_SER_LIST_URL = getHostByKey(RQS_HOST) + "/rqs/srproxy";
        TEA_CHAT_SER_LIST_URL = getHostByKey(RQS_HOST) + "/rqs/tchatsvr";
        STU_CHAT_SER_LIST_URL = getHostByKey(RQS_HOST) + "/rqs/schatsvr";
        TEA_WB_SER_LIST_URL = getHostByKey(RQS_HOST) + "/rqs/twbproxy";
        STU_WB_SER_LIST_URL = getHostByKey(RQS_HOST) + "/rqs/swbproxy";

        // Ends in a slash and names no file, unlike the media-line URLs built from the same base.
        VERSION_CONFIG_URL = getHostByKey(CONFIG_HOST) + "/android/";

        // The token endpoints mix bases: the media play token comes from CMS, the mg server list
        // from RQS.
        MEDIA_TOKEN_URL = getHostByKey(CMS_HOST) + "/mediaplaytoken";
        MG_TOKEN_URL = getHostByKey(RQS_HOST) + "/rqs/mgsvr";
        REQ_COURSE_INFO_URL = getHostByKey(CMS_HOST) + "/api/v1/courseinfo";

        REPLAYSVR = getHostByKey(RQS_HOST) + "/rqs/replaysvr";
        recordqueryUrl = getHostByKey(CMS_HOST) + "/recordquery";
        statusqueryUrl = getHostByKey(CMS_HOST) + "/statusquery";
        downloadStatusUrl = getHostByKey(REPLAYPRO_HOST) + "/downloadstat";
        REPORT_VOD_PRO = getHostByKey(REPLAYPRO_HOST) + "/replaypro";
        getProductList = getHostByKey(PRODUCTLIST_HOST) + "/product/productlist";
        reportEventUrl = getHostByKey(REPORTEVENT_HOST) + "/openapi/eventrp";
        reportSpeedUrl = getHostByKey(REPORTEVENT_HOST) + "/openapi/speedrp";
        getTopTipsUrl = getHostByKey(TOPTIP_HOST) + "/toptips";

        liveConfigUrl = getHostByKey(RQS_HOST) + "/rqs/liveconfig";
        vodQueryUrl = getHostByKey(VODQUERY_HOST) + "/playbackquerymb";
        vodQueryH5Url = getHostByKey(VODQUERY_HOST) + "/playbackqueryh5";
        dataVodQueryUrl = getHostByKey(VODQUERYDATA_HOST) + "/dataplaybackquerymb";
        chatInfoUrl = getHostByKey(CHAT_INFO_HOST) + "/openapi/chat_info";
        dataplayDownLoadUrl = getHostByKey(VODQUERYDATA_HOST) + "/dataplaybackdownload";
        chatplayDownLoadUrl = getHostByKey(CHAT_INFO_HOST) + "/openapi/chat_history";
        playbackmodeUrl = getHostByKey(VODQUERYDATA_HOST) + "/playbackmode";
        mediadownloadUrl = getHostByKey(VODQUERYDATA_HOST) + "/mediadownload";
        dataplaybackquerymbUrl = getHostByKey(VODQUERYDATA_HOST) + "/dataplaybackquerymb";
        interactivedownloadUrl = getHostByKey(VODQUERYDATA_HOST) + "/interactivedownload";
        queryRoomTitle = getHostByKey(VODQUERY_HOST) + "/roomtitle";

        dotmarkrqUrl = getHostByKey(DOTMARKREC_HOST) + "/dotmarkrq";
        livedotmarklistUrl = getHostByKey(DOTMARKLIVE_HOST) + "/livedotmarklist";
        userlivedotmarklistUrl = getHostByKey(DOTMARKLIVE_HOST) + "/userlivedotmarklist";
        replaydotmarklistUrl = getHostByKey(DOTMARKREPLAY_HOST) + "/replaydotmarklist";
        userreplaydotmarklistUrl = getHostByKey(DOTMARKREPLAY_HOST) + "/userreplaydotmarklist";
        mergevideoUrl = getHostByKey(VODQUERY_HOST) + "/mergevideo";
        concataudioUrl = getHostByKey(VODQUERY_HOST) + "/concataudio";
        noteSvrRqsUrl = getHostByKey(NOTECLODERQS_HOST) + "/rqs/notesvr";

        // All groupconfig prefixes, including cacheConfigUrl further down, come from CONFIG_HOST.
        stuGroupConfigUrl = getHostByKey(CONFIG_HOST) + "/groupconfig/stu_config_";
        stuRankingSortUrl = getHostByKey(CONFIG_HOST) + "/groupconfig/data_ext_config_";
        stuRoomTopReportUrl = getHostByKey(RANKINGTOP_HOST) + "/roomtopreport";
        playRoomRanking = getHostByKey(RANKINGTOP_HOST)+"/replayusertopreport";
        playRoomTop = getHostByKey(RANKINGTOP_HOST)+"/replayroomtopreport";
        stuUserTopUrl = getHostByKey(RANKINGTOP_HOST)+"/usertopreport";
        stuRankingUrlFw = getHostByKey(CHATSVRQUERY_HOST)+"/rqs/room_rankings";
        chatSvrQueryUrl = getHostByKey(CHATSVRQUERY_HOST)+"/rqs/chatquery";
        broadmsgUrl = getHostByKey(CHAT_INFO_HOST)+"/openapi/broadmsg";
        cacheConfigUrl = getHostByKey(CONFIG_HOST)+"/groupconfig/cache_";
        vframeUrl = getHostByKey(MEDIARESOURCE_HOST)+"/vframe_index";
        recortChatUrl = getHostByKey(RECORDCHAT_HOST)+"/openapi/chat_record";
        postVodEventUrl = getHostByKey(VODDOT_HOST)+"/dot";
        getVodEventUrl = getHostByKey(VODDOT_HOST)+"/dots";
        RTCMG_RQS_URL = getHostByKey(RTCMGRQS_HOST) + "/rqs/rtcsvr";

        // clientConfigLogoUrl is declared after this method; a static field can be assigned from
        // any method regardless of where it is declared.
        clientConfigLogoUrl = getHostByKey(CLIENTCNFIG_HOST) + "/v1/logo";
        dotMarksUrl=getHostByKey(DOTMARKSCRQS_HOST)+"/rqs/dotmarksvr";

    }

    /**
     * The key resolution behind every endpoint: envType 1 goes through getValueByOnLine, and any
     * other value, such as 0, reads T0Url directly. Example: envType 1 with ONLINE_TYPE 2 resolves
     * CMS_HOST from SAASUrl.
     */
    public static String getHostByKey(String key) {
        if (envType == 1) {
            return getValueByOnLine(key);
        } else {
            return T0Url.get(key);
        }
    }

    /**
     * Logo endpoint on the client config host, set only by updateUrlEnv.
     */
    public static String clientConfigLogoUrl;

    static {

        //T+0
        T0Url.put(RQS_HOST, httpHeader + "testrqs.edu-cloud.example");
        // Runs once at class load, after the key fields and httpHeader above have their values, so
        // each put stores under the key's name string. Several keys can share one base, as
        // VODQUERY_HOST and VODQUERYDATA_HOST do in this table. A key absent from a table resolves
        // to null for that environment.
        T0Url.put(CMS_HOST, httpHeader + "cmsapi.edu-cloud.example");
        T0Url.put(CONFIG_HOST, httpHeader + "testconfig.edu-cloud.example");
        T0Url.put(RANKINGTOP_HOST, httpHeader + "testtopreportslave.edu-cloud.example");
        T0Url.put(SHADOWUP_HOST, httpHeader + "testshadowup.edu-cloud.example");
        T0Url.put(REPORT_HOST, httpHeader + "testreport.edu-cloud.example");
        T0Url.put(REPLAYPRO_HOST, httpHeader + "replaypro.edu-cloud.example");
        T0Url.put(PRODUCTLIST_HOST, httpHeader + "productlist.edu-cloud.example");
        T0Url.put(MIRROR_HOST, httpHeader + "testmirror.edu-cloud.example");

        // Media-line entries are file names with no scheme prefix, because updateUrlEnv joins them
        // to the config base.
        T0Url.put(STUMEDIALINE, "TestStuMediaLine.json");
        T0Url.put(TEAMEDIALINE, "TestTeaMediaLine.json");

        T0Url.put(REPORTEVENT_HOST, httpHeader + "log.edu-cloud.example");
        T0Url.put(PLAYMEDIALINE, "PlayBackMediaLine.json");
        T0Url.put(TOPTIP_HOST, httpHeader + "testtoptips.edu-cloud.example");
        T0Url.put(VODQUERY_HOST, httpHeader + "vodquery.edu-cloud.example");
        T0Url.put(VODQUERYDATA_HOST, httpHeader + "vodquery.edu-cloud.example");
        T0Url.put(CHAT_INFO_HOST, httpHeader + "chatquery.edu-cloud.example");
        T0Url.put(DOTMARKLIVE_HOST, httpHeader + "dotmarklive.edu-cloud.example");
        T0Url.put(DOTMARKREC_HOST, httpHeader + "dotmarkrec.edu-cloud.example");
        T0Url.put(DOTMARKREPLAY_HOST, httpHeader + "dotmarkreplay.edu-cloud.example");
        T0Url.put(NOTECLODERQS_HOST, httpHeader + "notesvrrqs.edu-cloud.example");
        T0Url.put(CHATSVRQUERY_HOST, httpHeader + "svrquery.edu-cloud.example");
        T0Url.put(MEDIARESOURCE_HOST, httpHeader + "mediaresourcetest.edu-cloud.example");
        T0Url.put(RECORDCHAT_HOST, httpHeader + "chatquery.edu-cloud.example");
        T0Url.put(VODDOT_HOST, httpHeader + "replaydottest.edu-cloud.example");
        T0Url.put(RTCMGRQS_HOST, httpHeader + "rtcrqstest.edu-cloud.example");
        T0Url.put(CLIENTCNFIG_HOST, httpHeader + "clientconfigtest.edu-cloud.example");
        T0Url.put(DOTMARKSCRQS_HOST, httpHeader + "dotmarkscrqs.edu-cloud.example");
        //S+0
        S0Url.put(RQS_HOST, httpHeader + "rqs.edu-class.example");
        // S+0 entries, used for ONLINE_TYPE 0 and any unrecognised value.
        S0Url.put(CMS_HOST, httpHeader + "cms.edu-class.example");
        S0Url.put(CONFIG_HOST, httpHeader + "config.edu-class.example");
        S0Url.put(SHADOWUP_HOST, httpHeader + "shadowup.edu-class.example");
        S0Url.put(REPORT_HOST, httpHeader + "report.edu-class.example");
        S0Url.put(REPLAYPRO_HOST, httpHeader + "replaypro.edu-class.example");
        S0Url.put(PRODUCTLIST_HOST, httpHeader + "productlist.edu-cloud.example");
        S0Url.put(MIRROR_HOST, httpHeader + "mirror.edu-class.example");

        S0Url.put(STUMEDIALINE, "StuMediaLine.json");
        S0Url.put(TEAMEDIALINE, "TeaMediaLine.json");
        S0Url.put(REPORTEVENT_HOST, httpHeader + "log.edu-class.example");
        S0Url.put(PLAYMEDIALINE, "PlayBackMediaLine.json");
        S0Url.put(TOPTIP_HOST, httpHeader + "toptips.edu-class.example");
        S0Url.put(VODQUERY_HOST, httpHeader + "vodquery.edu-class.example");
        S0Url.put(VODQUERYDATA_HOST, httpHeader + "basevodqueryv2.edu-class.example");
        S0Url.put(CHAT_INFO_HOST, httpHeader + "chatquery.edu-class.example");
        S0Url.put(DOTMARKLIVE_HOST, httpHeader + "dotmarklivehome.edu-class.example");
        S0Url.put(DOTMARKREC_HOST, httpHeader + "dotmarkrechome.edu-class.example");
        S0Url.put(DOTMARKREPLAY_HOST, httpHeader + "dotmarkreplayhome.edu-class.example");
        S0Url.put(NOTECLODERQS_HOST, httpHeader + "homenotesvrrqs.edu-class.example");
        S0Url.put(CHATSVRQUERY_HOST, httpHeader + "svrquery.edu-class.example");
        S0Url.put(MEDIARESOURCE_HOST, httpHeader + "mediaresourcetest.edu-cloud.example");
        S0Url.put(RECORDCHAT_HOST, httpHeader + "chatquery.edu-class.example");
        S0Url.put(VODDOT_HOST, httpHeader + "voddottest.edu-cloud.example");
        S0Url.put(CLIENTCNFIG_HOST, httpHeader + "clientconfigtest.edu-cloud.example");
        //S+1
        S1Url.put(RQS_HOST, httpHeader + "s1rqs.edu-cloud.example");
        // S+1 entries, used for the default ONLINE_TYPE 1.
        S1Url.put(CMS_HOST, httpHeader + "bjs1.edu-cloud.example");
        S1Url.put(RANKINGTOP_HOST, httpHeader + "topreportslaves1.edu-cloud.example");
        S1Url.put(CONFIG_HOST, httpHeader + "s1config.edu-cloud.example");
        S1Url.put(SHADOWUP_HOST, httpHeader + "s1shadowup.edu-cloud.example");
        S1Url.put(REPORT_HOST, httpHeader + "s1report.edu-cloud.example");
        S1Url.put(REPLAYPRO_HOST, httpHeader + "replaypros1.edu-cloud.example");
        S1Url.put(PRODUCTLIST_HOST, httpHeader + "productlist.edu-cloud.example");
        S1Url.put(MIRROR_HOST, httpHeader + "mirror.edu-class.example");

        S1Url.put(STUMEDIALINE, "S1StuMediaLine.json");
        S1Url.put(TEAMEDIALINE, "S1TeaMediaLine.json");
        S1Url.put(REPORTEVENT_HOST, httpHeader + "logs1.edu-cloud.example");
        S1Url.put(PLAYMEDIALINE, "S1PlayBackMediaLine.json");
        S1Url.put(TOPTIP_HOST, httpHeader + "toptipss1.edu-cloud.example");
        S1Url.put(VODQUERY_HOST, httpHeader + "vodquerys1.edu-cloud.example");
        S1Url.put(VODQUERYDATA_HOST, httpHeader + "vodquerydatas1.edu-cloud.example");
        S1Url.put(CHAT_INFO_HOST, httpHeader + "chatquerys1.edu-cloud.example");
        S1Url.put(DOTMARKLIVE_HOST, httpHeader + "dotmarklives1.edu-cloud.example");
        S1Url.put(DOTMARKREC_HOST, httpHeader + "dotmarkrecs1.edu-cloud.example");
        S1Url.put(DOTMARKREPLAY_HOST, httpHeader + "dotmarkreplays1.edu-cloud.example");
        S1Url.put(NOTECLODERQS_HOST, httpHeader + "s1notesvrrqs.edu-cloud.example");
        S1Url.put(CHATSVRQUERY_HOST, httpHeader + "svrquerys1.edu-cloud.example");
        S1Url.put(MEDIARESOURCE_HOST, httpHeader + "mediaresourcetest.edu-cloud.example");
        S1Url.put(RECORDCHAT_HOST, httpHeader + "chatquerys1.edu-cloud.example");
        S1Url.put(VODDOT_HOST, httpHeader + "voddottest.edu-cloud.example");
        S1Url.put(RTCMGRQS_HOST, httpHeader + "rtcrqstest.edu-cloud.example");
        S1Url.put(CLIENTCNFIG_HOST, httpHeader + "clientconfigtest.edu-cloud.example");
        S1Url.put(DOTMARKSCRQS_HOST, httpHeader + "distdotmarkscrqs.edu-cloud.example");
        //SaaS 环境
        SAASUrl.put(RQS_HOST, httpHeader + "saasrqs.edu-cloud.example");
        // SaaS entries, used for ONLINE_TYPE 2.
        SAASUrl.put(CMS_HOST, httpHeader + "bjsaas.edu-cloud.example");
        SAASUrl.put(CONFIG_HOST, httpHeader + "saasconfig.edu-cloud.example");
        SAASUrl.put(SHADOWUP_HOST, httpHeader + "saasshadowup.edu-cloud.example");
        SAASUrl.put(REPORT_HOST, httpHeader + "saasreport.edu-cloud.example");
        SAASUrl.put(REPLAYPRO_HOST, httpHeader + "saasreplaypro.edu-cloud.example");
        SAASUrl.put(PRODUCTLIST_HOST, httpHeader + "productlist.edu-cloud.example");
        SAASUrl.put(MIRROR_HOST, httpHeader + "mirrorsaas.edu-cloud.example");

        SAASUrl.put(STUMEDIALINE, "SaaSStuMediaLine.json");
        SAASUrl.put(TEAMEDIALINE, "SaaSTeaMediaLine.json");
        SAASUrl.put(REPORTEVENT_HOST, httpHeader + "speedmonsaas.edu-cloud.example");
        SAASUrl.put(PLAYMEDIALINE, "SaaSPlayBackMediaLine.json");
        SAASUrl.put(TOPTIP_HOST, httpHeader + "toptipss1.edu-cloud.example");
        SAASUrl.put(VODQUERY_HOST, httpHeader + "vodquerysaas.edu-cloud.example");
        SAASUrl.put(VODQUERYDATA_HOST, httpHeader + "vodquerysaas.edu-cloud.example");
        SAASUrl.put(CHAT_INFO_HOST, httpHeader + "chatquery.edu-cloud.example");
        SAASUrl.put(DOTMARKLIVE_HOST, httpHeader + "dotmarklive.edu-cloud.example");
        SAASUrl.put(DOTMARKREC_HOST, httpHeader + "dotmarkrec.edu-cloud.example");
        SAASUrl.put(DOTMARKREPLAY_HOST, httpHeader + "dotmarkreplay.edu-cloud.example");
        SAASUrl.put(NOTECLODERQS_HOST, httpHeader + "notesvrrqs.edu-cloud.example");
        SAASUrl.put(CHATSVRQUERY_HOST, httpHeader + "svrquerys1.edu-cloud.example");
        SAASUrl.put(MEDIARESOURCE_HOST, httpHeader + "mediaresourcetest.edu-cloud.example");
        SAASUrl.put(RECORDCHAT_HOST, httpHeader + "chatquery.edu-cloud.example");
        SAASUrl.put(VODDOT_HOST, httpHeader + "voddottest.edu-cloud.example");
        SAASUrl.put(CLIENTCNFIG_HOST, httpHeader + "clientconfigtest.edu-cloud.example");
    }
}
