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
 * Stand-in for the API's advertising and pop-ups: the start-up ads (addStartUpAd), the home pop-up ads
 * (addPopUpAd; at most POPUPS_PER_DAY a day, counted from the time and count the app sends back), the
 * floating ads (addFloatingAd), the member card pop-up (shown until its pop is reported), the red packet
 * session (addRedPacketSession; its modal once per user), the new user gift (until received) and the
 * banners of each page, which addBanner puts up; none of them shows until it is put up. The images they
 * name are served here, one plain placeholder for all.
 */
public final class AdArea implements ApiServer.Area {
    public static final int POPUPS_PER_DAY = 3;
    /** The start-up ads put up (addStartUpAd), shown in turn. */
    private final List<String> startUpAds = new ArrayList<>();
    /** The home pop-up ads put up (addPopUpAd), shown in turn. */
    private final List<Map<String, Object>> popUpAds = new ArrayList<>();
    /** The floating ads put up (addFloatingAd), by the position they show at. */
    private final Map<String, Map<String, Object>> floatingAds = new LinkedHashMap<>();
    /** The id of the red packet session put up (addRedPacketSession), or null. */
    private String redPacketSession;

    /** Users whose member card pop was reported, and users who took the new user gift. */
    private final Set<String> cardPopped = new HashSet<>();
    private final Set<String> giftReceived = new HashSet<>();
    /** Users who were already served the red packet session's modal. */
    private final Set<String> sessionShown = new HashSet<>();
    /** The banners put up, each with the page (category) it shows on. */
    private final List<Map<String, Object>> banners = new ArrayList<>();

    /** Puts up a start-up ad; returns its id. */
    public String addStartUpAd() {
        startUpAds.add("startup-" + (startUpAds.size() + 1));
        return startUpAds.get(startUpAds.size() - 1);
    }

    /** Puts up a home pop-up ad: type Link, Internal or Course, with its link or course id; returns its id. */
    public String addPopUpAd(String type, String link, String courseId) {
        Map<String, Object> ad = new LinkedHashMap<>();
        ad.put("id", "popup-" + (popUpAds.size() + 1));
        ad.put("type", type);
        ad.put("link", link);
        if (courseId != null) ad.put("course", java.util.Collections.singletonMap("id", courseId));
        popUpAds.add(ad);
        return (String) ad.get("id");
    }

    /** Puts up a floating ad at a position ("home", ...) that opens the link. */
    public void addFloatingAd(String position, String link) {
        Map<String, Object> ad = new LinkedHashMap<>();
        ad.put("id", "floating-" + position);
        ad.put("type", "Link");
        ad.put("link", link);
        floatingAds.put(position, ad);
    }

    /** Puts up the red packet session with this id. */
    public void addRedPacketSession(String id) {
        redPacketSession = id;
    }

    /** Puts up a banner on a page ("Mine", ...): type Link, Internal or Course, with its link or course id. */
    public Map<String, Object> addBanner(String category, String type, String link, String courseId) {
        Map<String, Object> banner = new LinkedHashMap<>();
        banner.put("id", "banner-" + (banners.size() + 1));
        banner.put("category", category);
        banner.put("type", type);
        banner.put("link", link);
        banner.put("image", image("banner-" + (banners.size() + 1) + ".png"));
        if (courseId != null) banner.put("course", java.util.Collections.singletonMap("id", courseId));
        banners.add(banner);
        return banner;
    }

    @Override
    public void register(ApiServer server) {
        server.get("/images/{name}", r -> new ApiServer.Raw("image/png", placeholder()));
        // the app's official account's QR code
        server.get("/api/advertisements/qrCode", r -> CourseArea.map("url", "/images/official-account.png"));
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
            ad.put("image", image(startUpAds.get(next) + ".png"));
            return ad;
        });
        server.get("/api/advertisements/popup", r -> {
            long now = System.currentTimeMillis();
            String time = r.param("requestTime");
            boolean today = time != null && day(Long.parseLong(time)).equals(day(now));
            int shown = today ? r.intParam("requestNum", 0) : 0;
            if (shown >= POPUPS_PER_DAY || popUpAds.isEmpty()) return null;
            // the next ad after the one the app showed last (prevId)
            int next = 0;
            for (int i = 0; i < popUpAds.size(); i++) if (popUpAds.get(i).get("id").equals(r.param("prevId"))) next = (i + 1) % popUpAds.size();
            Map<String, Object> ad = new LinkedHashMap<>(popUpAds.get(next));
            ad.put("image", image(ad.get("id") + ".png"));
            ad.put("requestNum", shown + 1);
            ad.put("requestTime", now);
            return ad;
        });
        server.get("/api/advertisements/floating/v2", r -> {
            Map<String, Object> put = floatingAds.get(r.param("position", "home"));
            if (put == null) return null;
            Map<String, Object> ad = new LinkedHashMap<>(put);
            ad.put("image", image(ad.get("id") + ".png"));
            return ad;
        });
        server.get("/api/markets/redpacks/session", r -> {
            // The modal shows on a user's first request; afterwards only the hover icon remains.
            UserArea.User user = ApiServer.area(UserArea.class).current(r);
            if (redPacketSession == null) return null;
            Map<String, Object> session = new LinkedHashMap<>();
            session.put("id", redPacketSession);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("session", session);
            data.put("hoverIcon", imageUrl("redpack-hover.png"));
            data.put("modalImgUrl", imageUrl("redpack-modal.png"));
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
            gift.put("telImageUrl", imageUrl("new-user-gift.png"));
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
        setting.put("popImageUrl", due ? imageUrl("member-card.png") : null);
        return setting;
    }

    private static Map<String, Object> image(String name) {
        Map<String, Object> image = new LinkedHashMap<>();
        image.put("url", imageUrl(name));
        return image;
    }

    /** The address at which this stand-in serves an image of that name (any name: the one placeholder). */
    static String imageUrl(String name) {
        return System.getProperty(ApiServer.URL_PROPERTY) + "/images/" + name;
    }

    /** The placeholder image: a plain light orange card in PNG. */
    private static byte[] placeholder() throws java.io.IOException {
        java.awt.image.BufferedImage card = new java.awt.image.BufferedImage(300, 200, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < card.getWidth(); x++) for (int y = 0; y < card.getHeight(); y++) card.setRGB(x, y, 0xFFD8B8);
        java.io.ByteArrayOutputStream png = new java.io.ByteArrayOutputStream();
        javax.imageio.ImageIO.write(card, "png", png);
        return png.toByteArray();
    }

    private static LocalDate day(long millis) {
        return java.time.Instant.ofEpochMilli(millis).atZone(ZoneId.systemDefault()).toLocalDate();
    }
}
