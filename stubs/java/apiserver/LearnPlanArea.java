package apiserver;

import java.time.Instant;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the API's learning plans: each signed-in user's plans for a course (a text and the
 * time it is to be done by), listed between two times, edited, deleted and marked done (status 1,
 * which stamps completeTime); the completion view counts each day's plans and the done ones.
 */
public final class LearnPlanArea implements ApiServer.Area {
    private final List<Map<String, Object>> plans = new ArrayList<>();
    private int serial;

    @Override
    public void register(ApiServer server) {
        server.get("/api/courses/learn_plans", r -> {
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("list", between(r));
            return result;
        });
        server.get("/api/courses/learn_plans/completions", r -> {
            Map<String, Map<String, Object>> days = new LinkedHashMap<>();
            for (Map<String, Object> plan : between(r)) {
                String day = Instant.ofEpochMilli((Long) plan.get("timeToComplete")).atZone(ZoneId.systemDefault()).toLocalDate().toString();
                Map<String, Object> info = days.computeIfAbsent(day, k -> {
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("id", k);
                    m.put("count", 0);
                    m.put("completeCount", 0);
                    return m;
                });
                info.put("count", (Integer) info.get("count") + 1);
                if (Integer.valueOf(1).equals(plan.get("status"))) info.put("completeCount", (Integer) info.get("completeCount") + 1);
            }
            return new ArrayList<>(days.values());
        });
        server.post("/api/courses/learn_plans", r -> {
            String user = ApiServer.area(UserArea.class).current(r).id;
            if (r.param("content", "").trim().isEmpty()) throw new ApiServer.Fail(400, "计划内容不能为空");
            Map<String, Object> plan = new LinkedHashMap<>();
            plan.put("id", "plan-" + (++serial));
            plan.put("userId", user);
            plan.put("courseId", r.param("courseId"));
            plan.put("content", r.param("content"));
            plan.put("status", 0);
            plan.put("timeToComplete", Long.parseLong(r.param("timeToComplete")));
            plans.add(plan);
            return null;
        });
        server.put("/api/courses/learn_plans", r -> {
            Map<String, Object> plan = own(r, r.param("id"));
            if (r.param("content") != null) plan.put("content", r.param("content"));
            if (r.param("timeToComplete") != null) plan.put("timeToComplete", Long.parseLong(r.param("timeToComplete")));
            return null;
        });
        server.delete("/api/courses/learn_plans", r -> {
            plans.remove(own(r, r.param("id")));
            return null;
        });
        server.put("/api/courses/learn_plans/status", r -> {
            Map<String, Object> plan = own(r, r.param("taskId"));
            int status = r.intParam("status", 0);
            plan.put("status", status);
            if (status == 1) plan.put("completeTime", System.currentTimeMillis());
            else plan.remove("completeTime");
            return null;
        });
    }

    /** The caller's plans of the asked course due between startTime and endTime (millis), earliest first. */
    private List<Map<String, Object>> between(ApiServer.Request r) {
        String user = ApiServer.area(UserArea.class).current(r).id;
        long start = Long.parseLong(r.param("startTime", "0"));
        long end = Long.parseLong(r.param("endTime", String.valueOf(Long.MAX_VALUE)));
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> plan : plans) {
            long due = (Long) plan.get("timeToComplete");
            if (plan.get("userId").equals(user) && String.valueOf(plan.get("courseId")).equals(r.param("courseId"))
                    && due >= start && due <= end) {
                found.add(plan);
            }
        }
        found.sort(Comparator.comparing(p -> (Long) p.get("timeToComplete")));
        return found;
    }

    private Map<String, Object> own(ApiServer.Request r, String id) throws ApiServer.Fail {
        String user = ApiServer.area(UserArea.class).current(r).id;
        for (Map<String, Object> plan : plans) {
            if (plan.get("id").equals(id) && plan.get("userId").equals(user)) return plan;
        }
        throw new ApiServer.Fail(404, "计划不存在");
    }
}
