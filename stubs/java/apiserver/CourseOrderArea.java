package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the API's course buying (new_ui's order page): confirming what is bought, previewing
 * its price with the joint offers' discount (JointArea's) and the coupon, red pack, invitation code,
 * service packs and extra groups chosen,
 * the balance of a deposit (DepositArea's grown sum taken off), making the order (an OrderArea
 * order; a free one gives the courses at once), the coupons and red
 * packs usable for it, the service packs and extra groups offered, and the payment strings of an
 * order. Payment itself is an outside service that never answers paid.
 */
public final class CourseOrderArea implements ApiServer.Area {
    private static final String[] KINDS = {"single", "joint", "cart", "deposit_product", "deposit_product_course",
            "deposit_course", "deposit_joint", "expansion_gold_joint"};

    private final Map<String, List<Map<String, Object>>> redPacks = new LinkedHashMap<>();
    private final Map<String, Double> invitations = new LinkedHashMap<>();
    private final Map<String, List<Map<String, Object>>> servicePacks = new LinkedHashMap<>();
    private final Map<String, List<Map<String, Object>>> extraGroups = new LinkedHashMap<>();
    /** By course id: the topic, title and multiSelect that its extra groups were added with. */
    private final Map<String, Map<String, Object>> extraWords = new LinkedHashMap<>();
    private final List<String> withGoods = new ArrayList<>();
    private int serial;

    @Override
    public void register(ApiServer server) {
        for (String kind : KINDS) {
            String base = "/api/orders/courses/" + kind;
            server.post(base + "/confirm/get", this::confirm);
            server.post(base + "/preview/get", r -> price(r, user(r)));
            server.post(base, this::create);
        }
        server.post("/api/coupons/canuse/get", r -> ApiServer.area(CouponArea.class).usable(user(r), amount(r), courseIds(r).toArray(new String[0])));
        server.post("/api/redpacks/valid/noLimit", r -> validRedPacks(user(r), amount(r)));
        server.get("/api/servicePacks", r -> {
            List<Map<String, Object>> result = new ArrayList<>();
            for (String courseId : courseIds(r)) {
                Map<String, Object> bean = new LinkedHashMap<>();
                bean.put("courseId", courseId);
                bean.put("servicePacks", servicePacks.getOrDefault(courseId, new ArrayList<>()));
                result.add(bean);
            }
            return result;
        });
        server.get("/api/school/invitations/hasInvitationCode/{invitation}", r -> {
            String code = r.param("invitation");
            if (!invitations.containsKey(code)) throw new ApiServer.Fail(400, "无效邀请码");
            return java.util.Collections.singletonMap("id", code);
        });
        server.get("/api/markets/extras", this::extras);
        server.get("/api/markets/extras/v2", this::extras);
        server.post("/api/orders/trades", r -> {
            String orderId = r.param("orderId");
            String type = r.param("paymentType", "");
            Map<String, Object> trade = new LinkedHashMap<>();
            // The Alipay string here only joins the order id and client, with no signature, while
            // an order string for Alipay's app payment is signed on the merchant's server.
            if ("ALI".equals(type)) trade.put("ali", "orderId=" + orderId + "&client=" + r.param("paymentClient"));
            if ("CREDITPAY".equals(type)) trade.put("ali", ApiServer.area(OrderArea.class).creditTrade(r));
            if ("WECHAT".equals(type)) {
                Map<String, Object> wechat = new LinkedHashMap<>();
                // The prepay id is built from the order id, the nonce comes from its hash, and no
                // sign field is added. WeChat Pay issues the prepay id from its own order call,
                // and the app payment call needs these fields signed.
                wechat.put("prePayId", "prepay-" + orderId);
                wechat.put("nonceStr", Integer.toHexString(orderId.hashCode()));
                wechat.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                wechat.put("packageStr", "Sign=WXPay");
                wechat.put("signType", "MD5");
                trade.put("wechat", wechat);
            }
            return trade;
        });
    }

    /** Gives the user a red pack worth amount, usable once an order reaches reach (0: no threshold). */
    public Map<String, Object> giveRedPack(String userId, String name, double amount, double reach) {
        Map<String, Object> pack = new LinkedHashMap<>();
        pack.put("id", "redpack-" + (++serial));
        pack.put("name", name);
        pack.put("amount", amount);
        pack.put("reach", reach);
        pack.put("expiredDateStr", "长期有效");
        Map<String, Object> rule = new LinkedHashMap<>();
        rule.put("reachDesc", "满" + reach + "元可用");
        pack.put("redpack", rule);
        redPacks.computeIfAbsent(userId, k -> new ArrayList<>()).add(pack);
        return pack;
    }

    /** An invitation code that takes deduction off the orders it is entered in. */
    public void addInvitation(String code, double deduction) {
        invitations.put(code, deduction);
    }

    /** A service pack sold with a course; returns it. */
    public Map<String, Object> addServicePack(String courseId, String name, double price, String clause) {
        Map<String, Object> pack = new LinkedHashMap<>();
        pack.put("id", "pack-" + (++serial));
        pack.put("name", name);
        pack.put("price", price);
        pack.put("cash", price);
        pack.put("clause", clause);
        servicePacks.computeIfAbsent(courseId, k -> new ArrayList<>()).add(pack);
        return pack;
    }

    /**
     * A group of further courses offered with a course, at the sum of their prices, under the topic and title
     * that its offer shows and whether several of its groups may be chosen (multiSelect); returns it.
     */
    public Map<String, Object> addExtraGroup(String courseId, String topic, String title, boolean multiSelect, String name, String... groupCourseIds) {
        List<Map<String, Object>> courses = new ArrayList<>();
        double cash = 0;
        for (String id : groupCourseIds) {
            Map<String, Object> course = ApiServer.area(CourseArea.class).course(id);
            courses.add(orderCourse(course));
            cash += price(course);
        }
        Map<String, Object> group = new LinkedHashMap<>();
        group.put("id", "extra-" + (++serial));
        group.put("name", name);
        group.put("cash", cash);
        group.put("courses", courses);
        extraGroups.computeIfAbsent(courseId, k -> new ArrayList<>()).add(group);
        extraWords.put(courseId, CourseArea.map("topic", topic, "title", title, "multiSelect", multiSelect));
        return group;
    }

    /** The extra groups offered with the request's courses, with the words and multiSelect of the first course that has any. */
    private Map<String, Object> extras(ApiServer.Request r) {
        List<Map<String, Object>> groups = new ArrayList<>();
        Map<String, Object> result = new LinkedHashMap<>();
        for (String courseId : courseIds(r)) {
            groups.addAll(extraGroups.getOrDefault(courseId, new ArrayList<>()));
            if (result.isEmpty()) result.putAll(extraWords.getOrDefault(courseId, new LinkedHashMap<>()));
        }
        result.put("groups", groups);
        return result;
    }

    /** Buying this course sends goods, so its orders need a delivery address. */
    public void sendGoods(String courseId) {
        withGoods.add(courseId);
    }

    private Object confirm(ApiServer.Request r) {
        String user = user(r);
        List<Map<String, Object>> courses = new ArrayList<>();
        boolean goods = false;
        // the first service pack offered with the courses, with its course (the old order page's package row)
        Map<String, Object> pack = null;
        for (Map<String, Object> course : courses(r)) {
            courses.add(orderCourse(course));
            goods |= withGoods.contains(course.get("id"));
            if (pack == null && servicePacks.containsKey(course.get("id"))) {
                pack = new LinkedHashMap<>(servicePacks.get(course.get("id")).get(0));
                pack.put("course", java.util.Collections.singletonMap("name", course.get("name")));
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("courses", courses);
        result.put("defaultAddress", ApiServer.area(AddressArea.class).defaultAddress(user));
        result.put("needFillAddress", goods);
        result.put("useCoupon", true);
        result.put("useRedpack", true);
        result.put("useSchoolInvitation", true);
        result.put("useServicePack", pack != null);
        result.put("servicePack", pack);
        return result;
    }

    /** The price of the request's courses, packs and groups, less the deductions it chose or that are best. */
    private Map<String, Object> price(ApiServer.Request r, String user) {
        double total = 0;
        List<Map<String, Object>> lines = new ArrayList<>();
        for (Map<String, Object> course : courses(r)) {
            total += price(course);
            lines.add(orderCourse(course));
        }
        // the packs chosen on the order page (servicePackIds) or the old one's (servicePackId)
        List<String> packIds = list(r, "servicePackIds");
        packIds.addAll(list(r, "servicePackId"));
        for (String packId : packIds) total += (double) find(servicePacks, packId).get("price");
        for (String groupId : list(r, "extraGroups")) {
            Map<String, Object> group = find(extraGroups, groupId);
            total += (double) group.get("cash");
            for (Object course : (List<?>) group.get("courses")) lines.add(cast(course));
        }
        Map<String, Object> result = new LinkedHashMap<>();
        List<Map<String, Object>> deductions = new ArrayList<>();
        double left = total;
        double joint = Math.min(left, ApiServer.area(JointArea.class).discount(courseIds(r)));
        if (joint > 0) {
            left -= joint;
            deductions.add(entry("name", "联报优惠", joint));
        }

        Map<String, Object> coupon = chosen(r.param("couponId"), "autoSelectCoupon", r,
                ApiServer.area(CouponArea.class).usable(user, total, courseIds(r).toArray(new String[0])), "coupon");
        if (coupon != null) {
            double deduction = Math.min(left, (double) cast(coupon.get("coupon")).get("deduction"));
            left -= deduction;
            result.put("coupon", entry("id", coupon.get("id"), deduction));
            deductions.add(entry("name", "优惠券", deduction));
        }
        Map<String, Object> pack = chosen(r.param("redpackRecordId"), "autoSelectRedpack", r, usablePacks(user, total), null);
        if (pack != null) {
            // the packs without threshold are used together, as their merged card offers them
            boolean merged = (double) pack.get("reach") == 0;
            double amount = 0;
            for (Map<String, Object> one : usablePacks(user, total)) {
                if (merged ? (double) one.get("reach") == 0 : one == pack) amount += (double) one.get("amount");
            }
            double deduction = Math.min(left, amount);
            left -= deduction;
            result.put("redpack", entry("recordId", pack.get("id"), deduction));
            deductions.add(entry("name", "红包", deduction));
        }
        String product = r.param("productId");
        if (product != null) {
            double deduction = Math.min(left, ApiServer.area(DepositArea.class).expandTo(user, product));
            left -= deduction;
            deductions.add(entry("name", "膨胀金", deduction));
        }
        String invitation = r.param("schoolInvitationId");
        if (invitation != null && invitations.containsKey(invitation)) {
            double deduction = Math.min(left, invitations.get(invitation));
            left -= deduction;
            result.put("schoolInvitation", entry("id", invitation, deduction));
            deductions.add(entry("name", "邀请码", deduction));
        }
        result.put("courses", lines);
        result.put("deductions", deductions);
        result.put("totalAmount", total);
        result.put("amountForSelectCoupon", total);
        result.put("deduction", total - left);
        result.put("cash", left);
        return result;
    }

    private Object create(ApiServer.Request r) {
        String user = user(r);
        Map<String, Object> price = price(r, user);
        double cash = (double) price.get("cash");
        List<Map<String, Object>> courses = courses(r);
        Map<String, Object> order = ApiServer.area(OrderArea.class).create(user, courses.get(0), cash);
        if (price.containsKey("coupon")) ApiServer.area(CouponArea.class).use(user, (String) cast(price.get("coupon")).get("id"));
        if (price.containsKey("redpack")) {
            Object id = cast(price.get("redpack")).get("recordId");
            List<Map<String, Object>> own = redPacks.getOrDefault(user, new ArrayList<>());
            boolean merged = own.stream().anyMatch(p -> p.get("id").equals(id) && (double) p.get("reach") == 0);
            own.removeIf(p -> p.get("id").equals(id) || merged && (double) p.get("reach") == 0);
        }
        if (cash == 0) {
            for (Map<String, Object> course : courses) ApiServer.area(CourseArea.class).own(user, (String) course.get("id"));
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("id", order.get("id"));
        result.put("status", order.get("status"));
        result.put("couldUseCreditPay", order.get("couldUseCreditPay"));
        return result;
    }

    /** The red packs of the user for an order of amount: those without threshold merged into one. */
    private Map<String, Object> validRedPacks(String user, double amount) {
        double free = 0;
        String freeId = null;
        List<Map<String, Object>> threshold = new ArrayList<>();
        for (Map<String, Object> pack : usablePacks(user, amount)) {
            if ((double) pack.get("reach") == 0) {
                free += (double) pack.get("amount");
                if (freeId == null) freeId = (String) pack.get("id");
            } else {
                threshold.add(pack);
            }
        }
        Map<String, Object> result = new LinkedHashMap<>();
        if (freeId != null) {
            Map<String, Object> merged = new LinkedHashMap<>(find(redPacks, freeId));
            merged.put("amount", free);
            result.put("noLimitRedpack", merged);
        }
        result.put("thresholdRedpacks", threshold);
        return result;
    }

    private List<Map<String, Object>> usablePacks(String user, double amount) {
        List<Map<String, Object>> usable = new ArrayList<>();
        for (Map<String, Object> pack : redPacks.getOrDefault(user, new ArrayList<>())) {
            if ((double) pack.get("reach") <= amount) usable.add(pack);
        }
        return usable;
    }

    /** The one of usable with the chosen id, or with auto the one that takes most off (inner: its amount's map). */
    private static Map<String, Object> chosen(String id, String auto, ApiServer.Request r, List<Map<String, Object>> usable, String inner) {
        Map<String, Object> best = null;
        for (Map<String, Object> one : usable) {
            if (id != null) {
                if (one.get("id").equals(id)) return one;
                continue;
            }
            double value = (double) (inner == null ? one : cast(one.get(inner))).get(inner == null ? "amount" : "deduction");
            double bestValue = best == null ? -1 : (double) (inner == null ? best : cast(best.get(inner))).get(inner == null ? "amount" : "deduction");
            if (value > bestValue) best = one;
        }
        return id == null && Boolean.parseBoolean(r.param(auto, "false")) ? best : null;
    }

    private static List<Map<String, Object>> courses(ApiServer.Request r) {
        List<String> ids = courseIds(r);
        if (ids.isEmpty()) throw new ApiServer.Fail(400, "请选择课程");
        List<Map<String, Object>> courses = new ArrayList<>();
        for (String id : ids) courses.add(ApiServer.area(CourseArea.class).course(id));
        return courses;
    }

    private static List<String> courseIds(ApiServer.Request r) {
        String one = r.param("courseId");
        if (one == null && r.param("productId") != null) return ApiServer.area(DepositArea.class).courseIds(r.param("productId"));
        return one != null ? Arrays.asList(one) : list(r, "courseIds");
    }

    /** A list parameter: a JSON array in the body, or values joined by commas. */
    private static List<String> list(ApiServer.Request r, String name) {
        List<String> values = new ArrayList<>();
        if (r.json != null && r.json.isJsonObject() && r.json.getAsJsonObject().get(name) instanceof JsonArray) {
            for (JsonElement value : r.json.getAsJsonObject().getAsJsonArray(name)) values.add(value.getAsString());
            return values;
        }
        String joined = r.param(name);
        if (joined != null) {
            for (String value : joined.split(",")) if (!value.isEmpty()) values.add(value);
        }
        return values;
    }

    private static Map<String, Object> orderCourse(Map<String, Object> course) {
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("id", course.get("id"));
        line.put("name", course.get("name"));
        line.put("originalPrice", price(course));
        line.put("sellingPrice", price(course));
        line.put("image", course.get("image"));
        return line;
    }

    private static double price(Map<String, Object> course) {
        return ((Number) course.get("sellingPrice")).doubleValue();
    }

    private static Map<String, Object> find(Map<String, List<Map<String, Object>>> byKey, String id) {
        for (List<Map<String, Object>> list : byKey.values()) {
            for (Map<String, Object> one : list) if (one.get("id").equals(id)) return one;
        }
        throw new ApiServer.Fail(404, "不存在");
    }

    private static Map<String, Object> entry(String key, Object value, double deduction) {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put(key, value);
        entry.put(key.equals("name") ? "value" : "deduction", deduction);
        return entry;
    }

    private static double amount(ApiServer.Request r) {
        String amount = r.param("amount");
        return amount == null ? Double.MAX_VALUE : Double.parseDouble(amount);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> cast(Object map) {
        return (Map<String, Object>) map;
    }

    private static String user(ApiServer.Request r) {
        return ApiServer.area(UserArea.class).current(r).id;
    }
}
