package apiserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the API's class groups a user can join: one QQ group for each course the user owns
 * that has a group, marked as updated until the user reports having joined it.
 */
public final class GroupArea implements ApiServer.Area {
    /** Group ids each user reported joining. */
    private final Map<String, Set<String>> joined = new LinkedHashMap<>();

    @Override
    public void register(ApiServer server) {
        server.get("/api/qqgroups/users/number/v2", r -> {
            String user = ApiServer.area(UserArea.class).current(r).id;
            CourseArea courses = ApiServer.area(CourseArea.class);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> course : courses.catalogue(Collections.emptySet())) {
                if (course.get("groupText") == null || !courses.owns(user, course)) continue;
                String id = "group-" + course.get("id");
                Map<String, Object> group = new LinkedHashMap<>();
                group.put("id", id);
                group.put("key", "key-" + course.get("id"));
                group.put("type", 1);
                group.put("name", course.get("groupText"));
                group.put("number", id);
                group.put("hasUpdate", !joined.getOrDefault(user, Collections.emptySet()).contains(id));
                Map<String, Object> groupCourse = new LinkedHashMap<>();
                groupCourse.put("id", course.get("id"));
                groupCourse.put("name", course.get("name"));
                group.put("course", groupCourse);
                list.add(group);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("end", true);
            result.put("list", list);
            return result;
        });
        server.post("/api/qqgroups/users", r -> {
            String user = ApiServer.area(UserArea.class).current(r).id;
            joined.computeIfAbsent(user, k -> new HashSet<>()).add(r.param("qqId"));
            return null;
        });
    }
}
