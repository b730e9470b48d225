package apiserver;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the API's question answering (work orders): the courses a user may ask about (the
 * courses they own in CourseArea), the questions asked about them (a first question and its
 * follow-ups), the replies to each (put in by reply(), the answering teacher's side, which the app
 * has not), the asker's score of a reply, whether replies wait unopened, revoking a question not
 * yet answered, whether a follow-up may be asked, the labels a course's questions take (put in by
 * addLabel) and, as a course's hot questions, the answered questions of each label, which any
 * user may read.
 */
public final class WorkOrderArea implements ApiServer.Area {
    /** Every question in the order asked. */
    private final List<Map<String, Object>> questions = new ArrayList<>();
    private final Map<String, List<Map<String, Object>>> labels = new HashMap<>();
    private int serial;

    @Override
    public void register(ApiServer server) {
        server.get("/api/work_orders/courses/filters", this::courses);
        server.get("/api/work_orders/courses/list", this::courses);
        server.get("/api/work_orders/courses/{courseId}/status", r -> {
            // 1: the service runs for an owned course; 0: it has not started for this user.
            Map<String, Object> status = new LinkedHashMap<>();
            status.put("status", owned(r, r.param("courseId")) == null ? 0 : 1);
            status.put("startTime", 0);
            return status;
        });
        // A course's questions may be asked once it is owned, unless it was put in with "answerOpen" false.
        server.get("/api/work_orders/courses/auth/check/{courseId}", r -> {
            Map<String, Object> course = owned(r, r.param("courseId"));
            return course != null && !Boolean.FALSE.equals(course.get("answerOpen"));
        });
        server.get("/api/work_orders/labels/{courseId}", r -> labels.getOrDefault(r.param("courseId"), new ArrayList<>()));
        server.post("/api/work_orders", r -> {
            String userId = user(r).id, content = r.param("content", "").trim(), masterId = r.param("masterId");
            if (content.isEmpty()) throw new ApiServer.Fail(400, "问题内容不能为空");
            Map<String, Object> course = owned(r, r.param("courseId"));
            if (course == null) throw new ApiServer.Fail(400, "未购买该课程");
            Map<String, Object> master = masterId == null || masterId.isEmpty() ? null : mine(userId, masterId);
            Map<String, Object> question = ask(userId, user(r).nickname, course, master == null ? null : String.valueOf(master.get("id")), content);
            question.put("orderType", r.intParam("orderType", 1));
            question.put("tagId", r.param("questionTagId"));
            JsonElement urls = r.json != null && r.json.isJsonObject() ? r.json.getAsJsonObject().get("attachments") : null;
            if (urls != null && urls.isJsonArray()) {
                for (JsonElement url : urls.getAsJsonArray()) {
                    Map<String, Object> attachment = new LinkedHashMap<>();
                    attachment.put("url", url.getAsString());
                    ((List<Map<String, Object>>) question.get("attachmentVOs")).add(attachment);
                }
            }
            return null;
        });
        // The user's first questions, newest first, of the courses asked for (all when none).
        server.get("/api/work_orders", r -> {
            String userId = user(r).id;
            List<String> courseIds = Arrays.asList(r.param("courseIds", "").split(","));
            List<Map<String, Object>> mine = new ArrayList<>();
            for (Map<String, Object> question : questions) {
                if (userId.equals(question.get("userId")) && question.get("id").equals(question.get("masterId"))
                        && (r.param("courseIds", "").isEmpty() || courseIds.contains(question.get("courseId")))) {
                    mine.add(0, shown(question));
                }
            }
            return CourseArea.page(r, mine);
        });
        server.get("/api/work_orders/{id}", r -> shown(mine(user(r).id, r.param("id"))));
        // A first question (the user's own, or a hot one) and its follow-ups in the order asked, each with
        // its replies: the asker has now opened them and may score them; another user only reads them.
        server.get("/api/work_orders/replies", r -> {
            Map<String, Object> master = opened(user(r).id, r.param("masterId"));
            boolean asker = user(r).id.equals(master.get("userId"));
            List<Map<String, Object>> thread = new ArrayList<>();
            for (Map<String, Object> question : questions) {
                if (master.get("id").equals(question.get("masterId"))) {
                    Map<String, Object> shown = shown(question);
                    List<Map<String, Object>> replies = new ArrayList<>();
                    for (Map<String, Object> reply : replies(question)) {
                        if (asker) reply.put("read", true);
                        Map<String, Object> seen = new LinkedHashMap<>(reply);
                        seen.put("appraisedAuth", asker);
                        replies.add(seen);
                    }
                    shown.put("workOrderReplyVOs", replies);
                    thread.add(shown);
                }
            }
            return CourseArea.page(r, thread);
        });
        // Whether a reply to the user's questions waits unopened.
        server.get("/api/work_orders/replies/unread", r -> questions.stream()
                .anyMatch(question -> user(r).id.equals(question.get("userId")) && unread(question)));
        // The asker scores a reply: stars and words.
        server.put("/api/work_orders/workorders/reply/appraise/{replyId}", r -> {
            for (Map<String, Object> question : questions) {
                for (Map<String, Object> reply : replies(question)) {
                    if (reply.get("id").equals(r.param("replyId")) && user(r).id.equals(question.get("userId"))) {
                        reply.put("hasAppraise", true);
                        reply.put("appraisedScore", r.intParam("score", 0));
                        reply.put("appraisedContent", r.param("content", ""));
                        return null;
                    }
                }
            }
            throw new ApiServer.Fail(404, "回复不存在");
        });
        // The course's labels that answered questions carry, and the answered first questions of one, newest first.
        server.get("/api/work_orders/hot/tags", r -> {
            List<Map<String, Object>> tags = new ArrayList<>();
            for (Map<String, Object> label : labels.getOrDefault(r.param("courseId", ""), new ArrayList<>())) {
                if (!hot(label.get("id")).isEmpty()) {
                    tags.add(CourseArea.map("id", label.get("id"), "name", label.get("name"), "webTag", label.get("name"),
                            "orderNumber", tags.size() + 1, "enable", true));
                }
            }
            return CourseArea.page(r, tags);
        });
        server.get("/api/work_orders/hot", r -> CourseArea.page(r, hot(r.param("workOrderGroupId"))));
        // A follow-up may be asked (1) by the asker once the first question has a reply, else not (0).
        server.get("/api/work_orders/authority", r -> {
            Map<String, Object> master = opened(user(r).id, r.param("masterId"));
            boolean replied = user(r).id.equals(master.get("userId")) && replied(master.get("id"));
            Map<String, Object> authority = new LinkedHashMap<>();
            authority.put("status", replied ? 1 : 0);
            authority.put("ask", replied);
            return authority;
        });
        server.post("/api/work_orders/revoke", r -> {
            Map<String, Object> question = mine(user(r).id, r.param("id"));
            if (!((List<?>) question.get("workOrderReplyVOs")).isEmpty()) throw new ApiServer.Fail(400, "已回复的问题不能撤回");
            question.put("revoked", true);
            return true;
        });
    }

    /** Stores a question of this user about this course (a follow-up when masterId is given). */
    public Map<String, Object> ask(String userId, String nickname, Map<String, Object> course, String masterId, String content) {
        Map<String, Object> question = new LinkedHashMap<>();
        question.put("id", "q" + (++serial));
        question.put("masterId", masterId == null ? question.get("id") : masterId);
        question.put("orderLevel", masterId == null ? 1 : 2);
        question.put("orderType", 1);
        question.put("userId", userId);
        question.put("nickName", nickname);
        question.put("courseId", String.valueOf(course.get("id")));
        question.put("courseName", course.get("name"));
        question.put("content", content);
        question.put("created", System.currentTimeMillis());
        question.put("revoked", false);
        question.put("attachmentVOs", new ArrayList<Map<String, Object>>());
        question.put("workOrderReplyVOs", new ArrayList<Map<String, Object>>());
        questions.add(question);
        return question;
    }

    /** The answering teacher replies to the question with this id. */
    public void reply(String questionId, String teacher, String content) {
        for (Map<String, Object> question : questions) {
            if (question.get("id").equals(questionId)) {
                List<Map<String, Object>> replies = replies(question);
                Map<String, Object> reply = new LinkedHashMap<>();
                reply.put("id", questionId + "-r" + (replies.size() + 1));
                reply.put("masterId", 0);
                reply.put("nickName", teacher);
                reply.put("position", "答疑老师");
                reply.put("content", content);
                reply.put("created", System.currentTimeMillis());
                // the asker may score it; it waits unopened until the asker reads the thread
                reply.put("appraisedAuth", true);
                reply.put("read", false);
                replies.add(reply);
            }
        }
    }

    /** Adds a label that questions about this course may take. */
    public void addLabel(String courseId, String name) {
        Map<String, Object> label = new LinkedHashMap<>();
        List<Map<String, Object>> of = labels.computeIfAbsent(courseId, id -> new ArrayList<>());
        label.put("id", courseId + "-" + (of.size() + 1));
        label.put("name", name);
        of.add(label);
    }

    /** The questions asked, as stored (the first in the order asked). */
    public List<Map<String, Object>> questions() {
        return questions;
    }

    private Object courses(ApiServer.Request r) {
        String userId = user(r).id;
        CourseArea courses = ApiServer.area(CourseArea.class);
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> course : courses.catalogue(new java.util.HashSet<>())) {
            if (!courses.owns(userId, course)) continue;
            Map<String, Object> filter = new LinkedHashMap<>();
            filter.put("id", String.valueOf(course.get("id")));
            filter.put("courseId", String.valueOf(course.get("id")));
            filter.put("name", course.get("name"));
            filter.put("courseName", course.get("name"));
            filter.put("teachers", course.get("teachers"));
            result.add(filter);
        }
        return result;
    }

    /** The catalogue course with this id when the caller owns it, else null. */
    private static Map<String, Object> owned(ApiServer.Request r, String courseId) {
        CourseArea courses = ApiServer.area(CourseArea.class);
        for (Map<String, Object> course : courses.catalogue(new java.util.HashSet<>())) {
            if (String.valueOf(course.get("id")).equals(courseId) && courses.owns(user(r).id, course)) return course;
        }
        return null;
    }

    private Map<String, Object> mine(String userId, String id) {
        for (Map<String, Object> question : questions) {
            if (question.get("id").equals(id) && userId.equals(question.get("userId"))) return question;
        }
        throw new ApiServer.Fail(404, "问题不存在");
    }

    /** The user's own question with this id, or another user's that the hot questions list. */
    private Map<String, Object> opened(String userId, String id) {
        for (Map<String, Object> question : questions) {
            if (question.get("id").equals(id) && (userId.equals(question.get("userId")) || isHot(question))) return question;
        }
        throw new ApiServer.Fail(404, "问题不存在");
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> replies(Map<String, Object> question) {
        return (List<Map<String, Object>>) question.get("workOrderReplyVOs");
    }

    private static boolean unread(Map<String, Object> question) {
        return replies(question).stream().anyMatch(reply -> !Boolean.TRUE.equals(reply.get("read")));
    }

    private List<Map<String, Object>> hot(Object tagId) {
        List<Map<String, Object>> hot = new ArrayList<>();
        for (Map<String, Object> question : questions) {
            if (tagId != null && tagId.equals(question.get("tagId")) && isHot(question)) hot.add(0, shown(question));
        }
        return hot;
    }

    /** A labelled first question once answered. */
    private boolean isHot(Map<String, Object> question) {
        return question.get("tagId") != null && question.get("id").equals(question.get("masterId")) && replied(question.get("id"));
    }

    private boolean replied(Object masterId) {
        for (Map<String, Object> question : questions) {
            if (masterId.equals(question.get("masterId")) && !((List<?>) question.get("workOrderReplyVOs")).isEmpty()) return true;
        }
        return false;
    }

    /** A question as the lists show it: answered or not, and revocable while unanswered. */
    private Map<String, Object> shown(Map<String, Object> question) {
        Map<String, Object> shown = new LinkedHashMap<>(question);
        boolean replied = !((List<?>) question.get("workOrderReplyVOs")).isEmpty();
        shown.put("reply", replied);
        // 0: revoked, 1: answered, 2: waiting for an answer.
        boolean revoked = Boolean.TRUE.equals(question.get("revoked"));
        shown.put("status", revoked ? 0 : replied ? 1 : 2);
        shown.put("canRevoke", !replied && !revoked);
        shown.put("replyNew", questions.stream().anyMatch(q -> question.get("id").equals(q.get("masterId")) && unread(q)));
        return shown;
    }

    private static UserArea.User user(ApiServer.Request r) {
        return ApiServer.area(UserArea.class).current(r);
    }
}
