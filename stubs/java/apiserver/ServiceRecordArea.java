package apiserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the API's course service records: what a course's assistants did for a student
 * (put in by add(), the assistants' side, which the app has not), listed newest first by course and
 * type a page at a time, each opened by id, and the types of service recorded so far.
 */
public final class ServiceRecordArea implements ApiServer.Area {
    private final List<Map<String, Object>> records = new ArrayList<>();
    /** The type names in the order first recorded; a type's value is its place from 1. */
    private final List<String> types = new ArrayList<>();

    @Override
    public void register(ApiServer server) {
        server.get("/api/courses/services/types", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (int i = 0; i < types.size(); i++) list.add(CourseArea.map("name", types.get(i), "value", i + 1));
            return CourseArea.map("types", list);
        });
        server.get("/api/courses/services/records", r -> {
            String type = r.param("type", "");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> record : records) {
                if (user(r).equals(record.get("userId")) && r.param("courseId", "").equals(record.get("courseId"))
                        && (type.isEmpty() || type.equals(String.valueOf(record.get("type"))))) list.add(0, record);
            }
            Map<String, Object> page = CourseArea.page(r, list);
            page.put("isEnd", page.get("end"));
            return page;
        });
        server.get("/api/courses/services/records/{id}", r -> {
            for (Map<String, Object> record : records) {
                if (record.get("id").equals(r.param("id")) && user(r).equals(record.get("userId"))) return record;
            }
            throw new ApiServer.Fail(404, "服务记录不存在");
        });
    }

    /** Records a service of this type that the assistant gave the user in the course; returns the record. */
    public Map<String, Object> add(String userId, String courseId, String type, String name, String content, String assistant, String... imageUrls) {
        if (!types.contains(type)) types.add(type);
        List<Map<String, Object>> images = new ArrayList<>();
        for (String url : imageUrls) images.add(CourseArea.map("url", url));
        Map<String, Object> record = CourseArea.map("id", "s" + (records.size() + 1), "userId", userId, "courseId", courseId,
                "type", types.indexOf(type) + 1, "name", name, "content", content, "created", System.currentTimeMillis(),
                "assistant", CourseArea.map("id", "a-" + assistant, "name", assistant), "images", images);
        records.add(record);
        return record;
    }

    private static String user(ApiServer.Request r) {
        return ApiServer.area(UserArea.class).current(r).id;
    }
}
