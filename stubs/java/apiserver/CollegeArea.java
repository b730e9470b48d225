package apiserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the API's college library: the colleges (with their address, type, features and
 * how often they are viewed), their majors (by discipline and degree kind), the colleges and majors
 * each user follows, and the national lines.
 * Lists are paged as the app asks (page, length; 20 a page by default).
 */
public final class CollegeArea implements ApiServer.Area {
    /** Follow kinds as the app's follow list asks for them (FollowItemType). */
    static final int SCHOOL = 1;
    static final int MAJOR = 2;

    private final List<Map<String, Object>> universities = new ArrayList<>();
    private final List<Map<String, Object>> majors = new ArrayList<>();
    private final List<Map<String, Object>> nationalLines = new ArrayList<>();
    /** Follows by user id: each a {type, university | major}. */
    private final Map<String, List<Map<String, Object>>> follows = new LinkedHashMap<>();
    private int serial;
    private int aiCount;
    /** The AI analyses asked for: the user and the request's fields. */
    public final List<Map<String, Object>> analyses = new ArrayList<>();

    @Override
    public void register(ApiServer server) {
        server.get("/api/university/universities", r -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> u : universities) {
                if (matches(u, r)) found.add(u);
            }
            if ("hot".equals(r.param("sort"))) {
                found.sort((a, b) -> Integer.compare((Integer) b.get("hot"), (Integer) a.get("hot")));
            }
            return CourseArea.page(r, found);
        });
        server.get("/api/university/universities/one", r -> {
            Map<String, Object> u = find(universities, r.param("id") != null ? r.param("id") : r.param("universityId"));
            u.put("hot", (Integer) u.get("hot") + 1);
            Map<String, Object> copy = new LinkedHashMap<>(u);
            copy.put("followed", followOf(userId(r), SCHOOL, (String) u.get("id")) != null);
            return copy;
        });
        server.get("/api/university/user/follow", r -> {
            int type = r.param("type") == null ? SCHOOL : Integer.parseInt(r.param("type"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> f : followsOf(userId(r))) {
                if (((Integer) f.get("type")) == type) list.add(f);
            }
            return CourseArea.page(r, list);
        });
        server.put("/api/university/user/follow/one", r -> {
            String userId = ApiServer.area(UserArea.class).current(r).id;
            int type = Integer.parseInt(r.param("type"));
            String id = r.param("id");
            Map<String, Object> existing = followOf(userId, type, id);
            boolean follow = !"false".equals(r.param("follow"));
            if (follow && existing == null) {
                Map<String, Object> f = new LinkedHashMap<>();
                f.put("id", "follow-" + (++serial));
                f.put("type", type);
                f.put(type == SCHOOL ? "university" : "major", find(type == SCHOOL ? universities : majors, id));
                followsOf(userId).add(0, f);
            } else if (!follow && existing != null) {
                followsOf(userId).remove(existing);
            }
            return null;
        });
        server.get("/api/university/admissions/majors/list", r -> {
            // The disciplines, each with its first disciplines and their majors (each major once, whichever
            // colleges have it), of one degree kind.
            Map<String, Map<String, Object>> disciplines = new LinkedHashMap<>();
            for (Map<String, Object> m : majors) {
                if (m.get("discipline") == null || (r.param("master") != null && !r.param("master").equals(String.valueOf(m.get("master"))))) continue;
                Map<?, ?> discipline = (Map<?, ?>) m.get("discipline");
                Map<String, Object> d = disciplines.computeIfAbsent((String) discipline.get("name"), name -> group(name, "firstDisciplines"));
                d.put("masters", Arrays.asList(m.get("master")));
                List<Map<String, Object>> firsts = list(d, "firstDisciplines");
                Map<String, Object> first = null;
                String firstName = (String) ((Map<?, ?>) m.get("firstDiscipline")).get("name");
                for (Map<String, Object> f : firsts) if (f.get("name").equals(firstName)) first = f;
                if (first == null) firsts.add(first = group(firstName, "admissionsMajors"));
                if (listed(list(first, "admissionsMajors"), m)) continue;
                Map<String, Object> major = new LinkedHashMap<>(m);
                major.remove("university");
                list(first, "admissionsMajors").add(major);
            }
            return new ArrayList<>(disciplines.values());
        });
        server.get("/api/university/admissions/majors", r -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> m : majors) {
                if ((r.param("name") == null || ((String) m.get("name")).contains(r.param("name"))) && !listed(found, m)) found.add(m);
            }
            return CourseArea.page(r, found);
        });
        server.get("/api/university/universities/major", r -> {
            // The colleges that have the major, each as {id, university}.
            Map<String, Object> major = find(majors, r.param("majorId"));
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> m : majors) {
                if (m.get("code").equals(major.get("code")) && m.get("university") != null) {
                    Map<String, Object> row = new LinkedHashMap<>();
                    row.put("id", m.get("id"));
                    row.put("university", m.get("university"));
                    found.add(row);
                }
            }
            return CourseArea.page(r, found);
        });
        server.get("/api/university/admissions/majors/one", r -> {
            Map<String, Object> major = find(majors, r.param("id"));
            Map<String, Object> intro = new LinkedHashMap<>();
            intro.put("id", major.get("id"));
            intro.put("name", major.get("name"));
            intro.put("content", major.get("introduction"));
            return intro;
        });
        server.get("/api/university/adjust/list", r -> {
            // A college's admitting departments (the departmentName its majors were given), each with
            // its majors.
            Map<String, Map<String, Object>> departments = new LinkedHashMap<>();
            for (Map<String, Object> m : majors) {
                Map<?, ?> u = (Map<?, ?>) m.get("university");
                if (m.get("departmentName") == null || u == null || !u.get("id").equals(r.param("universityId"))) continue;
                Map<String, Object> d = departments.computeIfAbsent((String) m.get("departmentName"), name -> group(name, "majors"));
                Map<String, Object> major = new LinkedHashMap<>();
                major.put("id", m.get("id"));
                major.put("name", m.get("name"));
                major.put("code", m.get("code"));
                list(d, "majors").add(major);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("list", new ArrayList<>(departments.values()));
            return Arrays.asList(result);
        });
        server.get("/api/university/adjust/compare", r -> {
            // One admission row per compared major, in the order asked: its college (address, type,
            // features), the major itself and its discipline.
            List<Map<String, Object>> rows = new ArrayList<>();
            for (String id : r.param("ids").split(",")) {
                Map<String, Object> m = find(majors, id);
                Map<?, ?> u = (Map<?, ?>) m.get("university");
                Map<String, Object> major = new LinkedHashMap<>();
                major.put("id", m.get("id"));
                major.put("name", m.get("name"));
                major.put("code", m.get("code"));
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", m.get("id"));
                row.put("university", u);
                row.put("major", major);
                row.put("master", m.get("master"));
                row.put("address", u.get("address"));
                row.put("features", u.get("features"));
                row.put("universityType", u.get("type"));
                row.put("discipline", m.get("discipline"));
                // The major's latest admissions (MajorArea): its year, study type and places, and
                // whether it names exam subjects; and an adjustment place of the major, if one stands.
                MajorArea details = ApiServer.area(MajorArea.class);
                for (Map<String, Object> a : details.admissionsOf(id)) {
                    if (row.get("year") != null && (Integer) row.get("year") > (Integer) a.get("year")) continue;
                    row.put("year", a.get("year"));
                    row.put("majorType", a.get("majorType"));
                    row.put("number", a.get("number"));
                    row.put("hasSubject", a.get("subjects") != null);
                }
                Map<String, Object> adjust = details.adjustOf(id);
                row.put("hasAdjust", adjust != null);
                if (adjust != null) row.put("adjustInfoId", adjust.get("id"));
                rows.add(row);
            }
            return rows;
        });
        server.get("/api/university/address", r -> CourseArea.page(r, distinct("address")));
        server.get("/api/university/feature", r -> CourseArea.page(r, distinct("features")));
        server.get("/api/university/sysconfigs", r -> {
            // The one setting the app asks for: how many smart college finder reports were made.
            List<Map<String, Object>> list = new ArrayList<>();
            if ("useAISelectCount".equals(r.param("key"))) {
                Map<String, Object> value = new LinkedHashMap<>();
                value.put("value", String.valueOf(aiCount));
                list.add(value);
            }
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("list", list);
            return result;
        });
        server.put("/api/university/universities/ai/count", r -> {
            aiCount++;
            return null;
        });
        server.post("/api/university/artificial", r -> {
            // each analysis a user asks for is kept with what it was asked over (see analyses)
            Map<String, Object> analysis = new LinkedHashMap<>();
            UserArea.User user = ApiServer.area(UserArea.class).currentOrNull(r);
            analysis.put("userId", user == null ? null : user.id);
            analysis.put("request", r.json);
            analyses.add(analysis);
            return analysis;
        });
        server.get("/api/university/universities/ai", r -> {
            // The colleges whose admission line of the asked major (any major when none is asked) the
            // score reaches, in the asked area and of the asked level, highest line first.
            Object code = r.param("admissionsMajorId") == null ? null : find(majors, r.param("admissionsMajorId")).get("code");
            int score = r.intParam("score", Integer.MAX_VALUE);
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> m : majors) {
                Map<?, ?> u = (Map<?, ?>) m.get("university");
                if (m.get("score") == null || u == null || (code != null && !code.equals(m.get("code"))) || (Integer) m.get("score") > score) continue;
                if (r.param("addressId") != null && !r.param("addressId").equals(((Map<?, ?>) u.get("address")).get("id"))) continue;
                String levelId = r.param("featureIds");
                boolean level = levelId == null;
                for (Object f : (List<?>) u.get("features")) level |= ((Map<?, ?>) f).get("id").equals(levelId);
                if (!level) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                for (Map.Entry<?, ?> e : u.entrySet()) row.put((String) e.getKey(), e.getValue());
                row.put("departmentName", m.get("departmentName"));
                row.put("score", m.get("score"));
                row.put("year", m.get("year"));
                found.add(row);
            }
            found.sort((a, b) -> Integer.compare((Integer) b.get("score"), (Integer) a.get("score")));
            return CourseArea.page(r, found);
        });
        server.get("/api/university/national/line/filter", r -> {
            List<Integer> years = new ArrayList<>();
            List<Integer> masters = new ArrayList<>();
            for (Map<String, Object> line : nationalLines) {
                if (!years.contains(line.get("year"))) years.add((Integer) line.get("year"));
                if (!masters.contains(line.get("master"))) masters.add((Integer) line.get("master"));
            }
            Map<String, Object> filter = new LinkedHashMap<>();
            filter.put("years", years);
            filter.put("masters", masters);
            return filter;
        });
        server.get("/api/university/national/line", r -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> line : nationalLines) {
                if ((r.param("year") == null || r.param("year").equals(String.valueOf(line.get("year"))))
                        && (r.param("master") == null || r.param("master").equals(String.valueOf(line.get("master"))))) {
                    found.add(line);
                }
            }
            return CourseArea.page(r, found);
        });
    }

    /** Adds a college, as a test's or a run's starting point; hot is how often it was viewed. */
    public Map<String, Object> addUniversity(String name, String province, int type, int hot, String... features) {
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("id", "university-" + (++serial));
        u.put("name", name);
        u.put("logo_img", "");
        u.put("logoImg", "");
        u.put("type", type);
        u.put("hot", hot);
        Map<String, Object> address = new LinkedHashMap<>();
        address.put("id", "address-" + province);
        address.put("name", province);
        u.put("address", address);
        List<Map<String, Object>> list = new ArrayList<>();
        for (String feature : features) {
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("id", "feature-" + feature);
            f.put("name", feature);
            list.add(f);
        }
        u.put("features", list);
        universities.add(u);
        return u;
    }

    /** Adds a major of a college. */
    public Map<String, Object> addMajor(Map<String, Object> university, String code, String name) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", "major-" + (++serial));
        m.put("code", code);
        m.put("name", name);
        m.put("university", university);
        majors.add(m);
        return m;
    }

    /** Sets a major's admission line: the year's lowest admitted score, and the department that admits. */
    public void setAdmissionLine(Map<String, Object> major, int year, int score, String departmentName) {
        major.put("year", year);
        major.put("score", score);
        major.put("departmentName", departmentName);
    }

    /** Adds a major of a college under its discipline and first discipline, for a degree kind (MasterType value). */
    public Map<String, Object> addMajor(Map<String, Object> university, String discipline, String firstDiscipline, String code, String name, int master) {
        Map<String, Object> m = addMajor(university, code, name);
        m.put("discipline", group(discipline, "majors"));
        m.put("firstDiscipline", group(firstDiscipline, "majors"));
        m.put("master", master);
        return m;
    }

    /**
     * Adds a year's national line for a degree kind (MasterType value); score is the lines' JSON as
     * the app reads it (URL-encoded).
     */
    public void addNationalLine(int year, int master, String score, String remark) {
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("year", year);
        line.put("master", master);
        line.put("score", score);
        line.put("remark", remark);
        nationalLines.add(line);
    }

    /** The national line added for the year and degree kind, or null. */
    Map<String, Object> nationalLine(int year, int master) {
        for (Map<String, Object> line : nationalLines) {
            if (line.get("year").equals(year) && line.get("master").equals(master)) return line;
        }
        return null;
    }

    /** A major added by addMajor (Fail 404 when there is none). */
    Map<String, Object> major(String id) {
        return find(majors, id);
    }

    /** Whether the signed-in user of the request follows this college (SCHOOL) or major (MAJOR). */
    boolean followed(ApiServer.Request r, int type, String id) {
        return followOf(userId(r), type, id) != null;
    }

    private boolean matches(Map<String, Object> u, ApiServer.Request r) {
        String keyword = r.param("keyword") != null ? r.param("keyword") : r.param("name");
        if (keyword != null && !((String) u.get("name")).contains(keyword)) return false;
        String types = r.param("types");
        if (types != null && !Arrays.asList(types.split(",")).contains(String.valueOf(u.get("type")))) return false;
        String addressIds = r.param("addressIds");
        if (addressIds != null
                && !Arrays.asList(addressIds.split(",")).contains(((Map<?, ?>) u.get("address")).get("id"))) return false;
        String featureIds = r.param("featureIds");
        if (featureIds != null) {
            for (String id : featureIds.split(",")) {
                boolean has = false;
                for (Object f : (List<?>) u.get("features")) has |= id.equals(((Map<?, ?>) f).get("id"));
                if (!has) return false;
            }
        }
        return true;
    }

    /** The colleges' addresses ("address") or features ("features"), each once, as {id, name}. */
    private List<Map<String, Object>> distinct(String key) {
        Map<Object, Map<String, Object>> found = new LinkedHashMap<>();
        for (Map<String, Object> u : universities) {
            Object value = u.get(key);
            for (Object item : value instanceof List ? (List<?>) value : Arrays.asList(value)) {
                Map<?, ?> m = (Map<?, ?>) item;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", m.get("id"));
                row.put("name", m.get("name"));
                found.put(m.get("id"), row);
            }
        }
        return new ArrayList<>(found.values());
    }

    /** Whether a major of the same code (another college's) is in the list already. */
    private static boolean listed(List<Map<String, Object>> list, Map<String, Object> major) {
        for (Map<String, Object> m : list) if (m.get("code").equals(major.get("code"))) return true;
        return false;
    }

    private static Map<String, Object> group(String name, String children) {
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("id", "group-" + name);
        g.put("name", name);
        g.put(children, new ArrayList<Map<String, Object>>());
        return g;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Map<String, Object> map, String key) {
        return (List<Map<String, Object>>) map.get(key);
    }

    private static Map<String, Object> find(List<Map<String, Object>> list, String id) {
        for (Map<String, Object> item : list) {
            if (item.get("id").equals(id)) return item;
        }
        throw new ApiServer.Fail(404, "not found: " + id);
    }

    private String userId(ApiServer.Request r) {
        UserArea.User user = ApiServer.area(UserArea.class).currentOrNull(r);
        return user == null ? null : user.id;
    }

    private List<Map<String, Object>> followsOf(String userId) {
        if (userId == null) return new ArrayList<>();
        return follows.computeIfAbsent(userId, k -> new ArrayList<>());
    }

    private Map<String, Object> followOf(String userId, int type, String id) {
        for (Map<String, Object> f : followsOf(userId)) {
            Object target = f.get(type == SCHOOL ? "university" : "major");
            if (((Integer) f.get("type")) == type && target != null && id.equals(((Map<?, ?>) target).get("id"))) return f;
        }
        return null;
    }
}
