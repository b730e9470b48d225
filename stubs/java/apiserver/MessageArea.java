package apiserver;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the API's messages to users: the unread count of each user, raised by deliver()
 * (a test, or an area that sends a message) and read by the app.
 */
public final class MessageArea implements ApiServer.Area {
    private final Map<String, Integer> unread = new HashMap<>();

    @Override
    public void register(ApiServer server) {
        server.get("/api/pushes/information/unread/number", r -> {
            UserArea.User user = ApiServer.area(UserArea.class).current(r);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("number", unread.getOrDefault(user.id, 0));
            return data;
        });
    }

    /** A new message for the user with this id. */
    public void deliver(String userId) {
        unread.merge(userId, 1, Integer::sum);
    }
}
