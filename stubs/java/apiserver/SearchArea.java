package apiserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the API's course search: the catalogue as the list shown before a search, its
 * courses whose name holds the words, the names that hold what is typed so far as suggestions, and
 * the hot words (what addHot puts in), the most often chosen first.
 */
public final class SearchArea implements ApiServer.Area {
    /** The hot words in the order they were added, each with how often it was chosen. */
    private final List<Map<String, Object>> hots = new ArrayList<>();

    @Override
    public void register(ApiServer server) {
        server.get("/api/searches/query", r -> CourseArea.page(r, matching(r.param("content", ""))));
        // The search screen's list before a word is typed: the catalogue (its first page asked as page 0).
        server.get("/api/courses/products/recommend", r -> CourseArea.page(r, ApiServer.area(CourseArea.class).catalogue(Collections.emptySet())));
        server.get("/api/searches/hots/query", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> course : matching(r.param("content", ""))) list.add(CourseArea.map("content", course.get("name")));
            return CourseArea.map("list", list);
        });
        server.get("/api/searches/hots", r -> {
            List<Map<String, Object>> list = new ArrayList<>(hots);
            list.sort((a, b) -> (int) b.get("chosen") - (int) a.get("chosen"));
            return list;
        });
        server.post("/api/searches/hots/{id}/select", r -> {
            for (Map<String, Object> hot : hots) {
                if (hot.get("id").equals(r.param("id"))) {
                    hot.put("chosen", (int) hot.get("chosen") + 1);
                    return null;
                }
            }
            throw new ApiServer.Fail(404, "热搜词不存在");
        });
    }

    /** A hot word; an important one is shown marked. */
    public void addHot(String content, boolean important) {
        hots.add(CourseArea.map("id", "hot-" + (hots.size() + 1), "content", content, "important", important, "chosen", 0));
    }

    private static List<Map<String, Object>> matching(String words) {
        List<Map<String, Object>> found = new ArrayList<>();
        if (words.isEmpty()) return found;
        for (Map<String, Object> course : ApiServer.area(CourseArea.class).catalogue(Collections.emptySet())) {
            if (course.get("name").toString().contains(words)) found.add(course);
        }
        return found;
    }
}
