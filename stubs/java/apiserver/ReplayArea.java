package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the API's replay downloads: each section's replay archive, put in with addReplay,
 * the download address the app asks for (on this server) and the archive at that address; and the
 * play records of lessons watched (offline or in a replay), which become the user's learning records,
 * with the furthest time each was played to; and
 * the CC recordings of sections (by the CC video or record id that the section's play parameters
 * give), which CC's downloader fetches and its players play (their length sent with them, where one
 * was given); and the chat of a CC section's replay: the lines put in with addChat, and those said in
 * its live (at their second of the live), which CC's replay SDK fetches.
 */
public final class ReplayArea implements ApiServer.Area {
    private final Map<String, byte[]> archives = new LinkedHashMap<>();
    private final Map<String, byte[]> recordings = new LinkedHashMap<>();
    private final Map<String, Integer> lengths = new LinkedHashMap<>();
    private final Map<String, List<Map<String, Object>>> chats = new LinkedHashMap<>();
    /** Per user and section ("user/section"), the furthest time played (ms) that its play records tell. */
    private final Map<String, Long> played = new LinkedHashMap<>();

    /** Puts in the replay archive of a section. */
    public synchronized void addReplay(String sectionId, byte[] archive) {
        archives.put(sectionId, archive);
    }

    /** Puts in the CC recording of a section. */
    public synchronized void addRecording(String sectionId, byte[] video) {
        recordings.put(sectionId, video);
    }

    /** Puts in the CC recording of a section, seconds long. */
    public synchronized void addRecording(String sectionId, byte[] video, int seconds) {
        addRecording(sectionId, video);
        lengths.put(sectionId, seconds);
    }

    /** Puts a line in the chat of a CC section's replay, said at its second. */
    public synchronized void addChat(String sectionId, int second, String userName, String content) {
        chats.computeIfAbsent(sectionId, k -> new ArrayList<>()).add(CourseArea.map("userName", userName, "content", content, "time", second));
    }

    /** Whether a CC section's replay has chat lines. */
    public synchronized boolean hasChat(String sectionId) {
        return chats.containsKey(sectionId);
    }

    /** The furthest time (ms) the user's play records of the section tell, or null where none came. */
    public synchronized Long played(String userId, String sectionId) {
        return played.get(userId + "/" + sectionId);
    }

    @Override
    public void register(ApiServer server) {
        server.get("/cc/records/{videoId}", r -> {
            String id = r.param("videoId").replaceFirst("^(video|record)-", "");
            synchronized (this) {
                if (!recordings.containsKey(id)) throw new ApiServer.Fail(404, "not found");
                ApiServer.Raw video = new ApiServer.Raw("video/mp4", recordings.get(id));
                if (lengths.containsKey(id)) video.headers.put("X-Content-Duration", String.valueOf(lengths.get(id)));
                return video;
            }
        });
        // the chat of a CC replay (by its record id), and a line said in a CC live (by its room id)
        server.get("/cc/replay/chat", r -> {
            synchronized (this) {
                return new ArrayList<>(chats.getOrDefault(r.param("recordid").replaceFirst("^record-", ""), Collections.emptyList()));
            }
        });
        server.post("/cc/live/chat", r -> {
            String id = r.param("roomid").replaceFirst("^room-", "");
            long start = (long) ApiServer.area(CourseArea.class).section(id).get("startTime");
            addChat(id, (int) Math.max(0, (System.currentTimeMillis() - start) / 1000), r.param("viewername"), r.param("content"));
            return null;
        });
        server.get("/api/courses/sections/{id}/playback_info/download", r -> {
            String id = r.param("id");
            synchronized (this) {
                if (!archives.containsKey(id)) throw new ApiServer.Fail(404, "该回放暂无下载");
            }
            return Collections.singletonMap("url", "http://" + r.header("Host") + "/replays/" + id + ".zip");
        });
        server.post("/api/courses/sections/statistic/off_line", r -> {
            String user = ApiServer.area(UserArea.class).current(r).id;
            if (r.json != null && r.json.isJsonObject() && r.json.getAsJsonObject().get("infoList") instanceof JsonArray) {
                for (JsonElement info : r.json.getAsJsonObject().getAsJsonArray("infoList")) {
                    String section = info.getAsJsonObject().get("sectionId").getAsString();
                    ApiServer.area(CourseArea.class).open(user, section);
                    if (info.getAsJsonObject().has("duration")) {
                        synchronized (this) {
                            played.merge(user + "/" + section, info.getAsJsonObject().get("duration").getAsLong(), Math::max);
                        }
                    }
                }
            }
            return null;
        });
        server.get("/replays/{name}", r -> {
            String id = r.param("name").replaceFirst("\\.zip$", "");
            synchronized (this) {
                if (!archives.containsKey(id)) throw new ApiServer.Fail(404, "not found");
                return new ApiServer.Raw("application/zip", archives.get(id));
            }
        });
    }
}
