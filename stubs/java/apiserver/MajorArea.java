package apiserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the API's major details: a major of CollegeArea with its introduction, its yearly
 * admissions (one record per study type and year) and the adjustment (调剂) places that colleges
 * offer for it, each college's majors by year and study type, and how many applied for a major
 * each year. Lists are paged as the app asks (page, length; 20 a page by default).
 */
public final class MajorArea implements ApiServer.Area {
    private final Map<String, String> introductions = new LinkedHashMap<>();
    private final List<Map<String, Object>> admissions = new ArrayList<>();
    private final List<Map<String, Object>> adjusts = new ArrayList<>();
    private final List<Map<String, Object>> applications = new ArrayList<>();
    private int serial;

    @Override
    public void register(ApiServer server) {
        server.get("/api/university/majors/one", r -> {
            Map<String, Object> major = new LinkedHashMap<>(college().major(r.param("id")));
            List<Integer> years = new ArrayList<>();
            for (Map<String, Object> a : admissionsOf(r.param("id"))) {
                if (!years.contains(a.get("year"))) years.add((Integer) a.get("year"));
            }
            years.sort((a, b) -> b - a);
            major.put("years", years);
            major.put("followed", college().followed(r, CollegeArea.MAJOR, r.param("id")));
            return major;
        });
        server.get("/api/university/admissions/majors/info", r -> {
            Map<String, Object> major = college().major(r.param("id"));
            Map<String, Object> intro = new LinkedHashMap<>();
            intro.put("id", major.get("id"));
            intro.put("name", major.get("name"));
            intro.put("content", introductions.get(r.param("id")));
            return intro;
        });
        server.get("/api/university/adjust/type", r -> {
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("list", admissionsOf(r.param("majorId")));
            return result;
        });
        server.get("/api/university/adjust/one", r -> {
            for (Map<String, Object> a : adjusts) {
                if (a.get("id").equals(r.param("id"))) return a;
            }
            throw new ApiServer.Fail(404, "no adjustment " + r.param("id"));
        });
        server.get("/api/university/majors", r -> {
            // The majors a college admits to, one row per study type and year (as the admissions were
            // added), narrowed by year, study type and a part of the name.
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> a : admissions) {
                Map<?, ?> major = (Map<?, ?>) a.get("major");
                if (!String.valueOf(((Map<?, ?>) major.get("university")).get("id")).equals(r.param("universityId"))) continue;
                if (r.param("id") != null && !r.param("id").equals(major.get("id"))) continue;
                if (r.param("year") != null && !r.param("year").equals(String.valueOf(a.get("year")))) continue;
                if (r.param("majorType") != null && !r.param("majorType").equals(String.valueOf(a.get("majorType")))) continue;
                if (r.param("name") != null && !((String) major.get("name")).contains(r.param("name"))) continue;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", major.get("id"));
                row.put("name", major.get("name"));
                row.put("code", major.get("code"));
                row.put("majorType", a.get("majorType"));
                row.put("number", a.get("number"));
                found.add(row);
            }
            return CourseArea.page(r, found);
        });
        server.get("/api/university/majors/filter", r -> {
            // The years (newest first) and study types of a college's admissions.
            List<Integer> years = new ArrayList<>();
            List<String> majorTypes = new ArrayList<>();
            for (Map<String, Object> a : admissions) {
                if (!String.valueOf(((Map<?, ?>) a.get("university")).get("id")).equals(r.param("id"))) continue;
                if (!years.contains(a.get("year"))) years.add((Integer) a.get("year"));
                if (!majorTypes.contains(String.valueOf(a.get("majorType")))) majorTypes.add(String.valueOf(a.get("majorType")));
            }
            years.sort((a, b) -> b - a);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("years", years);
            result.put("majorTypes", majorTypes);
            return result;
        });
        server.get("/api/university/majors/research", r -> {
            // A major's applications by year, newest first: how many applied, and how many its
            // admissions of that year took.
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> a : applications) {
                if (!a.get("majorId").equals(r.param("majorId"))) continue;
                if (r.param("year") != null && !r.param("year").equals(String.valueOf(a.get("year")))) continue;
                int admitted = 0;
                for (Map<String, Object> admission : admissionsOf(r.param("majorId"))) {
                    if (admission.get("year").equals(a.get("year"))) admitted += (Integer) admission.get("number");
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("year", a.get("year"));
                row.put("applyNumber", a.get("applyNumber"));
                row.put("admitNumber", admitted);
                found.add(row);
            }
            found.sort((a, b) -> (Integer) b.get("year") - (Integer) a.get("year"));
            return CourseArea.page(r, found);
        });
        server.get("/api/university/adjust", r -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> a : adjusts) {
                Map<?, ?> university = (Map<?, ?>) a.get("university");
                Map<?, ?> major = (Map<?, ?>) a.get("major");
                if (r.param("universityId") != null && !r.param("universityId").equals(university.get("id"))) continue;
                if (r.param("keyword") != null && !((String) major.get("name")).contains(r.param("keyword"))
                        && !((String) university.get("name")).contains(r.param("keyword"))) continue;
                found.add(a);
            }
            return CourseArea.page(r, found);
        });
    }

    /** How many applied for a major in a year. */
    public void addApplications(Map<String, Object> major, int year, int applyNumber) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("majorId", major.get("id"));
        a.put("year", year);
        a.put("applyNumber", applyNumber);
        applications.add(a);
    }

    public void setIntroduction(String majorId, String content) {
        introductions.put(majorId, content);
    }

    /** A year's admissions of a major for a study type (MajorStudyType value): places, research direction, exam subjects. */
    public Map<String, Object> addAdmissions(Map<String, Object> major, int year, int majorType, int number, String direction, String subjects) {
        Map<String, Object> a = record(major, year, majorType, number);
        a.put("direction", direction);
        a.put("subjects", subjects);
        admissions.add(a);
        return a;
    }

    /** An adjustment place that the major's college offers in a year. */
    public Map<String, Object> addAdjust(Map<String, Object> major, int year, int majorType, int number, String remark) {
        Map<String, Object> a = record(major, year, majorType, number);
        a.put("remark", remark);
        a.put("address", ((Map<?, ?>) major.get("university")).get("address"));
        adjusts.add(a);
        return a;
    }

    private Map<String, Object> record(Map<String, Object> major, int year, int majorType, int number) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("id", "admissions-" + (++serial));
        a.put("university", major.get("university"));
        a.put("major", major);
        a.put("code", major.get("code"));
        a.put("year", year);
        a.put("majorType", majorType);
        a.put("master", major.getOrDefault("master", 0));
        a.put("discipline", major.get("discipline"));
        a.put("firstDiscipline", major.get("firstDiscipline"));
        a.put("number", number);
        return a;
    }

    /** The first adjustment place offered for the major, or null. */
    Map<String, Object> adjustOf(String majorId) {
        for (Map<String, Object> a : adjusts) {
            if (((Map<?, ?>) a.get("major")).get("id").equals(majorId)) return a;
        }
        return null;
    }

    List<Map<String, Object>> admissionsOf(String majorId) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> a : admissions) {
            if (((Map<?, ?>) a.get("major")).get("id").equals(majorId)) found.add(a);
        }
        return found;
    }

    private static CollegeArea college() {
        return ApiServer.area(CollegeArea.class);
    }
}
