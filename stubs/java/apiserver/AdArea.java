package apiserver;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the API's advertising and pop-ups: the start-up ads (addStartUpAd), the home pop-up ad (at most
 * POPUPS_PER_DAY a day, counted from the time and count the app sends back), the floating ad, the
 * member card pop-up (shown until its pop is reported), the red packet session (its modal once per
 * user), the new user gift (until received) and the banners of each page, which addBanner puts up.
 */
public final class AdArea implements ApiServer.Area {
    public static final int POPUPS_PER_DAY = 3;
    /** The start-up ads put up (addStartUpAd), shown in turn. */
    private final List<String> startUpAds = new ArrayList<>();

    /** Users whose member card pop was reported, and users who took the new user gift. */
    private final Set<String> cardPopped = new HashSet<>();
    private final Set<String> giftReceived = new HashSet<>();
    private int popupSerial;
    /** Users who were already served the red packet session's modal. */
    private final Set<String> sessionShown = new HashSet<>();
    /** The banners put up, each with the page (category) it shows on. */
    private final List<Map<String, Object>> banners = new ArrayList<>();

    /** Puts up a start-up ad; returns its id. */
    public String addStartUpAd() {
        startUpAds.add("startup-" + (startUpAds.size() + 1));
        return startUpAds.get(startUpAds.size() - 1);
    }

    /** Puts up a banner on a page ("Mine", ...): type Link, Internal or Course, with its link or course id. */
    public Map<String, Object> addBanner(String category, String type, String link, String courseId) {
        Map<String, Object> banner = new LinkedHashMap<>();
        banner.put("id", "banner-" + (banners.size() + 1));
        banner.put("category", category);
        banner.put("type", type);
        banner.put("link", link);
        banner.put("image", image("/images/banner-" + (banners.size() + 1) + ".png"));
        if (courseId != null) banner.put("course", java.util.Collections.singletonMap("id", courseId));
        banners.add(banner);
        return banner;
    }

    @Override
    public void register(ApiServer server) {
        server.get("/api/advertisements", r -> {
            List<Map<String, Object>> shown = new ArrayList<>();
            for (Map<String, Object> banner : banners) {
                if (banner.get("category").equals(r.param("category"))) shown.add(banner);
            }
            return shown;
        });
        server.get("/api/advertisements/startup", r -> {
            // The next ad after the one the app showed last (prevId); none when none is put up.
            if (startUpAds.isEmpty()) return null;
            int next = (startUpAds.indexOf(r.param("prevId")) + 1) % startUpAds.size();
            Map<String, Object> ad = new LinkedHashMap<>();
            ad.put("id", startUpAds.get(next));
            ad.put("image", image("/images/" + startUpAds.get(next) + ".png"));
            return ad;
        });
        server.get("/api/advertisements/popup", r -> {
            long now = System.currentTimeMillis();
            String time = r.param("requestTime");
            boolean today = time != null && day(Long.parseLong(time)).equals(day(now));
            int shown = today ? r.intParam("requestNum", 0) : 0;
            if (shown >= POPUPS_PER_DAY) return null;
            Map<String, Object> ad = new LinkedHashMap<>();
            ad.put("id", "popup-" + (++popupSerial));
            ad.put("type", "Link");
            ad.put("link", "https://h.example/activity/" + popupSerial);
            ad.put("image", image("/images/popup.png"));
            ad.put("requestNum", shown + 1);
            ad.put("requestTime", now);
            return ad;
        });
        server.get("/api/advertisements/floating/v2", r -> {
            Map<String, Object> ad = new LinkedHashMap<>();
            ad.put("id", "floating-" + r.param("position", "home"));
            ad.put("type", "Link");
            ad.put("link", "https://h.example/floating");
            ad.put("image", image("/images/floating.png"));
            return ad;
        });
        server.get("/api/markets/redpacks/session", r -> {
            // The modal shows on a user's first request; afterwards only the hover icon remains.
            UserArea.User user = ApiServer.area(UserArea.class).current(r);
            Map<String, Object> session = new LinkedHashMap<>();
            session.put("id", "redpack-" + LocalDate.now());
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("session", session);
            data.put("hoverIcon", "/images/redpack-hover.png");
            data.put("modalImgUrl", "/images/redpack-modal.png");
            data.put("showed", !sessionShown.add(user.id));
            return data;
        });
        server.get("/api/privileges/card/pop", r -> card(r));
        server.get("/api/privileges/card/not/viewed", r -> card(r));
        server.post("/api/privileges/card/pop/{sign}", r -> {
            UserArea.User user = ApiServer.area(UserArea.class).current(r);
            cardPopped.add(user.id);
            return null;
        });
        server.get("/api/markets/registers/manual/image", r -> {
            UserArea.User user = ApiServer.area(UserArea.class).currentOrNull(r);
            if (user != null && (!user.hasNewUser || giftReceived.contains(user.id))) return null;
            Map<String, Object> coupon = new LinkedHashMap<>();
            coupon.put("name", "新人专享券");
            coupon.put("deduction", 50.0);
            coupon.put("explain", "满199可用");
            Map<String, Object> gift = new LinkedHashMap<>();
            gift.put("id", "new-user-gift");
            gift.put("telImageUrl", "/images/new-user-gift.png");
            gift.put("link", "https://h.example/#/new_user_gift");
            gift.put("coupon", coupon);
            return gift;
        });
        server.post("/api/markets/registers/receive", r -> {
            UserArea.User user = ApiServer.area(UserArea.class).current(r);
            if (!giftReceived.add(user.id)) throw new ApiServer.Fail(400, "已领取");
            user.hasNewUser = false;
            return null;
        });
    }

    /** The member card pop-up: due for a signed-in user until that user's pop is reported. */
    private Map<String, Object> card(ApiServer.Request r) {
        UserArea.User user = ApiServer.area(UserArea.class).currentOrNull(r);
        boolean due = user != null && !cardPopped.contains(user.id);
        Map<String, Object> setting = new LinkedHashMap<>();
        setting.put("haveNotViewed", due);
        setting.put("needPop", due);
        setting.put("cardId", due ? "card-" + user.id : null);
        setting.put("popImageUrl", due ? "/images/member-card.png" : null);
        return setting;
    }

    private static Map<String, Object> image(String url) {
        Map<String, Object> image = new LinkedHashMap<>();
        image.put("url", url);
        return image;
    }

    private static LocalDate day(long millis) {
        return java.time.Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }
}
