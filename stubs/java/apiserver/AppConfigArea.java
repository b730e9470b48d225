package apiserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the API's app configuration: the start-up configuration, the bottom tab bar and the
 * grayscale switch. The values live in this area, so a test can change them before the app asks.
 */
public final class AppConfigArea implements ApiServer.Area {
    /** The configuration string the app keeps (new_beans/ConfigEntity.config). */
    public String config = "{\"homePage\":\"home\"}";
    public boolean gray;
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
