package apiserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the API's page configuration: the home page's components for the categories the
 * user picked (the courses of CourseArea in those categories), the pages and drafts put in with
 * putPage, data sources (a category's courses, a page at a time), the words the search box shows,
 * the user's study stage and the exam dates.
 */
public final class PageConfigArea implements ApiServer.Area {
    /** Page id to its components, for pages other than home (put in by putPage). */
    private final Map<String, List<Map<String, Object>>> pages = new LinkedHashMap<>();
    private final Map<String, List<Map<String, Object>>> drafts = new LinkedHashMap<>();
    /** The home page's navigation items (addNav), and the names they give the pages they open. */
    private final List<Map<String, Object>> navItems = new ArrayList<>();
    private final Map<String, String> pageNames = new LinkedHashMap<>();
    /** Per page, its sub-pages (id and name), which the page shows as tabs. */
    private final Map<String, List<Map<String, Object>>> subPages = new LinkedHashMap<>();
    /** The words the home search box cycles through. */
    public final List<String> searchWords = new ArrayList<>();
    /** Per user, the study stage they picked. */
    private final Map<String, String> stages = new LinkedHashMap<>();
    /** The next exam dates (milliseconds), or null when none is set. */
    public Long cetTime, postgraduateTime;
    /** The style of the home page's course list (ListStyle: CARD, or LIST whose rows carry a free course's 免费报名). */
    public String homeListStyle = "CARD";

    @Override
    public void register(ApiServer server) {
        server.get("/api/app_config/categories/components", r -> {
            Set<String> ids = new LinkedHashSet<>();
            for (String id : r.param("selectedCourseCategoryIds", "").split(",")) {
                if (!id.isEmpty()) ids.add(id);
            }
            List<Map<String, Object>> courses = ApiServer.area(CourseArea.class).catalogue(ids);
            List<Map<String, Object>> components = new ArrayList<>();
            if (!navItems.isEmpty()) {
                Map<String, Object> nav = new LinkedHashMap<>();
                nav.put("type", "NAVIGATION_GROUP");
                nav.put("navDetail", java.util.Collections.singletonMap("items", navItems));
                components.add(nav);
            }
            // A signed-in user's coming lives head the page, their more leading to all of them.
            UserArea.User user = ApiServer.area(UserArea.class).currentOrNull(r);
            List<Map<String, Object>> lives = user == null ? new ArrayList<>() : ApiServer.area(CourseArea.class).upcomingLives(user.id);
            if (!lives.isEmpty()) {
                Map<String, Object> live = new LinkedHashMap<>();
                live.put("name", "最近直播");
                live.put("hideHeader", false);
                live.put("hideMore", false);
                live.put("liveDataSourceId", "recent-lives");
                live.put("userSectionLives", lives.subList(0, Math.min(3, lives.size())));
                Map<String, Object> component = new LinkedHashMap<>();
                component.put("type", "LIVE_RECOMMENDATION");
                component.put("live", live);
                components.add(component);
            }
            if (!courses.isEmpty()) {
                components.add(gap());
                Map<String, Object> list = list("精选课程", String.join(",", ids), courses);
                ((Map<String, Object>) list.get("list")).put("style", homeListStyle);
                components.add(list);
            }
            return entity("home", "首页", components);
        });
        server.get("/api/app_config/pages/{pageId}", r -> page(pages, r.param("pageId")));
        server.get("/api/app_config/drafts/{pageId}", r -> page(drafts, r.param("pageId")));
        server.get("/api/app_config/data_sources", r -> {
            Set<String> ids = new LinkedHashSet<>();
            for (String id : r.param("dataSourceId", "").split(",")) {
                if (!id.isEmpty()) ids.add(id);
            }
            Map<String, Object> result = CourseArea.page(r, items(ApiServer.area(CourseArea.class).catalogue(ids)));
            result.put("id", r.param("dataSourceId"));
            return result;
        });
        server.get("/api/app_config/search_shows", r -> {
            List<Map<String, Object>> shows = new ArrayList<>();
            for (int i = 0; i < searchWords.size(); i++) {
                Map<String, Object> show = new LinkedHashMap<>();
                show.put("id", String.valueOf(i + 1));
                show.put("name", searchWords.get(i));
                shows.add(show);
            }
            return shows;
        });
        server.get("/api/users/stage", r -> {
            UserArea.User user = ApiServer.area(UserArea.class).currentOrNull(r);
            String stage = user == null ? null : stages.get(user.id);
            if (stage == null) return null;
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", stage);
            data.put("name", stage);
            return data;
        });
        server.put("/api/users/stage", r -> {
            stages.put(ApiServer.area(UserArea.class).current(r).id, r.param("name"));
            return null;
        });
        server.get("/api/app_config/exam_time", r -> {
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("cetTime", cetTime == null ? null : String.valueOf(cetTime));
            data.put("postgraduateTime", postgraduateTime == null ? null : String.valueOf(postgraduateTime));
            return data;
        });
    }

    /** Puts a page (or a draft of it) of components, as ComponentData reads them. */
    public void putPage(String pageId, boolean draft, List<Map<String, Object>> components) {
        (draft ? drafts : pages).put(pageId, components);
    }

    /** Adds an item to the home page's navigation: it opens the page put in with putPage, or else the link. */
    public void addNav(String name, String pageId, String link) {
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("id", String.valueOf(navItems.size() + 1));
        item.put("pageId", pageId);
        item.put("name", name);
        item.put("link", link);
        navItems.add(item);
        if (pageId != null) pageNames.put(pageId, name);
    }

    /** Makes a page put in with putPage a tab of another page, under this name. */
    public void addSubPage(String pageId, String subPageId, String name) {
        Map<String, Object> sub = new LinkedHashMap<>();
        sub.put("id", subPageId);
        sub.put("name", name);
        subPages.computeIfAbsent(pageId, k -> new ArrayList<>()).add(sub);
    }

    /** A list component of courses: a title, then the courses as cards. */
    public static Map<String, Object> list(String name, String dataSourceId, List<Map<String, Object>> courses) {
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("name", name);
        list.put("style", "CARD");
        list.put("hideHeader", false);
        list.put("hideMore", false);
        list.put("limit", true);
        list.put("dataSourceId", dataSourceId);
        list.put("listItems", items(courses));
        Map<String, Object> component = new LinkedHashMap<>();
        component.put("type", "LIST");
        component.put("list", list);
        return component;
    }

    public static Map<String, Object> gap() {
        Map<String, Object> component = new LinkedHashMap<>();
        component.put("type", "GAP");
        component.put("gapHeight", 10);
        return component;
    }

    private static List<Map<String, Object>> items(List<Map<String, Object>> courses) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> course : courses) {
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("type", "COURSE");
            item.put("course", course);
            items.add(item);
        }
        return items;
    }

    private Map<String, Object> page(Map<String, List<Map<String, Object>>> from, String pageId) {
        List<Map<String, Object>> components = from.get(pageId);
        if (components == null) throw new ApiServer.Fail(404, "页面不存在");
        return entity(pageId, pageNames.getOrDefault(pageId, pageId), components);
    }

    private Map<String, Object> entity(String id, String name, List<Map<String, Object>> components) {
        Map<String, Object> entity = new LinkedHashMap<>();
        entity.put("id", id);
        entity.put("name", name);
        entity.put("timestamp", System.currentTimeMillis() / 1000);
        entity.put("componets", components);
        entity.put("pages", subPages.getOrDefault(id, Arrays.asList()));
        return entity;
    }
}
