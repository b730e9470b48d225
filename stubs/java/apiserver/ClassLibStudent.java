package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What a student keeps of a class in the class library's services, beside ClassLibArea's rooms and
 * recordings: the marks (打点) set in the live class and in its replay, the replay's title and the
 * point where the student stopped watching, the cloud notes taken on the class's pages, the class's
 * settings, and the addresses of its media files for a download. Each is kept per class (the live id
 * in the token) and per user (its user id). Address services and lists answer encoded as the
 * playback services do; the mark, progress and note requests answer the library's plain
 * {"code":0,"msg":"OK"}.
 */
final class ClassLibStudent {
    /** The tag catalogue of the replay's mark strip: a mark whose words name a tag counts for it. */
    private static final String[] TAGS = {"重点", "笑点", "槽点", "考点", "高频", "必考", "易错", "难点", "段子", "开车"};
    private final ClassLibArea classes;
    /** Class, then user, then mark id: {data, ts, color, count}. */
    private final Map<String, Map<String, Map<String, JsonObject>>> marks = new LinkedHashMap<>();
    /** Class and user, then the second of the replay where the user stopped. */
    private final Map<String, Long> progress = new LinkedHashMap<>();
    /** Class and user, then document, then page: {version, data} (the note as the app zipped it). */
    private final Map<String, Map<String, Map<String, JsonObject>>> notes = new LinkedHashMap<>();
    private int lastMark;

    ClassLibStudent(ClassLibArea classes) {
        this.classes = classes;
    }

    private Map<String, JsonObject> marksOf(ApiServer.Request r) {
        return marks.computeIfAbsent(ClassLibArea.liveId(r), k -> new LinkedHashMap<>()).computeIfAbsent(ClassLibArea.userId(r), k -> new LinkedHashMap<>());
    }

    private static String user(ApiServer.Request r) {
        return ClassLibArea.liveId(r) + "|" + ClassLibArea.userId(r);
    }

    private static ApiServer.Raw done() {
        JsonObject body = ClassLibArea.ok();
        body.addProperty("msg", "OK");
        return ClassLibArea.json(body);
    }

    /** A mark of words and a colour at a second of the class. */
    private ApiServer.Raw mark(ApiServer.Request r, long ts) {
        JsonObject mark = new JsonObject();
        mark.addProperty("data", r.param("markvalue"));
        mark.addProperty("ts", ts);
        mark.addProperty("color", r.intParam("color", 0));
        mark.addProperty("count", 1);
        marksOf(r).put(String.valueOf(++lastMark), mark);
        return done();
    }

    /** The second of the live class now: from the room's beginning, or from the token's issue when the room gives none. */
    private long liveSecond(ApiServer.Request r) {
        long begin;
        try {
            begin = Long.parseLong(classes.roomBegin(ClassLibArea.liveId(r)));
        } catch (RuntimeException none) {
            begin = 0;
        }
        if (begin > 100_000_000_000L) begin /= 1000;
        if (begin <= 0) begin = Long.parseLong(r.param("token").split("\\|")[2]);
        return Math.max(0, System.currentTimeMillis() / 1000 - begin);
    }

    /** The marks of a class as the replay's mark strip reads them: each at its second, counted for its tag. */
    JsonArray strip(String liveId, String userId) {
        JsonArray list = new JsonArray();
        for (Map.Entry<String, Map<String, JsonObject>> user : marks.getOrDefault(liveId, new LinkedHashMap<>()).entrySet()) {
            if (userId != null && !userId.equals(user.getKey())) continue;
            for (JsonObject mark : user.getValue().values()) {
                JsonObject data = new JsonObject();
                data.addProperty(tag(mark.get("data").getAsString()), 1);
                JsonObject item = new JsonObject();
                item.addProperty("ts", mark.get("ts").getAsLong());
                item.add("data", data);
                list.add(item);
            }
        }
        return list;
    }

    private static String tag(String words) {
        for (int i = 0; i < TAGS.length; i++) if (TAGS[i].equals(words)) return String.valueOf(i + 1);
        return words;
    }

    private static ApiServer.Raw address(String addr) {
        JsonObject body = new JsonObject();
        body.addProperty("addr", addr);
        return ClassLibArea.encoded(body);
    }

    /** The address of one of the class's recorded files, as a download fetches it (URL-encoded), or a failure without it. */
    private ApiServer.Raw file(ApiServer.Request r, String name) throws Exception {
        String liveId = ClassLibArea.liveId(r);
        JsonObject body = new JsonObject();
        if (name == null || !classes.hasRecordFile(liveId, name)) {
            body.addProperty("code", 404);
            body.addProperty("msg", "媒体文件不存在");
            return ClassLibArea.encoded(body);
        }
        JsonObject data = new JsonObject();
        data.addProperty("url", java.net.URLEncoder.encode("http://" + r.header("Host") + "/record/" + liveId + "/" + name, "UTF-8"));
        body = ClassLibArea.ok();
        body.add("data", data);
        return ClassLibArea.encoded(body);
    }

    void register(ApiServer s) {
        // ---- marks: the mark server's address, then marks set, listed and deleted there ----
        s.post("/rqs/dotmarksvr", r -> {
            ClassLibArea.liveId(r);
            return address("dotmark.edu-cloud.example");
        });
        s.post("/dotmarkliverq", r -> mark(r, liveSecond(r)));
        s.post("/dotmarkreplayrq", r -> mark(r, r.intParam("ts", 0)));
        s.post("/userdotmarklist", r -> {
            JsonObject data = new JsonObject();
            for (Map.Entry<String, JsonObject> mark : marksOf(r).entrySet()) data.add(mark.getKey(), mark.getValue());
            JsonObject body = ClassLibArea.ok();
            body.addProperty("msg", "OK");
            body.add("data", data);
            return ClassLibArea.encoded(body);
        });
        s.post("/dotmarkdelrq", r -> {
            if (marksOf(r).remove(r.param("id")) == null) {
                JsonObject body = new JsonObject();
                body.addProperty("code", 404);
                body.addProperty("msg", "打点不存在");
                return ClassLibArea.json(body);
            }
            return done();
        });
        s.post("/dotmarkcleanrq", r -> {
            marksOf(r).clear();
            return done();
        });
        // ---- the replay: its title, and where the user stopped watching (in seconds) ----
        s.get("/roomtitle", r -> {
            JsonObject data = new JsonObject();
            data.addProperty("title", classes.roomTitle(ClassLibArea.liveId(r)));
            JsonObject body = ClassLibArea.ok();
            body.add("data", data);
            return ClassLibArea.encoded(body);
        });
        s.post("/replaypro", r -> {
            progress.put(user(r), (long) r.intParam("ts", 0));
            return done();
        });
        s.get("/statusquery", r -> {
            JsonObject body = ClassLibArea.ok();
            body.addProperty("ts", progress.getOrDefault(user(r), 0L));
            return ClassLibArea.json(body);
        });
        // ---- cloud notes: the note server's address, the pages with notes, a page's note, a note sent ----
        s.get("/rqs/notesvr", r -> {
            ClassLibArea.liveId(r);
            return address("notes.edu-cloud.example");
        });
        s.get("/getnotelist", r -> {
            JsonArray docs = new JsonArray();
            for (Map.Entry<String, Map<String, JsonObject>> doc : notes.getOrDefault(user(r), new LinkedHashMap<>()).entrySet()) {
                JsonArray pages = new JsonArray();
                doc.getValue().keySet().forEach(pages::add);
                JsonObject item = new JsonObject();
                item.addProperty("docid", doc.getKey());
                item.add("pages", pages);
                docs.add(item);
            }
            JsonObject body = ClassLibArea.ok();
            body.add("docs", docs);
            return ClassLibArea.json(body);
        });
        s.post("/getpagenote", r -> {
            JsonObject note = notes.getOrDefault(user(r), new LinkedHashMap<>()).getOrDefault(r.param("docid"), new LinkedHashMap<>()).get(r.param("pageid"));
            JsonObject body = new JsonObject();
            if (note == null || note.get("version").getAsLong() <= Long.parseLong(r.param("version", "0"))) {
                // nothing newer than the version the app holds
                body.addProperty("code", 100);
                body.addProperty("msg", "no newer note");
                return ClassLibArea.json(body);
            }
            body = ClassLibArea.ok();
            body.add("version", note.get("version"));
            body.add("data", note.get("data"));
            return ClassLibArea.json(body);
        });
        s.post("/noterq", r -> {
            Map<String, JsonObject> doc = notes.computeIfAbsent(user(r), k -> new LinkedHashMap<>()).computeIfAbsent(r.param("docid"), k -> new LinkedHashMap<>());
            JsonObject before = doc.get(r.param("pageid"));
            JsonObject note = new JsonObject();
            note.addProperty("version", before == null ? 1 : before.get("version").getAsLong() + 1);
            note.addProperty("data", r.param("notedata", ""));
            doc.put(r.param("pageid"), note);
            JsonObject body = ClassLibArea.ok();
            body.addProperty("version", note.get("version").getAsString());
            return ClassLibArea.json(body);
        });
        s.get("/notehb", r -> done());
        // ---- the class's settings: whether the head count shows in a big class's top bar ----
        s.get("/rqs/liveconfig", r -> {
            JsonObject body = new JsonObject();
            body.addProperty("stuShowNum", classes.headCountShown(ClassLibArea.liveId(r)) ? "1" : "0");
            return ClassLibArea.encoded(body);
        });
        // ---- a download's media files: a file played in a class recorded as data, and the class's questions ----
        s.get("/mediadownload", r -> file(r, r.param("id")));
        s.get("/interactivedownload", r -> file(r, "question.qxc"));
    }
}
