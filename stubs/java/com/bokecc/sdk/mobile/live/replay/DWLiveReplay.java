// Stand-in for the CC live-class SDK's replay entry point, written from the app's calls. Replays are
// served by CC's servers, which this program does not reach: logging in to a room's replay it is
// given (a room and a user) succeeds, on the main thread, with the replay's template as the API
// stand-in (the system property yixiaoerguo.api.url) answers it for the record id, a plain one (no
// documents or chat) where none runs; one that lacks them is refused. A started replay plays in the
// replay player set, from the recording that the API stand-in holds for its record id (the player
// fails where it holds none) at the speed set, and the replay listener gets the replay's chat as the
// API stand-in holds it.
package com.bokecc.sdk.mobile.live.replay;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.Exception.ErrorCode;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayChatMsg;
import com.bokecc.sdk.mobile.live.replay.pojo.ReplayLoginInfo;
import com.bokecc.sdk.mobile.live.widget.DocView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.TreeSet;

public class DWLiveReplay {
    private static final DWLiveReplay INSTANCE = new DWLiveReplay();
    private DWLiveReplayLoginListener loginListener;
    private ReplayLoginInfo loginInfo;
    private TemplateInfo templateInfo;
    private DWLiveReplayListener replayListener;
    private DWReplayPlayer player;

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
                TemplateInfo template = com.bokecc.sdk.mobile.live.DWLive.template("/cc/replay/template", "recordid", String.valueOf(recordId));
                new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
                    templateInfo = template;
                    listener.onLogin(template);
                });
            }).start();
        }
    }

    /** The template of the replay logged in to (null before a login). */
    public TemplateInfo getTemplateInfo() {
        return templateInfo;
    }

    public void setReplayDocView(DocView docView) {
    }

    public void setReplayParams(DWLiveReplayListener listener, Context context) {
        this.replayListener = listener;
    }

    public void setReplayPlayer(DWReplayPlayer player) {
        this.player = player;
    }

    /** Plays the replay logged in to in the replay player (on the surface, where one is given); its listener gets its chat. */
    public void start(android.view.Surface surface) {
        DWReplayPlayer target = player;
        if (target == null || loginInfo == null) return;
        String server = System.getProperty("yixiaoerguo.api.url");
        String recordId = Uri.encode(String.valueOf(loginInfo.getRecordId()));
        if (surface != null) target.setSurface(surface);
        try {
            target.setDataSource(target.context, Uri.parse(server + "/cc/records/" + recordId));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        target.prepareAsync();
        DWLiveReplayListener heard = replayListener;
        if (heard == null) return;
        new Thread(() -> {
            TreeSet<ReplayChatMsg> chat = new TreeSet<>();
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(server + "/cc/replay/chat?recordid=" + recordId).openConnection();
                try (InputStream in = connection.getInputStream()) {
                    org.json.JSONArray lines = new org.json.JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).optJSONArray("data");
                    for (int i = 0; lines != null && i < lines.length(); i++) {
                        org.json.JSONObject line = lines.getJSONObject(i);
                        chat.add(new ReplayChatMsg(line.optString("userName"), line.optString("content"), line.optInt("time")));
                    }
                }
            } catch (Exception e) {
                // no chat reaches the replay
            }
            new Handler(Looper.getMainLooper()).post(() -> heard.onChatMessage(chat));
        }).start();
    }

    public void stop() {
    }

    /** The replay player set plays at the speed. */
    public void setSpeed(float speed) {
        if (player != null) player.setSpeed(speed);
    }
}
