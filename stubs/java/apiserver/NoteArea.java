package apiserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the API's question notes: each user's notes on the answers of the question bank,
 * written, edited and deleted by their author, listed page by page (one's own, those one collected,
 * or the others' on an answer), liked, collected and reported by anyone, which the note's counts show.
 * The routes are those the notes screens call, each with what the screen makes of its answer.
 */
public final class NoteArea implements ApiServer.Area {
    private static final String[] FIELDS = {"answerId", "questionId", "paperId", "paperName", "disciplineId", "content"};
    private final List<Map<String, Object>> notes = new ArrayList<>();
    private final Map<String, List<String>> liked = new LinkedHashMap<>();
    private final Map<String, List<String>> collected = new LinkedHashMap<>();
    /** Per note, the reports sent on it (the reporter and the report's type). */
    public final Map<String, List<String>> reports = new LinkedHashMap<>();
    private int serial;

    @Override
    public void register(ApiServer server) {
        server.post("/api/question_banks/notes", r -> {
            UserArea.User user = ApiServer.area(UserArea.class).current(r);
            if (r.param("content", "").trim().isEmpty()) throw new ApiServer.Fail(400, "笔记内容不能为空");
            Map<String, Object> fields = new LinkedHashMap<>();
            for (String field : FIELDS) fields.put(field, r.param(field));
            return java.util.Collections.singletonMap("queryId", add(user.id, user.nickname, fields));
        });
        server.get("/api/question_banks/notes/detail/{id}", r -> shown(note(r.param("id")), user(r)));
        // The same call edits a note's text (the editor sends it) or, without a text, likes a note
        // (the others' notes send its discipline with it) or takes it out of one's collection.
        server.put("/api/question_banks/notes", r -> {
            if (r.param("content") == null) return mark(r, r.param("disciplineId") != null ? liked : collected, r.param("disciplineId") != null);
            Map<String, Object> note = own(r, r.param("noteId"));
            if (r.param("content").trim().isEmpty()) throw new ApiServer.Fail(400, "笔记内容不能为空");
            note.put("content", r.param("content"));
            return null;
        });
        server.put("/api/question_banks/notes/enable/{id}", r -> {
            notes.remove(own(r, r.param("id")));
            return null;
        });
        server.get("/api/question_banks/notes/page", r -> page(r, "mine", false));
        server.get("/api/question_banks/notes/mock/page", r -> page(r, "mine", true));
        server.get("/api/question_banks/notes", r -> page(r, "collected", false));
        server.get("/api/question_banks/notes/mock", r -> page(r, "collected", true));
        server.get("/api/question_banks/notes/others", r -> page(r, "others", false));
        server.post("/api/question_banks/notes/likes", r -> mark(r, liked, true));
        server.post("/api/question_banks/notes/status", r -> mark(r, liked, true));
        server.post("/api/question_banks/notes/likes/remove", r -> mark(r, liked, false));
        server.post("/api/question_banks/notes/delete", r -> mark(r, liked, false));
        server.post("/api/question_banks/notes/flag", r -> mark(r, collected, true));
        server.post("/api/question_banks/notes/share", r -> mark(r, collected, true));
        server.post("/api/question_banks/notes/favorites", r -> mark(r, collected, false));
        server.post("/api/question_banks/notes/refresh", this::report);
        server.post("/api/question_banks/notes/clear", this::report);
    }

    /** Adds a note by a user (answerId, questionId, paperId, paperName, disciplineId, content); returns its id. */
    public String add(String userId, String userName, Map<String, Object> fields) {
        Map<String, Object> note = new LinkedHashMap<>(fields);
        note.put("noteId", "note-" + (++serial));
        note.put("userId", userId);
        note.put("userName", userName);
        note.put("created", System.currentTimeMillis());
        notes.add(note);
        return (String) note.get("noteId");
    }

    /** The notes the user wrote. */
    public List<Map<String, Object>> of(String userId) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> note : notes) if (note.get("userId").equals(userId)) found.add(note);
        return found;
    }

    /** How many likes the user's notes have. */
    int likes(String userId) {
        int likes = 0;
        for (Map<String, Object> note : of(userId)) likes += marks(liked, note).size();
        return likes;
    }

    /** How many notes the user wrote on a discipline, or (key "mocks") on the mock exams' papers. */
    int count(String userId, String disciplineId) {
        int count = 0;
        for (Map<String, Object> note : notes) {
            boolean on = QuestionBankArea.MOCKS.equals(disciplineId) ? ApiServer.area(PaperArea.class).isMockPaper(String.valueOf(note.get("paperId")))
                    : disciplineId.equals(note.get("disciplineId"));
            if (note.get("userId").equals(userId) && on) count++;
        }
        return count;
    }

    /**
     * One page of notes: the caller's own (of a discipline, when one is named, for the question
     * bank's), those the caller collected, or the others' on an answer; of the mock exams' papers
     * (whose notes stand under their mock, whatever discipline is named) or of the question bank's.
     */
    private Map<String, Object> page(ApiServer.Request r, String which, boolean mocks) {
        String user = user(r);
        String discipline = r.param("disciplineId", "");
        String answer = r.param("answerId", "");
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> note : notes) {
            boolean own = note.get("userId").equals(user);
            boolean shown;
            if (which.equals("others")) {
                shown = !own && (answer.isEmpty() || answer.equals(note.get("answerId")));
            } else {
                shown = which.equals("mine") ? own : marks(collected, note).contains(user);
                shown = shown && (mocks || discipline.isEmpty() || discipline.equals(note.get("disciplineId")))
                        && mocks == ApiServer.area(PaperArea.class).isMockPaper(String.valueOf(note.get("paperId")));
            }
            if (shown) found.add(shown(note, user));
        }
        int length = r.intParam("queryLength", 20);
        int from = Math.max(0, (r.intParam("queryPage", 1) - 1) * length);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("notesList", found.subList(Math.min(from, found.size()), Math.min(from + length, found.size())));
        result.put("end", from + length >= found.size());
        result.put("timestamp", System.currentTimeMillis());
        result.put("total", found.size());
        return result;
    }

    private Object mark(ApiServer.Request r, Map<String, List<String>> marks, boolean on) {
        String user = user(r);
        List<String> users = marks(marks, note(r.param("noteId")));
        users.remove(user);
        if (on) users.add(user);
        return null;
    }

    private Object report(ApiServer.Request r) {
        String user = user(r);
        reports.computeIfAbsent(note(r.param("noteId")).get("noteId").toString(), k -> new ArrayList<>()).add(user + ":" + r.param("tipOffType"));
        return null;
    }

    private static List<String> marks(Map<String, List<String>> marks, Map<String, Object> note) {
        return marks.computeIfAbsent(note.get("noteId").toString(), k -> new ArrayList<>());
    }

    /** The note as a reader sees it: with its likes and collections and whether the reader gave them. */
    private Map<String, Object> shown(Map<String, Object> note, String user) {
        Map<String, Object> shown = new LinkedHashMap<>(note);
        shown.put("likeNumber", marks(liked, note).size());
        shown.put("like", marks(liked, note).contains(user));
        shown.put("favoritesNumber", marks(collected, note).size());
        shown.put("favorites", marks(collected, note).contains(user));
        return shown;
    }

    private Map<String, Object> own(ApiServer.Request r, String noteId) {
        Map<String, Object> note = note(noteId);
        if (!note.get("userId").equals(user(r))) throw new ApiServer.Fail(403, "只能修改自己的笔记");
        return note;
    }

    private Map<String, Object> note(String id) {
        for (Map<String, Object> note : notes) if (note.get("noteId").equals(id)) return note;
        throw new ApiServer.Fail(404, "笔记不存在");
    }

    private static String user(ApiServer.Request r) {
        return ApiServer.area(UserArea.class).current(r).id;
    }
}
