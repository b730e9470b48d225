/*
 * Static helpers that call the playback and download endpoints through RestClient, decrypt most
 * response bodies with EncryptUtils, parse them with fastjson and report to an ApiUtilsListener as
 * onSuccess with an Object or onError with a code and message. The download path starts at
 * recordquery. It either reads cached media JSON and hands it to parseData, or fetches the line
 * list, picks a line with getNeedDownIndex and passes that line's JSON to queryMediainfo.
 * queryMediainfo saves the media JSON and a url-to-filename map to QXCCacheUtils under the class
 * id. Both it and parseData report a url list and a total size, asking M3u8SizeHelper for the size
 * when any url is m3u8. Play mode and data line queries also read and write QXCCacheUtils by id.
 */
package com.tortavo.androiddownloadsdk.api;

import android.text.TextUtils;

import com.tortavo.androiddownloadsdk.bean.LineBean;
import com.tortavo.androiddownloadsdk.logmodule.ErrorCode;
import com.tortavo.androiddownloadsdk.m3u8.M3u8SizeHelper;
import com.tortavo.androiddownloadsdk.m3u8.OnM3u8SizeListener;
import com.tortavo.classcommonlib.api.Api;
import com.tortavo.classcommonlib.cache.QXCCacheUtils;
import com.tortavo.classcommonlib.listener.ICommonCallback;
import com.tortavo.classcommonlib.log.KLog;
import com.tortavo.classcommonlib.net.RestClient;
import com.tortavo.classcommonlib.net.calback.IError;
import com.tortavo.classcommonlib.net.calback.IFailure;
import com.tortavo.classcommonlib.net.calback.ISuccess;
import com.tortavo.classcommonlib.utils.EncryptUtils;
import com.tortavo.classcommonlib.utils.StringUtils;
import com.tortavo.classcommonlib.utils.ToolUtils;
import com.tortavo.classcommonlib.utils.playmode.OnPlayModeListener;
import com.tortavo.classcommonlib.utils.playmode.PlayModeUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * 这是一个业务工具类
 */

public class ApiUtils {

    /**
     * Result sink for the request methods here; the Object given to onSuccess depends on the
     * method, such as a String address, a Map of paths, a JSONArray or a Map holding urlList and
     * size.
     */
    public interface ApiUtilsListener {
        void onSuccess(Object object);

        void onError(int code, String message);
    }

    /**
     * 获取回放聊天服务器url
     */
    public static void chatplaybackdownload(String playToken, final ApiUtilsListener apiUtilsListener) {
        // The chat server domain comes from the common library's own ApiUtils. A null domain or an
        // error there falls back to the fixed Api.chatplayDownLoadUrl, so the chat history request
        // is made in every case.
        com.tortavo.classcommonlib.api.ApiUtils.queryChatSrvUrl(playToken, new com.tortavo.classcommonlib.api.ApiUtils.ApiUtilsListener() {
            @Override
            public void onSuccess(Object object) {
                String domain = (String) object;
                if (domain != null) {
                    String url = "https://" + domain + "/openapi/chat_history";
                    _chatplaybackdownload(url, playToken, apiUtilsListener);
                } else {
                    _chatplaybackdownload(Api.chatplayDownLoadUrl, playToken, apiUtilsListener);
                }
            }

            @Override
            public void onError(int code, String message) {
                _chatplaybackdownload(Api.chatplayDownLoadUrl, playToken, apiUtilsListener);
            }
        });
    }

    /**
     * Fetches the chat history address with the play token. Code 0 yields the addr field, and any
     * other code yields onSuccess(null), so a server refusal reaches the caller as a null success,
     * not as onError. Transport errors pass their code and message through, and a failure with no
     * response is reported as -1.
     */
    public static void _chatplaybackdownload(String url, String playToken, final ApiUtilsListener apiUtilsListener) {
        RestClient.builder()
                .url(url)
                .params("token", playToken)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // The body is decrypted before parsing; a response with no code field
                        // makes getInteger return null, which throws when unboxed into the int.
                        String jsonData = EncryptUtils.decryptByEncryKey(response);
                        JSONObject jsonObject = JSON.parseObject(jsonData);
                        int code = jsonObject.getInteger("code");
                        if (code == 0) {
                            String addr = jsonObject.getString("addr");
                            if (apiUtilsListener != null) {
                                apiUtilsListener.onSuccess(addr);
                            }
                        } else {
                            if (apiUtilsListener != null) {
                                apiUtilsListener.onSuccess(null);
                            }
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        apiUtilsListener.onError(code, msg);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        apiUtilsListener.onError(-1, "网络异常");
                    }
                })
                .build()
                .get();
    }

    /**
     * 获取互动课件下载地址
     */
    public static void interactivedownload(String playToken, final ApiUtilsListener apiUtilsListener) {
        // Code 0 yields data.url as a String. Any other code goes to onError with the response's
        // own code and msg, unlike the chat request, which reports a null success.
        RestClient.builder()
                .url(Api.interactivedownloadUrl)
                .params("token", playToken)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        String jsonData = EncryptUtils.decryptByEncryKey(response);
                        JSONObject jsonObject = JSON.parseObject(jsonData);
                        int code = jsonObject.getInteger("code");
                        if (code == 0) {
                            JSONObject dataObj = jsonObject.getJSONObject("data");
                            String url = dataObj.getString("url");

                            if (apiUtilsListener != null) {
                                apiUtilsListener.onSuccess(url);
                            }
                        } else {
                            apiUtilsListener.onError(jsonObject.getInteger("code"), jsonObject.getString("msg"));
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        apiUtilsListener.onError(code, msg);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        apiUtilsListener.onError(-1, "网络异常");
                    }
                })
                .build()
                .get();
    }

    /**
     * 获取回放白板和房间数据下载路径
     */
    public static void dataplaybackdownload(String token, final ApiUtilsListener apiUtilsListener) {
        // On code 0 the wb and room paths from the data object are returned together in a Map
        // keyed "wb" and "room"; either value is null if its field is absent.
        RestClient.builder()
                .url(Api.dataplayDownLoadUrl)
                .params("token", token)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            String jsonData = EncryptUtils.decryptByEncryKey(response);
                            JSONObject jsonObject = JSON.parseObject(jsonData);
                            int code = jsonObject.getInteger("code");
                            if (code == 0) {
                                JSONObject data = jsonObject.getJSONObject("data");
                                String wb = data.getString("wb");
                                String room = data.getString("room");

                                Map<String, String> downloadMap = new HashMap<>();
                                downloadMap.put("wb", wb);
                                downloadMap.put("room", room);

                                if (apiUtilsListener != null) {
                                    apiUtilsListener.onSuccess(downloadMap);
                                }
                            } else {
                                String msg = jsonObject.getString("msg");
                                apiUtilsListener.onError(jsonObject.getInteger("code"), msg);
                            }
                        } catch (Exception e) {
                            if (apiUtilsListener != null) {
                                apiUtilsListener.onSuccess(null);
                            }
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        apiUtilsListener.onError(code, msg);
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        apiUtilsListener.onError(-1, "网络异常");
                    }
                }).build().get();
    }

    /**
     * 获取打点信息
     *
     * @param user true-用户打点   false-系统打点
     */
    public static void reqdotmarklist(final boolean user, String dtk, final ApiUtilsListener apiUtilsListener) {
        // user picks the user dot-mark list over the system one; both take the same token and are
        // parsed the same way.
        String url = Api.replaydotmarklistUrl;
        if (user) {
            url = Api.userreplaydotmarklistUrl;
        }
        RestClient.builder()
                .url(url)
                .params("token", dtk)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // Exceptions here are printed and reported through onError.
                        try {
                            String json = EncryptUtils.decryptByEncryKey(response);
                            // The success check and the data array use the common library's
                            // ResponseParse, while the error branch reads code and msg through
                            // this package's ResponseParse; both read the same decrypted json.
                            if (com.tortavo.classcommonlib.api.ResponseParse.getCode(json) == 0) {
                                JSONArray array = com.tortavo.classcommonlib.api.ResponseParse.getDatas(json);
                                if (apiUtilsListener != null) {
                                    apiUtilsListener.onSuccess(array);
                                }
                            } else {
                                if (apiUtilsListener != null) {
                                    apiUtilsListener.onError(ResponseParse.getCode(json), ResponseParse.getMsg(json));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (apiUtilsListener != null) {
                                apiUtilsListener.onError(-1, "获取打点信息失败");
                            }
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        if (apiUtilsListener != null) {
                            apiUtilsListener.onError(code, msg);
                        }
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        if (apiUtilsListener != null) {
                            apiUtilsListener.onError(-1, "获取打点信息失败，网络异常");
                        }
                    }
                })
                .build()
                .get();
    }

    /**
     * 解析回放线路列表
     */
    public static List<LineBean> formatPlayBackServerForVodQuery(String jsonData) {
        // Returns null when the lines array is missing and an empty list when it is present but
        // empty; recordquery treats both as a missing resource.
        JSONArray lines = ResponseParse.getDataArray(jsonData, "lines");
        if (lines == null) {
            return null;
        }
        List<LineBean> list = new ArrayList<>();
        if (lines != null) {
            for (int i = 0; i < lines.size(); i++) {
                JSONObject temp = lines.getJSONObject(i);
                String line = temp.getString("line");
                String title = temp.getString("title");
                String def = temp.getString("default");
                // Only the text "true" in the default field marks the line as default; a JSON
                // boolean true also reads as "true" through getString, while a missing field or
                // any other value gives false.
                boolean isDefault = true;
                if (!"true".equals(def)) {
                    isDefault = false;
                }
                String type = temp.getString("type");
                LineBean lineBean = new LineBean(line, type, isDefault, title);
                list.add(lineBean);

                // The line size is the sum of its data entries' sizes, so a line without data
                // keeps the size LineBean was built with.
                if (temp.containsKey("data")) {
                    JSONArray array = temp.getJSONArray("data");
                    lineBean.setSize(getAllSize(array));
                }
            }
        }

        return list;
    }

    /**
     * Sums the size field over the entries, skipping those without one: sizes 100 and 250 plus one
     * entry with no size give 350. A null array gives 0, and the total is kept in an int.
     */
    private static int getAllSize(JSONArray array) {
        if (array == null) {
            return 0;
        }
        int all = 0;
        for (int i = 0; i < array.size(); i++) {
            JSONObject object = array.getJSONObject(i);
            if (object.containsKey("size")) {
                all += object.getInteger("size");
            }
        }
        return all;
    }

    /**
     * 获取需要下载的线路index
     */
    public static int getNeedDownIndex(List<LineBean> list) {
        // Picks the first line that is both selected and mp4, else the first mp4 line, else 0. For
        // lines [m3u8, mp4, selected mp4] it returns 2; with none selected it returns 1; with no
        // mp4 line it returns 0.
        int index = 0;
        LineBean line = null;
        for (LineBean line1 : list) {
            if (line1.isSelected() && line1.isMp4()) {
                line = line1;
                break;
            }
            index++;
        }
        if (line != null) {
            return index;
        }
        // Reset because the first loop leaves index at list.size() when nothing matched.
        index = 0;
        for (LineBean line1 : list) {
            if (line1.isMp4()) {
                line = line1;
                break;
            }
            index++;
        }
        if (line != null) {
            return index;
        }
        // An empty list also gets 0, so the index only points at a line when the list has
        // elements.
        return 0;
    }

    /**
     * 获取需要下载的线路index，bySize=true时取第一条有大小的线路
     */
    public static int getNeedDownIndex(List<LineBean> list, boolean bySize) {
        // With bySize, the first line with a non-zero size wins, or 0 if there is none: sizes [0,
        // 0, 500] give 2.
        if (!bySize) {
            return getNeedDownIndex(list);
        }
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getSize() != 0) {
                return i;
            }
        }
        return 0;
    }

    /**
     * 查询下载数据，优先读取缓存，否则请求回放线路并查询媒体信息
     */
    public static void recordquery(String token, final String classId, final ApiUtilsListener apiUtilsListener) {
        // A cached media JSON for classId skips the network and goes through parseData. The cache
        // holds the unfiltered string saved by queryMediainfo, and parseData filters it the same
        // way.
        String strJson = QXCCacheUtils.getMediaJson(classId);
        if (!TextUtils.isEmpty(strJson)) {
            KLog.d("downloadtest-- 从缓存里面获取下载数据..." + strJson);
            parseData(classId, strJson, apiUtilsListener);
        } else {
            String vodQueryUrl = Api.vodQueryUrl;
            RestClient.builder()
                    .url(vodQueryUrl)
                    .params("token", token)
                    .success(new ISuccess() {
                        @Override
                        public void onSuccess(String response) {
                            String jsonData = EncryptUtils.decryptByEncryKey(response);
                            // The lines are parsed twice: once into LineBean objects to choose the
                            // index, and again as raw JSON so that the chosen line's object, with
                            // its data array, can be passed on as text.
                            List<LineBean> lines = formatPlayBackServerForVodQuery(jsonData);
                            if (lines == null || lines.size() == 0) {
                                //服务器返回error
                                apiUtilsListener.onError(-1, "下载失败，回放资源不存在");
                            } else {
                                // false selects by the selected-and-mp4 rule rather than by size.
                                int lineIndex = ApiUtils.getNeedDownIndex(lines, false);
                                JSONArray array = ResponseParse.getDataArray(jsonData, "lines");
                                // lineIndex counts over the same lines array the LineBean list was
                                // built from, in the same order, so it addresses the matching
                                // entry.
                                JSONObject object = array.getJSONObject(lineIndex);
                                String vodString = object.toJSONString();
                                // The raw line object is queryMediainfo's input, which is why
                                // queryMediainfo looks for a data array at the top level.
                                queryMediainfo(vodString, classId, apiUtilsListener);
                            }
                        }
                    })
                    .error(new IError() {
                        @Override
                        public void onError(int code, String msg) {
                            apiUtilsListener.onError(code, msg);
                        }
                    })
                    .failure(new IFailure() {
                        @Override
                        public void onFailure() {
                            apiUtilsListener.onError(-1, "网络异常");
                        }
                    })
                    .build()
                    .get();
        }
    }

    /**
     * 解析并缓存媒体信息，回调下载地址列表和总大小
     */
    public static void queryMediainfo(String jsonData, String classId, final ApiUtilsListener apiUtilsListener) {
        // An empty input, a missing data array and a JSONException from a malformed string all end
        // as RECORD_MEDIAINFO_ERROR with the same message.
        if (jsonData == null || "".equals(jsonData)) {
            apiUtilsListener.onError(ErrorCode.RECORD_MEDIAINFO_ERROR, "获取下载媒体数据失败");
            return;
        }
        // Saved once the "data" array is found, before filtering. recordquery later reads this
        // exact string back through parseData.
        try {
            JSONArray array = JSON.parseObject(jsonData).getJSONArray("data");
            if (array == null) {
                apiUtilsListener.onError(ErrorCode.RECORD_MEDIAINFO_ERROR, "获取下载媒体数据失败");
                return;
            }
            QXCCacheUtils.saveMediaJson(classId, jsonData);
            // mediainfos keeps the urls in array order. downloadMap gives each url a local name
            // made of its array position, a dot and ToolUtils.getFileSuffix of the url, so entry 3
            // becomes "3." followed by its suffix. Positions count skipped entries too, so the
            // names can have gaps.
            List<String> mediainfos = new LinkedList<>();
            Map<String, String> downloadMap = new HashMap<>();
            long size = 0;
            boolean hasM3u8 = false;
            for (int i = 0; i < array.size(); i++) {
                JSONObject object = array.getJSONObject(i);
                String cdn_url = object.getString("cdn_url");
                if (cdn_url == null || "".equals(cdn_url)) {
                    continue;
                }
                long itemSize = object.getLong("size");
                long duration = object.getLong("duration");
                // An entry is kept when either size or duration is non-zero; only entries with
                // both at zero are dropped.
                if (duration == 0 && itemSize == 0) {
                    continue;
                }
                mediainfos.add(cdn_url);
                size += object.getLong("size");
                // A repeated url keeps only its last position in downloadMap, but it appears twice
                // in mediainfos and its size is added twice.
                downloadMap.put(cdn_url, i + "." + ToolUtils.getFileSuffix(cdn_url));
                if (ToolUtils.isM3u8(cdn_url)) {
                    hasM3u8 = true;
                }
            }
            // The map is saved under classId as JSON text. parseData does not rebuild it, so on
            // the cache path the map saved here stays in use.
            QXCCacheUtils.saveMediamap(classId, JSON.toJSONString(downloadMap));
            final Map<String, Object> downMap = new HashMap<>();
            downMap.put("urlList", mediainfos);
            // When any url is m3u8, the summed size is not used: M3u8SizeHelper gets the whole url
            // list, and onSuccess is called from its onSize callback instead of directly here.
            if (hasM3u8) {
                new M3u8SizeHelper(mediainfos, new OnM3u8SizeListener() {
                    @Override
                    public void onSize(long size) {
                        downMap.put("size", size);
                        apiUtilsListener.onSuccess(downMap);
                    }
                });
            } else {
                downMap.put("size", size);
                apiUtilsListener.onSuccess(downMap);
            }
        } catch (JSONException d) {
            d.printStackTrace();
            apiUtilsListener.onError(ErrorCode.RECORD_MEDIAINFO_ERROR, "获取下载媒体数据失败");
        }
    }


    /**
     * 解析缓存数据，这个原数据结构和查询接口的返回数据结构一样，可以共用一个解析方法
     *
     * @param classId  班班id
     * @param strJson  缓存的媒体信息json
     */
    private static void parseData(String classId, String strJson, final ApiUtilsListener apiUtilsListener) {
        // Reads the same layout as queryMediainfo input and skips entries the same way, but does
        // not save the media map again. Nothing here catches parse exceptions.
        JSONArray array = JSON.parseObject(strJson).getJSONArray("data");
        List<String> mediainfos = new LinkedList<>();
        long size = 0;
        boolean hasM3u8 = false;
        for (int i = 0; i < array.size(); i++) {
            JSONObject object = array.getJSONObject(i);
            String cdn_url = object.getString("cdn_url");
            if (cdn_url == null || "".equals(cdn_url)) {
                continue;
            }
            long itemSize = object.getLong("size");
            long duration = object.getLong("duration");
            if (duration == 0 && itemSize == 0) {
                continue;
            }
            mediainfos.add(cdn_url);
            // Adds itemSize, the same value queryMediainfo adds, so both paths give the same total
            // for the same string.
            size += itemSize;
            if (ToolUtils.isM3u8(cdn_url)) {
                hasM3u8 = true;
            }
        }
        final Map<String, Object> downMap = new HashMap<>();
        downMap.put("urlList", mediainfos);
        if (hasM3u8) {
            // Same rule as queryMediainfo: a single m3u8 url hands the whole list to
            // M3u8SizeHelper for the total.
            new M3u8SizeHelper(mediainfos, new OnM3u8SizeListener() {
                @Override
                public void onSize(long size) {
                    downMap.put("size", size);
                    apiUtilsListener.onSuccess(downMap);
                }
            });
        } else {
            downMap.put("size", size);
            apiUtilsListener.onSuccess(downMap);
        }
    }

    /**
     * 下载完成上报进度
     *
     * @param data  token
     * @param bytes 已下载字节数
     */
    public static void postDownStatus(String data, long bytes, final ApiUtilsListener apiUtilsListener) {
        // A null token sends nothing and calls neither listener method.
        if (data == null) {
            return;
        }
        // Sent as a POST with token and bytes. A non-zero code, a server error and a network
        // failure all reach onError as -1 with the same message, so the server's code is dropped.
        RestClient.builder()
                .url(Api.downloadStatusUrl)
                .params("token", data)
                .params("bytes", bytes)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // Unlike the other responses here, this body is checked as it arrives,
                        // without decryption.
                        if (ResponseParse.checkOK(response)) {
                            apiUtilsListener.onSuccess(response);
                        } else {
                            apiUtilsListener.onError(-1, "上报失败");
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        apiUtilsListener.onError(-1, "上报失败");
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        apiUtilsListener.onError(-1, "上报失败");
                    }
                })
                .build()
                .post();
    }

    /**
     * Cached play mode info for id is returned at once with no request. Otherwise the decrypted
     * data object is returned as JSON text and cached under id. With isSupportAllMode false it is
     * first reduced by reWritePlayMode to one mode, and the reduced form is what gets cached. A
     * later call for the same id therefore gets whichever form was cached first, whatever its
     * flag.
     */
    public static void queryPlayBackMode(String token, final String id,
                                         final boolean isSupportAllMode,
                                         final ApiUtilsListener apiUtilsListener) {
        String playModeInfo = QXCCacheUtils.getPlayModeInfo(id);
        if (!StringUtils.isEmpty(playModeInfo)) {
            if (apiUtilsListener != null) {
                apiUtilsListener.onSuccess(playModeInfo);
            }
            return;
        }
        RestClient.builder()
                .url(Api.playbackmodeUrl)
                .params("token", token)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        String json = EncryptUtils.decryptByEncryKey(response);
                        if (ResponseParse.checkOK(json)) {
                            String data = ResponseParse.getDataObj(json).toJSONString();

                            if (isSupportAllMode) {
                                //支持全部回放模式
                                if (apiUtilsListener != null) {
                                    apiUtilsListener.onSuccess(data);
                                }
                                QXCCacheUtils.savePlayModeInfo(id, data);
                            } else {
                                reWritePlayMode(data, new ICommonCallback() {
                                    @Override
                                    public void onCallback(Object object) {
                                        String data = (String) object;
                                        if (apiUtilsListener != null) {
                                            apiUtilsListener.onSuccess(data);
                                        }
                                        QXCCacheUtils.savePlayModeInfo(id, data);
                                    }
                                });
                            }


                        } else {
                            String msg = ResponseParse.getMsg(json);
                            if (apiUtilsListener != null) {
                                // A non-zero response code is reported as -100 with the server's
                                // msg, not with the server's own code.
                                apiUtilsListener.onError(-100, msg);
                            }
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        if (apiUtilsListener != null) {
                            apiUtilsListener.onError(code, msg);
                        }
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        if (apiUtilsListener != null) {
                            apiUtilsListener.onError(-1, "网络错误");
                        }
                    }
                })
                .build().get();
    }

    /**
     * 查询回放数据线路并缓存
     */
    public static void queryPlayDataLines(String token, final String id, final ApiUtilsListener apiUtilsListener) {
        // Only fills the cache. On success nothing is passed to the listener, and when lines are
        // already cached it returns without calling the listener at all. The whole decrypted
        // response is cached, not only the lines array.
        String playDataLines = QXCCacheUtils.getPlayDataLines(id);
        if (!StringUtils.isEmpty(playDataLines)) {
            return;
        }
        RestClient.builder()
                .url(Api.dataplaybackquerymbUrl)
                .params("token", token)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        String originData = EncryptUtils.decryptByEncryKey(response);
                        // A response is cached only when it has a lines array; otherwise its code
                        // and msg go to onError.
                        if (ResponseParse.getDataArray(originData, "lines") != null) {
                            QXCCacheUtils.savePlayDataLines(id, originData);
                        } else if (apiUtilsListener != null) {
                            apiUtilsListener.onError(ResponseParse.getCode(originData), ResponseParse.getMsg(originData));
                        }
                    }
                })
                .error(new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        if (apiUtilsListener != null) {
                            apiUtilsListener.onError(code, msg);
                        }
                    }
                })
                .failure(new IFailure() {
                    @Override
                    public void onFailure() {
                        if (apiUtilsListener != null) {
                            apiUtilsListener.onError(-1, "网络错误");
                        }
                    }
                })
                .build()
                .get();

    }


    /**
     * Turns the result of PlayModeUtils.parse into a one-mode object: nowMode 1 gives
     * {"default":"data","mode":["data"]}, and any other value puts "video" in both fields.
     */
    public static void reWritePlayMode(String data, final ICommonCallback commonCallback) {
        PlayModeUtils.parse(data, new OnPlayModeListener() {
            @Override
            public void onResult(int nowMode, boolean isCanAudio, boolean isCanImage) {
                JSONObject object = new JSONObject();
                String videoMode = "";
                if (nowMode != 1) {
                    videoMode = "video";
                } else {
                    videoMode = "data";
                }
                object.put("default", videoMode);
                JSONArray objectMode = new JSONArray();
                objectMode.add(videoMode);
                object.put("mode", objectMode);

                String strData = object.toJSONString();

                if (commonCallback != null) {
                    commonCallback.onCallback(strData);
                }
            }
        });
    }
}
