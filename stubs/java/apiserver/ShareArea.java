package apiserver;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the API's share links: the page that a course (or other) page shares, built from what
 * the app asks for (type, course, tag) and who shares it (the signed-in user, when there is one).
 */
public final class ShareArea implements ApiServer.Area {
    /** Where the shared pages stand; this machine's stand-in serves no pages there. */
    static final String SHARE_BASE = "https://m.app.example/share";

    @Override
    public void register(ApiServer server) {
        server.get("/api/shares", r -> {
            StringBuilder link = new StringBuilder(SHARE_BASE);
            char separator = '?';
            for (Map.Entry<String, String> e : new TreeMap<>(r.query).entrySet()) {
                link.append(separator).append(encode(e.getKey())).append('=').append(encode(e.getValue()));
                separator = '&';
            }
            UserArea.User user = ApiServer.area(UserArea.class).currentOrNull(r);
            if (user != null) link.append(separator).append("inviter=").append(encode(user.id));
            Map<String, Object> share = new LinkedHashMap<>();
            share.put("link", link.toString());
            return share;
        });
    }

    private static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8);
    }
}
