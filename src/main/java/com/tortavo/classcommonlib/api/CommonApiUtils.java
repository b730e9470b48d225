/*
 * Fetches server and media line lists with RestClient GET requests and turns the JSON bodies into
 * lists of Line objects, which are handed to an ApiUtilsListener. The getServerList variants
 * decrypt the body with EncryptUtils before passing it on. getServerListNoKey passes the body on
 * unchanged. The req* methods wrap these calls with a listener that runs one of the format*
 * parsers. Server errors keep their own code and message, while network failures and parse errors
 * become code -1. The media line request saves the last body that parsed in XYPreference and falls
 * back to it, then to the built-in StuMediaLine, so its caller gets a list in place of an error.
 */
package com.tortavo.classcommonlib.api;

import com.tortavo.classcommonlib.lines.Line;
import com.tortavo.classcommonlib.log.KLog;
import com.tortavo.classcommonlib.net.RestClient;
import com.tortavo.classcommonlib.net.calback.IError;
import com.tortavo.classcommonlib.net.calback.IFailure;
import com.tortavo.classcommonlib.net.calback.ISuccess;
import com.tortavo.classcommonlib.utils.EncryptUtils;
import com.tortavo.classcommonlib.utils.StringUtils;
import com.tortavo.classcommonlib.utils.storage.XYPreference;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 通用api
 *
 */
public class CommonApiUtils {

    /**
     * Built-in media line list in the shape formatMediaLinesServer reads: a "mediaLine" array of
     * three entries with only the first marked default. No entry has push fields, so parsing it
     * gives empty push strings.
     */
    public static final String StuMediaLine = "{\n" +
            "  \"mediaLine\": [\n" +
            "    {\n" +
            "      \"key\": \"line1\",\n" +
            "      \"title\": \"线路一\",\n" +
            "      \"pullUrl\": \"live1.media.example\",\n" +
            "      \"deskTopPullUrl\": \"rec1.media.example\",\n" +
            "      \"default\": true\n" +
            "    },\n" +
            "    {\n" +
            "      \"key\": \"line2\",\n" +
            "      \"title\": \"线路二\",\n" +
            "      \"pullUrl\": \"live2.media.example\",\n" +
            "      \"deskTopPullUrl\": \"rec2.media.example\",\n" +
            "      \"default\": false\n" +
            "    },\n" +
            "    {\n" +
            "      \"key\": \"line3\",\n" +
            "      \"title\": \"线路三\",\n" +
            "      \"pullUrl\": \"live1.media.example\",\n" +
            "      \"deskTopPullUrl\": \"rec1.media.example\",\n" +
            "      \"default\": false\n" +
            "    }\n" +
            "  ]\n" +
            "}";

    /**
     * Callback pair used by every request here. onSuccess receives a String from the getServerList
     * variants and a List<Line> from the req* methods, so a receiver must know which call it made.
     */
    public interface ApiUtilsListener {
        void onError(int code, String msg);

        void onSuccess(Object object);
    }


    public static void resportQuestion(String userId, String jid, String rtpRoom, String isSdk) {
    }

    /**
     * On success the body is decrypted before delivery. Errors pass the server's code and message
     * through, and the failure callback becomes code -1 with a network-error message.
     */
    public static void getServerList(String url, final ApiUtilsListener listener) {

        RestClient
                .builder()
                .url(url)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // If decryption or the listener throws, the exception is printed and
                        // the listener gets onError.
                        try {
                            String respone = EncryptUtils.decryptByEncryKey(response);
                            listener.onSuccess(respone);
                            KLog.d(respone);
                        }catch (Exception e){
                            e.printStackTrace();
                            listener.onError(-1, "数据异常");
                        }

                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                listener.onError(code, msg);
            }
        }).failure(new IFailure() {
            @Override
            public void onFailure() {
                listener.onError(-1, "网络异常");
            }
        })
                .build()
                .get();
    }

    /**
     * Same request without decryption, so the body goes to the listener unchanged. If the
     * listener's onSuccess throws, the exception is only printed and is not turned into onError.
     */
    public static void getServerListNoKey(String url, final ApiUtilsListener listener) {

        RestClient
                .builder()
                .url(url)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            listener.onSuccess(response);
                            KLog.d(response);
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                listener.onError(code, msg);
            }
        }).failure(new IFailure() {
            @Override
            public void onFailure() {
                listener.onError(-1, "网络异常");
            }
        })
                .build()
                .get();
    }

    /**
     * Same as the two-argument getServerList, except that the token is added through RestClient's
     * params before the GET is sent.
     */
    public static void getServerList(String url, String token, final ApiUtilsListener listener) {

        RestClient
                .builder()
                .url(url)
                .params("token",token)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            String respone = EncryptUtils.decryptByEncryKey(response);
                            listener.onSuccess(respone);
                            KLog.d(respone);
                        }catch (Exception e){
                            e.printStackTrace();
                            listener.onError(-1, "数据异常");
                        }

                    }
                }).error(new IError() {
            @Override
            public void onError(int code, String msg) {
                listener.onError(code, msg);
            }
        }).failure(new IFailure() {
            @Override
            public void onFailure() {
                listener.onError(-1, "网络异常");
            }
        })
                .build()
                .get();
    }

    /**
     * Decrypts, then turns the "serverlist" array into lines. Parse errors are printed and
     * reported through onError.
     */
    public static void reqChatServerList(String url, final ApiUtilsListener listener) {
        getServerList(url, new ApiUtilsListener() {
            @Override
            public void onError(int code, String msg) {
                listener.onError(code, msg);
            }

            @Override
            public void onSuccess(Object object) {
                try {
                    // A null object becomes the text "null", which makes the parser throw, so that
                    // case also ends in the catch.
                    List<Line> lines = formatChatServer(String.valueOf(object));
                    listener.onSuccess(lines);
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onError(-1, "数据异常");
                }

            }
        });
    }

    /**
     * Like reqChatServerList, but it parses with formatServer, so each Line carries the entry's ip
     * and port instead of addr and port 0.
     */
    public static void reqRoomServerList(String url, final ApiUtilsListener listener) {
        getServerList(url, new ApiUtilsListener() {
            @Override
            public void onError(int code, String msg) {
                listener.onError(code, msg);
            }

            @Override
            public void onSuccess(Object object) {
                try {
                    List<Line> lines = formatServer(String.valueOf(object));
                    listener.onSuccess(lines);
                } catch (Exception e) {
                    e.printStackTrace();
                    listener.onError(-1, "数据异常");
                }

            }
        });
    }


    /**
     * Fetches the media lines without decryption and always answers through the caller's onSuccess
     * with a list. The caller's onError is never invoked on this path.
     */
    public static void reqTeaMediaLineServerList(String url, final ApiUtilsListener listener) {
        // The ?v= suffix carries the current time in milliseconds, so each request URL differs.
        // The cache key below uses the bare url, so it stays the same across requests.
        getServerListNoKey(url + "?v=" + new Date().getTime(), new ApiUtilsListener() {
            @Override
            public void onError(int code, String msg) {
                //请求失败时使用缓存，无缓存则用默认线路
                String cacheJson=XYPreference.getCustomAppProfile("http-"+url);
                if(StringUtils.isEmpty(cacheJson))
                  cacheJson=StuMediaLine;
                List<Line> lines;
                try {
                    lines = formatMediaLinesServer(cacheJson);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Reached when the cached body no longer parses. The built-in constant has
                    // every required field, so this call does not throw.
                    lines = formatMediaLinesServer(StuMediaLine);
                }
                listener.onSuccess(lines);
            }

            @Override
            public void onSuccess(Object object) {
                try {
                    // The raw body is cached only after it parses, and is reused on the next
                    // failure.
                    List<Line> lines = formatMediaLinesServer(String.valueOf(object));
                    XYPreference.addCustomAppProfile("http-"+url,String.valueOf(object));
                    listener.onSuccess(lines);
                } catch (Exception e) {
                    e.printStackTrace();
                    // Calls the wrapper's own onError, so a body that fails to parse is never
                    // cached and the cache or built-in list is used instead. The cache write comes
                    // before the caller's onSuccess. If that callback throws, control also lands
                    // here and the caller is called again with the cached lines.
                    onError(-1, "数据异常");
                }

            }
        });
    }

    /**
     * Each "serverlist" entry's addr and id become a Line with port 0. A missing "serverlist"
     * array or a missing id throws, and the req* wrappers turn that into onError(-1). An empty
     * array gives an empty list.
     */
    public static List<Line> formatChatServer(String json) {
        JSONArray jsonArray = ResponseParse.getDataArray(json, "serverlist");
        List<Line> lines = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject object = jsonArray.getJSONObject(i);
            String addr = object.getString("addr");
            object.getString("ip");
            int id = object.getInteger("id");
            Line line = new Line(id, addr, 0);
            lines.add(line);
        }

        return lines;
    }

    /**
     * Entries need id and port, and a missing one throws when the null Integer is unboxed.
     * Example: {"serverlist":[{"id":3,"ip":"a","port":80}]} gives one Line(3, "a", 80).
     */
    public static List<Line> formatServer(String json) {
        JSONArray jsonArray = ResponseParse.getDataArray(json, "serverlist");
        List<Line> lines = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject object = jsonArray.getJSONObject(i);
            String ip = object.getString("ip");
            int port = object.getInteger("port");
            int id = object.getInteger("id");
            Line line = new Line(id, ip, port);
            lines.add(line);
        }

        return lines;
    }

    /**
     * Uses the entry's wsaddr as the address, together with its id and port 0.
     */
    public static List<Line> formatMediaServer(String json) {
        JSONArray jsonArray = ResponseParse.getDataArray(json, "serverlist");
        List<Line> lines = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject object = jsonArray.getJSONObject(i);
            String ip = object.getString("wsaddr");
            object.getString("ip");
            int id = object.getInteger("id");
            Line line = new Line(id, ip, 0);
            lines.add(line);
        }

        return lines;
    }

    /**
     * Reads only wsaddr and numbers the lines by array position, so two entries become ids 0 and 1
     * whatever ids the server sends.
     */
    public static List<Line> formatMediaServer2(String json) {
        JSONArray jsonArray = ResponseParse.getDataArray(json, "serverlist");
        List<Line> lines = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject object = jsonArray.getJSONObject(i);
            String ip = object.getString("wsaddr");
            Line line = new Line(i, ip, 0);
            lines.add(line);
        }

        return lines;
    }

    /**
     * Parses the "mediaLine" array. Key, title and both pull addresses are read as given and are
     * null when absent. The two push addresses default to the empty string when their keys are
     * missing. A missing "default" throws when the null Boolean is unboxed.
     */
    public static List<Line> formatMediaLinesServer(String json) {
        JSONArray jsonArray = ResponseParse.getDataArray(json, "mediaLine");
        List<Line> lines = new ArrayList<>();
        for (int i = 0; i < jsonArray.size(); i++) {
            JSONObject object = jsonArray.getJSONObject(i);
            String key = object.getString("key");
            String title = object.getString("title");
            String pullUrl = object.getString("pullUrl");
            String deskTopPullUrl = object.getString("deskTopPullUrl");
            String pushUrl="";
            // containsKey is also true for an explicit null value, and in that case pushUrl
            // becomes null rather than empty.
            if(object.containsKey("pushUrl"))
                pushUrl = object.getString("pushUrl");
            String deskTopPushUrl="";
            if(object.containsKey("deskTopPushUrl"))
                deskTopPushUrl = object.getString("deskTopPushUrl");


            boolean def=object.getBoolean("default");
            Line line = new Line(key, title, pullUrl,deskTopPullUrl, pushUrl,deskTopPushUrl, def);
            lines.add(line);
        }

        return lines;
    }

}
