package apiserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the API's evaluations of classes: a user evaluates a section of a course once, with
 * a score and words; the section then counts as evaluated for that user.
 */
public final class CommentArea implements ApiServer.Area {
    private final List<Map<String, Object>> comments = new ArrayList<>();

    /** The user's evaluation of the section, or null. */
    public Map<String, Object> of(String userId, String sectionId) {
        for (Map<String, Object> comment : comments) {
            if (comment.get("userId").equals(userId) && comment.get("sectionId").equals(sectionId)) return comment;
        }
        return null;
    }

    @Override
    public void register(ApiServer server) {
        server.get("/api/comments/session/{id}", r -> {
            Map<String, Object> comment = of(user(r), r.param("id"));
            if (comment == null) return null;
            Map<String, Object> given = new LinkedHashMap<>();
            given.put("id", comment.get("id"));
            given.put("commented", true);
            given.put("score", comment.get("score"));
            given.put("content", comment.get("content"));
            return given;
        });
        server.post("/api/comments", r -> {
            String userId = user(r);
            Map<String, Object> section = ApiServer.area(CourseArea.class).section(r.param("sectionId"));
            if (of(userId, section.get("id").toString()) != null) throw new ApiServer.Fail(400, "已评价过该课节");
            Map<String, Object> comment = new LinkedHashMap<>();
            comment.put("id", "comment-" + (comments.size() + 1));
            comment.put("userId", userId);
            comment.put("sectionId", section.get("id"));
            comment.put("courseId", section.get("courseId"));
            comment.put("score", r.intParam("score", 0));
            comment.put("content", r.param("content", ""));
            comment.put("created", System.currentTimeMillis() / 1000);
            comments.add(comment);
            return null;
        });
    }

    private static String user(ApiServer.Request r) {
        return ApiServer.area(UserArea.class).current(r).id;
    }
}
