// Stand-in for the CC live-class SDK's live-room entry point, written from the app's calls. Live
// rooms run on CC's servers, which this program does not reach: logging in to a room it is given
// (a room and a user) succeeds, on the main thread, with the room's template as the API stand-in
// (the system property yixiaoerguo.api.url) answers it, a plain one (no documents) where none runs;
// one that lacks them is refused; no stream plays. The rooms are kept here, one set per API stand-in run:
// the viewer's public chat lines (an empty one, or one in a banned room, is not sent) come back to
// the room's listener and to the history a later login gets (and go to the API stand-in, which keeps
// them for the live's replay), a silenced viewer's to that viewer only;
// a line in the room's list and the audio-only mode (a local one) are switched to; the teacher's side
// (announce, setLines, endStream, banChat, unBanChat, silence, privateChat) is a test's own calls.
package com.bokecc.sdk.mobile.live;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.bokecc.sdk.mobile.live.Exception.DWLiveException;
import com.bokecc.sdk.mobile.live.Exception.ErrorCode;
import com.bokecc.sdk.mobile.live.listener.LiveChangeModeListener;
import com.bokecc.sdk.mobile.live.listener.LiveChangeSourceListener;
import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.bokecc.sdk.mobile.live.pojo.LiveLineInfo;
import com.bokecc.sdk.mobile.live.pojo.LoginInfo;
import com.bokecc.sdk.mobile.live.pojo.PrivateChatInfo;
import com.bokecc.sdk.mobile.live.pojo.PublishInfo;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;
import com.bokecc.sdk.mobile.live.pojo.TemplateInfo;
import com.bokecc.sdk.mobile.live.pojo.Viewer;
import com.bokecc.sdk.mobile.live.widget.DocView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Consumer;

public class DWLive {
    private static final DWLive INSTANCE = new DWLive();
    private static final int SUCCESS = 0;
    private static final int FAILED = -1;
    private final Map<String, Room> rooms = new HashMap<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private DWLiveLoginListener loginListener;
    private LoginInfo loginInfo;
    private DWLiveListener listener;
    private Room room;
    private TemplateInfo templateInfo;

    public enum LivePlayMode {
        PLAY_MODE_TYEP_AUDIO, PLAY_MODE_TYEP_VIDEO
    }

    /** A live room: its chat, announcement, lines (one at first), the line that plays, whether its chat is banned and the viewers silenced. */
    private static class Room {
        final ArrayList<ChatMessage> chat = new ArrayList<>();
        final Set<String> silenced = new HashSet<>();
        boolean banned;
        final List<LiveLineInfo> lines = new ArrayList<>();
        String announcement;
        int line;

        Room() {
            lines.add(new LiveLineInfo(0));
        }
    }

    public static DWLive getInstance() {
        return INSTANCE;
    }

    public void setDWLiveLoginParams(DWLiveLoginListener listener, LoginInfo loginInfo) {
        this.loginListener = listener;
        this.loginInfo = loginInfo;
    }

    /** The listener of the room the next login enters. */
    public void setDWLivePlayParams(DWLiveListener listener) {
        this.listener = listener;
    }

    public void startLogin() {
        templateInfo = null;
        if (loginListener == null) {
            return;
        }
        if (loginInfo == null || TextUtils.isEmpty(loginInfo.getRoomId()) || TextUtils.isEmpty(loginInfo.getUserId())) {
            loginListener.onException(new DWLiveException(ErrorCode.PROCESS_FAIL, "roomId and userId are required"));
            return;
        }
        final DWLiveLoginListener heard = loginListener;
        final String roomId = loginInfo.getRoomId();
        new Thread(() -> {
            TemplateInfo template = template("/cc/live/template", "roomid", roomId);
            main.post(() -> {
                room = room(roomId);
                templateInfo = template;
                heard.onLogin(template, new Viewer(), new RoomInfo(), new PublishInfo());
                Room entered = room;
                tell(entered, l -> {
                    l.onHistoryChatMessage(new ArrayList<>(entered.chat));
                    l.onLineListChanged(new ArrayList<>(entered.lines), entered.line);
                    if (entered.announcement != null) l.onAnnouncement(entered.announcement);
                    if (entered.banned) l.onBanChat(1);
                });
            });
        }).start();
    }

    /** A room's template as the API stand-in answers it at path for the id named so (live or replay), or a plain one. */
    public static TemplateInfo template(String path, String name, String id) {
        String server = System.getProperty("yixiaoerguo.api.url");
        if (server == null) return new TemplateInfo();
        try {
            java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(server
                    + path + "?" + name + "=" + java.net.URLEncoder.encode(String.valueOf(id), "UTF-8")).openConnection();
            try (java.io.InputStream in = connection.getInputStream()) {
                org.json.JSONObject data = new org.json.JSONObject(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8)).optJSONObject("data");
                return data == null ? new TemplateInfo() : new TemplateInfo(data.optString("pdfView", "0"), data.optString("chatView", "0"));
            }
        } catch (Exception e) {
            return new TemplateInfo();
        }
    }

    /** The template of the room logged in to (null before a login). */
    public TemplateInfo getTemplateInfo() {
        return templateInfo;
    }

    public void sendPublicChatMsg(String msg) {
        Room current = room;
        if (current == null || current.banned || msg == null || msg.trim().isEmpty()) return;
        ChatMessage message = new ChatMessage(loginInfo.getViewerName(), msg);
        if (current.silenced.contains(loginInfo.getViewerName())) {
            tell(current, l -> l.onSilenceUserChatMessage(message));
            return;
        }
        current.chat.add(message);
        tell(current, l -> l.onPublicChatMessage(message));
        String line = "/cc/live/chat?roomid=" + android.net.Uri.encode(loginInfo.getRoomId()) + "&viewername="
                + android.net.Uri.encode(loginInfo.getViewerName()) + "&content=" + android.net.Uri.encode(msg);
        new Thread(() -> {
            try {
                java.net.HttpURLConnection connection = (java.net.HttpURLConnection) new java.net.URL(System.getProperty("yixiaoerguo.api.url") + line).openConnection();
                connection.setRequestMethod("POST");
                connection.getResponseCode();
                connection.disconnect();
            } catch (java.io.IOException e) {
                // the live's replay goes without the line
            }
        }).start();
    }

    public void changeLine(int line, LiveChangeSourceListener listener) {
        Room current = room;
        boolean known = current != null && line >= 0 && line < current.lines.size();
        if (known) current.line = line;
        listener.onChange(known ? SUCCESS : FAILED);
    }

    /** Audio only or video: a local mode of the room logged in to. */
    public void changePlayMode(LivePlayMode mode, LiveChangeModeListener listener) {
        listener.onChange(room != null ? SUCCESS : FAILED);
    }

    public void setDWLivePlayDocView(DocView docView) {
    }

    /** Plays the room's stream on the surface; no stream reaches this program, so nothing plays. */
    public void start(android.view.Surface surface) {
    }

    public void stop() {
    }

    /** The teacher's side: announces in the room (its viewers see it at once, later ones at their login). */
    public static void announce(String roomId, String announcement) {
        Room target = INSTANCE.room(roomId);
        target.announcement = announcement;
        INSTANCE.tell(target, l -> l.onAnnouncement(announcement));
    }

    /** The teacher's side: the room's lines become count lines, the first of them playing. */
    public static void setLines(String roomId, int count) {
        Room target = INSTANCE.room(roomId);
        target.lines.clear();
        for (int i = 0; i < count; i++) target.lines.add(new LiveLineInfo(i));
        target.line = 0;
        INSTANCE.tell(target, l -> l.onLineListChanged(new ArrayList<>(target.lines), 0));
    }

    /** The teacher's side: the room's stream ends. */
    public static void endStream(String roomId) {
        INSTANCE.tell(INSTANCE.room(roomId), l -> l.onStreamEnd(true));
    }

    /** The teacher's side: bans the room's chat (its viewers can't send until unBanChat). */
    public static void banChat(String roomId) {
        Room target = INSTANCE.room(roomId);
        target.banned = true;
        INSTANCE.tell(target, l -> l.onBanChat(1));
    }

    public static void unBanChat(String roomId) {
        Room target = INSTANCE.room(roomId);
        target.banned = false;
        INSTANCE.tell(target, l -> l.onUnBanChat(1));
    }

    /** The teacher's side: silences the viewer of that name (their lines reach only them). */
    public static void silence(String roomId, String viewerName) {
        INSTANCE.room(roomId).silenced.add(viewerName);
    }

    /** The teacher's side: sends the viewer of that name a private line. */
    public static void privateChat(String roomId, String teacherName, String viewerName, String msg) {
        if (INSTANCE.loginInfo == null || !viewerName.equals(INSTANCE.loginInfo.getViewerName())) return;
        INSTANCE.tell(INSTANCE.room(roomId), l -> l.onPrivateChat(new PrivateChatInfo(teacherName, msg)));
    }

    /** The room of this API stand-in run (a new run starts with empty rooms). */
    private Room room(String roomId) {
        synchronized (rooms) {
            return rooms.computeIfAbsent(System.getProperty("yixiaoerguo.api.url") + "/" + roomId, k -> new Room());
        }
    }

    /** Tells the listener of the room logged in to, on the main thread, if that room is the given one. */
    private void tell(Room target, Consumer<DWLiveListener> event) {
        DWLiveListener current = listener;
        if (current == null || target != room) return;
        main.post(() -> event.accept(current));
    }
}
