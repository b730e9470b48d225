package apiserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tortavo.classchatproto.MsgBase64Utils;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.DefaultSSLWebSocketServerFactory;
import org.java_websocket.server.WebSocketServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * A stand-in for the live class's chat server (out of reach), written from the app's chat
 * connection (com.tortavo.classchatproto.ChatProtoConnect: a wss socket at /chat whose frames are
 * {"command":..,"message":..} in MsgBase64Utils' wrapping). A login (UserInfo) with a class token
 * that the class library issued is answered LoginRs 200 with the member's chat id and the class's
 * chat so far (HistoryMsg); another token gets 403. A member's ChatMsg goes to everyone in its
 * class as Chat, unless the class console muted them; the console deletes a line (MsgDelRq), puts
 * lines up for the class to read (StudentBroadcastMsg) and takes them down (BroadcastMsgStop, line by line), and
 * plays an animation (AnimationDo) on every screen of the class. The server's TLS key is made at its first start (keytool) and the run's default
 * trust store is pointed at it, so the app's own client trusts it as it trusts any platform certificate.
 */
final class ClassChatServer extends WebSocketServer {
    final ClassLibArea classes;
    private final CountDownLatch started = new CountDownLatch(1);
    /** The members logged in: their class (live id), name and chat id. */
    private final Map<WebSocket, String[]> members = new LinkedHashMap<>();
    private final Map<String, List<JSONObject>> said = new LinkedHashMap<>();
    /** The chat lines (their ids) of each broadcast up, by class and broadcast id. */
    private final Map<String, String[]> broadcasts = new LinkedHashMap<>();
    private long nextId = 5000;

    /** The server's TLS context, made once a run: its key is the one the run's default trust holds. */
    private static SSLContext tls;

    ClassChatServer(ClassLibArea classes) throws Exception {
        super(new InetSocketAddress("127.0.0.1", 0));
        this.classes = classes;
        setWebSocketFactory(new DefaultSSLWebSocketServerFactory(tls()));
        start();
        started.await();
    }

    private static synchronized SSLContext tls() throws Exception {
        if (tls != null) return tls;
        File store = File.createTempFile("class-chat", ".p12");
        store.delete();
        store.deleteOnExit();
        Process keytool = new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                "-alias", "chat", "-keyalg", "RSA", "-keysize", "2048", "-validity", "2", "-dname", "CN=127.0.0.1",
                "-ext", "SAN=ip:127.0.0.1", "-storetype", "PKCS12", "-keystore", store.getPath(),
                "-storepass", "classchat", "-keypass", "classchat").start();
        if (keytool.waitFor() != 0) throw new IllegalStateException("keytool failed");
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(store)) {
            keys.load(in, "classchat".toCharArray());
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, "classchat".toCharArray());
        // The run's default trust: the platform's trust store setting, read by the JDK's own trust
        // manager (the provider ahead of it under Robolectric reads only the JDK's bundled store).
        System.setProperty("javax.net.ssl.trustStore", store.getPath());
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
        System.setProperty("javax.net.ssl.trustStorePassword", "classchat");
        java.security.Security.setProperty("ssl.TrustManagerFactory.algorithm", "SunX509");
        tls = SSLContext.getInstance("TLSv1.2");
        tls.init(keyManagers.getKeyManagers(), null, null);
        return tls;
    }

    /** The address the chat lines name: this machine and the port the server took. */
    String address() {
        return "127.0.0.1:" + getPort();
    }

    /** Stops the server, waiting a second at most for its socket thread (a close answered late is not waited for). */
    void close() {
        try {
            stop(1000);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        synchronized (members) {
            members.remove(conn);
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
    }

    @Override
    public void onMessage(WebSocket conn, String frame) {
        // Locked on the members, not on the server: the library's stop() holds the server while it waits for its socket thread.
        synchronized (members) {
            receive(conn, frame);
        }
    }

    private void receive(WebSocket conn, String frame) {
        JSONObject command = JSON.parseObject(MsgBase64Utils.Base64decode(frame));
        String name = command.getString("command");
        if ("UserInfo".equals(name)) {
            JSONObject login = JSON.parseObject(command.getString("message"));
            String param = login.getString("param");
            JSONObject rs = new JSONObject();
            if (!classes.issued(param)) {
                rs.put("code", "403");
                rs.put("desc", "no such class token");
                send(conn, "LoginRs", rs);
                return;
            }
            String liveId = param.split("\\|")[5];
            String chatId = String.valueOf(nextId++);
            members.put(conn, new String[]{liveId, login.getString("name"), chatId, login.getString("dev"), param.split("\\|")[3]});
            rs.put("code", "200");
            rs.put("desc", "");
            rs.put("userid", chatId);
            send(conn, "LoginRs", rs);
            JSONObject history = new JSONObject();
            history.put("historymsg", new JSONArray(new ArrayList<>(said.getOrDefault(liveId, new ArrayList<>()))));
            send(conn, "HistoryMsg", history);
        } else if ("ChatMsg".equals(name) && members.containsKey(conn)) {
            String[] member = members.get(conn);
            if (classes.console().muted(member[0], member[4])) return;
            String msg = JSON.parseObject(command.getString("message")).getString("msg");
            JSONObject chat = new JSONObject();
            chat.put("id", String.valueOf(nextId++));
            chat.put("msg", msg);
            chat.put("type", JSON.parseObject(msg).getString("type"));
            chat.put("time", String.valueOf(System.currentTimeMillis() / 1000));
            chat.put("dev", member[3]);
            chat.put("name", member[1]);
            chat.put("userid", member[2]);
            said.computeIfAbsent(member[0], k -> new ArrayList<>()).add(chat);
            for (Map.Entry<WebSocket, String[]> other : members.entrySet()) {
                if (other.getValue()[0].equals(member[0])) send(other.getKey(), "Chat", chat);
            }
        }
    }

    /** Takes a line out of the class's chat and off its members' screens. */
    void delete(String liveId, String chatId) {
        synchronized (members) {
            said.getOrDefault(liveId, new ArrayList<>()).removeIf(chat -> chatId.equals(chat.getString("id")));
            JSONObject rq = new JSONObject();
            rq.put("msgid", chatId);
            toClass(liveId, "MsgDelRq", rq);
        }
    }

    /** The ids of the class's chat lines, in order. */
    List<String> ids(String liveId) {
        synchronized (members) {
            List<String> ids = new ArrayList<>();
            for (JSONObject chat : said.getOrDefault(liveId, new ArrayList<>())) ids.add(chat.getString("id"));
            return ids;
        }
    }

    /** Puts chat lines (their ids) up for the class to read, as one broadcast. */
    void broadcast(String liveId, String broadcastId, String... chatIds) {
        synchronized (members) {
            JSONArray lines = new JSONArray();
            for (String id : chatIds) {
                for (JSONObject chat : said.getOrDefault(liveId, new ArrayList<>())) if (id.equals(chat.getString("id"))) lines.add(chat);
            }
            JSONObject msg = new JSONObject();
            msg.put("msgid", broadcastId);
            msg.put("msglist", lines);
            broadcasts.put(liveId + "|" + broadcastId, chatIds);
            toClass(liveId, "StudentBroadcastMsg", msg);
        }
    }

    /** Takes a broadcast's lines down: the screen removes a broadcast's line by the line's id. */
    void stopBroadcast(String liveId, String broadcastId) {
        synchronized (members) {
            for (String chatId : broadcasts.remove(liveId + "|" + broadcastId)) {
                JSONObject msg = new JSONObject();
                msg.put("msgid", chatId);
                toClass(liveId, "BroadcastMsgStop", msg);
            }
        }
    }

    /** Plays an animation (its name) on every screen of the class. */
    void animate(String liveId, String name) {
        synchronized (members) {
            JSONObject msg = new JSONObject();
            msg.put("type", "[" + name + "]");
            toClass(liveId, "AnimationDo", msg);
        }
    }

    private void toClass(String liveId, String command, JSONObject message) {
        for (Map.Entry<WebSocket, String[]> member : members.entrySet()) {
            if (member.getValue()[0].equals(liveId)) send(member.getKey(), command, message);
        }
    }

    private static void send(WebSocket conn, String command, JSONObject message) {
        JSONObject frame = new JSONObject();
        frame.put("command", command);
        frame.put("message", message);
        if (conn.isOpen()) conn.send(MsgBase64Utils.Base64encode(frame.toJSONString()));
    }
}
