package apiserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the API's VIP course service: the communication records the assistants write to a
 * user about a VIP book (what communicate puts in), listed a page at a time, read (which marks them
 * read) and deleted; and the study plan of a VIP book (what addStage puts in): its stages and tasks,
 * which tasks each user has finished (complete) and when, counted by day or over all time; and
 * each task's assignments (addAssignment), started and listed with what the user did, the reviews
 * handed in (a task is finished once all its assignments are), the assistants' corrections of them (correct)
 * and the rewards of assignments (addReward), each claimed once the assignment is done.
 */
public final class VipArea implements ApiServer.Area {
    /** Per user, the communication records, the latest last. */
    private final Map<String, List<Map<String, Object>>> communications = new LinkedHashMap<>();
    private int serial;
    /** Per book, its stages in order; each holds its tasks. */
    private final Map<String, List<Map<String, Object>>> stages = new LinkedHashMap<>();
    /** Per user and task, when the user finished it. */
    private final Map<String, Map<String, Long>> finished = new LinkedHashMap<>();
    /** The tasks' assignments, and per user and assignment the review handed in. */
    private final List<Map<String, Object>> assignments = new ArrayList<>();
    private final Map<String, Map<String, Map<String, Object>>> reviews = new LinkedHashMap<>();
    /** The assignments' rewards (addReward), per user those claimed, and per user and assignment the assistant's correction. */
    private final Map<String, Map<String, Object>> rewards = new LinkedHashMap<>();
    private final Map<String, java.util.Set<String>> claimed = new LinkedHashMap<>();
    private final Map<String, Map<String, Map<String, Object>>> corrections = new LinkedHashMap<>();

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
        registerPlan(server);
    }

    private void registerPlan(ApiServer server) {
        server.get("/api/courses/vip/task/books/greetings", r -> {
            UserArea.User user = ApiServer.area(UserArea.class).current(r);
            int hour = java.time.LocalTime.now().getHour();
            return CourseArea.map("greeting", hour < 12 ? "早上好" : hour < 18 ? "下午好" : "晚上好",
                    "name", user.nickname != null ? user.nickname : user.name);
        });
        server.post("/api/courses/vip/tasks/start", r -> {
            book(r);
            return null;
        });
        server.get("/api/courses/vip/tasks/lists", r -> {
            String bookId = book(r);
            Map<String, Long> done = finished(user(r));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> stage : stagesOf(bookId)) {
                List<Map<String, Object>> tasks = new ArrayList<>();
                for (Map<String, Object> task : tasksOf(stage)) {
                    boolean complete = done.containsKey(task.get("id"));
                    tasks.add(CourseArea.map("id", task.get("id"), "name", task.get("name"), "status", complete ? 1 : 0, "report", complete));
                }
                list.add(CourseArea.map("id", stage.get("id"), "name", stage.get("name"), "totalNumber", tasks.size(),
                        "completedNumber", count(tasksOf(stage), done, 0, Long.MAX_VALUE), "tasks", tasks));
            }
            return CourseArea.map("id", bookId, "name", ApiServer.area(CourseArea.class).course(bookId).get("name"), "stages", list);
        });
        server.get("/api/courses/vip/tasks/report", r -> {
            String bookId = book(r);
            Map<String, Long> done = finished(user(r));
            Map<String, Object> homeworkMap = new LinkedHashMap<>();
            for (Map<String, Object> stage : stagesOf(bookId)) {
                homeworkMap.put(stage.get("name").toString(), count(tasksOf(stage), done, 0, Long.MAX_VALUE));
            }
            return CourseArea.map("homeworkMap", homeworkMap);
        });
        server.get("/api/courses/vip/tasks/chapter", r -> {
            String bookId = book(r);
            Map<String, Long> done = finished(user(r));
            List<Map<String, Object>> groups = new ArrayList<>();
            for (Map<String, Object> stage : stagesOf(bookId)) {
                List<Map<String, Object>> tasks = new ArrayList<>();
                for (Map<String, Object> task : tasksOf(stage)) {
                    tasks.add(CourseArea.map("id", task.get("id"), "name", task.get("name"), "status", done.containsKey(task.get("id")) ? 1 : 0));
                }
                groups.add(CourseArea.map("groupName", stage.get("name"), "tasks", tasks));
            }
            return groups;
        });
        // The book's sections, as one chapter under the book's name.
        server.get("/api/courses/chapters/tags", r -> {
            String bookId = r.param("bookId", r.param("courseId"));
            List<Map<String, Object>> sections = new ArrayList<>();
            for (Map<String, Object> section : ApiServer.area(CourseArea.class).sectionsOf(bookId)) {
                sections.add(CourseArea.map("id", section.get("id"), "name", section.get("name")));
            }
            return Collections.singletonList(CourseArea.map("id", bookId, "name",
                    ApiServer.area(CourseArea.class).course(bookId).get("name"), "sections", sections));
        });
        server.get("/api/upscale/tasks", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> assignment : assignments) {
                if (assignment.get("taskId").equals(r.param("taskId"))) list.add(assignment(user(r), assignment));
            }
            return CourseArea.page(r, list);
        });
        server.get("/api/upscale/tasks/detail", this::assignment);
        server.post("/api/upscale/tasks/start", this::assignment);
        server.get("/api/upscale/homeworks", this::assignment);
        server.get("/api/upscale/homeworks/info", this::assignment);
        server.get("/api/upscale/tasks/{id}/reward", r -> {
            Map<String, Object> reward = rewards.get(r.param("id"));
            if (reward == null) throw new ApiServer.Fail(404, "该任务没有奖励");
            return reward;
        });
        // A finished assignment's reward is claimed once.
        server.post("/api/upscale/tasks/reward", r -> {
            Map<String, Object> assignment = assignment(r);
            if (!rewards.containsKey(r.param("id"))) throw new ApiServer.Fail(404, "该任务没有奖励");
            if (!Boolean.TRUE.equals(assignment.get("completed"))) throw new ApiServer.Fail(400, "任务未完成");
            if (!claimed.computeIfAbsent(user(r), k -> new java.util.HashSet<>()).add(r.param("id"))) throw new ApiServer.Fail(400, "奖励已领取");
            return null;
        });
        server.post("/api/upscale/homeworks/records", r -> review(r, null));
        server.put("/api/upscale/homeworks/records/{recordId}", r -> review(r, r.param("recordId")));
        // type 1: each of the seven days up to date (y: tasks finished that day); type 2: all time up to date.
        server.get("/api/courses/vip/task/progress/count", r -> {
            String bookId = book(r);
            Map<String, Long> done = finished(user(r));
            List<Map<String, Object>> tasks = new ArrayList<>();
            for (Map<String, Object> stage : stagesOf(bookId)) tasks.addAll(tasksOf(stage));
            long date = Long.parseLong(r.param("date", String.valueOf(System.currentTimeMillis())));
            List<Map<String, Object>> bars = new ArrayList<>();
            if (r.intParam("type", 1) == 1) {
                java.time.LocalDate day = day(date);
                for (int i = 6; i >= 0; i--) {
                    java.time.LocalDate d = day.minusDays(i);
                    bars.add(CourseArea.map("name", d.getMonthValue() + "-" + d.getDayOfMonth(), "total", tasks.size(),
                            "y", count(tasks, done, start(d), start(d.plusDays(1)))));
                }
            } else {
                int complete = count(tasks, done, 0, start(day(date).plusDays(1)));
                bars.add(CourseArea.map("name", "全部", "total", tasks.size(), "completed", complete, "y", complete));
            }
            return bars;
        });
        server.get("/api/courses/vip/task/progress/count/details", r -> {
            String bookId = book(r);
            Map<String, Long> done = finished(user(r));
            java.time.LocalDate day = day(Long.parseLong(r.param("date", String.valueOf(System.currentTimeMillis()))));
            long from = r.intParam("type", 1) == 1 ? start(day) : 0;
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> stage : stagesOf(bookId)) {
                int total = tasksOf(stage).size();
                int complete = count(tasksOf(stage), done, from, start(day.plusDays(1)));
                if (from > 0 && complete == 0) continue;
                list.add(CourseArea.map("id", stage.get("id"), "name", stage.get("name"), "completed", complete, "total", total,
                        "rate", total == 0 ? 0.0 : (double) complete / total));
            }
            return list;
        });
    }

    /**
     * A task's assignments as its list reads them (AssignmentTaskType: 0 view a section, 1 answer
     * an examination, 2 hand in a review), with what the user did of each.
     */
    private Map<String, Object> assignment(String userId, Map<String, Object> assignment) {
        Map<String, Object> answer = reviews.computeIfAbsent(userId, k -> new LinkedHashMap<>()).get(assignment.get("id"));
        Map<String, Object> item = new LinkedHashMap<>(assignment);
        item.put("completed", answer != null);
        Map<String, Object> correct = corrections.getOrDefault(userId, Collections.emptyMap()).get(assignment.get("id"));
        item.put("corrected", correct != null);
        item.put("status", answer != null ? 1 : 0);
        // RewardReceiveStatus: 0 a reward waits to be claimed, 1 none, 2 claimed
        item.put("receivedStatus", !rewards.containsKey(assignment.get("id")) ? 1
                : claimed.getOrDefault(userId, Collections.emptySet()).contains(assignment.get("id")) ? 2 : 0);
        item.put("section", assignment.get("sectionId") == null ? null : CourseArea.map("id", assignment.get("sectionId")));
        Map<String, Object> review = CourseArea.map("reviewContent", assignment.get("reviewContent"), "reviewImageUrls", new ArrayList<String>(), "record", answer, "correct", correct);
        item.put("review", review);
        item.put("imageLimit", 9);
        return item;
    }

    private Map<String, Object> assignment(ApiServer.Request r) {
        for (Map<String, Object> assignment : assignments) {
            if (assignment.get("id").equals(r.param("id", r.param("homeworkId")))) return assignment(user(r), assignment);
        }
        throw new ApiServer.Fail(404, "作业任务不存在");
    }

    /** The user hands in (or hands in again) the review of an assignment; the task is done once all its assignments are. */
    private Object review(ApiServer.Request r, String recordId) {
        String user = user(r);
        Map<String, Object> assignment = assignment(r);
        if ((int) assignment.get("type") != 2) throw new ApiServer.Fail(400, "该任务无需提交作业");
        if (Boolean.TRUE.equals(assignment.get("corrected"))) throw new ApiServer.Fail(400, "作业已批改");
        String content = r.param("content", "");
        if (content.trim().isEmpty()) throw new ApiServer.Fail(400, "请填写答案");
        Map<String, Map<String, Object>> mine = reviews.computeIfAbsent(user, k -> new LinkedHashMap<>());
        Map<String, Object> record = mine.get(assignment.get("id"));
        if (recordId != null && (record == null || !recordId.equals(record.get("id")))) throw new ApiServer.Fail(404, "作业记录不存在");
        List<String> images = new ArrayList<>();
        if (r.json != null && r.json.isJsonObject() && r.json.getAsJsonObject().get("imageUrls") instanceof com.google.gson.JsonArray) {
            for (com.google.gson.JsonElement url : r.json.getAsJsonObject().getAsJsonArray("imageUrls")) images.add(url.getAsString());
        }
        serial++;
        UserArea.User who = ApiServer.area(UserArea.class).current(r);
        mine.put(assignment.get("id").toString(), CourseArea.map("id", recordId != null ? recordId : "review-" + serial,
                "content", content, "imageUrls", images, "created", System.currentTimeMillis(),
                "user", CourseArea.map("id", who.id, "nickname", who.nickname, "avatar", CourseArea.map("url", ""))));
        boolean all = true;
        for (Map<String, Object> other : assignments) {
            if (other.get("taskId").equals(assignment.get("taskId"))) all &= mine.containsKey(other.get("id").toString());
        }
        if (all) complete(user, assignment.get("taskId").toString(), System.currentTimeMillis());
        return null;
    }

    /** Adds an assignment to a task of a VIP plan: a review to hand in (type 2) with what it asks; returns it. */
    public Map<String, Object> addAssignment(String taskId, int type, String name, String reviewContent) {
        serial++;
        Map<String, Object> assignment = CourseArea.map("id", "assignment-" + serial, "taskId", taskId, "type", type, "tag", 0,
                "name", name, "reviewContent", reviewContent);
        assignments.add(assignment);
        return assignment;
    }

    /** A reward the user claims once the assignment is done; returns it. */
    public Map<String, Object> addReward(String assignmentId, String name, String description) {
        Map<String, Object> reward = CourseArea.map("id", "reward-" + (++serial), "name", name, "imageUrl", "", "description", description);
        rewards.put(assignmentId, reward);
        return reward;
    }

    /** An assistant corrects the review the user handed in for the assignment. */
    public void correct(String userId, String assignmentId, String assistant, String content) {
        Map<String, Object> record = reviews.getOrDefault(userId, Collections.emptyMap()).get(assignmentId);
        if (record == null) throw new IllegalStateException("no review to correct");
        corrections.computeIfAbsent(userId, k -> new LinkedHashMap<>()).put(assignmentId, CourseArea.map("id", "correct-" + (++serial),
                "recordId", record.get("id"), "content", content, "created", System.currentTimeMillis(), "enable", true,
                "imageUrls", new ArrayList<String>(), "attachments", new ArrayList<Object>(),
                "assistant", CourseArea.map("id", "assistant-" + assistant.hashCode(), "nickName", assistant, "position", "助教", "avatarImageUrl", "")));
    }

    /** Puts a stage with these tasks at the end of the VIP book's plan; returns the stage. */
    public Map<String, Object> addStage(String bookId, String name, String... taskNames) {
        ApiServer.area(CourseArea.class).course(bookId);
        List<Map<String, Object>> plan = stages.computeIfAbsent(bookId, k -> new ArrayList<>());
        List<Map<String, Object>> tasks = new ArrayList<>();
        for (String taskName : taskNames) {
            serial++;
            tasks.add(CourseArea.map("id", "vip-task-" + serial, "name", taskName));
        }
        Map<String, Object> stage = CourseArea.map("id", bookId + "-stage-" + (plan.size() + 1), "name", name, "tasks", tasks);
        plan.add(stage);
        return stage;
    }

    /** Records that the user finished the task at this time (milliseconds). */
    public void complete(String userId, String taskId, long time) {
        finished(userId).put(taskId, time);
    }

    private String book(ApiServer.Request r) {
        String bookId = r.param("bookId");
        Map<String, Object> course = ApiServer.area(CourseArea.class).course(bookId == null ? "" : bookId);
        if (!ApiServer.area(CourseArea.class).owns(user(r), course)) throw new ApiServer.Fail(400, "未拥有该课程");
        return bookId;
    }

    private List<Map<String, Object>> stagesOf(String bookId) {
        return stages.getOrDefault(bookId, Collections.emptyList());
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> tasksOf(Map<String, Object> stage) {
        return (List<Map<String, Object>>) stage.get("tasks");
    }

    private Map<String, Long> finished(String userId) {
        return finished.computeIfAbsent(userId, k -> new LinkedHashMap<>());
    }

    /** How many of the tasks were finished in [from, to). */
    private static int count(List<Map<String, Object>> tasks, Map<String, Long> done, long from, long to) {
        int n = 0;
        for (Map<String, Object> task : tasks) {
            Long time = done.get(task.get("id"));
            if (time != null && time >= from && time < to) n++;
        }
        return n;
    }

    private static java.time.LocalDate day(long millis) {
        return java.time.Instant.ofEpochMilli(millis).atZone(java.time.ZoneId.systemDefault()).toLocalDate();
    }

    private static long start(java.time.LocalDate day) {
        return day.atStartOfDay(java.time.ZoneId.systemDefault()).toInstant().toEpochMilli();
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
