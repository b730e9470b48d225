// Stand-in for the CC live-class SDK's replay entry point, written from the app's calls. Replays are
// served by CC's servers, which this program does not reach: logging in to a room's replay it is
// given (a room and a user) succeeds, on the main thread, with the replay's template as the API
// stand-in (the system property yixiaoerguo.api.url) answers it for the record id, a plain one (no
// documents or chat) where none runs; one that lacks them is refused; no replay plays.
package com.bokecc.sdk.mobile.live.replay;

import android.text.TextUtils;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.Exception.ErrorCode;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;
import com.bokecc.sdk.mobile.live.widget.DocView;

public class DWLiveReplay {
    private static final DWLiveReplay INSTANCE = new DWLiveReplay();
    private DWLiveReplayLoginListener loginListener;
    private ReplayLoginInfo loginInfo;
    private TemplateInfo templateInfo;

    public static DWLiveReplay getInstance() {
        return INSTANCE;
    }

    public void setLoginParams(DWLiveReplayLoginListener listener, ReplayLoginInfo loginInfo) {
        this.loginListener = listener;
        this.loginInfo = loginInfo;
    }

    public void startLogin() {
        templateInfo = null;
        if (loginListener == null) {
            return;
        }
        if (loginInfo == null || TextUtils.isEmpty(loginInfo.getRoomId()) || TextUtils.isEmpty(loginInfo.getUserId())) {
            loginListener.onException(new DWLiveException(ErrorCode.PROCESS_FAIL, "roomId and userId are required"));
        } else {
            final DWLiveReplayLoginListener listener = loginListener;
            final String recordId = loginInfo.getRecordId();
            new Thread(() -> {
                TemplateInfo template = template(recordId);
                new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
                    templateInfo = template;
                    listener.onLogin(template);
                });
            }).start();
        }
    }

    /** The replay's template from the API stand-in, or a plain one. */
    private static TemplateInfo template(String recordId) {
        String server = System.getProperty("yixiaoerguo.api.url");
        if (server == null) return new TemplateInfo();
        try {
            java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(server
                    + "/cc/replay/template?recordid=" + java.net.URLEncoder.encode(String.valueOf(recordId), "UTF-8")).openConnection();
            try (java.io.InputStream in = connection.getInputStream()) {
                org.json.JSONObject data = new org.json.JSONObject(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)).optJSONObject("data");
                return data == null ? new TemplateInfo() : new TemplateInfo(data.optString("pdfView", "0"), data.optString("chatView", "0"));
            }
        } catch (Exception e) {
            return new TemplateInfo();
        }
    }

    /** The template of the replay logged in to (null before a login). */
    public TemplateInfo getTemplateInfo() {
        return templateInfo;
    }

    public void setReplayDocView(DocView docView) {
    }

    /** Plays the replay on the surface; no replay reaches this program, so nothing plays. */
    public void start(android.view.Surface surface) {
    }

    public void stop() {
    }

    public void setSpeed(float speed) {
    }
}
