package apiserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the API's joint offers: courses of the catalogue sold together under a name, with
 * the discount the offer gives to an order that holds all of them; its page lists them as one group,
 * and each course's page offers it.
 */
public final class JointArea implements ApiServer.Area {
    private final Map<String, Map<String, Object>> joints = new LinkedHashMap<>();

    @Override
    public void register(ApiServer server) {
        server.get("/api/markets/joints/{id}", r -> {
            Map<String, Object> joint = joint(r.param("id"));
            if (joint == null) throw new ApiServer.Fail(404, "联报不存在");
            List<Map<String, Object>> courses = new ArrayList<>();
            for (Object id : (List<?>) joint.get("courseIds")) {
                Map<String, Object> course = ApiServer.area(CourseArea.class).course((String) id);
                Map<String, Object> shown = new LinkedHashMap<>();
                shown.put("id", course.get("id"));
                shown.put("name", course.get("name"));
                shown.put("classHour", course.get("classHour"));
                shown.put("sellingPrice", course.get("sellingPrice"));
                shown.put("teachers", course.get("teachers"));
                courses.add(shown);
            }
            Map<String, Object> group = new LinkedHashMap<>();
            group.put("mainTitle", joint.get("name"));
            group.put("courses", courses);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("courseClassifications", List.of(group));
            result.put("discountExplain", "联报立减" + joint.get("discount") + "元");
            // its one rule: the discount once all its courses are chosen
            result.put("freedomRules", List.of(Map.of("triggerNumber", courses.size(),
                    "description", "联报立减" + joint.get("discount") + "元", "descriptionForMore", "选满" + courses.size() + "门立减" + joint.get("discount") + "元")));
            return result;
        });
        // 领券: the coupons the offer gives away (addCoupon), and whether the user took them
        server.get("/api/activity/coupon/info", r -> {
            Map<String, Object> joint = joint(r.param("jointId"));
            if (joint == null || !joint.containsKey("coupons")) throw new ApiServer.Fail(404, "该联报暂无优惠券");
            String user = ApiServer.area(UserArea.class).current(r).id;
            return CourseArea.map("id", r.param("jointId"), "received", takers(joint).contains(user), "coupons", joint.get("coupons"));
        });
        // 立即领取: the user takes them, once, for 30 days
        server.post("/api/activity/coupon/joint", r -> {
            Map<String, Object> joint = joint(r.param("id"));
            if (joint == null || !joint.containsKey("coupons")) throw new ApiServer.Fail(404, "优惠券不存在");
            String user = ApiServer.area(UserArea.class).current(r).id;
            if (!takers(joint).add(user)) throw new ApiServer.Fail(400, "已领取过该优惠券");
            long now = System.currentTimeMillis();
            for (Object coupon : (List<?>) joint.get("coupons")) {
                Map<?, ?> c = (Map<?, ?>) coupon;
                ApiServer.area(CouponArea.class).give(user, (String) c.get("name"), (Double) c.get("deduction"), (Double) c.get("reach"), now, now + 30 * 86_400_000L);
            }
            return null;
        });
    }

    /** The joint offer gives away a coupon worth deduction once reach is spent. */
    @SuppressWarnings("unchecked")
    public void addCoupon(String jointId, String name, double deduction, double reach) {
        ((List<Map<String, Object>>) joints.get(jointId).computeIfAbsent("coupons", k -> new ArrayList<>())).add(CourseArea.map("name", name,
                "deduction", deduction, "reach", reach, "reachDesc", reach > 0 ? "满" + reach + "元可用" : "无门槛", "expiredDateStr", "领取后30天内有效"));
    }

    /** The users who took the offer's coupons. */
    @SuppressWarnings("unchecked")
    private static java.util.Set<String> takers(Map<String, Object> joint) {
        return (java.util.Set<String>) joint.computeIfAbsent("takers", k -> new java.util.HashSet<String>());
    }

    /** A joint offer of these courses of the catalogue, under a name, with its discount. */
    public void addJoint(String jointId, String name, double discount, String... courseIds) {
        Map<String, Object> joint = new LinkedHashMap<>();
        joint.put("name", name);
        joint.put("discount", discount);
        joint.put("courseIds", Arrays.asList(courseIds));
        joints.put(jointId, joint);
        // each course's page offers the joint offer it is part of
        Map<String, Object> offer = new LinkedHashMap<>();
        offer.put("id", jointId);
        offer.put("buttonExplain", "联报立减" + discount + "元");
        for (String id : courseIds) ApiServer.area(CourseArea.class).course(id).put("freedomJoints", List.of(offer));
    }

    /** What the joint offers take off an order of these courses: the discount of each offer whose courses it holds all of. */
    double discount(List<String> courseIds) {
        double discount = 0;
        for (Map<String, Object> joint : joints.values()) {
            if (courseIds.containsAll((List<?>) joint.get("courseIds"))) discount += (double) joint.get("discount");
        }
        return discount;
    }

    /** The joint offer with this id, or null. */
    public Map<String, Object> joint(String jointId) {
        return jointId == null ? null : joints.get(jointId);
    }
}
