package apiserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the API's app configuration: the start-up configuration, the bottom tab bar, the
 * grayscale and cart switches, the area file and the upload credential. The values live in this area, so a test can change them before the app asks.
 */
public final class AppConfigArea implements ApiServer.Area {
    /** The configuration string the app keeps (new_beans/ConfigEntity.config). */
    public String config = "{\"homePage\":\"home\"}";
    public boolean gray;
    public boolean cartShown = true;
    /** Provinces, their cities and districts: the file the address screens read. */
    public String areas = "[{\"name\":\"北京市\",\"city\":[{\"name\":\"北京市\",\"area\":[{\"name\":\"东城区\"},{\"name\":\"海淀区\"}]}]},"
            + "{\"name\":\"广东省\",\"city\":[{\"name\":\"广州市\",\"area\":[{\"name\":\"天河区\"},{\"name\":\"越秀区\"}]},"
            + "{\"name\":\"深圳市\",\"area\":[{\"name\":\"南山区\"}]}]}]";
    /** Tab name (the key the app stores its images under) to normal and selected image URLs. */
    public final Map<String, String[]> tabs = new LinkedHashMap<>();

    @Override
    public void register(ApiServer server) {
        server.get("/api/app_config/init", r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("config", config);
            return data;
        });
        server.get("/api/sysConfigs/appShowGray", r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("gray", gray);
            return data;
        });
        server.get("/api/sysConfigs/appShopcarShowStatus", r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("show", cartShown);
            return data;
        });
        server.get("/api/files/areas.json", r -> new ApiServer.Raw("application/json; charset=utf-8", areas.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
        server.get("/api/files/sts", r -> {
            // Uploads go to the app's own server (/file/uploadImg), not to OSS.
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("useOss", false);
            return data;
        });
        server.get("/api/app_config/tabbar", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map.Entry<String, String[]> tab : tabs.entrySet()) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("name", tab.getKey());
                item.put("normalImageUrl", tab.getValue()[0]);
                item.put("selectedImageUrl", tab.getValue()[1]);
                list.add(item);
            }
            return list;
        });
    }
}
