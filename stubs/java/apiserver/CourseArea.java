package apiserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the API's courses: the catalogue (what add(...) puts in) with each course's live
 * sections (addSection), each user's own courses (what own(...) gives them, listed a page at a time,
 * filtered by paid or free, expiry, hidden, category, learning status or keyword, with the ones
 * moved to the top first), moving a course to the top, hiding it, counting the courses a user owns,
 * the learning progress and the sections a user last opened (recorded as the app opens them), how
 * a section plays (on the app's own class platform or on CC), the calendar and list of the live
 * sections of a user's courses, the categories to filter by, a course's class group, the user's
 * trial bookings, and a course's certificate once the user has learned all of it.
 */
public final class CourseArea implements ApiServer.Area {
    /** The catalogue in the order courses were added; each is a course as the app reads it. */
    private final List<Map<String, Object>> courses = new ArrayList<>();
    /** Per course, its sections in the order they were added. */
    private final Map<String, List<Map<String, Object>>> sections = new LinkedHashMap<>();
    /** Per user, the ids of the courses they own, in the order they got them. */
    private final Map<String, Set<String>> owned = new LinkedHashMap<>();
    /** Per user, the courses moved to the top and the hidden ones. */
    private final Map<String, Set<String>> top = new LinkedHashMap<>();
    private final Map<String, Set<String>> hidden = new LinkedHashMap<>();
    /** Per user and course, the share of the course learned (0 to 1). */
    private final Map<String, Map<String, Double>> progress = new LinkedHashMap<>();
    /** Per user, the sections (or courses) whose lives the user booked a reminder for. */
    private final Map<String, Set<String>> reservations = new LinkedHashMap<>();
    /** Per user, the trial sections unlocked for free listening. */
    private final Map<String, Set<String>> unlocked = new LinkedHashMap<>();
    /** Per course, the courses it can be upgraded to and the price of each upgrade. */
    private final Map<String, Map<String, Double>> upgrades = new LinkedHashMap<>();
    /** Per user, the sections opened, the latest first. */
    private final Map<String, List<Map<String, Object>>> records = new LinkedHashMap<>();
    /** Per course, the services shown on its study page. */
    private final Map<Object, List<Map<String, Object>>> displays = new LinkedHashMap<>();
    /** Per user and course ("user/course"), the certificate issued for learning all of the course. */
    private final Map<String, Map<String, Object>> certificates = new LinkedHashMap<>();
    private int serial;
    /** The CC platform's plateType (the app's own class platform is 2). */
    public static final Integer CC = 1;

    @Override
    public void register(ApiServer server) {
        server.get("/api/courses", r -> page(r, mine(user(r), r)));
        server.get("/api/courses/paid", r -> page(r, filter(mine(user(r), r), true)));
        server.get("/api/courses/free", r -> page(r, filter(mine(user(r), r), false)));
        server.get("/api/courses/owned_number", r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("ownedNumber", owned(user(r)).size());
            return data;
        });
        // The user's courses, each with whether it has expired (the download cleaner's list).
        server.get("/api/courses/isExpired", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String id : owned(user(r))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", id);
                row.put("hasExpired", (long) course(id).get("expiredTime") < System.currentTimeMillis());
                list.add(row);
            }
            return list;
        });
        server.post("/api/courses/move", r -> {
            String user = user(r);
            String id = owns(user, r.param("courseId"));
            Set<String> tops = set(top, user);
            tops.remove(id);
            if (Boolean.parseBoolean(r.param("moveToTop", "true"))) tops.add(id);
            return null;
        });
        server.put("/api/courses/hide/{id}", r -> hide(r, r.param("id")));
        // A course of the catalogue as its detail page reads it, its description as the summary.
        server.get("/api/courses/products/{id}", r -> {
            Map<String, Object> detail = new LinkedHashMap<>(course(r.param("id")));
            detail.put("summary", detail.get("description"));
            detail.put("showFreeStyle", detail.get("isShowFreeStyle"));
            detail.put("displayPurchase", detail.get("isDisplayPurchase"));
            // what the course is paid at (the pay bar's total): its selling price
            detail.put("cash", detail.get("sellingPrice"));
            // A catalogue course's chapters show as a plain course's (0 is the VIP task plan).
            detail.putIfAbsent("chapterShowType", 1);
            // How the course sells to this user: owned (8) or on sale (1).
            UserArea.User user = ApiServer.area(UserArea.class).currentOrNull(r);
            // The coupon its page offers (CouponArea's), waiting to be claimed before buying until this user claimed it.
            Map<String, Object> coupon = ApiServer.area(CouponArea.class).courseCoupon(String.valueOf(detail.get("id")), user == null ? null : user.id);
            detail.put("activityCouponInfo", coupon);
            detail.put("receivedCoupon", coupon != null && !Boolean.TRUE.equals(coupon.get("received")));
            boolean mine = owns(user == null ? null : user.id, detail);
            detail.put("payInfo", map("sellState", mine ? 8 : 1, "sellStateName", mine ? "已购买" : "立即购买"));
            return detail;
        });
        // A catalogue course's chapters as its detail page lists them: its sections as one chapter.
        server.get("/api/courses/products/{id}/chapters", r -> {
            String id = String.valueOf(course(r.param("id")).get("id"));
            return map("chapters", Collections.singletonList(map("id", id + "-chapter-1", "name", course(id).get("name"),
                    "sections", sectionsOf(id))));
        });
        // The course's try-listen sections (those with canTry), whether this user booked the course's trial and, if so, the one live now.
        server.get("/api/courses/{id}/reservations", r -> {
            String courseId = String.valueOf(course(r.param("id")).get("id"));
            List<Map<String, Object>> tries = new ArrayList<>();
            for (Map<String, Object> section : sectionsOf(courseId)) {
                if (Boolean.TRUE.equals(section.get("canTry"))) tries.add(section);
            }
            UserArea.User user = ApiServer.area(UserArea.class).currentOrNull(r);
            boolean reserved = user != null && set(reservations, user.id).contains(courseId);
            Map<String, Object> answer = map("hasTrySections", !tries.isEmpty(), "needReserveBySelf", false, "reserved", reserved, "sections", tries);
            // a booked trial whose section is live now goes straight to its room
            for (Map<String, Object> section : tries) {
                Map<String, Object> current = live(section);
                if (reserved && Integer.valueOf(2).equals(current.get("state"))) {
                    answer.put("jumpToRoom", true);
                    answer.put("currentSection", current);
                    break;
                }
            }
            return answer;
        });
        server.get("/api/courses/{id}", r -> course(r.param("id")));
        // The services that come with a course: those put in with addDisplay.
        server.get("/api/courses/displays/{id}", r -> map("displays", displays.getOrDefault(course(r.param("id")).get("id"), Collections.emptyList())));
        server.get("/api/courses/displays/{id}/v2", r -> map("displays", displays.getOrDefault(course(r.param("id")).get("id"), Collections.emptyList())));
        // An owned course's study page: days left, its sections as one chapter, which sections were opened.
        server.get("/api/courses/{id}/days/remain", r -> {
            Map<String, Object> course = course(owns(user(r), r.param("id")));
            long left = (long) course.get("expiredTime") - System.currentTimeMillis();
            return map("days", Math.max(0, left / (24 * 3600 * 1000L)));
        });
        server.get("/api/courses/{id}/chapters", r -> {
            String id = owns(user(r), r.param("id"));
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> section : sectionsOf(id)) {
                Map<String, Object> row = new LinkedHashMap<>(section);
                row.put("state", live(section).get("state"));
                rows.add(row);
            }
            return map("chapters", Collections.singletonList(map("id", id + "-chapter-1", "name", course(id).get("name"),
                    "sections", rows)));
        });
        server.get("/api/durations/courses/sections/get", r -> {
            List<Map<String, Object>> opened = records.getOrDefault(user(r), Collections.emptyList());
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> section : sectionsOf(owns(user(r), r.param("courseId")))) {
                list.add(map("sectionId", section.get("id"), "sectionProcess", opened.contains(section) ? "100%" : "0%"));
            }
            return map("sectionsDurationList", list);
        });
        server.put("/api/users/courses/{id}/hide", r -> hide(r, r.param("id")));
        server.get("/api/durations/courses/get", r -> {
            Map<String, Double> shares = progress.getOrDefault(user(r), Collections.emptyMap());
            List<Map<String, Object>> list = new ArrayList<>();
            for (String id : r.param("courseIds", "").split(",")) {
                if (!id.trim().isEmpty()) list.add(map("id", id.trim(), "process", shares.getOrDefault(id.trim(), 0.0)));
            }
            return map("processList", list);
        });
        server.get("/api/courses/categories/choices", r -> {
            Map<String, Map<String, Object>> categories = new LinkedHashMap<>();
            for (Map<String, Object> course : courses) {
                for (Map<String, Object> category : categoriesOf(course)) categories.putIfAbsent(String.valueOf(category.get("id")), category);
            }
            return map("classifyEntries", new ArrayList<>(categories.values()));
        });
        server.get("/api/courses/calendar", r -> {
            long start = Long.parseLong(r.param("startTime", "0"));
            long end = Long.parseLong(r.param("endTime", String.valueOf(Long.MAX_VALUE)));
            List<Map<String, Object>> days = new ArrayList<>();
            for (Map<String, Object> section : ownedSections(user(r))) {
                long time = (long) section.get("startTime");
                if (time >= start && time < end) days.add(map("date", time));
            }
            return days;
        });
        server.get("/api/courses/sections/calendar", r -> {
            // The sections not yet over, as entries of the phone's calendar (the calendar sync).
            List<Map<String, Object>> entries = new ArrayList<>();
            for (Map<String, Object> section : ownedSections(user(r))) {
                if ((long) section.get("endTime") < System.currentTimeMillis()) continue;
                Map<String, Object> course = course(section.get("courseId").toString());
                entries.add(map("id", section.get("id"), "name", section.get("name"), "remark", course.get("name"),
                        "startTime", section.get("startTime"), "endTime", section.get("endTime"), "earlyNotice", 15 * 60 * 1000L));
            }
            return entries;
        });
        server.get("/api/courses/sections", r -> {
            long start = Long.parseLong(r.param("startTime", "0"));
            long end = Long.parseLong(r.param("endTime", String.valueOf(Long.MAX_VALUE)));
            boolean withEnded = Boolean.parseBoolean(r.param("includeEndedSection", "false"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> section : ownedSections(user(r))) {
                long time = (long) section.get("startTime");
                if (time < start || time > end) continue;
                if (!withEnded && (long) section.get("endTime") < System.currentTimeMillis()) continue;
                list.add(live(section));
            }
            return page(r, list);
        });
        server.get("/api/courses/sections/suitable", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> section : ownedSections(user(r))) {
                if ((long) section.get("endTime") >= System.currentTimeMillis()) list.add(live(section));
            }
            Map<String, Object> result = page(r, list);
            result.put("sections", result.remove("list"));
            return result;
        });
        server.get("/api/courses/sections/records", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            List<Map<String, Object>> opened = records.getOrDefault(user(r), Collections.emptyList());
            for (int i = 0; i < opened.size(); i++) {
                Map<String, Object> item = live(opened.get(i));
                // the records read the course's image as the course lists do (an object with its url)
                ((Map<String, Object>) item.get("course")).put("image", course(opened.get(i).get("courseId").toString()).get("image"));
                item.put("last", i == 0);
                item.put("currentState", 1);
                list.add(item);
            }
            Map<String, Object> result = page(r, list);
            result.put("sectionRecords", result.remove("list"));
            return result;
        });
        server.get("/api/courses/sections/{id}/info", r -> {
            // How a section plays: a live (state 1 before its start, 2 during, 4 after, as a
            // replay) or a record, on its platform: the app's own class platform (plateType 2),
            // with the viewer's token, or CC (1), with the CC parameters.
            Map<String, Object> section = section(r.param("id"));
            long now = System.currentTimeMillis();
            int state = now < (long) section.get("startTime") ? 1 : now < (long) section.get("endTime") ? 2 : 4;
            // The class token is the class library's, issued to this viewer for this section's room.
            ClassLibArea classes = ApiServer.area(ClassLibArea.class);
            String courseName = String.valueOf(course(section.get("courseId").toString()).get("name"));
            classes.addRoom(section.get("id").toString(), String.valueOf(section.get("name")), String.valueOf(section.get("startTime")), courseName);
            String classToken = classes.issueToken(user(r), section.get("courseId").toString(), section.get("id").toString(), 1);
            Map<String, Object> qx = map("app", map("token", classToken, "classId", section.get("id")));
            Map<String, Object> params = CC.equals(section.get("plateType")) ? map("cc", cc(ApiServer.area(UserArea.class).current(r), section)) : map("qx", qx);
            return map("id", section.get("id"), "name", section.get("name"), "sectionType", section.get("type"), "state", state,
                    "plateType", section.get("plateType"), "liveParams", params, "playBackParams", params, "recordParams", params,
                    "courseId", section.get("courseId"), "courseName", course(section.get("courseId").toString()).get("name"),
                    "canTry", section.get("canTry"), "canShare", Boolean.TRUE.equals(section.get("canShare")), "shareUrl", section.get("shareUrl"));
        });
        server.post("/api/courses/sections/records", r -> {
            open(user(r), r.param("sectionId"));
            return null;
        });
        // How a CC section plays on the older screens: its CC room (live, replay) or video (record);
        // a section of the app's own class platform, as its download asks it: the viewer's class token.
        for (String info : new String[]{"live_info", "playback_info", "record_info"}) {
            server.get("/api/courses/sections/{id}/" + info, r -> {
                Map<String, Object> section = section(r.param("id"));
                if (!CC.equals(section.get("plateType"))) {
                    if (!"playback_info".equals(info) && !"record_info".equals(info)) throw new ApiServer.Fail(400, "该课节不在CC平台");
                    String token = ApiServer.area(ClassLibArea.class).issueToken(user(r), section.get("courseId").toString(), section.get("id").toString(), 1);
                    return map("qx", map("app", map("token", token, "classId", section.get("id"))));
                }
                return map("cc", map("app", cc(ApiServer.area(UserArea.class).current(r), section)));
            });
        }
        // CC's replay and live logins, as its SDK stand-in asks them: the template of a CC section's replay (by its
        // record id) or live (by its room id), with documents where the section has one (its "document"), and a
        // replay's with chat where it has some.
        server.get("/cc/replay/template", r -> {
            Map<String, Object> section = section(r.param("recordid").replaceFirst("^record-", ""));
            boolean chat = ApiServer.area(ReplayArea.class).hasChat(String.valueOf(section.get("id")));
            return map("pdfView", section.get("document") != null ? "1" : "0", "chatView", chat ? "1" : "0");
        });
        server.get("/cc/live/template", r -> {
            Map<String, Object> section = section(r.param("roomid").replaceFirst("^room-", ""));
            return map("pdfView", section.get("document") != null ? "1" : "0", "chatView", "0");
        });
        // The user's trial bookings: each booked course with its trial sections.
        server.get("/api/courses/reservations", r -> {
            String user = user(r);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> course : courses) {
                String id = course.get("id").toString();
                if (!set(reservations, user).contains(id)) continue;
                List<Map<String, Object>> tries = new ArrayList<>();
                for (Map<String, Object> section : trials(user, id)) tries.add(live(section));
                list.add(map("id", id, "name", course.get("name"), "sections", tries));
            }
            return page(r, list);
        });
        // A course's certificate: issued once the user has learned all of it (none before).
        server.post("/api/courses/certificates/records/{id}/apply", r -> {
            String user = user(r);
            String id = owns(user, r.param("id"));
            if (progress.getOrDefault(user, Collections.emptyMap()).getOrDefault(id, 0.0) < 1) return null;
            return certificates.computeIfAbsent(user + "/" + id,
                    k -> ApiServer.area(MineArea.class).award(user, "完成《" + course(id).get("name") + "》全部课程学习"));
        });
        server.post("/api/courses/reservations", r -> {
            String user = user(r);
            String sectionId = r.param("sectionId");
            // A section's live, or else the course's free trial (which needs no purchase).
            reserve(user, sectionId != null && !sectionId.isEmpty() ? sectionId : String.valueOf(course(r.param("courseId")).get("id")));
            return null;
        });
        // Free listening of a course whose trial the user booked: its trial sections, lives not over
        // yet and replays, each unlocked once the user asked for it.
        server.get("/api/courses/reservations/{id}", r -> {
            String user = user(r);
            List<Map<String, Object>> lives = new ArrayList<>();
            List<Map<String, Object>> replays = new ArrayList<>();
            for (Map<String, Object> section : trials(user, r.param("id"))) {
                Map<String, Object> row = new LinkedHashMap<>(section);
                row.put("unlock", set(unlocked, user).contains(section.get("id").toString()));
                (System.currentTimeMillis() < (long) section.get("endTime") ? lives : replays).add(row);
            }
            return map("liveSections", lives, "playBackSections", replays, "courseEvas", Collections.emptyList());
        });
        // The trial the user listens to next: the first trial section not over yet.
        server.get("/api/courses/sections/audition", r -> {
            for (Map<String, Object> section : trials(user(r), r.param("courseId"))) {
                if (System.currentTimeMillis() < (long) section.get("endTime")) {
                    return map("id", section.get("id"), "sectionId", section.get("id"), "name", section.get("name"), "type", section.get("type"));
                }
            }
            return null;
        });
        server.post("/api/courses/sections/unlock", r -> {
            String user = user(r);
            Map<String, Object> section = section(r.param("sectionId"));
            if (!trials(user, r.param("courseId")).contains(section)) throw new ApiServer.Fail(400, "该课节不能试听");
            set(unlocked, user).add(section.get("id").toString());
            return null;
        });
        server.get("/api/app_config/liveRecommend/group", r -> {
            Map<String, List<Map<String, Object>>> days = new LinkedHashMap<>();
            for (Map<String, Object> item : upcomingLives(user(r))) {
                days.computeIfAbsent(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date((long) item.get("startTime"))),
                        k -> new ArrayList<>()).add(item);
            }
            List<Map<String, Object>> groups = new ArrayList<>();
            days.forEach((day, list) -> groups.add(map("title", day, "userSectionLives", list)));
            return groups;
        });
        server.get("/api/courses/upgrade/{courseId}", r -> {
            String from = owns(user(r), r.param("courseId"));
            List<Map<String, Object>> list = new ArrayList<>();
            upgrades.getOrDefault(from, Collections.emptyMap()).forEach((to, price) -> {
                Map<String, Object> course = new LinkedHashMap<>(course(to));
                course.put("upgradeNeedPrice", price);
                list.add(course);
            });
            return list;
        });
        server.get("/api/courses/upgrade", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> course : mine(user(r), r)) {
                if (upgrades.containsKey(course.get("id").toString())) {
                    course.put("canUpgrade", true);
                    list.add(course);
                }
            }
            return page(r, list);
        });
        server.get("/api/qqgroups/{id}/v2", r -> {
            Map<String, Object> course = course(r.param("id"));
            if (course.get("groupText") == null) throw new ApiServer.Fail(404, "该课程暂无班级群");
            // a QQ group (AddGroupType 4) with its number
            return map("id", "group-" + course.get("id"), "key", "key-" + course.get("id"), "type", 4, "name", course.get("groupText"), "number", "group-" + course.get("id"),
                    "explain", course.get("groupText"), "course", map("id", course.get("id"), "name", course.get("name")));
        });
        server.get("/api/qqgroups/{id}/wxOffical", r -> {
            Map<String, Object> course = course(r.param("id"));
            if (course.get("wechatGroup") == null) throw new ApiServer.Fail(404, "该课程暂无微信群");
            // a WeChat group (AddGroupType 2) with its QR code
            return map("id", course.get("id"), "type", 2, "name", course.get("wechatGroup"), "explain", course.get("wechatGroup"),
                    "qrCodeUrl", "/images/wechat-group-" + course.get("id") + ".png");
        });
    }

    /**
     * Puts a course in the catalogue and returns it: a price of 0 makes it free, categoryId and
     * teacher may be null.
     */
    public Map<String, Object> add(String name, double price, String categoryId, String categoryName, String teacher) {
        serial++;
        long now = System.currentTimeMillis();
        Map<String, Object> course = new LinkedHashMap<>();
        course.put("id", "course-" + serial);
        course.put("name", name);
        course.put("description", name + " · " + (price > 0 ? "付费课" : "免费课"));
        // a course's lessons are its sections (addSection counts them)
        course.put("subDescription", "共0课时");
        course.put("type", 0);
        course.put("sellingPrice", price);
        course.put("classHour", 0);
        course.put("startTime", now);
        course.put("expiredTime", now + 365L * 24 * 3600 * 1000);
        course.put("purchaseNumber", 0);
        course.put("isExists", true);
        course.put("isShowFreeStyle", price == 0);
        course.put("isDisplayPurchase", true);
        course.put("activityStatuses", new ArrayList<String>());
        Map<String, Object> image = new LinkedHashMap<>();
        image.put("url", "");
        course.put("image", image);
        List<Map<String, Object>> categories = new ArrayList<>();
        if (categoryId != null) {
            Map<String, Object> category = new LinkedHashMap<>();
            category.put("id", categoryId);
            category.put("name", categoryName);
            categories.add(category);
        }
        course.put("categories", categories);
        List<Map<String, Object>> teachers = new ArrayList<>();
        if (teacher != null) {
            Map<String, Object> one = new LinkedHashMap<>();
            one.put("id", "teacher-" + teacher.hashCode());
            one.put("name", teacher);
            one.put("avatarImageUrl", "");
            teachers.add(one);
        }
        course.put("teachers", teachers);
        courses.add(course);
        return course;
    }

    /** The lives of the user's courses not yet over, the soonest first, as the recent-live lists read them. */
    public List<Map<String, Object>> upcomingLives(String user) {
        long now = System.currentTimeMillis();
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> section : ownedSections(user)) {
            long start = (long) section.get("startTime"), end = (long) section.get("endTime");
            if (end < now) continue;
            Map<String, Object> live = live(section);
            items.add(map("id", section.get("id"), "name", section.get("name"),
                    "courseId", section.get("courseId"), "courseName", ((Map<?, ?>) live.get("course")).get("name"),
                    "startTime", start, "endTime", end, "liveState", live.get("state"),
                    "hasReservation", set(reservations, user).contains(section.get("id").toString())
                            || set(reservations, user).contains(section.get("courseId").toString()),
                    "timeDescription", new java.text.SimpleDateFormat("MM-dd HH:mm").format(new java.util.Date(start)),
                    "teacher", live.get("teacher")));
        }
        return items;
    }

    /**
     * Adds a live section to a course of the catalogue, between start and end (milliseconds), on the
     * app's own class platform; returns it (a "plateType" of CC puts it on CC, a "type" of RECORD makes it a record).
     */
    public Map<String, Object> addSection(String courseId, String name, long startTime, long endTime) {
        Map<String, Object> course = course(courseId);
        List<Map<String, Object>> list = sections.computeIfAbsent(courseId, k -> new ArrayList<>());
        Map<String, Object> section = map("id", courseId + "-section-" + (list.size() + 1), "name", name, "type", "LIVE",
                "startTime", startTime, "endTime", endTime, "canTry", false, "courseId", courseId, "plateType", 2);
        list.add(section);
        course.put("classHour", list.size());
        course.put("subDescription", "共" + list.size() + "课时");
        return section;
    }

    /** Gives the user a course of the catalogue (a purchase or a free subscription). */
    public void own(String userId, String courseId) {
        set(owned, userId).add(course(courseId).get("id").toString());
        course(courseId).put("purchaseNumber", (int) course(courseId).get("purchaseNumber") + 1);
    }

    /** Books a reminder of the section's live, or (a course's id) the course's free trial, for the user. */
    public void reserve(String userId, String sectionOrCourseId) {
        set(reservations, userId).add(sectionOrCourseId);
    }

    /** Lets owners of one course upgrade it to another for the price. */
    public void addUpgrade(String fromCourseId, String toCourseId, double price) {
        upgrades.computeIfAbsent(course(fromCourseId).get("id").toString(), k -> new LinkedHashMap<>()).put(course(toCourseId).get("id").toString(), price);
    }

    /** Adds a service (its type, title and link) to a course's study page. */
    public void addDisplay(String courseId, int type, String title, String url) {
        displays.computeIfAbsent(course(courseId).get("id"), k -> new ArrayList<>()).add(map("type", type, "title", title, "url", url));
    }

    /** Records how much of an owned course the user has learned (0 to 1). */
    public void learn(String userId, String courseId, double share) {
        progress.computeIfAbsent(userId, k -> new LinkedHashMap<>()).put(owns(userId, courseId), share);
    }

    /** Records that the user opened the section of an owned course; it becomes the latest record. */
    public void open(String userId, String sectionId) {
        Map<String, Object> section = section(sectionId);
        owns(userId, section.get("courseId").toString());
        List<Map<String, Object>> opened = records.computeIfAbsent(userId, k -> new ArrayList<>());
        opened.remove(section);
        opened.add(0, section);
    }

    /** The catalogue's course with this id; Fail 404 when there is none. */
    public Map<String, Object> course(String id) {
        for (Map<String, Object> course : courses) {
            if (course.get("id").equals(id)) return course;
        }
        throw new ApiServer.Fail(404, "课程不存在");
    }

    /** The section with this id; Fail 404 when there is none. */
    public Map<String, Object> section(String id) {
        for (List<Map<String, Object>> list : sections.values()) {
            for (Map<String, Object> section : list) {
                if (section.get("id").equals(id)) return section;
            }
        }
        throw new ApiServer.Fail(404, "课节不存在");
    }

    /** The sections of a course of the catalogue, in order. */
    public List<Map<String, Object>> sectionsOf(String courseId) {
        return sections.getOrDefault(courseId, Collections.emptyList());
    }

    /** The catalogue, or only its courses in one of these categories when the set is not empty. */
    public List<Map<String, Object>> catalogue(Set<String> categoryIds) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> course : courses) {
            if (categoryIds.isEmpty() || categoryIds.contains(categoryOf(course))) result.add(course);
        }
        return result;
    }

    /** Whether the user owns the course (a guest owns none). */
    public boolean owns(String userId, Map<String, Object> course) {
        return userId != null && owned(userId).contains(course.get("id").toString());
    }

    private Object hide(ApiServer.Request r, String courseId) {
        hide(user(r), courseId, Boolean.parseBoolean(r.param("hide", "true")));
        return null;
    }

    /** Hides an owned course from the user's lists, or shows it again. */
    public void hide(String userId, String courseId, boolean hide) {
        String id = owns(userId, courseId);
        Set<String> hides = set(hidden, userId);
        if (hide) hides.add(id);
        else hides.remove(id);
    }

    /**
     * The user's courses for the my-courses lists: moved to the top first (the latest moved first),
     * filtered by the list's flags as the app sends them.
     */
    private List<Map<String, Object>> mine(String user, ApiServer.Request r) {
        String category = r.param("categoryId");
        String status = r.param("learnStatus");
        String keyword = r.param("keyword");
        long now = System.currentTimeMillis();
        List<Map<String, Object>> tops = new ArrayList<>();
        List<Map<String, Object>> rest = new ArrayList<>();
        for (String id : owned(user)) {
            Map<String, Object> course = new LinkedHashMap<>(course(id));
            boolean isHidden = set(hidden, user).contains(id);
            boolean expired = (long) course.get("expiredTime") < now;
            if (isHidden != Boolean.parseBoolean(r.param("hide", "false"))) continue;
            if (r.param("expired") != null && expired != Boolean.parseBoolean(r.param("expired"))) continue;
            if (r.param("free") != null && ((double) course.get("sellingPrice") == 0) != Boolean.parseBoolean(r.param("free"))) continue;
            if (Boolean.parseBoolean(r.param("hasTask", "false")) && course.get("bookId") == null) continue;
            if (category != null && !category.isEmpty() && !category.equals(categoryOf(course))) continue;
            if (keyword != null && !keyword.isEmpty() && !course.get("name").toString().contains(keyword)) continue;
            double process = progress.computeIfAbsent(user, k -> new LinkedHashMap<>()).getOrDefault(id, 0.0);
            if ("UNSTART".equals(status) && process > 0) continue;
            if ("ING".equals(status) && (process == 0 || process >= 1)) continue;
            course.put("learnProcess", process);
            course.put("hidden", isHidden);
            course.put("idForHide", id);
            course.put("expired", expired);
            course.put("freeCourseIsPay", true);
            boolean isTop = set(top, user).contains(id);
            course.put("movedToTop", isTop);
            (isTop ? tops : rest).add(course);
        }
        List<String> topOrder = new ArrayList<>(set(top, user));
        tops.sort(Comparator.comparingInt(c -> -topOrder.indexOf(c.get("id").toString())));
        Collections.reverse(rest);
        tops.addAll(rest);
        return tops;
    }

    /** A section as the live lists read it: its state now (1 not begun, 2 live, 4 replay) and its course. */
    private Map<String, Object> live(Map<String, Object> section) {
        Map<String, Object> course = course(section.get("courseId").toString());
        long now = System.currentTimeMillis();
        Map<String, Object> item = new LinkedHashMap<>(section);
        item.put("state", now < (long) section.get("startTime") ? 1 : now <= (long) section.get("endTime") ? 2 : 4);
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> teachers = (List<Map<String, Object>>) course.get("teachers");
        item.put("teacher", teachers.isEmpty() ? null : teachers.get(0));
        // the course's other teachers assist
        item.put("assistantsStr", teachers.stream().skip(1).map(t -> String.valueOf(t.get("name"))).collect(java.util.stream.Collectors.joining(" ")));
        item.put("course", map("id", course.get("id"), "name", course.get("name"), "image", "",
                "categories", categoriesOf(course)));
        return item;
    }

    /** A CC section's play parameters for the viewer (named by their nickname), under the names that each of the app's beans reads. */
    private static Map<String, Object> cc(UserArea.User viewer, Map<String, Object> section) {
        String user = viewer.id, id = section.get("id").toString(), account = "cc-" + section.get("courseId"), video = "video-" + id, key = "key-" + account;
        return map("id", account, "userId", account, "roomId", "room-" + id, "liveId", "live-" + id, "recordId", "record-" + id,
                "videoId", video, "recordVideoId", video, "apiKey", key, "recordApiKey", key,
                "userName", user, "viewerName", viewer.nickname, "userPassword", "pw-" + user, "viewerToken", "pw-" + user);
    }

    private List<Map<String, Object>> ownedSections(String user) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String id : owned(user)) list.addAll(sectionsOf(id));
        list.sort(Comparator.comparingLong(s -> (long) s.get("startTime")));
        return list;
    }

    private static List<Map<String, Object>> filter(List<Map<String, Object>> list, boolean paid) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (Map<String, Object> course : list) {
            if (((double) course.get("sellingPrice") > 0) == paid) result.add(course);
        }
        return result;
    }

    /** One page (page, length; page 0 is the first too) of the list, as CourseEntity and the other areas' paged beans read it. */
    static Map<String, Object> page(ApiServer.Request r, List<Map<String, Object>> all) {
        int length = r.intParam("length", 20), page = r.intParam("page", 1);
        int from = Math.min(all.size(), Math.max(0, (page - 1) * length));
        int to = Math.min(all.size(), from + length);
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("list", new ArrayList<>(all.subList(from, to)));
        result.put("total", all.size());
        result.put("end", to >= all.size());
        result.put("timestamp", System.currentTimeMillis());
        return result;
    }

    /** The trial sections of a course whose trial the user booked; Fail 400 when it is not booked. */
    private List<Map<String, Object>> trials(String user, String courseId) {
        String id = String.valueOf(course(courseId).get("id"));
        if (!set(reservations, user).contains(id)) throw new ApiServer.Fail(400, "请先预约试听");
        List<Map<String, Object>> tries = new ArrayList<>();
        for (Map<String, Object> section : sectionsOf(id)) {
            if (Boolean.TRUE.equals(section.get("canTry"))) tries.add(section);
        }
        return tries;
    }

    private String owns(String user, String courseId) {
        if (courseId == null || !owned(user).contains(courseId)) throw new ApiServer.Fail(400, "未拥有该课程");
        return courseId;
    }

    private Set<String> owned(String user) {
        return set(owned, user);
    }

    private static Set<String> set(Map<String, Set<String>> map, String user) {
        return map.computeIfAbsent(user, k -> new LinkedHashSet<>());
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> categoriesOf(Map<String, Object> course) {
        return (List<Map<String, Object>>) course.get("categories");
    }

    private static String categoryOf(Map<String, Object> course) {
        List<Map<String, Object>> categories = categoriesOf(course);
        return categories.isEmpty() ? null : String.valueOf(categories.get(0).get("id"));
    }

    private static String user(ApiServer.Request r) {
        return ApiServer.area(UserArea.class).current(r).id;
    }

    static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }
}
