package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the API's replay downloads: each section's replay archive, put in with addReplay,
 * the download address the app asks for (on this server) and the archive at that address; and the
 * play records of downloaded lessons watched offline, which become the user's learning records; and
 * the CC recordings of record sections (by the CC video id that the section's play parameters give),
 * which CC's downloader fetches.
 */
public final class ReplayArea implements ApiServer.Area {
    private final Map<String, byte[]> archives = new LinkedHashMap<>();
    private final Map<String, byte[]> recordings = new LinkedHashMap<>();

    /** Puts in the replay archive of a section. */
    public synchronized void addReplay(String sectionId, byte[] archive) {
        archives.put(sectionId, archive);
    }

    /** Puts in the CC recording of a record section. */
    public synchronized void addRecording(String sectionId, byte[] video) {
        recordings.put("video-" + sectionId, video);
    }

    @Override
    public void register(ApiServer server) {
        server.get("/cc/records/{videoId}", r -> {
            synchronized (this) {
                if (!recordings.containsKey(r.param("videoId"))) throw new ApiServer.Fail(404, "not found");
                return new ApiServer.Raw("video/mp4", recordings.get(r.param("videoId")));
            }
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
                    ApiServer.area(CourseArea.class).open(user, info.getAsJsonObject().get("sectionId").getAsString());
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
