package apiserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the API's section announcements: the notices a teacher posts on a section, which its
 * video screen counts.
 */
public final class AnnouncementArea implements ApiServer.Area {
    private final Map<String, List<String>> announcements = new LinkedHashMap<>();

    @Override
    public void register(ApiServer server) {
        server.get("/api/courses/announcements", r -> {
            List<String> texts = announcements.getOrDefault(r.param("sectionId", ""), List.of());
            // length 0 (what the screens send) asks for all of them
            int length = r.intParam("length", 0) > 0 ? Math.min(r.intParam("length", 0), texts.size()) : texts.size();
            List<Map<String, Object>> list = new ArrayList<>();
            for (String text : texts.subList(0, length)) {
                Map<String, Object> paragraph = new LinkedHashMap<>();
                paragraph.put("type", "CONTENT");
                paragraph.put("content", text);
                list.add(Map.of("paragraphs", List.of(paragraph)));
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("list", list);
            if (r.intParam("countTotal", 0) == 1) result.put("total", texts.size());
            return result;
        });
    }

    /** A text announcement on a section. */
    public void addAnnouncement(String sectionId, String text) {
        announcements.computeIfAbsent(sectionId, k -> new ArrayList<>()).add(text);
    }
}
