package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the API's shopping cart: each user's courses put in the cart (with the joint offer
 * they came from), grouped by offer (named as JointArea names it), checked or not, removed one by one or all at once, and counted.
 */
public final class CartArea implements ApiServer.Area {
    private final Map<String, List<Map<String, Object>>> carts = new LinkedHashMap<>();
    private int serial;

    @Override
    public void register(ApiServer server) {
        server.get("/api/shopcars", r -> groups(cart(r)));
        server.get("/api/shopcars/count", r -> java.util.Collections.singletonMap("num", cart(r).size()));
        server.post("/api/shopcars", r -> {
            List<Map<String, Object>> cart = cart(r);
            for (String courseId : list(r, "courseIds")) {
                ApiServer.area(CourseArea.class).course(courseId);
                if (cart.stream().anyMatch(item -> item.get("courseId").equals(courseId))) continue;
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("id", "cart-" + (++serial));
                item.put("courseId", courseId);
                item.put("jointId", r.param("jointId"));
                item.put("checked", true);
                cart.add(item);
            }
            return null;
        });
        server.put("/api/shopcars/check", r -> {
            for (Map<String, Object> item : cart(r)) {
                if (item.get("id").equals(r.param("id"))) item.put("checked", Boolean.parseBoolean(r.param("checked")));
            }
            return null;
        });
        server.put("/api/shopcars/check_all", r -> {
            for (Map<String, Object> item : cart(r)) item.put("checked", Boolean.parseBoolean(r.param("checked")));
            return null;
        });
        server.put("/api/shopcars/delete", r -> {
            List<String> ids = list(r, "ids");
            cart(r).removeIf(item -> ids.contains(item.get("id")));
            return null;
        });
        server.put("/api/shopcars/delete_all", r -> {
            cart(r).clear();
            return null;
        });
    }

    private List<Map<String, Object>> groups(List<Map<String, Object>> cart) {
        Map<String, Map<String, Object>> groups = new LinkedHashMap<>();
        List<String> checked = new ArrayList<>();
        for (Map<String, Object> item : cart) if (Boolean.TRUE.equals(item.get("checked"))) checked.add((String) item.get("courseId"));
        for (Map<String, Object> item : cart) {
            String jointId = (String) item.get("jointId");
            Map<String, Object> group = groups.computeIfAbsent(String.valueOf(jointId), k -> {
                Map<String, Object> one = new LinkedHashMap<>();
                Map<String, Object> joint = ApiServer.area(JointArea.class).joint(jointId);
                one.put("jointId", jointId);
                one.put("name", joint == null ? null : joint.get("name"));
                // the offer's discount once the checked courses hold all of its own, as the price preview gives it
                one.put("discount", joint == null || !checked.containsAll((List<?>) joint.get("courseIds")) ? 0.0 : joint.get("discount"));
                one.put("goods", new ArrayList<Map<String, Object>>());
                return one;
            });
            Map<String, Object> course = ApiServer.area(CourseArea.class).course((String) item.get("courseId"));
            Map<String, Object> shown = new LinkedHashMap<>();
            shown.put("id", course.get("id"));
            shown.put("name", course.get("name"));
            shown.put("imgUrl", ((Map<?, ?>) course.get("image")).get("url"));
            shown.put("price", course.get("sellingPrice"));
            Map<String, Object> good = new LinkedHashMap<>();
            good.put("id", item.get("id"));
            good.put("checked", item.get("checked"));
            good.put("course", shown);
            castList(group.get("goods")).add(good);
        }
        return new ArrayList<>(groups.values());
    }

    private List<Map<String, Object>> cart(ApiServer.Request r) {
        String user = ApiServer.area(UserArea.class).current(r).id;
        return carts.computeIfAbsent(user, k -> new ArrayList<>());
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> castList(Object list) {
        return (List<Map<String, Object>>) list;
    }

    /** A list parameter: a JSON array in the body. */
    private static List<String> list(ApiServer.Request r, String name) {
        List<String> values = new ArrayList<>();
        if (r.json != null && r.json.isJsonObject() && r.json.getAsJsonObject().get(name) instanceof JsonArray) {
            for (JsonElement value : r.json.getAsJsonObject().getAsJsonArray(name)) values.add(value.getAsString());
        }
        return values;
    }
}
