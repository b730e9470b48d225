package apiserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the API's admission information: the articles a college publishes (its admission
 * regulations, type 1) or that belong to no college (postgraduate knowledge, type 2), and the
 * retest score lines of a college's majors by year and degree kind, each subject set against the
 * national line of that year (CollegeArea). Lists are paged as the app asks (page, length; 20 a page
 * by default).
 */
public final class AdmissionInfoArea implements ApiServer.Area {
    private final List<Map<String, Object>> articles = new ArrayList<>();
    private final List<Map<String, Object>> scoreLines = new ArrayList<>();
    private int serial;

    @Override
    public void register(ApiServer server) {
        server.get("/api/university/admission/info", r -> {
            // The articles of the asked type, of the asked college or of none, newest first.
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> a : articles) {
                if (String.valueOf(a.get("type")).equals(r.param("type"))
                        && String.valueOf(a.get("universityId")).equals(String.valueOf(r.param("universityId")))) {
                    found.add(0, a);
                }
            }
            return CourseArea.page(r, found);
        });
        server.get("/api/university/retest/score/filter", r -> {
            // The years of a college's score lines, newest first, each with its degree kinds.
            Map<Integer, List<Integer>> years = new LinkedHashMap<>();
            for (Map<String, Object> line : linesOf(r.param("universityId"), null, null, null)) {
                List<Integer> masters = years.computeIfAbsent((Integer) line.get("year"), y -> new ArrayList<>());
                if (!masters.contains(line.get("master"))) masters.add((Integer) line.get("master"));
            }
            List<Map<String, Object>> result = new ArrayList<>();
            for (Map.Entry<Integer, List<Integer>> e : years.entrySet()) {
                Map<String, Object> year = new LinkedHashMap<>();
                year.put("year", e.getKey());
                year.put("masters", e.getValue());
                result.add(year);
            }
            result.sort((a, b) -> (Integer) b.get("year") - (Integer) a.get("year"));
            return result;
        });
        server.get("/api/university/retest/score/discipline", r -> {
            // The disciplines a college's score lines of the year and degree kind fall under.
            Map<String, Map<String, Object>> disciplines = new LinkedHashMap<>();
            for (Map<String, Object> line : linesOf(r.param("universityId"), r.param("year"), r.param("master"), null)) {
                Map<String, Object> d = new LinkedHashMap<>();
                d.put("id", line.get("disciplineId"));
                d.put("name", line.get("discipline"));
                d.put("masters", List.of(line.get("master")));
                disciplines.putIfAbsent((String) line.get("disciplineId"), d);
            }
            return new ArrayList<>(disciplines.values());
        });
        server.get("/api/university/retest/score", r -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (Map<String, Object> line : linesOf(r.param("universityId"), r.param("year"), r.param("master"), r.param("disciplineId"))) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("specialName", line.get("specialName"));
                row.put("specialCode", line.get("specialCode"));
                JsonObject national = nationalLine((Integer) line.get("year"), (Integer) line.get("master"), (String) line.get("specialCode"));
                for (String subject : new String[]{"total", "politics", "english", "specialOne", "specialTwo"}) {
                    int score = (Integer) line.get(subject);
                    row.put(subject, score);
                    // Above the national line by: the total against its total, politics and English
                    // against the line of a 100-point subject, the two specialties against the other.
                    String key = subject.equals("total") ? "total" : subject.startsWith("special") ? "singleOver" : "singleFull";
                    int least = national == null || !national.has(key) ? 0 : Integer.parseInt(national.get(key).getAsString());
                    row.put("diff" + Character.toUpperCase(subject.charAt(0)) + subject.substring(1), national == null ? 0 : score - least);
                }
                found.add(row);
            }
            return CourseArea.page(r, found);
        });
    }

    /** An article of a college (universityId null: of none); type 1 regulation, 2 knowledge. */
    public Map<String, Object> addArticle(String universityId, int type, int year, String title, String content) {
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("id", "article-" + (++serial));
        a.put("universityId", universityId);
        a.put("type", type);
        a.put("year", year);
        a.put("title", title);
        a.put("content", content);
        a.put("created", System.currentTimeMillis());
        articles.add(a);
        return a;
    }

    /** A major's retest score line at a college in a year, for a degree kind (MasterType value). */
    public void addScoreLine(Map<String, Object> university, int year, int master, String discipline, String specialCode,
                             String specialName, int total, int politics, int english, int specialOne, int specialTwo) {
        Map<String, Object> line = new LinkedHashMap<>();
        line.put("universityId", university.get("id"));
        line.put("year", year);
        line.put("master", master);
        line.put("disciplineId", "discipline-" + discipline);
        line.put("discipline", discipline);
        line.put("specialCode", specialCode);
        line.put("specialName", specialName);
        line.put("total", total);
        line.put("politics", politics);
        line.put("english", english);
        line.put("specialOne", specialOne);
        line.put("specialTwo", specialTwo);
        scoreLines.add(line);
    }

    private List<Map<String, Object>> linesOf(String universityId, String year, String master, String disciplineId) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (Map<String, Object> line : scoreLines) {
            if (!line.get("universityId").equals(universityId)) continue;
            if (year != null && !year.equals(String.valueOf(line.get("year")))) continue;
            if (master != null && !master.equals(String.valueOf(line.get("master")))) continue;
            if (disciplineId != null && !disciplineId.equals(line.get("disciplineId"))) continue;
            found.add(line);
        }
        return found;
    }

    /**
     * The first area's national line of the year and degree kind for the discipline the major's code
     * begins with (its first two digits), or null when there is none.
     */
    private static JsonObject nationalLine(int year, int master, String specialCode) {
        Map<String, Object> line = ApiServer.area(CollegeArea.class).nationalLine(year, master);
        if (line == null || line.get("score") == null || ((String) line.get("score")).isEmpty()) return null;
        JsonArray lines = ApiServer.GSON.fromJson(URLDecoder.decode((String) line.get("score"), StandardCharsets.UTF_8), JsonArray.class);
        for (JsonElement e : lines) {
            JsonObject special = e.getAsJsonObject();
            if (specialCode.startsWith(special.get("specialCode").getAsString())) {
                JsonArray substance = special.getAsJsonArray("substance");
                return substance == null || substance.size() == 0 ? null : substance.get(0).getAsJsonObject();
            }
        }
        return null;
    }
}
