package apiserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the API's head pendants: the member pendants, the activity pendants, and the
 * pendant each user chose (saved by its image id, which must be one of the listed pendants).
 */
public final class PendantArea implements ApiServer.Area {
    static final String[] MEMBER = {"会员金框", "会员银框", "会员皇冠"};
    static final String[] ACTIVITY = {"新年挂件", "考神附体"};

    /** The chosen pendant's id by user id. */
    private final Map<String, String> chosen = new LinkedHashMap<>();

    @Override
    public void register(ApiServer server) {
        server.get("/api/users/pendants/member", r -> pendants("member", MEMBER));
        server.get("/api/users/pendants/activity", r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("list", pendants("activity", ACTIVITY));
            return data;
        });
        server.put("/api/users/pendants/image", r -> {
            String imageId = r.param("imageId", ""), from = r.param("from", "");
            if (!imageId.startsWith(from + "-") || !("member".equals(from) || "activity".equals(from)))
                throw new ApiServer.Fail(400, "挂件不存在");
            chosen.put(ApiServer.area(UserArea.class).current(r).id, imageId);
            return null;
        });
    }

    private static List<Map<String, Object>> pendants(String kind, String[] names) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = 0; i < names.length; i++) {
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("id", kind + "-" + (i + 1));
            p.put("name", names[i]);
            p.put("imageUrl", "/images/pendant-" + kind + "-" + (i + 1) + ".png");
            list.add(p);
        }
        return list;
    }
}
