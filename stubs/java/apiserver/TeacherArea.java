package apiserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the API's teachers: a teacher's page (name, title, introduction, portrait), the
 * courses of the catalogue (CourseArea) that the teacher gives, and the evaluations of the teacher.
 * Lists are paged as the app asks (page, length; 20 a page by default).
 */
public final class TeacherArea implements ApiServer.Area {
    private final Map<String, Map<String, Object>> teachers = new LinkedHashMap<>();
    private final Map<String, List<Map<String, Object>>> comments = new LinkedHashMap<>();
    private int serial;

    @Override
    public void register(ApiServer server) {
        server.get("/api/teachers/{teacherId}", r -> {
            Map<String, Object> teacher = teachers.get(r.param("teacherId"));
            if (teacher == null) throw new ApiServer.Fail(404, "no teacher " + r.param("teacherId"));
            return teacher;
        });
        server.get("/api/teachers/courses", r -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> course : ApiServer.area(CourseArea.class).catalogue(Collections.emptySet())) {
                for (Object t : (List<?>) course.get("teachers")) {
                    if (((Map<?, ?>) t).get("id").equals(r.param("teacherId"))) found.add(course);
                }
            }
            return CourseArea.page(r, found);
        });
        server.get("/api/teachers/comments", r ->
                CourseArea.page(r, comments.getOrDefault(r.param("teacherId"), Collections.emptyList())));
    }

    /** Adds a teacher; the id is the one CourseArea gives a course's teacher of this name. */
    public String addTeacher(String name, String title, String description) {
        String id = "teacher-" + name.hashCode();
        Map<String, Object> teacher = new LinkedHashMap<>();
        teacher.put("id", id);
        teacher.put("name", name);
        teacher.put("title", title);
        teacher.put("description", description);
        Map<String, Object> image = new LinkedHashMap<>();
        image.put("url", "");
        teacher.put("figureImage", image);
        teachers.put(id, teacher);
        return id;
    }

    /** A student's evaluation of the teacher (score 1 to 5); the newest comes first. */
    public void addComment(String teacherId, String nickname, String content, int score) {
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("nickname", nickname);
        Map<String, Object> comment = new LinkedHashMap<>();
        comment.put("id", "comment-" + (++serial));
        comment.put("content", content);
        comment.put("created", System.currentTimeMillis());
        comment.put("score", score);
        comment.put("user", user);
        comments.computeIfAbsent(teacherId, k -> new ArrayList<>()).add(0, comment);
    }
}
