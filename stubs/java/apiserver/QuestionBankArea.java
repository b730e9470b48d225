package apiserver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the API's question bank tab: the classifications and their disciplines, each
 * discipline's exercise and past paper sets, the mock exams a page at a time, the user's answers
 * counted per discipline, per mock and over the whole bank, and the tab's banners by category.
 * Tests put the catalogue in with {@link #addDiscipline}, {@link #addSet}, {@link #addMock} and
 * {@link #addBanner}; {@link #answer} and {@link #favorite} record what the user did.
 */
public final class QuestionBankArea implements ApiServer.Area {
    /** The key under which answers in the mock exams are counted. */
    static final String MOCKS = "mocks";
    /** classification name -> its disciplines {id, name}. */
    private final Map<String, List<Map<String, Object>>> classifications = new LinkedHashMap<>();
    /** discipline id -> set kind ("exercise" or "real") -> the set. */
    private final Map<String, Map<String, Map<String, Object>>> sets = new LinkedHashMap<>();
    private final List<Map<String, Object>> mocks = new ArrayList<>();
    private final Map<String, List<Map<String, Object>>> banners = new LinkedHashMap<>();
    /** user id -> set key (discipline id or MOCKS) -> question id -> last answer correct. */
    private final Map<String, Map<String, Map<String, Boolean>>> answers = new LinkedHashMap<>();
    /** user id -> set key -> favourite question ids. */
    private final Map<String, Map<String, Set<String>>> favorites = new LinkedHashMap<>();
    /** mock id -> ids of the users who answered in it. */
    private final Map<String, Set<String>> joined = new LinkedHashMap<>();
    private int serial;

    @Override
    public void register(ApiServer server) {
        server.get("/api/question_banks/configurations/classifications", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            classifications.forEach((name, disciplines) -> list.add(CourseArea.map("name", name, "disciplines", disciplines)));
            return list;
        });
        server.get("/api/question_banks/exercises/exist/{id}", r -> {
            String discipline = r.param("id");
            if (!sets.containsKey(discipline)) throw new ApiServer.Fail(404, "题库不存在");
            Map<String, Object> exist = new LinkedHashMap<>();
            for (String kind : new String[]{"exercise", "real"}) {
                Map<String, Object> set = sets.get(discipline).get(kind);
                exist.put(kind, set == null ? CourseArea.map("asExist", false) : set);
            }
            exist.put("mock", CourseArea.map("asExist", !mocks.isEmpty(), "asShowExercise", true,
                    "exerciseId", mocks.isEmpty() ? null : mocks.get(0).get("id")));
            return exist;
        });
        server.get("/api/question_banks/banners", r -> banners.getOrDefault(r.param("disciplineId", r.param("category", "")), Collections.emptyList()));
        server.get("/api/question_banks/summary", r -> {
            String user = ApiServer.area(UserArea.class).current(r).id;
            int questions = 0;
            for (Map<String, Map<String, Object>> kinds : sets.values()) {
                for (Map<String, Object> set : kinds.values()) questions += (Integer) set.get("examinationNum");
            }
            for (Map<String, Object> mock : mocks) questions += (Integer) mock.get("questionNum");
            int done = 0;
            int correct = 0;
            for (Map<String, Boolean> given : answers.getOrDefault(user, Collections.emptyMap()).values()) {
                done += given.size();
                for (boolean right : given.values()) if (right) correct++;
            }
            return CourseArea.map("doneNum", done, "questionNum", questions,
                    "correctRate", (done == 0 ? 0 : correct * 100 / done) + "%");
        });
        server.get("/api/question_banks/disciplines/{disciplineId}/summary", r -> {
            String id = r.param("disciplineId");
            Map<String, Object> discipline = discipline(id);
            if (discipline == null) throw new ApiServer.Fail(404, "学科不存在");
            return counts(ApiServer.area(UserArea.class).current(r).id, id, (String) discipline.get("name"));
        });
        server.get("/api/question_banks/mocks/summary", r -> counts(ApiServer.area(UserArea.class).current(r).id, MOCKS, "万人模考"));
        server.get("/api/question_banks/mocks", r -> {
            int length = r.intParam("pageSize", 10);
            int from = Math.max(0, (r.intParam("page", 1) - 1) * length);
            List<Map<String, Object>> groups = new ArrayList<>();
            for (Map<String, Object> mock : mocks.subList(Math.min(from, mocks.size()), Math.min(from + length, mocks.size()))) {
                Map<String, Object> group = new LinkedHashMap<>(mock);
                group.remove("questionNum");
                group.put("joinNum", joined.getOrDefault(mock.get("id"), Collections.emptySet()).size());
                groups.add(group);
            }
            return CourseArea.map("questionGroups", groups);
        });
    }

    /** A set's counts for the user: questions done, notes, favourites and questions last answered wrong. */
    private Map<String, Object> counts(String user, String key, String name) {
        Map<String, Boolean> given = answers.getOrDefault(user, Collections.emptyMap()).getOrDefault(key, Collections.emptyMap());
        int wrong = 0;
        for (boolean right : given.values()) if (!right) wrong++;
        return CourseArea.map("id", key, "name", name, "doneNum", given.size(),
                "noteNum", ApiServer.area(NoteArea.class).count(user, key),
                "collectNum", favorites.getOrDefault(user, Collections.emptyMap()).getOrDefault(key, Collections.emptySet()).size(),
                "wrongNum", wrong);
    }

    private Map<String, Object> discipline(String id) {
        for (List<Map<String, Object>> disciplines : classifications.values()) {
            for (Map<String, Object> d : disciplines) if (d.get("id").equals(id)) return d;
        }
        return null;
    }

    /** Adds a discipline under the named classification; returns its id. */
    public String addDiscipline(String classification, String name) {
        String id = "d" + (++serial);
        classifications.computeIfAbsent(classification, k -> new ArrayList<>()).add(CourseArea.map("id", id, "name", name));
        sets.put(id, new LinkedHashMap<>());
        return id;
    }

    /**
     * Gives a discipline its exercise set (kind "exercise") or past papers (kind "real"); a set with
     * no chapters opens as a plain list. Returns the set's exercise id.
     */
    public String addSet(String disciplineId, String kind, String name, int chapterNum, int questionNum) {
        String exerciseId = "e" + (++serial);
        sets.get(disciplineId).put(kind, CourseArea.map("id", disciplineId, "exerciseId", exerciseId, "name", name,
                "chapterNum", chapterNum, "examinationNum", questionNum, "answerNumber", 0,
                "asExist", true, "asShowExercise", chapterNum == 0, "avatarImageUrls", new ArrayList<String>()));
        return exerciseId;
    }

    /** Adds a mock exam of that many papers and questions; returns its id. */
    public String addMock(String name, int paperCount, int questionNum) {
        String id = "m" + (++serial);
        mocks.add(CourseArea.map("id", id, "name", name, "paperCount", paperCount, "questionNum", questionNum));
        return id;
    }

    /** Adds a banner shown in the category (or discipline id); type 1 opens the link in the app, 2 as a web page, 3 the course. */
    public void addBanner(String category, int type, String imageUrl, String link, String courseId) {
        banners.computeIfAbsent(category, k -> new ArrayList<>()).add(CourseArea.map("type", type, "link", link,
                "image", CourseArea.map("url", imageUrl), "course", CourseArea.map("id", courseId)));
    }

    /**
     * Records the user's answer to a question of a discipline, or of a mock exam when setId is a
     * mock's id; the last answer of a question counts. A first answer in a set adds the user to its
     * answerers.
     */
    public void answer(String userId, String setId, String questionId, boolean correct) {
        boolean mock = mocks.stream().anyMatch(m -> m.get("id").equals(setId));
        String key = mock ? MOCKS : setId;
        Map<String, Boolean> given = answers.computeIfAbsent(userId, k -> new LinkedHashMap<>()).computeIfAbsent(key, k -> new LinkedHashMap<>());
        if (mock) {
            joined.computeIfAbsent(setId, k -> new LinkedHashSet<>()).add(userId);
        } else if (given.isEmpty()) {
            for (Map<String, Object> set : sets.get(setId).values()) set.put("answerNumber", (Integer) set.get("answerNumber") + 1);
        }
        given.put(questionId, correct);
    }

    /** Marks a question of a discipline (or of the mock exams, key "mocks") as the user's favourite. */
    public void favorite(String userId, String setKey, String questionId) {
        favorites.computeIfAbsent(userId, k -> new LinkedHashMap<>()).computeIfAbsent(setKey, k -> new LinkedHashSet<>()).add(questionId);
    }

    /** The question is no longer the user's favourite. */
    public void unfavorite(String userId, String setKey, String questionId) {
        favorites.getOrDefault(userId, Collections.emptyMap()).getOrDefault(setKey, new LinkedHashSet<>()).remove(questionId);
    }

    /** The user's favourite questions of a discipline (or of the mock exams), in the order they were marked. */
    public Set<String> favorites(String userId, String setKey) {
        return favorites.getOrDefault(userId, Collections.emptyMap()).getOrDefault(setKey, Collections.emptySet());
    }

    /** The discipline whose exercise or past paper set has that exercise id. */
    public String disciplineOfSet(String exerciseId) {
        for (Map.Entry<String, Map<String, Map<String, Object>>> kinds : sets.entrySet()) {
            for (Map<String, Object> set : kinds.getValue().values()) if (exerciseId.equals(set.get("exerciseId"))) return kinds.getKey();
        }
        return null;
    }

    /** The kind ("exercise" or "real") of the set that has that exercise id, or null. */
    public String kindOfSet(String exerciseId) {
        for (Map<String, Map<String, Object>> kinds : sets.values()) {
            for (Map.Entry<String, Map<String, Object>> set : kinds.entrySet()) if (exerciseId.equals(set.getValue().get("exerciseId"))) return set.getKey();
        }
        return null;
    }

    public String disciplineName(String id) {
        Map<String, Object> discipline = discipline(id);
        return discipline == null ? null : (String) discipline.get("name");
    }

    /** The questions of a discipline (or of the mock exams) whose last answer by the user was wrong. */
    public Set<String> wrong(String userId, String setKey) {
        Set<String> wrong = new LinkedHashSet<>();
        answers.getOrDefault(userId, Collections.emptyMap()).getOrDefault(setKey, Collections.emptyMap())
                .forEach((question, right) -> { if (!right) wrong.add(question); });
        return wrong;
    }

    /** The name of a mock exam, or null when there is none of that id. */
    public String mockName(String id) {
        for (Map<String, Object> mock : mocks) if (mock.get("id").equals(id)) return (String) mock.get("name");
        return null;
    }
}
