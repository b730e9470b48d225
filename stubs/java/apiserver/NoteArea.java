package apiserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the API's question notes: each user's notes on the answers of the question bank,
 * written, edited and deleted by their author, listed page by page (one's own, or the others' on
 * an answer), and liked by anyone, which the note's count shows.
 */
public final class NoteArea implements ApiServer.Area {
    private static final String[] FIELDS = {"answerId", "questionId", "paperId", "paperName", "disciplineId", "content"};
    private final List<Map<String, Object>> notes = new ArrayList<>();
    private final Map<String, List<String>> liked = new LinkedHashMap<>();
    private int serial;

    @Override
    public void register(ApiServer server) {
        server.post("/api/question_banks/notes", r -> {
            UserArea.User user = ApiServer.area(UserArea.class).current(r);
            if (r.param("content", "").trim().isEmpty()) throw new ApiServer.Fail(400, "笔记内容不能为空");
            Map<String, Object> note = new LinkedHashMap<>();
            note.put("noteId", "note-" + (++serial));
            for (String field : FIELDS) note.put(field, r.param(field));
            note.put("userId", user.id);
            note.put("userName", user.nickname);
            note.put("created", System.currentTimeMillis());
            notes.add(note);
            return java.util.Collections.singletonMap("queryId", note.get("noteId"));
        });
        server.get("/api/question_banks/notes/detail/{id}", r -> shown(note(r.param("id")), user(r)));
        server.put("/api/question_banks/notes", r -> {
            Map<String, Object> note = own(r);
            if (r.param("content", "").trim().isEmpty()) throw new ApiServer.Fail(400, "笔记内容不能为空");
            note.put("content", r.param("content"));
            return null;
        });
        server.post("/api/question_banks/notes/delete", r -> {
            notes.remove(own(r));
            return null;
        });
        server.get("/api/question_banks/notes", r -> page(r, true));
        server.get("/api/question_banks/notes/page", r -> page(r, true));
        server.get("/api/question_banks/notes/others", r -> page(r, false));
        server.post("/api/question_banks/notes/likes", r -> mark(r, liked, true));
        server.post("/api/question_banks/notes/likes/remove", r -> mark(r, liked, false));
    }

    /** How many notes the user wrote on a discipline. */
    int count(String userId, String disciplineId) {
        int count = 0;
        for (Map<String, Object> note : notes) {
            if (note.get("userId").equals(userId) && disciplineId.equals(note.get("disciplineId"))) count++;
        }
        return count;
    }

    /** One page of notes: the caller's own (of a discipline, when one is named) or the others' on an answer. */
    private Map<String, Object> page(ApiServer.Request r, boolean mine) {
        String user = user(r);
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> note : notes) {
            boolean own = note.get("userId").equals(user);
            String discipline = r.param("disciplineId", "");
            String answer = r.param("answerId", "");
            if (mine ? own && (discipline.isEmpty() || discipline.equals(note.get("disciplineId")))
                    : !own && (answer.isEmpty() || answer.equals(note.get("answerId")))) {
                found.add(shown(note, user));
            }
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
        List<String> users = marks.computeIfAbsent(note(r.param("noteId")).get("noteId").toString(), k -> new ArrayList<>());
        users.remove(user);
        if (on) users.add(user);
        return null;
    }

    /** The note as a reader sees it: with its likes and whether the reader liked it. */
    private Map<String, Object> shown(Map<String, Object> note, String user) {
        Map<String, Object> shown = new LinkedHashMap<>(note);
        List<String> likes = liked.getOrDefault(note.get("noteId").toString(), new ArrayList<>());
        shown.put("likeNumber", likes.size());
        shown.put("like", likes.contains(user));
        return shown;
    }

    private Map<String, Object> own(ApiServer.Request r) {
        Map<String, Object> note = note(r.param("noteId"));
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
