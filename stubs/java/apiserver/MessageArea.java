package apiserver;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the API's messages to users: the unread count of each user, raised by deliver()
 * (a test, or an area that sends a message) and read by the app; and each user's push settings
 * (weekly report, document updates: on until the user turns them off).
 */
public final class MessageArea implements ApiServer.Area {
    private final Map<String, Integer> unread = new HashMap<>();
    private final Map<String, Map<String, Object>> config = new HashMap<>();

    @Override
    public void register(ApiServer server) {
        server.get("/api/pushes/information/unread/number", r -> {
            UserArea.User user = ApiServer.area(UserArea.class).current(r);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("number", unread.getOrDefault(user.id, 0));
            return data;
        });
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

    /** A new message for the user with this id. */
    public void deliver(String userId) {
        unread.merge(userId, 1, Integer::sum);
    }
}
