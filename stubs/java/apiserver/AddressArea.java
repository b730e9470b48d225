/*
 * Keeps each signed-in user's delivery addresses in memory for one server run and answers the
 * list, add, edit and delete routes. Making an address the default clears the flag on the user's
 * others, and deleting the default passes it to the first address left. add and defaultAddress let
 * tests and other areas set or read this state directly.
 */
package apiserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the API's delivery addresses: each user's list, adding, editing (one default at a
 * time) and deleting. Other areas read a user's default address from here.
 */
public final class AddressArea implements ApiServer.Area {
    private static final String[] FIELDS = {"userName", "userTel", "province", "city", "district", "address"};

    /** Addresses by user id, in the order they were added. */
    private final Map<String, List<Map<String, Object>>> byUser = new LinkedHashMap<>();
    private int serial;

    @Override
    public void register(ApiServer server) {
        server.get("/api/logistics/addresses", r -> {
            Map<String, Object> page = new LinkedHashMap<>();
            List<Map<String, Object>> list = addresses(user(r));
            page.put("list", list);
            page.put("total", list.size());
            return page;
        });
        server.post("/api/logistics/addresses", r -> {
            List<Map<String, Object>> list = addresses(user(r));
            Map<String, Object> address = new LinkedHashMap<>();
            address.put("id", "address-" + (++serial));
            fill(address, r);
            // The first address a user adds is the default one.
            setDefault(list, address, list.isEmpty() || "true".equals(r.param("defaultValue")));
            list.add(address);
            return null;
        });
        server.put("/api/logistics/addresses/{id}", r -> {
            List<Map<String, Object>> list = addresses(user(r));
            Map<String, Object> address = find(list, r.param("id"));
            fill(address, r);
            if (r.param("defaultValue") != null) setDefault(list, address, "true".equals(r.param("defaultValue")));
            return null;
        });
        server.delete("/api/logistics/addresses/{id}", r -> {
            List<Map<String, Object>> list = addresses(user(r));
            Map<String, Object> address = find(list, r.param("id"));
            list.remove(address);
            if (Boolean.TRUE.equals(address.get("defaultValue")) && !list.isEmpty()) list.get(0).put("defaultValue", true);
            return null;
        });
    }

    /** Adds an address for the user, as a test's starting point; the user's first is the default. */
    public Map<String, Object> add(String userId, String userName, String userTel, String province,
                                   String city, String district, String detail) {
        List<Map<String, Object>> list = addresses(userId);
        Map<String, Object> address = new LinkedHashMap<>();
        address.put("id", "address-" + (++serial));
        Object[] values = {userName, userTel, province, city, district, detail};
        for (int i = 0; i < FIELDS.length; i++) address.put(FIELDS[i], values[i]);
        setDefault(list, address, list.isEmpty());
        list.add(address);
        return address;
    }

    /** The user's default address, or null when the user has none. */
    public Map<String, Object> defaultAddress(String userId) {
        for (Map<String, Object> address : addresses(userId)) {
            if (Boolean.TRUE.equals(address.get("defaultValue"))) return address;
        }
        return null;
    }

    private List<Map<String, Object>> addresses(String userId) {
        return byUser.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    private static String user(ApiServer.Request r) {
        return ApiServer.area(UserArea.class).current(r).id;
    }

    private static void fill(Map<String, Object> address, ApiServer.Request r) {
        for (String field : FIELDS) {
            String value = r.param(field);
            if (value != null) address.put(field, value);
        }
    }

    private static void setDefault(List<Map<String, Object>> list, Map<String, Object> address, boolean isDefault) {
        if (isDefault) for (Map<String, Object> other : list) other.put("defaultValue", false);
        address.put("defaultValue", isDefault);
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, String id) {
        for (Map<String, Object> address : list) {
            if (address.get("id").equals(id)) return address;
        }
        throw new ApiServer.Fail(404, "地址不存在");
    }
}
