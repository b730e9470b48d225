package apiserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the API's parcels of printed material and gifts: each user's parcels, newest first a
 * page at a time, the delivery address of one not yet sent (set or changed by the user) and the
 * tracking of one shipped. The areas that post something add its parcel through send; ship gives it
 * the carrier's number, as the sender does once it is handed over.
 */
public final class ExpressArea implements ApiServer.Area {
    private static final String[] ADDRESS = {"userName", "userTel", "province", "city", "district", "address"};

    private final Map<String, List<Map<String, Object>>> byUser = new LinkedHashMap<>();
    private int serial;

    @Override
    public void register(ApiServer server) {
        server.get("/api/logistics/current", r -> {
            List<Map<String, Object>> all = parcels(user(r));
            int length = r.intParam("length", 20), page = r.intParam("page", 1);
            int from = Math.min(all.size(), (page - 1) * length), to = Math.min(all.size(), from + length);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("list", new ArrayList<>(all.subList(from, to)));
            result.put("end", to >= all.size());
            result.put("timestamp", System.currentTimeMillis());
            result.put("total", all.size());
            return result;
        });
        server.get("/api/courses/products/{courseId}/course/info", r -> {
            // what the course sends the user: a parcel of the course, a file folder (a virtual gift pack)
            String courseId = r.param("courseId");
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("hasLogistics", parcels(user(r)).stream().anyMatch(p -> p.get("course") != null
                    && courseId.equals(String.valueOf(((Map<?, ?>) p.get("course")).get("id")))));
            info.put("hasVirtualGiftPack", ApiServer.area(FileArea.class).hasFolders(courseId));
            return info;
        });
        server.post("/api/logistics/{id}", r -> {
            for (Map<String, Object> parcel : parcels(user(r))) {
                @SuppressWarnings("unchecked")
                Map<String, Object> logistics = (Map<String, Object>) parcel.get("logistics");
                if (!logistics.get("id").equals(r.param("id"))) continue;
                if (logistics.get("number") != null) throw new ApiServer.Fail(400, "已发货，不能修改地址");
                for (String field : ADDRESS) {
                    if (r.param(field) != null) logistics.put(field, r.param(field));
                }
                logistics.put("paymentType", r.intParam("paymentType", 0));
                return null;
            }
            throw new ApiServer.Fail(404, "物流信息不存在");
        });
        server.get("/api/logistics/{id}/tracking", r -> {
            for (Map<String, Object> parcel : parcels(user(r))) {
                @SuppressWarnings("unchecked")
                Map<String, Object> logistics = (Map<String, Object>) parcel.get("logistics");
                if (!logistics.get("id").equals(r.param("id")) || logistics.get("number") == null) continue;
                Map<String, Object> step = new LinkedHashMap<>();
                step.put("status", "已揽收");
                step.put("context", "快件已由" + logistics.get("companyName") + "揽收");
                step.put("ftime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date((Long) logistics.get("shippedAt"))));
                List<Map<String, Object>> trackings = new ArrayList<>();
                trackings.add(step);
                Map<String, Object> tracking = new LinkedHashMap<>();
                tracking.put("number", logistics.get("number"));
                tracking.put("company", logistics.get("companyName"));
                tracking.put("state", 0);
                tracking.put("trackings", trackings);
                return tracking;
            }
            throw new ApiServer.Fail(404, "物流信息不存在");
        });
    }

    /** Ships a parcel that send made: it gets its carrier and tracking number, and its tracking a first step at this time. */
    @SuppressWarnings("unchecked")
    public void ship(Map<String, Object> parcel, String company, String number) {
        Map<String, Object> logistics = (Map<String, Object>) parcel.get("logistics");
        logistics.put("companyName", company);
        logistics.put("number", number);
        logistics.put("shippedAt", System.currentTimeMillis());
    }

    /**
     * A parcel for the user: a gift pack (name) of a course (as CourseArea holds it) or coins goods
     * (type "INTEGRAL", no course), to the address given, or waiting for one when it is null.
     */
    public Map<String, Object> send(String userId, String type, String name, Map<String, Object> course, Map<String, Object> address) {
        Map<String, Object> logistics = new LinkedHashMap<>();
        logistics.put("id", "logistics-" + (++serial));
        logistics.put("type", type);
        if (address != null) {
            for (String field : ADDRESS) logistics.put(field, address.get(field));
        }
        // the payment the order chose, else 普通快递 (the app's own default) until the address form chooses another
        logistics.put("paymentType", address != null && address.get("paymentType") != null ? address.get("paymentType") : 0);
        Map<String, Object> giftPack = new LinkedHashMap<>();
        giftPack.put("name", name);
        giftPack.put("sendRemark", "请在截止时间前填写收货地址");
        giftPack.put("endTime", System.currentTimeMillis() + 7L * 24 * 60 * 60 * 1000);
        Map<String, Object> parcel = new LinkedHashMap<>();
        parcel.put("giftPack", giftPack);
        parcel.put("logistics", logistics);
        if (course != null) parcel.put("course", course);
        parcels(userId).add(0, parcel);
        return parcel;
    }

    private List<Map<String, Object>> parcels(String userId) {
        return byUser.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    private static String user(ApiServer.Request r) {
        return ApiServer.area(UserArea.class).current(r).id;
    }
}
