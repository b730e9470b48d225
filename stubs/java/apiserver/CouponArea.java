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
 * that give them call, and marked used through use. A course's page may offer a coupon to buy with (addActivityCoupon),
 * which each user claims once before buying it, for that course only.
 */
public final class CouponArea implements ApiServer.Area {
    public static final int USABLE = 6, USED = 2, EXPIRED = 4;

    private final Map<String, List<Map<String, Object>>> byUser = new LinkedHashMap<>();
    private int serial;
    /** Activation codes and the coupon each gives; check pictures' digits by key. */
    private final Map<String, Map<String, Object>> activationCodes = new LinkedHashMap<>();
    private final Map<String, String> checks = new LinkedHashMap<>();
    private final java.util.Random random = new java.util.Random();
    /** By course id: the coupons its page offers, and the gifts that come with buying it. */
    private final Map<String, List<Map<String, Object>>> courseCoupons = new LinkedHashMap<>(), purchaseGifts = new LinkedHashMap<>();

    /** Per course, the coupon its page offers to buy with (addActivityCoupon); per offer, the users who claimed it and the coupon each got. */
    private final Map<String, Map<String, Object>> activityCoupons = new LinkedHashMap<>();
    private final Map<String, Map<String, Map<String, Object>>> claims = new LinkedHashMap<>();

    @Override
    public void register(ApiServer server) {
        // 用券购买: the user claims the course's coupon, once, before its order opens.
        server.post("/api/coupons/course/receive", r -> {
            String user = ApiServer.area(UserArea.class).current(r).id;
            Map<String, Object> offer = activityCoupons.get(r.param("courseId", ""));
            if (offer == null || !offer.get("id").equals(r.param("id"))) throw new ApiServer.Fail(404, "优惠券不存在");
            Map<String, Map<String, Object>> claimed = claims.computeIfAbsent((String) offer.get("id"), k -> new LinkedHashMap<>());
            if (claimed.containsKey(user)) throw new ApiServer.Fail(400, "已领取过该优惠券");
            long now = System.currentTimeMillis();
            claimed.put(user, give(user, r.param("courseId"), (String) offer.get("name"), (double) offer.get("deduction"), (double) offer.get("reach"),
                    now, now + (int) offer.get("days") * 24 * 3600 * 1000L));
            return null;
        });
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
        server.get("/api/markets/activates/dynamicCode", r -> {
            String digits = String.format("%04d", random.nextInt(10000)), key = "check-" + (++serial);
            checks.put(key, digits);
            Map<String, Object> code = new LinkedHashMap<>();
            code.put("key", key);
            code.put("image", picture(digits));
            return code;
        });
        server.put("/api/markets/activates", r -> {
            // each check picture answers one try; the code must be one handed out and not used yet
            String user = ApiServer.area(UserArea.class).current(r).id;
            String digits = checks.remove(r.param("key", ""));
            if (digits == null || !digits.equals(r.param("dynamicCode"))) throw new ApiServer.Fail(400, "验证码错误");
            Map<String, Object> code = activationCodes.get(r.param("code", ""));
            if (code == null) throw new ApiServer.Fail(400, "兑换码无效");
            if (code.get("usedBy") != null) throw new ApiServer.Fail(400, "兑换码已被使用");
            code.put("usedBy", user);
            long now = System.currentTimeMillis();
            return give(user, (String) code.get("name"), (double) code.get("deduction"), (double) code.get("reach"),
                    now, now + (int) code.get("days") * 24 * 3600 * 1000L).get("coupon");
        });
        server.get("/api/coupons/course/{courseId}", r -> {
            // the course page's coupons, each marked with the user's own when the user holds one of its name
            UserArea.User user = ApiServer.area(UserArea.class).currentOrNull(r);
            List<Map<String, Object>> offered = new ArrayList<>();
            for (Map<String, Object> coupon : courseCoupons.getOrDefault(r.param("courseId"), new ArrayList<>())) {
                Map<String, Object> shown = new LinkedHashMap<>(coupon);
                if (user != null) for (Map<String, Object> held : held(user.id)) {
                    if (((Map<?, ?>) held.get("coupon")).get("name").equals(coupon.get("name"))) shown.put("couponUser", held);
                }
                offered.add(shown);
            }
            return offered;
        });
        server.get("/api/markets/purchaseCourses/list", r -> purchaseGifts.getOrDefault(r.param("courseId", ""), new ArrayList<>()));
    }

    /** Offers a coupon worth deduction once reach is spent on the course's page. */
    public Map<String, Object> addCourseCoupon(String courseId, String name, double deduction, double reach) {
        Map<String, Object> coupon = new LinkedHashMap<>();
        coupon.put("id", "course-coupon-" + (++serial));
        coupon.put("name", name);
        coupon.put("deduction", deduction);
        coupon.put("reachDesc", reach > 0 ? "满" + reach + "元可用" : "无门槛");
        coupon.put("uesDesc", "本课程可用");
        coupon.put("hasSentOut", false);
        courseCoupons.computeIfAbsent(courseId, k -> new ArrayList<>()).add(coupon);
        return coupon;
    }

    /** Makes the course (a catalogue course) a gift of buying the course of courseId. */
    public void addPurchaseGift(String courseId, Map<String, Object> course) {
        Map<String, Object> gift = new LinkedHashMap<>();
        gift.put("type", 0);
        gift.put("course", CourseArea.map("id", course.get("id"), "name", course.get("name"), "description", "购课赠送"));
        purchaseGifts.computeIfAbsent(courseId, k -> new ArrayList<>()).add(gift);
    }

    /** Hands out an activation code for a coupon worth deduction once reach is spent, valid days from its activation. */
    public void addCode(String code, String name, double deduction, double reach, int days) {
        Map<String, Object> coupon = new LinkedHashMap<>();
        coupon.put("name", name);
        coupon.put("deduction", deduction);
        coupon.put("reach", reach);
        coupon.put("days", days);
        activationCodes.put(code, coupon);
    }

    /** The digits of the check picture with that key, as the user reads them off it; null once it was used. */
    public String check(String key) {
        return checks.get(key);
    }

    /** The check picture: the digits drawn as seven-segment figures, a PNG as a data address. */
    private static String picture(String digits) throws java.io.IOException {
        int[] figures = {0x3F, 0x06, 0x5B, 0x4F, 0x66, 0x6D, 0x7D, 0x07, 0x7F, 0x6F};
        int[][] bars = {{2, 0, 8, 2}, {10, 2, 2, 8}, {10, 12, 2, 8}, {2, 20, 8, 2}, {0, 12, 2, 8}, {0, 2, 2, 8}, {2, 10, 8, 2}};
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(16 * digits.length() + 4, 26, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.WHITE);
        g.fillRect(0, 0, image.getWidth(), image.getHeight());
        g.setColor(java.awt.Color.BLACK);
        for (int i = 0; i < digits.length(); i++) {
            for (int bar = 0; bar < 7; bar++) {
                int[] b = bars[bar];
                if ((figures[digits.charAt(i) - '0'] >> bar & 1) != 0) g.fillRect(4 + 16 * i + b[0], 2 + b[1], b[2], b[3]);
            }
        }
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", png);
        return "data:image/png;base64," + java.util.Base64.getEncoder().encodeToString(png.toByteArray());
    }

    /** Gives the user a coupon worth deduction once reach is spent, valid from start to end. */
    public Map<String, Object> give(String userId, String name, double deduction, double reach, long start, long end) {
        return give(userId, null, name, deduction, reach, start, end);
    }

    /** As give, the coupon usable for the course of courseId only (null: for all courses). */
    private Map<String, Object> give(String userId, String courseId, String name, double deduction, double reach, long start, long end) {
        String endText = new SimpleDateFormat("yyyy-MM-dd").format(new Date(end));
        Map<String, Object> coupon = new LinkedHashMap<>();
        coupon.put("id", "coupon-" + (++serial));
        coupon.put("name", name);
        coupon.put("deduction", deduction);
        coupon.put("reachDesc", reach > 0 ? "满" + reach + "元可用" : "无门槛");
        coupon.put("uesDesc", courseId == null ? "全部课程可用" : "本课程可用");
        coupon.put("expiredDateStr", endText + "到期");
        Map<String, Object> held = new LinkedHashMap<>();
        held.put("id", coupon.get("id"));
        held.put("startDate", start);
        held.put("expiredDate", end);
        held.put("expiredDateStr", endText + "到期");
        held.put("coupon", coupon);
        held.put("reach", reach);
        held.put("courseId", courseId);
        held(userId).add(held);
        return held;
    }

    /** The course's page offers a coupon worth deduction once reach is spent, valid days from its claim; returns the offer. */
    public Map<String, Object> addActivityCoupon(String courseId, String name, double deduction, double reach, int days) {
        Map<String, Object> offer = new LinkedHashMap<>();
        offer.put("id", "coupon-activity-" + (++serial));
        offer.put("name", name);
        offer.put("deduction", deduction);
        offer.put("reach", reach);
        offer.put("days", days);
        activityCoupons.put(courseId, offer);
        return offer;
    }

    /** The course's coupon offer as its page reads it (activityCouponInfo) for the user (null: signed out), or null without one. */
    public Map<String, Object> courseCoupon(String courseId, String userId) {
        Map<String, Object> offer = activityCoupons.get(courseId);
        if (offer == null) return null;
        Map<String, Object> held = claims.getOrDefault((String) offer.get("id"), new LinkedHashMap<>()).get(userId);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("id", offer.get("id"));
        info.put("couponId", held == null ? null : held.get("id"));
        info.put("coupon", held == null ? null : held.get("coupon"));
        info.put("received", held != null);
        return info;
    }

    /** The user's coupons that an order of amount for the courses can use now: not used, in their time, reached, for all courses or one of them. */
    public List<Map<String, Object>> usable(String userId, double amount, String... courseIds) {
        long now = System.currentTimeMillis();
        List<Map<String, Object>> usable = new ArrayList<>();
        for (Map<String, Object> held : held(userId)) {
            if (!Boolean.TRUE.equals(held.get("used")) && (long) held.get("startDate") <= now
                    && (long) held.get("expiredDate") >= now && (double) held.get("reach") <= amount
                    && (held.get("courseId") == null || java.util.Arrays.asList(courseIds).contains(held.get("courseId")))) usable.add(held);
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
