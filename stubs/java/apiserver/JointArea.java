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
