package apiserver;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the API's replay downloads: each section's replay archive, put in with addReplay,
 * the download address the app asks for (on this server) and the archive at that address.
 */
public final class ReplayArea implements ApiServer.Area {
    private final Map<String, byte[]> archives = new LinkedHashMap<>();

    /** Puts in the replay archive of a section. */
    public synchronized void addReplay(String sectionId, byte[] archive) {
        archives.put(sectionId, archive);
    }

    @Override
    public void register(ApiServer server) {
        server.get("/api/courses/sections/{id}/playback_info/download", r -> {
            String id = r.param("id");
            synchronized (this) {
                if (!archives.containsKey(id)) throw new ApiServer.Fail(404, "该回放暂无下载");
            }
            return Collections.singletonMap("url", "http://" + r.header("Host") + "/replays/" + id + ".zip");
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
