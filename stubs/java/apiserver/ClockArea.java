package apiserver;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the API's clock-in reminders: a section's live or playback video asks its viewer to
 * clock in (share) once; after the viewer's record the section answers NO_CLOCK to them.
 */
public final class ClockArea implements ApiServer.Area {
    private final Map<String, Map<String, Object>> clocks = new LinkedHashMap<>();
    private final Set<String> records = new HashSet<>();

    @Override
    public void register(ApiServer server) {
        server.get("/api/markets/clocks/section", r -> {
            Map<String, Object> clock = clocks.get(r.param("sectionId", "") + "/" + r.param("type", ""));
            UserArea.User user = ApiServer.area(UserArea.class).currentOrNull(r);
            String viewer = user == null ? "" : user.id;
            if (clock == null || records.contains(viewer + "/" + clock.get("id"))) {
                return Map.of("recordType", "NO_CLOCK");
            }
            return clock;
        });
        server.post("/api/markets/clocks/record", r -> {
            String clockId = r.param("clockId", "");
            if (clocks.values().stream().noneMatch(c -> clockId.equals(c.get("id")))) {
                throw new ApiServer.Fail(404, "打卡不存在");
            }
            records.add(ApiServer.area(UserArea.class).current(r).id + "/" + clockId);
            return true;
        });
    }

    /** A clock-in on a section's video of this type (LIVE or PLAYBACK); returns its id. */
    public String addClock(String sectionId, String type, long countDownSecond) {
        Map<String, Object> clock = new LinkedHashMap<>();
        clock.put("id", "clock" + (clocks.size() + 1));
        clock.put("recordType", type);
        clock.put("countDownSecond", countDownSecond);
        clocks.put(sectionId + "/" + type, clock);
        return (String) clock.get("id");
    }
}
