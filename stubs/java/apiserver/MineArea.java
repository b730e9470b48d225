package apiserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the API behind the mine tab's own pages: the feedback labels and the feedback a
 * user sends (text required, a label only from the list), and each user's certificates, awarded by
 * award() (a test, or an area that grants one) and listed page by page, newest first.
 */
public final class MineArea implements ApiServer.Area {
    static final String[] LABELS = {"课程问题", "功能异常", "产品建议", "其他"};

    private final Map<String, List<Map<String, Object>>> feedbacks = new HashMap<>();
    private final Map<String, List<Map<String, Object>>> certificates = new HashMap<>();

    @Override
    public void register(ApiServer server) {
        server.get("/api/feedbacks/labels", r -> {
            List<Map<String, Object>> labels = new ArrayList<>();
            for (int i = 0; i < LABELS.length; i++) {
                Map<String, Object> label = new LinkedHashMap<>();
                label.put("id", String.valueOf(i + 1));
                label.put("name", LABELS[i]);
                labels.add(label);
            }
            return labels;
        });
        server.post("/api/feedbacks", r -> {
            String content = r.param("content", "").trim(), tagId = r.param("tagId");
            if (content.isEmpty()) throw new ApiServer.Fail(400, "反馈内容不能为空");
            if (tagId != null && !tagId.matches("[1-" + LABELS.length + "]")) throw new ApiServer.Fail(400, "问题类型不存在");
            Map<String, Object> feedback = new LinkedHashMap<>();
            feedback.put("content", content);
            feedback.put("tagId", tagId);
            feedback.put("imgUrls", r.param("imgUrls"));
            feedbacks.computeIfAbsent(user(r), id -> new ArrayList<>()).add(feedback);
            return null;
        });
        server.get("/api/certificates", r -> {
            List<Map<String, Object>> all = certificates.getOrDefault(user(r), new ArrayList<>());
            int length = r.intParam("length", 20), from = (r.intParam("page", 1) - 1) * length;
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("list", all.subList(Math.min(from, all.size()), Math.min(from + length, all.size())));
            page.put("end", from + length >= all.size());
            page.put("total", all.size());
            page.put("timestamp", System.currentTimeMillis());
            return page;
        });
    }

    /** Gives the user with this id a certificate with this description; returns it. */
    public Map<String, Object> award(String userId, String describe) {
        Map<String, Object> certificate = new LinkedHashMap<>();
        List<Map<String, Object>> mine = certificates.computeIfAbsent(userId, id -> new ArrayList<>());
        certificate.put("id", userId + "-" + (mine.size() + 1));
        certificate.put("describe", describe);
        certificate.put("certificateImage", AdArea.imageUrl("certificate.png"));
        certificate.put("certificatedTime", System.currentTimeMillis());
        mine.add(0, certificate);
        return certificate;
    }

    /** The feedback this user sent, in the order sent. */
    public List<Map<String, Object>> feedbacks(String userId) {
        return feedbacks.getOrDefault(userId, new ArrayList<>());
    }

    private static String user(ApiServer.Request r) {
        return ApiServer.area(UserArea.class).current(r).id;
    }
}
