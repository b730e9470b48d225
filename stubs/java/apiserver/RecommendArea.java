package apiserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the API's course recommendations of a section: the catalogue's courses that a
 * section's lesson recommends (its products), a page at a time, as the video screens' course tab
 * and the players' product lists read them. Tests add them with {@link #recommend}.
 */
public final class RecommendArea implements ApiServer.Area {
    /** section id -> the ids of the courses it recommends, in order. */
    private final Map<String, List<String>> recommended = new LinkedHashMap<>();

    @Override
    public void register(ApiServer server) {
        server.get("/api/markets/courseRecommends", r -> {
            List<Map<String, Object>> courses = new ArrayList<>();
            for (String id : recommended.getOrDefault(r.param("sectionId", ""), new ArrayList<>())) {
                courses.add(ApiServer.area(CourseArea.class).course(id));
            }
            int length = r.intParam("length", 20), page = r.intParam("page", 1);
            int from = Math.min(courses.size(), (page - 1) * length);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("list", courses.subList(from, Math.min(courses.size(), from + length)));
            result.put("end", from + length >= courses.size());
            if (Boolean.parseBoolean(r.param("countTotal"))) result.put("total", courses.size());
            return result;
        });
    }

    /** The section's lesson recommends the catalogue's course. */
    public void recommend(String sectionId, String courseId) {
        recommended.computeIfAbsent(sectionId, k -> new ArrayList<>()).add(courseId);
    }
}
