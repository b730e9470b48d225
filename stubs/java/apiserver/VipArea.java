package apiserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the API's VIP course service: the communication records the assistants write to a
 * user about a VIP book (what communicate puts in), listed a page at a time, read (which marks them
 * read) and deleted.
 */
public final class VipArea implements ApiServer.Area {
    /** Per user, the communication records, the latest last. */
    private final Map<String, List<Map<String, Object>>> communications = new LinkedHashMap<>();
    private int serial;

    @Override
    public void register(ApiServer server) {
        server.get("/api/upscale/communications", r -> {
            String bookId = r.param("bookId");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> record : records(user(r))) {
                if (bookId == null || bookId.isEmpty() || bookId.equals(record.get("bookId"))) list.add(record);
            }
            Collections.reverse(list);
            Map<String, Object> page = CourseArea.page(r, list);
            page.put("communicatation", page.remove("list"));
            return page;
        });
        server.get("/api/upscale/communications/detail", r -> {
            Map<String, Object> record = record(user(r), r.param("id"));
            record.put("already", true);
            return record;
        });
        server.delete("/api/upscale/communications/{recordId}", r -> {
            String user = user(r);
            records(user).remove(record(user, r.param("recordId")));
            return null;
        });
    }

    /** An assistant writes the user a communication record about the VIP book; returns it. */
    public Map<String, Object> communicate(String userId, String bookId, String assistant, String title, String content) {
        serial++;
        Map<String, Object> record = CourseArea.map("id", "communication-" + serial, "bookId", bookId, "userId", userId,
                "title", title, "content", content, "created", System.currentTimeMillis(), "already", false, "enable", true,
                "imageUrls", new ArrayList<String>(), "attachments", new ArrayList<Object>(),
                "assistant", CourseArea.map("id", "assistant-" + assistant.hashCode(), "name", assistant, "avatarImageUrl", ""));
        records(userId).add(record);
        return record;
    }

    private List<Map<String, Object>> records(String userId) {
        return communications.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    private Map<String, Object> record(String userId, String id) {
        for (Map<String, Object> record : records(userId)) {
            if (record.get("id").equals(id)) return record;
        }
        throw new ApiServer.Fail(404, "沟通记录不存在");
    }

    private static String user(ApiServer.Request r) {
        return ApiServer.area(UserArea.class).current(r).id;
    }
}
