package apiserver;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the API's app versions: the newest published version (none until one is
 * published) and its apk, which the app's update flow downloads.
 */
public final class VersionArea implements ApiServer.Area {

    private Map<String, Object> latest;
    private byte[] apk;

    /** Publishes a version; its apk is served at /api/versions/apk. */
    public void publish(int versionCode, String versionName, String notes, boolean force, byte[] apkBytes) {
        latest = new LinkedHashMap<>();
        latest.put("versionCode", versionCode);
        latest.put("versionName", versionName);
        latest.put("notes", notes);
        latest.put("url", "https://api.app.example/api/versions/apk");
        latest.put("force", force);
        apk = apkBytes;
    }

    @Override
    public void register(ApiServer server) {
        // The app sends its system ("android"); only android versions are published here.
        server.post("/api/versions", r -> "android".equals(r.param("system")) ? latest : null);
        server.get("/api/versions/apk", r -> {
            if (apk == null) {
                throw new ApiServer.Fail(404, "no version published");
            }
            return new ApiServer.Raw("application/vnd.android.package-archive", apk);
        });
    }
}
