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
    /** Provinces, their cities and districts (addArea): the file the address screens read. */
    private final List<Map<String, Object>> areas = new ArrayList<>();
    /** Tab name (the key the app stores its images under) to normal and selected image URLs. */
    public final Map<String, String[]> tabs = new LinkedHashMap<>();

    /** Adds a district to its city and province (each added the first time it is named). */
    public void addArea(String province, String city, String district) {
        List<Map<String, Object>> cities = named(areas, province, "city");
        named(named(cities, city, "area"), district, null);
    }

    /** The entries under the item of the list with that name (made when missing), under the key given. */
    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> named(List<Map<String, Object>> list, String name, String key) {
        for (Map<String, Object> item : list) {
            if (item.get("name").equals(name)) return (List<Map<String, Object>>) item.get(key);
        }
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("name", name);
        if (key != null) item.put(key, new ArrayList<Map<String, Object>>());
        list.add(item);
        return (List<Map<String, Object>>) item.get(key);
    }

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
        server.get("/api/files/areas.json", r -> new ApiServer.Raw("application/json; charset=utf-8", ApiServer.GSON.toJson(areas).getBytes(java.nio.charset.StandardCharsets.UTF_8)));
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
