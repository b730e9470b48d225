package apiserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the API's head pendants: the member pendants and the activity pendants (put up with
 * add), and the pendant each user chose (saved by its image id, which must be one of the listed pendants).
 */
public final class PendantArea implements ApiServer.Area {
    /** The pendants of each kind ("member", "activity"). */
    private final Map<String, List<Map<String, Object>>> pendants = new LinkedHashMap<>();

    /** The chosen pendant's id by user id. */
    private final Map<String, String> chosen = new LinkedHashMap<>();

    @Override
    public void register(ApiServer server) {
        server.get("/api/users/pendants/member", r -> pendants("member"));
        server.get("/api/users/pendants/activity", r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", pendants("activity"));
            return data;
        });
        server.put("/api/users/pendants/image", r -> {
            String imageId = r.param("imageId", ""), from = r.param("from", "");
            if (pendants(from).stream().noneMatch(p -> p.get("id").equals(imageId)))
                throw new ApiServer.Fail(400, "挂件不存在");
            chosen.put(ApiServer.area(UserArea.class).current(r).id, imageId);
            return null;
        });
    }

    /** Puts up a pendant of a kind ("member" or "activity"). */
    public Map<String, Object> add(String kind, String name) {
        List<Map<String, Object>> list = pendants(kind);
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("id", kind + "-" + (list.size() + 1));
        p.put("name", name);
        p.put("imageUrl", AdArea.imageUrl("pendant-" + kind + "-" + (list.size() + 1) + ".png"));
        list.add(p);
        return p;
    }

    private List<Map<String, Object>> pendants(String kind) {
        return pendants.computeIfAbsent(kind, k -> new ArrayList<>());
    }
}
