package apiserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the API's learning stage and subject choice: the stage groups to pick from, and each
 * user's submitted stage and subjects. Tests put stages in with {@link #addStage}; the subjects are
 * the course categories of {@link CourseArea}.
 */
public final class ChoiceArea implements ApiServer.Area {
    private final Map<String, List<Map<String, Object>>> stages = new LinkedHashMap<>();
    /** user id -> {stageGradeId, categoryIds}. */
    private final Map<String, Map<String, Object>> choices = new LinkedHashMap<>();
    private int serial;

    @Override
    public void register(ApiServer server) {
        server.get("/api/users/stages", r -> {
            List<Map<String, Object>> groups = new ArrayList<>();
            stages.forEach((title, items) -> groups.add(CourseArea.map("title", title, "items", items)));
            return groups;
        });
        server.post("/api/users/categories", r -> {
            String user = ApiServer.area(UserArea.class).current(r).id;
            List<String> ids = new ArrayList<>();
            if (r.json != null && r.json.isJsonObject() && r.json.getAsJsonObject().has("categoryIds")
                    && r.json.getAsJsonObject().get("categoryIds").isJsonArray()) {
                r.json.getAsJsonObject().getAsJsonArray("categoryIds").forEach(e -> ids.add(e.getAsString()));
            }
            if (r.param("stageGradeId") == null && ids.isEmpty()) throw new ApiServer.Fail(400, "请选择阶段或学科");
            choices.put(user, CourseArea.map("stageGradeId", r.param("stageGradeId"), "categoryIds", ids));
            return null;
        });
    }

    /** Adds a stage to the titled group; returns its id. */
    public String addStage(String groupTitle, String name) {
        String id = "s" + (++serial);
        stages.computeIfAbsent(groupTitle, k -> new ArrayList<>()).add(CourseArea.map("id", id, "name", name));
        return id;
    }

    /** The stage and subjects the user submitted, or null. */
    public Map<String, Object> choice(String userId) {
        return choices.get(userId);
    }
}
