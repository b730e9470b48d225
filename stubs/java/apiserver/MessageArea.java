package apiserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the API's messages to users: each user's messages of the three kinds, delivered by
 * deliver() (a test, or an area that sends a message), listed by kind, read one by one or all of a
 * kind, with the unread count and the summary of each kind; and each user's push settings
 * (weekly report, document updates: on until the user turns them off).
 */
public final class MessageArea implements ApiServer.Area {
    static final String[] KINDS = {"系统通知", "课程动态", "资料更新"};

    private final Map<String, List<Map<String, Object>>> messages = new HashMap<>();
    private final Map<String, Map<String, Object>> config = new HashMap<>();
    private int lastId;

    @Override
    public void register(ApiServer server) {
        server.get("/api/pushes/information/unread/number", r -> {
            UserArea.User user = ApiServer.area(UserArea.class).current(r);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("number", unread(user.id));
            return data;
        });
        server.get("/api/pushes/information/classifies2", r -> {
            List<Map<String, Object>> kinds = new ArrayList<>();
            for (int type = 1; type <= KINDS.length; type++) {
                List<Map<String, Object>> of = ofType(r, type);
                Map<String, Object> kind = new LinkedHashMap<>();
                kind.put("id", String.valueOf(type));
                kind.put("type", type);
                kind.put("name", KINDS[type - 1]);
                kind.put("unreadCount", of.stream().filter(m -> !(boolean) m.get("read")).count());
                kind.put("lastMessage", of.isEmpty() ? "" : of.get(0).get("title"));
                kind.put("lastTime", of.isEmpty() ? 0L : of.get(0).get("created"));
                kinds.add(kind);
            }
            return kinds;
        });
        server.get("/api/pushes/information/v2", r -> {
            List<Map<String, Object>> of = ofType(r, r.intParam("type", 0));
            int length = r.intParam("length", 20), from = (r.intParam("page", 1) - 1) * length;
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("list", of.subList(Math.min(from, of.size()), Math.min(from + length, of.size())));
            page.put("end", from + length >= of.size());
            page.put("total", of.size());
            page.put("timestamp", System.currentTimeMillis());
            return page;
        });
        server.put("/api/pushes/information/read/all", r -> {
            ofType(r, r.intParam("type", 0)).forEach(m -> m.put("read", true));
            return null;
        });
        server.put("/api/pushes/information/read/{id}", r -> {
            message(r, r.param("id")).put("read", true);
            return null;
        });
        server.get("/api/pushes/information/system/one", r -> message(r, r.param("id")));
        server.get("/api/users/message/config", r -> config(r));
        server.put("/api/users/message/config", r -> {
            Map<String, Object> settings = config(r);
            for (String key : new String[]{"hasWeeklyReportMessage", "hasDocumentMessage"}) {
                if (r.param(key) != null) settings.put(key, Boolean.parseBoolean(r.param(key)));
            }
            return null;
        });
    }

    private Map<String, Object> config(ApiServer.Request r) {
        return config.computeIfAbsent(ApiServer.area(UserArea.class).current(r).id, id -> {
            Map<String, Object> settings = new LinkedHashMap<>();
            settings.put("hasWeeklyReportMessage", true);
            settings.put("hasDocumentMessage", true);
            return settings;
        });
    }

    /** A new message of a kind (1 to 3) for the user with this id; returns its id. */
    public String deliver(String userId, int type, String title, String describe) {
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("id", String.valueOf(++lastId));
        message.put("type", type);
        message.put("title", title);
        message.put("describe", describe);
        message.put("created", System.currentTimeMillis());
        message.put("read", false);
        // the link the app opens the message by: its text page
        message.put("scUrl", "scinside://bridge2.native?type=system_msg_text&params="
                + java.net.URLEncoder.encode("{\"messageId\":\"" + lastId + "\"}", java.nio.charset.StandardCharsets.UTF_8));
        mine(userId).add(0, message);
        return (String) message.get("id");
    }

    /** How many of the user's messages are unread. */
    public long unread(String userId) {
        return mine(userId).stream().filter(m -> !(boolean) m.get("read")).count();
    }

    private List<Map<String, Object>> mine(String userId) {
        return messages.computeIfAbsent(userId, id -> new ArrayList<>());
    }

    /** The request user's messages of a kind, newest first. */
    private List<Map<String, Object>> ofType(ApiServer.Request r, int type) {
        List<Map<String, Object>> of = new ArrayList<>();
        for (Map<String, Object> m : mine(ApiServer.area(UserArea.class).current(r).id)) {
            if ((int) m.get("type") == type) of.add(m);
        }
        return of;
    }

    private Map<String, Object> message(ApiServer.Request r, String id) {
        for (Map<String, Object> m : mine(ApiServer.area(UserArea.class).current(r).id)) {
            if (m.get("id").equals(id)) return m;
        }
        throw new ApiServer.Fail(404, "消息不存在");
    }
}
