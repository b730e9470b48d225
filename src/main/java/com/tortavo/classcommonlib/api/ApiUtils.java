/*
 * Wraps the app's HTTP calls in static methods that each build a RestClient request, send it as
 * GET or POST, and turn the reply into a callback. The URL comes from Api constants or from server
 * addresses cached by earlier calls, and most requests carry a token. Replies are checked through
 * ResponseParse or parsed with fastjson, and several endpoints return text that must first pass
 * through EncryptUtils.decryptByEncryKey. Some methods also write shared state that later calls
 * read: dotMarksveUrl feeds ApiDataCache and Api, stuUserTopUrl feeds XLZChatValueInfo, and the
 * ranking methods store a server address and a show count in RankingListUtil. getRankingAvatar and
 * getRankingPlayUrl do nothing until getQueryRankingFwAddress has stored that address.
 */
package com.tortavo.classcommonlib.api;

import android.util.Log;

import com.tortavo.classcommonlib.bean.MarksveLiveBean;
import com.tortavo.classcommonlib.cache.QXCCacheUtils;
import com.tortavo.classcommonlib.interview.StuBigLivePresenterView;
import com.tortavo.classcommonlib.log.KLog;
import com.tortavo.classcommonlib.model.StuGroupConfig;
import com.tortavo.classcommonlib.net.RestClient;
import com.tortavo.classcommonlib.net.calback.IError;
import com.tortavo.classcommonlib.net.calback.IFailure;
import com.tortavo.classcommonlib.net.calback.ISuccess;
import com.tortavo.classcommonlib.ui.docmanager.FileBean;
import com.tortavo.classcommonlib.ui.update.RankingAdatarBean;
import com.tortavo.classcommonlib.ui.update.RankingAddressBean;
import com.tortavo.classcommonlib.ui.update.RankingAvatarBean;
import com.tortavo.classcommonlib.ui.update.RankingListBean;
import com.tortavo.classcommonlib.ui.update.RankingListUtil;
import com.tortavo.classcommonlib.ui.update.RankingUserTopBean;
import com.tortavo.classcommonlib.ui.update.RulesDialogBean;
import com.tortavo.classcommonlib.utils.EncryptUtils;
import com.tortavo.classcommonlib.utils.TokenParse;
import com.tortavo.classcommonlib.utils.ToolUtils;
import com.tortavo.classcommonlib.utils.XLZChatValueInfo;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps no fields of its own and every method returns void. Results, when a method reports them at
 * all, reach the caller only through the callback object it was given.
 */
public class ApiUtils {
    /**
     * Callback used by most methods here; a few report to StuBigLivePresenterView instead, and
     * dotmarkrq reports to neither.
     */
    public interface ApiUtilsListener {
        /**
         * The runtime type of object depends on the method. It can be a List of FileBean, a raw
         * reply String, a URL String, a fastjson JSONArray or JSONObject, an Integer, a ranking
         * bean, or null.
         */
        void onSuccess(Object object);
        /**
         * code is either a code taken from the server reply or the transport layer, or a local
         * value: -2 in the cloud-drive methods and -1 elsewhere.
         */
        void onError(int code, String msg);
    }



    /**
     * Lists the cloud-drive entries under parentid. isMine picks both the endpoint (through
     * Api.getYunPanUrl with fileType) and the identifying parameter. When it is true the request
     * carries token and no groupid; otherwise it carries groupid and no token. Every error path
     * reports code -2, so callers cannot tell a server rejection from a network failure by the
     * code alone.
     */
    public static void getYunPanFile(String groupid, String parentid, String fileType, String token,boolean isMine, ApiUtilsListener listener) {
        // The logged URL always shows groupid, even when isMine makes the request send token
        // instead.
        KLog.d(Api.getYunPanUrl(fileType,isMine) + "?parentid="+parentid+"&groupid="+groupid);
        RestClient.builder()
                .url(Api.getYunPanUrl(fileType,isMine))
                .params("parentid", parentid)
                .params(isMine?"token":"groupid",isMine?token:groupid)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String data) {
                        if (ResponseParse.checkOK(data)) {
                            Map<Integer, String> mapData = new HashMap<>();
                            JSONArray array = ResponseParse.getDataArray(data,"data");
                            List<FileBean> showList = new ArrayList<>();


                            // A successful reply with no data array counts as success with an
                            // empty list, not as an error.
                            if (array == null) {
                                if (listener != null) {
                                    listener.onSuccess(showList);
                                }
                                return;
                            }

                            // Each array element becomes one FileBean. An element whose fields
                            // throw while being read is logged and skipped, so the list can be
                            // shorter than the array: five entries with one bad doc_size give four
                            // beans.
                            for (int i=0;i<array.size();i++) {
                                try {
                                    com.alibaba.fastjson.JSONObject json = array.getJSONObject(i);
                                    FileBean bean = new FileBean();
                                    bean.setId(json.getString("id"));
                                    bean.setDate(json.getString("update_time"));
                                    bean.setName(json.getString("name"));
                                    bean.setSize(json.getLong("doc_size"));
                                    bean.setFileUrl(json.getString("url"));
                                    bean.setMd5("md5");
                                    bean.setParentId(json.getString("parent"));
                                    // Names accepted by ToolUtils.isMedia are forced to type 4
                                    // whatever file_type the server sent; all other entries keep
                                    // the server's file_type.
                                    if (ToolUtils.isMedia(bean.getName())) {
                                        bean.setType(4);
                                    } else {
                                        bean.setType(json.getInteger("file_type"));
                                    }
                                    bean.setGuid(json.getString("guid"));
                                    bean.setExtName(json.getString("ext_name"));

                                    // Page count is read from page_num when that key exists and
                                    // from pageNum otherwise, so replies using either spelling
                                    // fill the same field.
                                    if (json.containsKey("page_num"))
                                        bean.setPageNum(json.getInteger("page_num"));
                                    else
                                        bean.setPageNum(json.getInteger("pageNum"));

                                    showList.add(bean);
                                } catch (Exception ex) {
                                    KLog.e(ex.getMessage());
                                }
                            }

                            if (listener != null) {
                                listener.onSuccess(showList);
                            }
                        } else {
                            // A reply that fails checkOK is passed on with the server's own
                            // message, but still under code -2.
                            if (listener != null) {
                                listener.onError(-2,ResponseParse.getMsg(data));
                            }

                        }
                    }
        }).error(new IError(){

            @Override
            public void onError(int code, String msg) {
                if (listener != null) {
                    listener.onError(-2,msg);
                }
            }
        }).failure(new IFailure(){

            @Override
            public void onFailure() {
                if (listener != null) {
                    listener.onError(-2,"onFailure");
                }
            }
        }).build().get();
    }

    /**
     * Submits the chosen document (docid) together with token, groupid and cloudtype. All four
     * params are sent whatever isMine is; isMine only picks between the two endpoints.
     */
    public static void selectYunPanFile(String docid, String token, String groupid, String cloudType,boolean isMine, ApiUtilsListener listener) {
        String url = isMine?Api.SELECT_YUNPAN_FILE_FOR_PAAS:Api.SELECT_YUNPAN_FILE;
        RestClient.builder()
                .url(url)
                .params("docid",docid)
                .params("token", token)
                .params("groupid", groupid)
                .params("cloudtype",cloudType)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String data) {
                        // On an OK reply the whole raw reply string goes to the listener, leaving
                        // its parsing to the caller.
                        if (ResponseParse.checkOK(data)) {
                            if (listener != null) {
                                listener.onSuccess(data);
                            }
                        } else {
                            if (listener != null) {
                                listener.onError(-2,ResponseParse.getMsg(data));
                            }
                        }
                    }
                }).error(new IError(){

            @Override
            public void onError(int code, String msg) {
                if (listener != null) {
                    listener.onError(-2,msg);
                }

            }
        }).failure(new IFailure(){

            @Override
            public void onFailure() {
                if (listener != null) {
                    listener.onError(-2,"onFailure");
                }
            }
        }).build().get();
    }

    /**
     * Asks for a playable address for videoid. A reply with code 0 yields the url field of its
     * data object as a String. Any other code gives -1 with a fixed message, and an exception
     * while reading the reply gives -1 with the exception text.
     */
    public static void reqMediaUrl(String videoid, ApiUtilsListener listener) {

        RestClient.builder()
                .url(Api.MEDIA_TOKEN_URL)
                .params("videoid",videoid)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            // The code is checked inside the try, so an unreadable body ends in
                            // the catch below rather than escaping the handler.
                            if (ResponseParse.getCode(data) == 0) {
                                String url = ResponseParse.getDataObj(data).getString("url");

                                if (listener != null) {
                                    listener.onSuccess(url);
                                }


                            } else {
                                if (listener != null) {
                                    listener.onError(-1,"获取媒体失败");
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (listener != null) {
                                listener.onError(-1,e.getMessage());
                            }
                        }
                    }
                })
                .error(new IError(){

                    // Unlike the parse paths, transport errors keep the code that RestClient
                    // supplied.
                    @Override
                    public void onError(int code, String msg) {
                        if (listener != null) {
                            listener.onError(code,msg);
                        }
                    }
                }).failure(new IFailure(){

                    @Override
                    public void onFailure() {
                        if (listener != null) {
                            listener.onError(-1,"请求验证码失败");
                        }

                    }
                }).build().get();
    }

    /**
     * Follows the same flow as reqMediaUrl for a download address identified by ids. The
     * difference is that the body is decrypted before anything is read from it.
     */
    public static void reqDownMediaUrl(String token, String ids, ApiUtilsListener listener) {

        RestClient.builder()
                .url(Api.mediadownloadUrl)
                .params("token",token)
                .params("id",ids)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            // Both the code and url are read from the decrypted text, never from
                            // the raw body. Any exception from decrypting or reading is reported
                            // as -1 with its message.
                            String  mData = EncryptUtils.decryptByEncryKey(data);
                            if (ResponseParse.getCode(mData) == 0) {
                                String url = ResponseParse.getDataObj(mData).getString("url");


                                if (listener != null) {
                                    listener.onSuccess(url);
                                }
                            } else {
                                if (listener != null) {
                                    listener.onError(-1,"获取媒体失败");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (listener != null) {
                                listener.onError(-1,e.getMessage());
                            }
                        }
                    }
                })
                .error(new IError(){

                    @Override
                    public void onError(int code, String msg) {
                        if (listener != null) {
                            listener.onError(code,msg);
                        }
                    }
                }).failure(new IFailure(){

                    @Override
                    public void onFailure() {
                        if (listener != null) {
                            listener.onError(-1,"请求验证码失败");
                        }

                    }
                }).build().get();
    }

    /**
     * Asks the mark server for an address by POST. The decrypted reply is stored in ApiDataCache,
     * and its addr, when present, is handed to Api.updateStuBigUrl before the listener hears about
     * it. A listener that builds requests from Api therefore already sees the new value.
     */
    public static void dotMarksveUrl(String token,ApiUtilsListener listener) {

        RestClient.builder()
                .url(Api.dotMarksUrl + "?token=" + token)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            Log.d("打点测试数据",  (String) JSON.toJSON(data));
                            String respdata = EncryptUtils.decryptByEncryKey(data);
                            // Caching comes before parsing. A reply without addr, or one that then
                            // fails to parse, still leaves its decrypted text in ApiDataCache; a
                            // reply that fails decryption leaves nothing.
                            ApiDataCache.getInstance().setBotSvrRqs(respdata);
                            Log.d("打点测试数据1111",  respdata);

                            com.alibaba.fastjson.JSONObject res = JSON.parseObject(respdata);
                            // A reply without an addr key gives -1 with an empty message.
                            if (res.containsKey("addr")) {

                                String addr = res.getString("addr");
                                Api.updateStuBigUrl(addr);

                                if (listener != null) {
                                    listener.onSuccess(addr);
                                }
                            } else {
                                if (listener != null) {
                                    listener.onError(-1,"");
                                }
                            }
                        } catch (Exception e) {
                            // Every exception here, from decrypting or from parsing, is reported
                            // as -1 with one fixed message instead of the exception text.
                            Log.d("测试数据回放", e.getMessage());
                            if (listener != null) {
                                listener.onError(-1,"token失效");
                            }
                        }
                    }
                })
                .error(new IError(){

                    @Override
                    public void onError(int code, String msg) {
                        Log.d("白板测试数据error",  (String) JSON.toJSON(msg));
                        if (listener != null) {
                            listener.onError(code,msg);
                        }
                    }
                })
                .failure(new IFailure(){

                    @Override
                    public void onFailure() {
                        if (listener != null) {
                            listener.onError(-1,"");
                        }
                    }
                }).build().post();
    }

    /**
     * Posts one live mark with its text (markvalue) and a color. On an OK reply, only the msg
     * field of the reply reaches the listener. A non-OK reply passes the server's code and message
     * on. Transport errors and failures are only logged, so the listener hears nothing in those
     * cases.
     */
    public static void dotMarksveLiveUrl(String token,String mark,int color,ApiUtilsListener listener) {

        RestClient.builder()
                .url(Api.dotLiverq)
                .params("token", token)
                .params("markvalue", mark)
                .params("color", color)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String data) {
                        Log.d("直播打点测试数据",  (String) JSON.toJSON(data));
                        if (ResponseParse.checkOK(data)) {
                            String msg = JSON.parseObject(data).getString("msg");
                            if (listener != null) {
                                listener.onSuccess(msg);
                            }
                        } else {
                            // This branch calls the listener without a null check, so a caller
                            // passing null must expect non-OK replies to throw inside the handler.
                            listener.onError(ResponseParse.getCode(data), ResponseParse.getMsg(data));
                        }
                    }
                })
                .error(new IError(){

                    @Override
                    public void onError(int code, String msg) {
                        Log.d("直播打点数据error",  (String) JSON.toJSON(msg));

                    }
                })
                .failure(new IFailure(){

                    @Override
                    public void onFailure() {
                        Log.d("直播打点数据failure",  "(String) JSON.toJSON(response)");
                    }
                }).build().post();
    }

    /**
     * Deletes one live mark; msgid is sent under the key "id". The listener must be non-null
     * because every path calls it directly.
     */
    public static void deleteLiveDotMarkRq(String token,String msgid,ApiUtilsListener listener) {

        RestClient.builder()
                .url(Api.deleteDotMarkRq)
                .params("token", token)
                .params("id", msgid)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String data) {
                        Log.d("删除某个打点信息", data);

                        // checkOK picks the branch. Success hands on only the reply's msg string,
                        // never its data.
                        if (ResponseParse.checkOK(data)) {
                            String msg = JSON.parseObject(data).getString("msg");
                            listener.onSuccess(msg);
                        } else {
                            listener.onError(ResponseParse.getCode(data), ResponseParse.getMsg(data));
                        }
                    }
                })
                .error(new IError(){

                    @Override
                    public void onError(int code, String msg) {
                        Log.d("删除某个打点信息", msg);
                        listener.onError(code, msg);
                    }
                })
                .failure(new IFailure(){

                    @Override
                    public void onFailure() {
                        // A network failure loses any detail and becomes -1 with a fixed message.
                        listener.onError(-1, "网络错误");
                    }
                }).build().post();
    }

    /**
     * Deletes all live marks for the token. The same callback rules apply as in
     * deleteLiveDotMarkRq: a non-null listener is required.
     */
    public static void deleteAllDotMarkRq(String token,ApiUtilsListener listener) {

        RestClient.builder()
                .url(Api.deleteAllDotMarkRq)
                .params("token", token)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String data) {
                        Log.d("删除全部打点信息", data);

                        // The branching matches deleteLiveDotMarkRq: msg on OK, the server's code
                        // and message otherwise.
                        if (ResponseParse.checkOK(data)) {
                            String msg = JSON.parseObject(data).getString("msg");
                            listener.onSuccess(msg);
                        } else {
                            listener.onError(ResponseParse.getCode(data), ResponseParse.getMsg(data));
                        }
                    }
                })
                .error(new IError(){

                    @Override
                    public void onError(int code, String msg) {
                        // The log tag is the same one the single-mark delete uses, so log lines
                        // from the two methods cannot be told apart by tag.
                        Log.d("删除某个打点信息", msg);
                        listener.onError(code, msg);
                    }
                })
                .failure(new IFailure(){

                    @Override
                    public void onFailure() {
                        listener.onError(-1, "网络错误");
                    }
                }).build().post();
    }

    /**
     * Fetches a static JSON file named after openid and maps it onto RulesDialogBean. Results go
     * to the presenter's ranking-sort callbacks instead of an ApiUtilsListener. Errors keep the
     * transport code, and failures use -1.
     */
    public static void getStuRankingSortConfig(String openid, StuBigLivePresenterView listener) {

        // For openid abc the request goes to stuRankingSortUrl followed by abc.json. No token is
        // sent, since the file is addressed by name alone.
        String url = Api.stuRankingSortUrl + openid + ".json";
        RestClient.builder()
                .url(url)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String data) {
                        Log.d("返回的数据是", data);
                        try {
                            RulesDialogBean bean = JSON.parseObject(data,RulesDialogBean.class);
                            // A body that parses to null produces no callback at all. Only a parse
                            // exception reaches RankingSortConfigError, with -1 and the exception
                            // text.
                            if (bean != null) {
                                if (listener != null) {
                                    listener.RankingSortConfigSuccess(bean);
                                }
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                listener.RankingSortConfigError(-1,e.getMessage());
                            }
                        }
                    }
                })
                .error(new IError(){

                    @Override
                    public void onError(int code, String msg) {
                        if (listener != null) {
                            listener.RankingSortConfigError(code,msg);
                        }
                    }
                }).failure(new IFailure(){

                    @Override
                    public void onFailure() {
                        if (listener != null) {
                            listener.RankingSortConfigError(-1,"网络异常");
                        }

                    }
                }).build().get();
    }

    /**
     * The class tools a student group may use (cloud notes): the group's config file.
     */
    public static void reqStuGroupConfig(String groupId, final ApiUtilsListener listener) {
        // The URL follows the same groupId plus .json pattern as the sort config. Every path calls
        // the listener without a null check, so a listener is required.
        RestClient.builder()
                .url(Api.stuGroupConfigUrl + groupId + ".json")
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String data) {
                        // Parsing is kept apart from dispatch. A parse exception alone becomes -1
                        // with its message and returns early; a null result becomes a separate -1
                        // error with its own message.
                        StuGroupConfig config;
                        try {
                            config = JSON.parseObject(data, StuGroupConfig.class);
                        } catch (Exception e) {
                            listener.onError(-1, e.getMessage());
                            return;
                        }
                        if (config == null) {
                            listener.onError(-1, "no group config");
                        } else {
                            listener.onSuccess(config);
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        listener.onError(code, msg);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        listener.onError(-1, "网络异常");
                    }
                }).build().get();
    }

    //排行榜排名接口
    public static void stuRoomTopUrl(String token,String pageType, ApiUtilsListener listener) {
        // The log always shows stuRoomTopReportUrl, even when pageType selects playRoomTop below.
        Log.d("排行榜数据接口", Api.stuRoomTopReportUrl + "\n" + token);

        String url = Api.stuRoomTopReportUrl;
        // Only the exact string StuBigLive selects the live ranking URL. Any other value,
        // including a different letter case, uses the playback ranking URL, and a null pageType
        // throws here before any request is built.
        if (pageType.equals("StuBigLive")){
            url = Api.stuRoomTopReportUrl;
        }else{
            url = Api.playRoomTop;
        }
        RestClient.builder()
                .url(url)
                .params("token", token)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String data) {
                        Log.d("排行榜数据", data);
                        // A non-null body is parsed as a JSON array of RankingListBean and passed
                        // on as a List; a null body is success with null. Both errors and failures
                        // report -1 with an empty message and drop the transport code.
                        if (data != null) {
                            List<RankingListBean> res = JSON.parseArray(data,RankingListBean.class);
                            listener.onSuccess(res);
                        } else {
                            listener.onSuccess(null);
                        }

                    }
                })
                .error(new IError(){

                    @Override
                    public void onError(int code, String msg) {
                        if (listener != null) {
                            listener.onError(-1,"");
                        }
                    }
                }).failure(new IFailure(){

                    @Override
                    public void onFailure() {
                        if (listener != null) {
                            listener.onError(-1,"");
                        }

                    }
                }).build().post();
    }

    //个人学力值接口
    public static void stuUserTopUrl(String token,String currentPage,StuBigLivePresenterView listener) {
        Log.d("获取个人学力值接口", Api.stuUserTopUrl + "\n" + token);

        String url = Api.stuUserTopUrl;

        // Page selection works as in stuRoomTopUrl: StuBigLive uses stuUserTopUrl and anything
        // else uses playRoomRanking.
        if (currentPage.equals("StuBigLive")){
            url = Api.stuUserTopUrl;
        }else{
            url = Api.playRoomRanking;
        }

        RestClient.builder()
                .url(url)
                .params("token", token)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String data) {
                        Log.d("获取个人学力值", data);
                        Log.d("返回的数据是", data);
                        try {
                            // A parsed bean first updates the shared XLZChatValueInfo live value
                            // and only then reaches the presenter. Other readers of that singleton
                            // therefore see the new value even when listener is null.
                            RankingUserTopBean bean = JSON.parseObject(data,RankingUserTopBean.class);

                            if (bean != null) {
                                //设置当前个人学力值
                                XLZChatValueInfo.getInstance().setLiveValue(bean.getChatvalue());

                                if (listener != null) {
                                    listener.UserTopUrlSuccess(bean);
                                }
                            } else {
                                // A null bean means the body did not map onto RankingUserTopBean.
                                // The code and message are then re-read from the raw body through
                                // ResponseParse.
                                if (listener != null) {
                                    listener.UserTopUrlError(ResponseParse.getCode(data),ResponseParse.getMsg(data));
                                }
                            }
                        } catch (Exception e) {
                            if (listener != null) {
                                listener.UserTopUrlError(-1,e.getMessage());
                            }
                        }

                    }
                })
                .error(new IError(){

                    @Override
                    public void onError(int code, String msg) {
                        if (listener != null) {
                            listener.UserTopUrlError(code,msg);
                        }
                    }
                }).failure(new IFailure(){
                    // On a network failure this method reports through UserTopUrlError, like its
                    // other failure paths.
                    @Override
                    public void onFailure() {
                        if (listener != null) {
                            listener.UserTopUrlError(-1,"网络异常");
                        }
                    }
                }).build().post();
    }


    //查询聊天室地址
    public static void queryChatSrvUrl(String token,ApiUtilsListener listener){

        // The live id is extracted from the token by TokenParse and sent as liveid; the token
        // itself is not sent to this endpoint.
        String id = TokenParse.getLiveId(token);

        RestClient.builder()
                .url(Api.chatSvrQueryUrl)
                .params("liveid", id)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String data) {

                        try {
                            com.alibaba.fastjson.JSONObject js = JSON.parseObject(data);
                            JSONArray array = js.getJSONArray("serverlist");
                            // Only the first entry of serverlist is used, and its addr goes to the
                            // listener. A missing or empty serverlist produces no callback at all,
                            // while a null first entry gives -1.
                            if (array != null && array.size() > 0) {
                                com.alibaba.fastjson.JSONObject j = array.getJSONObject(0);
                                if (j!= null) {
                                    String addr = j.getString("addr");

                                    if (listener != null) {
                                        listener.onSuccess(addr);
                                    }

                                } else {
                                    if (listener != null) {
                                        listener.onError(-1,"");
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (listener != null) {
                                listener.onError(-1,"");
                            }
                        }

                    }
                })
                .error(new IError(){

                    @Override
                    public void onError(int code, String msg) {
                        if (listener != null) {
                            listener.onError(-1,"");
                        }
                    }
                }).failure(new IFailure(){

                    @Override
                    public void onFailure() {
                        if (listener != null) {
                            listener.onError(-1,"");
                        }

                    }
                }).build().get();
    }

    //获取打点数据
    public static void dotUserMarksveStubigUrl(String token,ApiUtilsListener listener) {
        // Fetches the user's live marks and decrypts the reply. Its data object is a map keyed by
        // play id, which is turned into a list of MarksveLiveBean sorted by ts ascending.
        // Transport errors and failures are only logged, so the listener hears nothing in those
        // cases.
        RestClient.builder()
                .url(Api.userDotMarklist)
                .params("token", token)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            Log.d("获取打点数据列表", (String) JSON.toJSON(response));
                            List<MarksveLiveBean> liveBeans = new ArrayList<>();

                            String  data = EncryptUtils.decryptByEncryKey(response);
                            Log.d("获取打点数据列表数据", data);

                            com.alibaba.fastjson.JSONObject json = JSON.parseObject(data);

                            // A reply without code makes this unboxing throw. That sends the whole
                            // reply into the error path below.
                            int status = json.getInteger("code");
                            String msg = json.getString("msg");

                            // A missing data object throws here and is handled by the outer catch
                            // in the same way.
                            String dataarrayJson = json.getJSONObject("data").toJSONString();

                            HashMap<String,Object> map = JSON.parseObject(dataarrayJson,HashMap.class);

                            for( Map.Entry<String, Object> m :  map.entrySet()){
                                try {
                                    // Each map value is copied into an org.json object and its key
                                    // is added as playid before the value is mapped to a bean.
                                    // That way the key survives in the text the bean is built
                                    // from.
                                    JSONObject jsonObject = new JSONObject(m.getValue().toString());
                                    jsonObject.put("playid", m.getKey().toString());
                                    System.out.println("json数据解析"+jsonObject);

                                    // Example: data with p1 holding ts 20 and p2 holding ts 10
                                    // yields two beans with playid p1 and p2, ordered p2 then p1.
                                    // Because the list is re-sorted after every insert, it is
                                    // ordered by ts after each step and at the end.
                                    MarksveLiveBean marksveLiveBean = new MarksveLiveBean();
                                    marksveLiveBean = JSON.parseObject(jsonObject.toString(),MarksveLiveBean.class);
                                    liveBeans.add(marksveLiveBean);

                                    // 将集合按照ts时间由小到大进行排序
                                    Collections.sort(liveBeans, new Comparator<MarksveLiveBean>() {
                                        @Override
                                        public int compare(MarksveLiveBean s1,
                                                           MarksveLiveBean s2) {
                                            return Integer.compare(s1.getTs(), s2.getTs());
                                        }
                                    });

                                    Log.d("解析数据",m.getKey().toString()+"====="+m.getValue()+"-----"+m.getValue().toString());
                                } catch (JSONException e) {
                                    // The checked org.json exception is rethrown unchecked, so the
                                    // outer catch treats it like any other failure.
                                    throw new RuntimeException(e);
                                }

                            }

                            Log.d("解析数据集合",  JSON.toJSONString(liveBeans));
                            if (listener != null) {
                                listener.onSuccess(liveBeans);
                            }

                        } catch (Exception e) {
                            // The error path parses the raw, undecrypted response to find the code
                            // and msg it reports, and falls back to -1 when it has none.
                            com.alibaba.fastjson.JSONObject json = null;
                            try {
                                json = JSON.parseObject(response);
                            } catch (Exception ex) {
                                json = null;
                            }

                            // Example: a raw body with code 401 and msg x that ends up here is
                            // reported as 401 with x. A body that is not JSON, or one without
                            // code, gives -1 with the exception message.
                            Integer code = json != null ? json.getInteger("code") : null;
                            String msg = json != null ? json.getString("msg") : null;
                            if (code != null) {
                                if (listener != null) {
                                    listener.onError(code,msg);
                                }
                            } else {
                                if (listener != null) {
                                    listener.onError(-1,e.getMessage());
                                }
                            }
                        }
                    }
                })
                .error(new IError(){

                    @Override
                    public void onError(int code, String msg) {
                        // The error is only logged; no listener call follows.
                        Log.d("获取直播打点数据error",  (String) JSON.toJSON(msg));

                    }
                })
                .failure(new IFailure(){

                    @Override
                    public void onFailure() {
                        Log.d("获取直播打点数据failure",  "(String) JSON.toJSON(response)");
                    }
                }).build().post();
    }

    //获取打点数据列表
    public static void reqdotmarklist(boolean islive, final boolean isofflin, final boolean ismine, String token, ApiUtilsListener listener) {


        // The endpoint depends on two flags, live versus replay and then own marks versus
        // everyone's. For example, islive false with ismine true selects userreplaydotmarklistUrl.
        String url = islive ? (ismine ? Api.userlivedotmarklistUrl :Api.livedotmarklistUrl) : (ismine?Api.userreplaydotmarklistUrl:Api.replaydotmarklistUrl);

        if (isofflin) {//如果为线下回放，则直接读取本地缓存获取打点信息


            try {
                String s = "";
                // Offline replay reads marks from QXCCacheUtils by token instead of the network,
                // choosing own or all marks by ismine. Here the listener is called before
                // reqdotmarklist returns, unlike the online path.
                if (ismine) {
                    s = QXCCacheUtils.getSelfDotMark(token);
                } else {
                    s = QXCCacheUtils.getAllDotMark(token);
                }

                // A null or empty cache entry counts as success with null, not as an error, so
                // callers must handle a null array.
                if (s == null || "".equals(s)) {
                    if (listener != null) {
                        listener.onSuccess(null);
                    }
                    return;
                }
                // A cached string that is not a JSON array throws and is reported as -1 with the
                // exception message.
                JSONArray array = JSON.parseArray(s);

                if (listener != null) {
                    listener.onSuccess(array);
                }

            } catch (Exception e) {
                e.printStackTrace();
                if (listener != null) {
                    listener.onError(-1,e.getMessage());
                }
            }


        } else {
            RestClient.builder()
                    .url(url)
                    .params("token", token)
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(String data) {


                            try {
                                // Online replies are decrypted first. Code 0 passes the data array
                                // from ResponseParse.getDatas; any other code passes the server's
                                // code and message; an exception gives -1.
                                String  mData = EncryptUtils.decryptByEncryKey(data);

                                if (ResponseParse.getCode(mData) == 0) {
                                    JSONArray mList = ResponseParse.getDatas(mData);

                                    if (listener != null) {
                                        listener.onSuccess(mList);
                                    }
                                } else {
                                    if (listener != null) {
                                        listener.onError(ResponseParse.getCode(mData),ResponseParse.getMsg(mData));
                                    }
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                if (listener != null) {
                                    listener.onError(-1,e.getMessage());
                                }
                            }
                        }
                    })
                    .error(new IError(){

                        @Override
                        public void onError(int code, String msg) {
                            if (listener != null) {
                                listener.onError(code,msg);
                            }
                        }
                    })
                    .failure(new IFailure(){

                        @Override
                        public void onFailure() {

                            if (listener != null) {
                                // Only the online path can end in this network error. The offline
                                // path calls onError only when the cached text fails to parse.
                                listener.onError(-1,"获取打点信息失败，网络异常");
                            }
                        }
                    }).build().get();

        }
    }

    /**
     * Fetches the notice list. The listener must be non-null, because no path checks it.
     */
    public static void getTopTips(String token, ApiUtilsListener listener) {
        RestClient.builder()
                .url(Api.getTopTipsUrl)
                .params("token",token)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String data) {

                        if (ResponseParse.getCode(data) == 0) {
                            try {
                                com.alibaba.fastjson.JSONObject js = JSON.parseObject(data);

                                // Only a code-0 reply that has a data array succeeds. A code-0
                                // reply without one gives -1 instead of an empty list.
                                if (js.getJSONArray("data") == null) {
                                    listener.onError(-1,"获取公告列表为空：");
                                    return;
                                }
                                // The array is re-serialised, so the listener receives a JSON
                                // string rather than a parsed array.
                                String  noticeList = js.getJSONArray("data").toJSONString();

                                listener.onSuccess(noticeList);

                            } catch (Exception e) {
                                e.printStackTrace();

                                listener.onError(-1,e.getMessage());

                            }



                        } else {
                            // The whole raw body is appended to the error message for any non-zero
                            // code.
                            listener.onError(-1,"获取公告列表失败："+data);
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        listener.onError(code,msg);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        listener.onError(-1,"网络异常");
                    }
                }).build().get();
    }

    /**
     * On code 0 the products field of the data object goes to the listener as a String, not a
     * parsed structure. Any other code gives -1 with the raw body appended. A non-null listener is
     * required.
     */
    public static void getProductList(String token, ApiUtilsListener listener) {
        RestClient.builder()
                .url(Api.getProductList)
                .params("token",token)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String data) {
                        try {
                            if (ResponseParse.getCode(data) == 0) {
                                String products = ResponseParse.getDataObj(data).getString("products");
                                listener.onSuccess(products);
                            } else {
                                listener.onError(-1,"获取产品列表失败："+data);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            listener.onError(-1,e.getMessage());
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        listener.onError(code,msg);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        listener.onError(-1,"网络异常");
                    }
                }).build().get();
    }

    /**
     * On code 0 the listener receives the entire raw reply and must parse it itself; other codes
     * give -1 with the body in the message.
     */
    public static void getBigRoomInfo(String token, ApiUtilsListener listener) {
        RestClient.builder()
                .url(Api.GET_BIG_CLASS_INFO)
                .params("token",token)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String data) {

                        try {
                            if (ResponseParse.getCode(data) == 0) {
                                listener.onSuccess(data);
                            } else {
                                listener.onError(-1,"获取token失败："+data);
                            }
                        } catch (Exception e) {
                            // An exception inside this handler is only printed, and no callback
                            // follows it.
                            e.printStackTrace();
                        }

                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        listener.onError(code,msg);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        listener.onError(-1,"网络异常");
                    }
                }).build().get();
    }

    public static void getRoomUserNum(String token, ApiUtilsListener listener) {
        RestClient.builder()
                .url(Api.GET_BIG_CLASS_USERNUM)
                .params("token",token)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String data) {
                        if (ResponseParse.getCode(data) == 0) {
                            // On code 0 the listener gets usernum from the data object as an
                            // Integer. fastjson returns null for an absent key, so a reply without
                            // usernum is delivered as success with null.
                            Integer userNum = ResponseParse.getDataObj(data).getInteger("usernum");
                            listener.onSuccess(userNum);
                        } else {
                            listener.onError(-1,"获取token失败："+data);
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        listener.onError(code,msg);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        listener.onError(-1,"网络异常");
                    }
                }).build().get();
    }

    /**
     * Decrypts the reply and parses it into a fastjson JSONObject, which is what the listener
     * receives.
     */
    public static void getLiveConfig(String token, ApiUtilsListener listener) {
        RestClient.builder()
                .url(Api.liveConfigUrl)
                .params("token",token)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // A null body returns silently without any callback.
                        if (response == null)
                            return;

                        try {
                            String lData = EncryptUtils.decryptByEncryKey(response);
                            KLog.d(lData);
                            // The two try blocks separate the failure modes. A parse exception
                            // gives -1 with its message, while an exception from decryption
                            // reaches the outer catch, is only printed, and gives no callback.
                            try {
                                com.alibaba.fastjson.JSONObject configJson = JSON.parseObject(lData);
                                listener.onSuccess(configJson);
                            } catch (Exception e) {
                                listener.onError(-1,e.getMessage());
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        listener.onError(code,msg);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        listener.onError(-1,"网络异常");
                    }
                }).build().get();
    }

    /**
     * Posts a mark event with markType sent as an integer. The listener is never called on any
     * path; replies and errors are only logged, and failures are ignored.
     */
    public static void dotmarkrq(String token, String markType, ApiUtilsListener listener) {
        RestClient.builder()
                .url(Api.dotmarkrqUrl)
                .params("token",token)
                .params("marktype",Integer.parseInt(markType))
                .success(new ISuccess(){

                    @Override
                    public void onSuccess(String data) {
                        if (data == null)
                            return;
                        KLog.d(data);
                    }
                }).error(new IError(){

                    @Override
                    public void onError(int code, String msg) {
                        KLog.e(msg);
                    }
                }).failure(new IFailure(){

                    @Override
                    public void onFailure() {

                    }
                }).build().post();
    }

    public static void getRankingAvatar(String token,ApiUtilsListener listener){
        Log.d("排行榜服务器地址",  Api.RankingAddress +"==="+RankingListUtil.getInstance().getAddressUrl());
        // This method depends on the ranking server address stored by getQueryRankingFwAddress.
        // While RankingListUtil holds none, it returns with no request and no callback.
        if (RankingListUtil.getInstance().getAddressUrl() == null) {
            return;
        }
        // The URL is the stored address placed between an https scheme and the avatar-token path.
        // A stored address with its own scheme would therefore be doubled.
        String url = "https://" + RankingListUtil.getInstance().getAddressUrl() + "/v1/user/avatar/token";
        RestClient.builder()
                .url(url)
                .params("token",token)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String data) {
                        Log.d("获取排行榜学员端sign", data);
                        RankingAdatarBean bean = JSON.parseObject(data,RankingAdatarBean.class);

                        // A null bean gives -1 with an empty message. Transport errors and
                        // failures also become -1 with an empty message, dropping their codes.
                        if (bean != null) {
                            listener.onSuccess(bean);
                        } else {
                            listener.onError(-1,"");
                        }
                    }
                }).error(new IError(){

                    @Override
                    public void onError(int code, String msg) {
                        if (listener != null) {
                            listener.onError(-1,"");
                        }
                    }
                }).failure(new IFailure(){

                    @Override
                    public void onFailure() {
                        if (listener != null) {
                            listener.onError(-1,"");
                        }
                    }
                }).build().get();
    }

    public static void getRankingPlayUrl(String token,ApiUtilsListener listener){
        Log.d("获取回放房间服务器地址",  Api.RankingAddress +"==="+RankingListUtil.getInstance().getAddressUrl());
        // The address precondition is the same as in getRankingAvatar. This call asks for room
        // info instead of an avatar token.
        if (RankingListUtil.getInstance().getAddressUrl() == null) {
            return;
        }
        String url = "https://" + RankingListUtil.getInstance().getAddressUrl() + "/v1/roominfo";
        RestClient.builder()
                .url(url)
                .params("token",token)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String data) {

                        Log.d("获取回放房间信息", data);

                        // The raw body is passed through unparsed; only a null body is treated as
                        // an error.
                        if (data != null) {
                            listener.onSuccess(data);
                        } else {
                            listener.onError(-1,"");
                        }
                    }
                }).error(new IError(){

                    @Override
                    public void onError(int code, String msg) {
                        if (listener != null) {
                            listener.onError(-1,"");
                        }
                    }
                }).failure(new IFailure(){

                    @Override
                    public void onFailure() {
                        if (listener != null) {
                            listener.onError(-1,"");
                        }
                    }
                }).build().get();
    }

    //根据token 获取排行榜服务器地址
    public static void getQueryRankingFwAddress(String token,ApiUtilsListener listener) {
        // Resolves the ranking server for this token. Its result is the address that
        // getRankingAvatar, getRankingPlayUrl and callers of getRankingSwitch rely on.
        RestClient.builder()
                .url(Api.stuRankingUrlFw)
                .params("token",token)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String data) {

                        Log.d("获取排行榜服务器地址", data);

                        RankingAddressBean bean = JSON.parseObject(data,RankingAddressBean.class);

                        // When serverlist is non-empty, the addr of its first entry is stored
                        // before the listener runs, so the dependent calls work from then on. A
                        // missing or empty list leaves any earlier address in place and gives -1.
                        if (bean != null && bean.getServerlist() != null && !bean.getServerlist().isEmpty()) {

                            RankingListUtil.getInstance().setAddressUrl(bean.getServerlist().get(0).getAddr());

                            listener.onSuccess(bean);
                        } else {
                            listener.onError(-1,"");
                        }
                    }
                })
                .error(new IError(){

                    @Override
                    public void onError(int code, String msg) {
                        if (listener != null) {
                            listener.onError(-1,"");
                        }
                    }
                }).failure(new IFailure(){

                    @Override
                    public void onFailure() {
                        if (listener != null) {
                            listener.onError(-1,"");
                        }
                    }
                }).build().get();
    }

    /**
     * Posts params as the raw request body to a URL the caller supplies, and maps the reply onto
     * RankingAvatarBean.
     */
    public static void getRankingUsers(String url,String params,ApiUtilsListener listener){

        Log.d("一笑而过排行榜头像接口",  url+"==="+params);

        RestClient.builder()
                .url(url)
                .raw(params)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String data) {

                        Log.d("拿取的排行榜头像地址", data);

                        // A null body produces no callback at all; a body that parses to null
                        // gives -1 with an empty message.
                        if (data != null) {
                            RankingAvatarBean bean = JSON.parseObject(data,RankingAvatarBean.class);

                            if (bean != null) {
                                listener.onSuccess(bean);
                            } else {
                                listener.onError(-1,"");
                            }
                        }
                    }
                })
                .error(new IError(){

                    @Override
                    public void onError(int code, String msg) {
                        if (listener != null) {
                            listener.onError(-1,"");
                        }
                    }
                }).failure(new IFailure(){

                    @Override
                    public void onFailure() {
                        if (listener != null) {
                            listener.onError(-1,"");
                        }
                    }
                }).build().post();
    }

    public static void getRankingSwitch(String token,String rankingUrl,ApiUtilsListener listener) {

        Log.d("获取到的排行榜服务器地址","Api:"+Api.RankingAddress +"===="+rankingUrl);
        // The early return, which gives no callback, is decided by Api.RankingAddress alone. The
        // request itself goes to the host passed as rankingUrl, at the rankings path.
        if (Api.RankingAddress == null) {
            return;
        }

        String url = "https://" + rankingUrl + "/v1/room/rankings";

        RestClient.builder()
                .url(url)
                .params("token",token)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String data) {

                        Log.d("获取排行榜是否开启", data);

                        // For a non-null body, content.show_num is stored through
                        // RankingListUtil.setShowNum before the raw body is handed on. A reply
                        // without content or show_num throws here, before the listener is called.
                        if (data != null) {
                            com.alibaba.fastjson.JSONObject js = JSON.parseObject(data);
                            com.alibaba.fastjson.JSONObject contentData = js.getJSONObject("content");
                            int showNum = contentData.getInteger("show_num");
                            RankingListUtil.getInstance().setShowNum(showNum);

                            listener.onSuccess(data);
                        } else {
                            listener.onError(-1,"");
                        }
                    }
                }).error(new IError(){

                    @Override
                    public void onError(int code, String msg) {
                        if (listener != null) {
                            listener.onError(-1,"");

                        }
                    }
                }).failure(new IFailure(){

                    @Override
                    public void onFailure() {
                        if (listener != null) {
                            listener.onError(-1,"");
                        }
                    }
                }).build().get();
    }

}
