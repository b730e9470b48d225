package apiserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the API's coupons a user holds, listed by kind: 6 usable (status 1, or 3 when its
 * time has not come), 2 used, 4 expired. Coupons are handed out through give, which the areas
 * that give them call, and marked used through use.
 */
public final class CouponArea implements ApiServer.Area {
    public static final int USABLE = 6, USED = 2, EXPIRED = 4;

    private final Map<String, List<Map<String, Object>>> byUser = new LinkedHashMap<>();
    private int serial;

    @Override
    public void register(ApiServer server) {
        server.get("/api/coupons", r -> {
            String user = ApiServer.area(UserArea.class).current(r).id;
            int kind = r.intParam("status", USABLE);
            long now = System.currentTimeMillis();
            List<Map<String, Object>> shown = new ArrayList<>();
            for (Map<String, Object> held : held(user)) {
                boolean used = Boolean.TRUE.equals(held.get("used"));
                boolean expired = !used && (long) held.get("expiredDate") < now;
                int listed = used ? USED : expired ? EXPIRED : USABLE;
                if (listed != kind) continue;
                held.put("status", (long) held.get("startDate") > now ? 3 : 1);
                shown.add(held);
            }
            int length = r.intParam("length", 20), page = r.intParam("page", 1);
            int from = Math.min(shown.size(), (page - 1) * length);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("list", new ArrayList<>(shown.subList(from, Math.min(shown.size(), from + length))));
            result.put("total", shown.size());
            return result;
        });
    }

    /** Gives the user a coupon worth deduction once reach is spent, valid from start to end. */
    public Map<String, Object> give(String userId, String name, double deduction, double reach, long start, long end) {
        String endText = new SimpleDateFormat("yyyy-MM-dd").format(new Date(end));
        Map<String, Object> coupon = new LinkedHashMap<>();
        coupon.put("id", "coupon-" + (++serial));
        coupon.put("name", name);
        coupon.put("deduction", deduction);
        coupon.put("reachDesc", reach > 0 ? "满" + reach + "元可用" : "无门槛");
        coupon.put("uesDesc", "全部课程可用");
        coupon.put("expiredDateStr", endText + "到期");
        Map<String, Object> held = new LinkedHashMap<>();
        held.put("id", coupon.get("id"));
        held.put("startDate", start);
        held.put("expiredDate", end);
        held.put("expiredDateStr", endText + "到期");
        held.put("coupon", coupon);
        held.put("reach", reach);
        held(userId).add(held);
        return held;
    }

    /** The user's coupons that an order of amount can use now: not used, in their time, reached. */
    public List<Map<String, Object>> usable(String userId, double amount) {
        long now = System.currentTimeMillis();
        List<Map<String, Object>> usable = new ArrayList<>();
        for (Map<String, Object> held : held(userId)) {
            if (!Boolean.TRUE.equals(held.get("used")) && (long) held.get("startDate") <= now
                    && (long) held.get("expiredDate") >= now && (double) held.get("reach") <= amount) usable.add(held);
        }
        return usable;
    }

    /** Marks the user's coupon used. */
    public void use(String userId, String couponId) {
        for (Map<String, Object> held : held(userId)) {
            if (held.get("id").equals(couponId)) held.put("used", true);
        }
    }

    private List<Map<String, Object>> held(String userId) {
        return byUser.computeIfAbsent(userId, k -> new ArrayList<>());
    }
}
