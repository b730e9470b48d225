/*
 * Keeps homework and each user's answers in memory and serves them over ApiServer routes.
 * addHomework appends a homework whose id comes from the list's size, the records POST stores the
 * caller's answer under user id and then homework id, and correct adds an assistant's correction
 * to an answer that already exists. status checks the answer first, so an answered homework reads
 * UNCORRECTED or CORRECTED whatever the time; only an unanswered one is compared with startTime
 * and endTime. record lays the caller's answer over a copy of the homework.
 */
package apiserver;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the API's course homework: the homework of each course (what addHomework puts in),
 * each user's answers to it and the assistants' corrections (correct), and a homework's state for
 * the user it is asked for: not started, expired, to answer, to correct or corrected.
 */
public final class TaskArea implements ApiServer.Area {
    /** The app's CourseTaskStatus values. */
    public static final int NO_START = 0, EXPIRE = 1, NO_ANSWER = 2, UNCORRECTED = 3, CORRECTED = 4;

    private final List<Map<String, Object>> homeworks = new ArrayList<>();
    /** Per user and homework, the answer with its correction. */
    private final Map<String, Map<String, Map<String, Object>>> answers = new LinkedHashMap<>();

    @Override
    public void register(ApiServer server) {
        server.get("/api/courses/homeworks", r -> {
            String user = user(r);
            String courseId = r.param("courseId");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> homework : homeworks) {
                if (courseId != null && !courseId.isEmpty() && !courseId.equals(homework.get("courseId"))) continue;
                Map<String, Object> item = CourseArea.map("id", homework.get("id"), "name", homework.get("name"),
                        "status", status(user, homework), "startTime", homework.get("startTime"),
                        "endTime", homework.get("endTime"), "courseId", homework.get("courseId"),
                        "courseName", ApiServer.area(CourseArea.class).course(homework.get("courseId").toString()).get("name"));
                list.add(item);
            }
            return CourseArea.page(r, list);
        });
        server.get("/api/courses/homeworks/{homeworkId}", r -> homework(r.param("homeworkId")));
        server.post("/api/courses/homeworks/records", r -> {
            String user = user(r);
            Map<String, Object> homework = homework(r.param("homeworkId"));
            int status = status(user, homework);
            if (status == NO_START) throw new ApiServer.Fail(400, "作业任务未开始");
            if (status == EXPIRE) throw new ApiServer.Fail(400, "作业任务已过期");
            if (status == CORRECTED) throw new ApiServer.Fail(400, "作业已批改");
            String content = r.param("answerContent", "");
            List<String> images = strings(r, "answerImageUrls");
            if (content.trim().isEmpty() && images.isEmpty()) throw new ApiServer.Fail(400, "请填写答案");
            Map<String, Object> answer = answers.computeIfAbsent(user, k -> new LinkedHashMap<>())
                    .computeIfAbsent(homework.get("id").toString(), k -> new LinkedHashMap<>());
            answer.put("answerContent", content);
            answer.put("answerImageUrls", images);
            answer.put("answerTime", System.currentTimeMillis());
            return null;
        });
        server.get("/api/courses/homeworks/records", r -> record(r));
        server.get("/api/upscale/homeworks/records", r -> record(r));
    }

    /** Puts a homework in a course, open between start and end (milliseconds); returns it. */
    public Map<String, Object> addHomework(String courseId, String name, String describe, long startTime, long endTime) {
        Map<String, Object> homework = CourseArea.map("id", "homework-" + (homeworks.size() + 1), "courseId", courseId,
                "name", name, "describe", describe, "imageUrls", new ArrayList<String>(), "imageLimit", 9,
                "attachments", new ArrayList<Object>(), "startTime", startTime, "endTime", endTime);
        homeworks.add(homework);
        return homework;
    }

    /** An assistant corrects the user's answer to the homework. */
    public void correct(String userId, String homeworkId, String assistant, String content) {
        Map<String, Object> answer = answers.getOrDefault(userId, new LinkedHashMap<>()).get(homeworkId);
        if (answer == null) throw new IllegalStateException("no answer to correct");
        answer.put("assistant", CourseArea.map("id", "assistant-" + assistant.hashCode(), "name", assistant, "nickName", assistant, "position", "助教", "avatarImageUrl", ""));
        answer.put("correctContent", content);
        answer.put("correctImageUrls", new ArrayList<String>());
        answer.put("correctTime", System.currentTimeMillis());
    }

    private Object record(ApiServer.Request r) {
        String user = user(r);
        Map<String, Object> homework = homework(r.param("homeworkId", r.param("id")));
        Map<String, Object> result = new LinkedHashMap<>(homework);
        Map<String, Object> answer = answers.getOrDefault(user, new LinkedHashMap<>()).get(homework.get("id").toString());
        if (answer != null) result.putAll(answer);
        UserArea.User who = ApiServer.area(UserArea.class).current(r);
        result.put("user", CourseArea.map("id", who.id, "nickname", who.nickname, "avatar", CourseArea.map("url", "")));
        return result;
    }

    private int status(String user, Map<String, Object> homework) {
        long now = System.currentTimeMillis();
        Map<String, Object> answer = answers.getOrDefault(user, new LinkedHashMap<>()).get(homework.get("id").toString());
        if (answer != null) return answer.containsKey("correctTime") ? CORRECTED : UNCORRECTED;
        if (now < (long) homework.get("startTime")) return NO_START;
        if (now > (long) homework.get("endTime")) return EXPIRE;
        return NO_ANSWER;
    }

    private Map<String, Object> homework(String id) {
        for (Map<String, Object> homework : homeworks) {
            if (homework.get("id").equals(id)) return homework;
        }
        throw new ApiServer.Fail(404, "作业任务不存在");
    }

    private static List<String> strings(ApiServer.Request r, String name) {
        List<String> list = new ArrayList<>();
        if (r.json != null && r.json.isJsonObject() && r.json.getAsJsonObject().has(name)
                && r.json.getAsJsonObject().get(name).isJsonArray()) {
            for (JsonElement e : r.json.getAsJsonObject().getAsJsonArray(name)) {
                if (!e.isJsonNull() && !e.getAsString().isEmpty()) list.add(e.getAsString());
            }
        }
        return list;
    }

    private static String user(ApiServer.Request r) {
        return ApiServer.area(UserArea.class).current(r).id;
    }
}
