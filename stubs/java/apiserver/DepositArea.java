/*
 * Keeps each user's deposit products in memory, keyed by user id in insertion order, and serves
 * them over three routes: a single-page order list, a product detail that lists its courses from
 * CourseArea, and a price preview. The detail and preview routes look for the product only among
 * the signed-in user's deposits (found through UserArea) and fail with 404 otherwise, while
 * courseIds searches every user. Pay status is worked out on each request by comparing the current
 * time with the pay window. The preview deduction is the smaller of the summed course prices and
 * expandTo, so courses worth 300 with expandTo 500 give a deduction of 300 and cash of 0.
 */
package apiserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the API's deposits (expansion gold): a deposit a user paid for courses of the
 * catalogue grows to a larger sum that is taken off their balance, which can be paid between its
 * window's start and end, its state following from that window; the price preview of the balance takes the grown sum off the courses' prices.
 */
public final class DepositArea implements ApiServer.Area {
    static final int UN_START = 0, CAN_PAY = 1, EXPIRED = 2;

    private final Map<String, List<Map<String, Object>>> deposits = new LinkedHashMap<>();
    private int serial;

    @Override
    public void register(ApiServer server) {
        server.get("/api/markets/expansion_gold/orders", r -> {
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> deposit : deposits.getOrDefault(user(r), new ArrayList<>())) {
                Map<String, Object> row = shown(deposit);
                row.put("id", "deposit-order-" + deposit.get("id"));
                row.put("productId", deposit.get("id"));
                rows.add(row);
            }
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("end", true);
            page.put("timestamp", System.currentTimeMillis() / 1000);
            page.put("total", rows.size());
            page.put("depositOrder", rows);
            return page;
        });
        server.get("/api/markets/expansion_gold/products/{productId}", r -> {
            Map<String, Object> deposit = product(user(r), r.param("productId"));
            Map<String, Object> detail = shown(deposit);
            detail.put("id", deposit.get("id"));
            detail.put("courseIds", deposit.get("courseIds"));
            List<Map<String, Object>> courses = new ArrayList<>();
            for (Object id : (List<?>) deposit.get("courseIds")) {
                Map<String, Object> course = ApiServer.area(CourseArea.class).course((String) id);
                Map<String, Object> line = new LinkedHashMap<>();
                line.put("id", id);
                line.put("name", course.get("name"));
                line.put("imageUrl", ((Map<?, ?>) course.get("image")).get("url"));
                line.put("sellingPrice", course.get("sellingPrice"));
                courses.add(line);
            }
            detail.put("courses", courses);
            return detail;
        });
        server.post("/api/orders/price_preview/expansion_gold", r -> {
            Map<String, Object> deposit = product(user(r), r.param("productId"));
            double total = 0;
            for (Object id : (List<?>) deposit.get("courseIds")) {
                total += ((Number) ApiServer.area(CourseArea.class).course((String) id).get("sellingPrice")).doubleValue();
            }
            double deduction = Math.min(total, (double) deposit.get("expandTo"));
            Map<String, Object> line = new LinkedHashMap<>();
            line.put("name", "膨胀金");
            line.put("value", deduction);
            Map<String, Object> preview = new LinkedHashMap<>();
            preview.put("totalAmount", total);
            preview.put("deductions", List.of(line));
            preview.put("deduction", deduction);
            preview.put("cash", total - deduction);
            return preview;
        });
    }

    /** A deposit the user paid for these courses, growing to expandTo, its balance payable from payStart to payEnd (ms). */
    public Map<String, Object> add(String userId, String name, double deposit, double expandTo, long payStart, long payEnd, String... courseIds) {
        Map<String, Object> product = new LinkedHashMap<>();
        product.put("id", "deposit-" + (++serial));
        product.put("name", name);
        product.put("deposit", deposit);
        product.put("expandTo", expandTo);
        product.put("payStartTime", payStart);
        product.put("payEndTime", payEnd);
        product.put("courseIds", Arrays.asList(courseIds));
        deposits.computeIfAbsent(userId, k -> new ArrayList<>()).add(product);
        return product;
    }

    /** The course ids of the deposit product with this id (of any user); Fail 404 when there is none. */
    List<String> courseIds(String productId) {
        for (List<Map<String, Object>> list : deposits.values()) {
            for (Map<String, Object> product : list) {
                if (product.get("id").equals(productId)) {
                    @SuppressWarnings("unchecked") List<String> ids = (List<String>) product.get("courseIds");
                    return ids;
                }
            }
        }
        throw new ApiServer.Fail(404, "定金商品不存在");
    }

    /** What the deposit grew to, taken off its balance order. */
    double expandTo(String user, String productId) {
        return (double) product(user, productId).get("expandTo");
    }

    private Map<String, Object> product(String user, String productId) {
        for (Map<String, Object> product : deposits.getOrDefault(user, new ArrayList<>())) {
            if (product.get("id").equals(productId)) return product;
        }
        throw new ApiServer.Fail(404, "定金商品不存在");
    }

    private static Map<String, Object> shown(Map<String, Object> deposit) {
        Map<String, Object> row = new LinkedHashMap<>();
        for (String key : new String[]{"name", "deposit", "expandTo", "payStartTime", "payEndTime"}) row.put(key, deposit.get(key));
        row.put("imageUrl", "");
        long now = System.currentTimeMillis();
        row.put("payStatus", now < (long) deposit.get("payStartTime") ? UN_START : now > (long) deposit.get("payEndTime") ? EXPIRED : CAN_PAY);
        return row;
    }

    private static String user(ApiServer.Request r) {
        return ApiServer.area(UserArea.class).current(r).id;
    }
}
