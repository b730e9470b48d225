package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the API's question papers: the chapters of an exercise set with their papers, a
 * user's run through a paper (started, saved, submitted), the paper with the answers given so far,
 * its report and its analysis computed from those answers, the user's favourite, wrong and noted questions,
 * the user's records of submitted papers, the leader boards, and the papers of a course's sections.
 * Tests put papers in with {@link #addPaper} (or {@link #addMockPaper}, {@link #addSectionPaper})
 * and their choice questions with {@link #addChoice};
 * a submitted run counts its answers in {@link QuestionBankArea}.
 */
public final class PaperArea implements ApiServer.Area {
    /** Points each answer is worth. */
    private static final int SCORE = 2;
    /** Suggested seconds per question. */
    private static final int SECONDS = 60;
    private static final long DAY = 86_400_000L;
    /** The leader boards (the app's RankingType): today's answers, all answers, (3) accuracy, days of study, likes of notes. */
    private static final int TODAY = 1, TOTAL = 2, LEARN_DAYS = 4, NOTE_LIKES = 5;
    /** The answers a user gives before the accuracy board counts them. */
    private static final int ACCURATE_FROM = 200;

    private static final class Question {
        String id;
        /** The app's question type: 1 single choice, 3 true or false, 4 fill-in, 5 cloze, 6 reading, 8 writing, 9 listening, 12 sort... */
        int type = 1;
        String content;
        String analysis;
        /** The address of its explanation video, shown in analysis; null: none. */
        String analysisVideo;
        /** The options that its answers choose from, where an answer has none of its own. */
        final List<String> options = new ArrayList<>();
        /** Its answers: one for most questions, one a blank or part for cloze, reading, listening, sorting. */
        final List<Answer> answers = new ArrayList<>();
        String paperId;
    }

    /** One answer of a question, worth SCORE points when it is marked. */
    private static final class Answer {
        String id;
        String title;
        /** Its own options (a cloze blank's, a reading part's); empty: the question's, or a written answer. */
        final List<String> options = new ArrayList<>();
        /** The index of the right option; -1 for an answer not chosen from options. */
        int correct = -1;
        /** The right answer of a true-or-false question; null for others. */
        Boolean judgment;
        /** The right text of a written answer; null where a written answer is not marked (writing, translation). */
        String text;

        boolean marked() {
            return correct >= 0 || judgment != null || text != null;
        }
    }

    private static final class Paper {
        String id;
        String name;
        String exerciseId;
        String chapter;
        String disciplineId;
        String mockId;
        /** The section of a course whose paper it is; null for the question bank's. */
        String sectionId;
        /** "exercise" or "real" (past papers) for a paper of a discipline. */
        String kind;
        /** When answering opens and closes (milliseconds; 0 for no bound). */
        long opens;
        long closes;
        final Map<String, List<Question>> segments = new LinkedHashMap<>();

        List<Question> questions() {
            List<Question> all = new ArrayList<>();
            segments.values().forEach(all::addAll);
            return all;
        }

        /** 1 not open yet, 3 closed, 2 open. */
        int durationStatus() {
            long now = System.currentTimeMillis();
            return now < opens ? 1 : closes > 0 && now > closes ? 3 : 2;
        }

        /** Where favourites of its questions are kept: the discipline, or all mock exams. */
        String favoriteKey() {
            return disciplineId != null ? disciplineId : QuestionBankArea.MOCKS;
        }

        /** Where answers to its questions are counted: the discipline, or its mock exam (null for a course's paper). */
        String answerKey() {
            return disciplineId != null ? disciplineId : mockId;
        }
    }

    private static final class Run {
        String id;
        String userId;
        String paperId;
        boolean submitted;
        long submittedAt;
        int timer;
        /** The questions of the paper that this run asks; null for all of them. */
        Set<String> only;
        /** answer id -> the choice ids given. */
        final Map<String, List<String>> given = new LinkedHashMap<>();
        /** answer id -> the text written. */
        final Map<String, String> texts = new LinkedHashMap<>();
    }

    /** Exercise books of a discipline that a set with no chapters of its own lists: id, disciplineId, kind, name, explanation. */
    private final List<Map<String, Object>> books = new ArrayList<>();
    private final Map<String, Paper> papers = new LinkedHashMap<>();
    private final Map<String, Question> questions = new LinkedHashMap<>();
    private final Map<String, Run> runs = new LinkedHashMap<>();
    /** question id -> when each user made it a favourite. */
    private final Map<String, Map<String, Long>> favoredAt = new LinkedHashMap<>();
    private int serial;

    @Override
    public void register(ApiServer server) {
        server.get("/api/question_banks/exercises/chapters", r -> {
            String user = ApiServer.area(UserArea.class).current(r).id;
            Map<String, List<Map<String, Object>>> chapters = new LinkedHashMap<>();
            for (Paper paper : papers.values()) {
                if (!r.param("majorExerciseId", "").equals(paper.exerciseId)) continue;
                Run last = lastRun(user, paper.id);
                chapters.computeIfAbsent(paper.chapter, k -> new ArrayList<>()).add(CourseArea.map("name", paper.name,
                        "paperId", paper.id, "paperRecordId", last == null ? null : last.id,
                        "status", status(last), "durationStatus", paper.durationStatus(),
                        "startTime", paper.opens, "endTime", paper.closes, "answerCount", answers(paper.questions()), "userAnswerCount", answered(last)));
            }
            List<Map<String, Object>> list = new ArrayList<>();
            chapters.forEach((name, examinations) -> list.add(CourseArea.map("name", name, "examinations", examinations)));
            return CourseArea.map("list", page(r, list));
        });
        server.get("/api/question_banks/exercises", r -> {
            String kind = r.intParam("type", 3) == 1 ? "real" : "exercise";
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> book : books) {
                if (!book.get("disciplineId").equals(r.param("disciplineId")) || !book.get("kind").equals(kind)) continue;
                Set<String> chapters = new LinkedHashSet<>();
                int count = 0;
                for (Paper paper : papers.values()) {
                    if (!book.get("id").equals(paper.exerciseId)) continue;
                    chapters.add(paper.chapter);
                    count++;
                }
                list.add(CourseArea.map("id", book.get("id"), "name", book.get("name"), "explanation", book.get("explanation"),
                        "chapterCount", chapters.size(), "paperCount", count));
            }
            return CourseArea.map("list", page(r, list));
        });
        server.post("/api/question_banks/examinations/papers/do", r -> {
            String user = ApiServer.area(UserArea.class).current(r).id;
            Paper paper = papers.get(r.param("paperId"));
            if (paper == null) throw new ApiServer.Fail(404, "试卷不存在");
            if (paper.durationStatus() != 2) throw new ApiServer.Fail(400, paper.durationStatus() == 1 ? "试卷未开放" : "试卷已关闭");
            // A paper of the wrong-question book (type 101) or of the noted questions (103) is done again over those questions.
            int type = r.intParam("type", 0);
            boolean wrongOnly = type == 101 || type == 103;
            Run run = lastRun(user, paper.id);
            if (run == null || run.submitted || wrongOnly || run.only != null) {
                run = new Run();
                run.id = "pr" + (++serial);
                run.userId = user;
                run.paperId = paper.id;
                if (wrongOnly) run.only = listed(user, paper, type);
                runs.put(run.id, run);
            }
            return CourseArea.map("id", run.id);
        });
        server.get("/api/question_banks/examinations", r -> {
            Run run = run(r);
            // a submitted run is read again with its marks
            return view(papers.get(run.paperId), run.only, run, run.userId, run.submitted);
        });
        server.get("/api/question_banks/examinations/papers/analysis", r -> {
            Run run = run(r);
            return view(papers.get(run.paperId), run.only, run, run.userId, true);
        });
        server.get("/api/question_banks/markets/mocks", r -> {
            String user = ApiServer.area(UserArea.class).current(r).id;
            String mock = r.param("mockId");
            Map<String, List<Map<String, Object>>> groups = new LinkedHashMap<>();
            for (Paper paper : papers.values()) {
                if (paper.mockId == null || (mock != null && !paper.mockId.equals(mock))) continue;
                Run last = lastRun(user, paper.id);
                groups.computeIfAbsent(paper.chapter, k -> new ArrayList<>()).add(CourseArea.map("id", paper.mockId,
                        "name", paper.name, "paperId", paper.id, "paperRecordId", last == null ? null : last.id,
                        "status", status(last), "durationStatus", paper.durationStatus(),
                        "startTime", paper.opens, "endTime", paper.closes, "asUnlock", true,
                        "answerNumber", doers(paper), "userAnswerNumber", submitted(user, paper.id).size()));
            }
            List<Map<String, Object>> list = new ArrayList<>();
            groups.forEach((name, papers) -> list.add(CourseArea.map("name", name, "papers", papers)));
            return CourseArea.map("list", page(r, list));
        });
        server.get("/api/question_banks/wrong_questions", r -> listedPapers(r, 101));
        server.get("/api/question_banks/notes/questions", r -> listedPapers(r, 103));
        server.get("/api/question_banks/papers/questions", r -> {
            String user = ApiServer.area(UserArea.class).current(r).id;
            Paper paper = papers.get(r.param("paperId"));
            if (paper == null) throw new ApiServer.Fail(404, "试卷不存在");
            return view(paper, listed(user, paper, r.intParam("type", 101)), null, user, true);
        });
        // A question as a note's detail opens it: in analysis, on its own.
        server.get("/api/question_banks/questions/{id}", r -> {
            Question question = questions.get(r.param("id"));
            if (question == null) throw new ApiServer.Fail(404, "题目不存在");
            String user = ApiServer.area(UserArea.class).current(r).id;
            return Collections.singletonList(question(question, user, answeredIn(user, question), true, 1, 1));
        });
        server.post("/api/question_banks/examinations/papers/save", r -> keep(r, false));
        server.post("/api/question_banks/examinations/papers/submit", r -> keep(r, true));
        server.get("/api/question_banks/examinations/papers/reports", r -> {
            Run run = run(r);
            Paper paper = papers.get(run.paperId);
            int score = score(run);
            int answers = answers(questions(run));
            int marked = 0;
            for (Question question : questions(run)) for (Answer answer : question.answers) if (answer.marked()) marked++;
            int beaten = 0;
            int others = 0;
            for (Run other : runs.values()) {
                if (other.submitted && other.paperId.equals(paper.id) && !other.userId.equals(run.userId)) {
                    others++;
                    if (score(other) < score) beaten++;
                }
            }
            return CourseArea.map("examinationId", paper.id, "score", score, "totalScore", answers * SCORE,
                    "objectiveScore", marked * SCORE, "objectiveAnswerCount", marked,
                    "correctRate", marked == 0 ? 0 : score / (double) (marked * SCORE),
                    "excessUserRate", others == 0 ? 0 : beaten / (double) others, "timer", run.timer,
                    "timerRate", answers == 0 ? 0 : Math.min(1, run.timer / (double) (answers * SECONDS)),
                    "questionTypes", questionTypes(run));
        });
        server.get("/api/question_banks/shares/type", r -> {
            String user = ApiServer.area(UserArea.class).current(r).id;
            Set<Long> days = days(user);
            int total = 0;
            for (Run run : runs.values()) if (run.userId.equals(user) && run.submitted) total += score(run);
            long today = System.currentTimeMillis() / DAY;
            int streak = 0;
            while (days.contains(today - streak)) streak++;
            return CourseArea.map("totalDays", days.size(), "continueDays", streak, "totalScore", total,
                    "now", System.currentTimeMillis(), "content", "累计学习" + days.size() + "天，共得" + total + "分");
        });
        server.post("/api/question_banks/favorites", r -> {
            String user = ApiServer.area(UserArea.class).current(r).id;
            Question question = questions.get(r.param("questionId"));
            if (question == null) throw new ApiServer.Fail(404, "题目不存在");
            String discipline = papers.get(question.paperId).favoriteKey();
            Map<String, Long> users = favoredAt.computeIfAbsent(question.id, k -> new LinkedHashMap<>());
            if (Boolean.parseBoolean(r.param("enable"))) {
                ApiServer.area(QuestionBankArea.class).favorite(user, discipline, question.id);
                users.put(user, System.currentTimeMillis());
            } else {
                ApiServer.area(QuestionBankArea.class).unfavorite(user, discipline, question.id);
                users.remove(user);
            }
            return true;
        });
        server.get("/api/question_banks/favorites", r -> favorites(r, r.param("disciplineId", "")));
        // The wrong-question book of a discipline (or, with none named, of the mock exams), a question a row.
        server.get("/api/question_banks/wrong/books", r -> {
            String user = ApiServer.area(UserArea.class).current(r).id;
            String discipline = r.param("disciplineId", "");
            List<Map<String, Object>> list = new ArrayList<>();
            for (String id : ApiServer.area(QuestionBankArea.class).wrong(user, discipline.isEmpty() ? QuestionBankArea.MOCKS : discipline)) {
                Question question = questions.get(id);
                if (question != null) list.add(entry(question, user, answeredIn(user, question).submittedAt));
            }
            return CourseArea.map("list", page(r, list));
        });
        // The papers of a discipline (or, with none named, of the mock exams) that the user submitted, with the last run of each.
        server.get("/api/question_banks/examinations/papers/records/disciplines", r -> {
            String user = ApiServer.area(UserArea.class).current(r).id;
            String discipline = r.param("disciplineId", "");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Paper paper : papers.values()) {
                List<Run> done = submitted(user, paper.id);
                if (done.isEmpty() || (discipline.isEmpty() ? paper.mockId == null : !discipline.equals(paper.disciplineId))) continue;
                Run last = done.get(done.size() - 1);
                list.add(CourseArea.map("id", paper.id, "name", paper.name, "paperId", paper.id, "paperRecordId", last.id,
                        "answerTime", last.submittedAt, "type", paper.mockId != null ? 2 : "real".equals(paper.kind) ? 1 : 0, "manyRecord", done.size() > 1));
            }
            return CourseArea.map("list", page(r, list));
        });
        // The user's submitted runs of a paper, the last first.
        server.get("/api/question_banks/examinations/papers/records", r -> {
            String user = ApiServer.area(UserArea.class).current(r).id;
            Paper paper = papers.get(r.param("paperId"));
            if (paper == null) throw new ApiServer.Fail(404, "试卷不存在");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Run run : submitted(user, paper.id)) {
                list.add(0, CourseArea.map("id", run.id, "name", paper.name, "paperId", paper.id, "paperRecordId", run.id, "answerTime", run.submittedAt));
            }
            return CourseArea.map("list", page(r, list));
        });
        server.get("/api/question_banks/examinations/leaders/boards", r -> {
            int type = r.intParam("type", TOTAL);
            List<Map<String, Object>> list = new ArrayList<>();
            for (UserArea.User user : board(type)) {
                list.add(CourseArea.map("nickname", user.nickname, "avatarImageUrl", user.avatar.get("url"), "number", boardValue(user.id, type)));
            }
            return CourseArea.map("leaderBoards", page(r, list));
        });
        // The user's value and place on each board: today's answers, all answers, accuracy, days of study, likes of notes.
        server.get("/api/question_banks/examinations/users/leaders/boards", r -> {
            UserArea.User user = ApiServer.area(UserArea.class).current(r);
            Map<String, Object> mine = CourseArea.map("nickname", user.nickname, "avatarImageUrl", user.avatar.get("url"));
            String[][] fields = {{"number", "rank", "content"}, {"totalNumber", "totalRank", "totalContent"},
                    {"accuracy", "accuracyRank", "accuracyContent"}, {"learnDay", "learnDayRank", "learnDayContent"}, {"noteHot", "noteHotRank", "noteHotContent"}};
            for (int type = TODAY; type <= NOTE_LIKES; type++) {
                List<UserArea.User> board = board(type);
                int rank = board.indexOf(user) + 1;
                mine.put(fields[type - TODAY][0], boardValue(user.id, type));
                mine.put(fields[type - TODAY][1], rank);
                mine.put(fields[type - TODAY][2], rank == 0 ? "暂未上榜，继续加油" : "第" + rank + "名，共" + board.size() + "人上榜");
            }
            return mine;
        });
        // A course's papers, each on a section of it, with the user's state and last score.
        server.get("/api/courses/products/{id}/papers", r -> {
            String user = ApiServer.area(UserArea.class).current(r).id;
            List<Map<String, Object>> list = new ArrayList<>();
            for (Paper paper : papers.values()) {
                if (paper.sectionId != null && r.param("id").equals(ApiServer.area(CourseArea.class).section(paper.sectionId).get("courseId"))) list.add(coursePaper(paper, user));
            }
            return CourseArea.map("papers", page(r, list));
        });
        server.get("/api/courses/papers/{id}", r -> {
            Paper paper = papers.get(r.param("id"));
            if (paper == null) throw new ApiServer.Fail(404, "试卷不存在");
            return coursePaper(paper, ApiServer.area(UserArea.class).current(r).id);
        });
        server.get("/api/question_banks/markets/mocks/favorites/page", r -> favorites(r, QuestionBankArea.MOCKS));
    }

    /** A course's paper as its list shows it: state 1 not open, 2 open, 3 closed; examState 1 not started, 2 started, 3 submitted. */
    private Map<String, Object> coursePaper(Paper paper, String user) {
        Map<String, Object> section = ApiServer.area(CourseArea.class).section(paper.sectionId);
        @SuppressWarnings("unchecked")
        List<Map<String, Object>> teachers = (List<Map<String, Object>>) ApiServer.area(CourseArea.class).course((String) section.get("courseId")).get("teachers");
        List<Run> done = submitted(user, paper.id);
        return CourseArea.map("id", paper.id, "sectionId", paper.sectionId, "sectionName", section.get("name"), "name", paper.name,
                "score", done.isEmpty() ? null : String.valueOf(score(done.get(done.size() - 1))), "state", paper.durationStatus(),
                "examState", status(lastRun(user, paper.id)), "startTime", paper.opens, "endTime", paper.closes,
                "teacher", teachers.isEmpty() ? null : teachers.get(0));
    }

    /** The users on a board, the highest first; a user with nothing to count is not on it. */
    private List<UserArea.User> board(int type) {
        List<UserArea.User> board = new ArrayList<>();
        for (UserArea.User user : ApiServer.area(UserArea.class).users()) if (boardValue(user.id, type) > 0) board.add(user);
        board.sort(Comparator.comparingInt(user -> -boardValue(user.id, type)));
        return board;
    }

    /**
     * The user's value on a board: the questions answered in submitted papers (today, or all), the
     * percentage answered right (only from ACCURATE_FROM answers on), the days of study, the likes of the user's notes.
     */
    private int boardValue(String user, int type) {
        if (type == LEARN_DAYS) return days(user).size();
        if (type == NOTE_LIKES) return ApiServer.area(NoteArea.class).likes(user);
        int answered = 0, right = 0, today = 0;
        for (Run run : runs.values()) {
            if (!run.submitted || !run.userId.equals(user)) continue;
            for (Question question : questions(run)) {
                int mark = mark(run, question);
                if (mark == 0) continue;
                answered++;
                if (mark == 1) right++;
                if (run.submittedAt / DAY == System.currentTimeMillis() / DAY) today++;
            }
        }
        return type == TODAY ? today : type == TOTAL ? answered : answered < ACCURATE_FROM ? 0 : right * 100 / answered;
    }

    /** A page of the user's favourite questions kept under the key, with their papers. */
    private Object favorites(ApiServer.Request r, String key) {
            String user = ApiServer.area(UserArea.class).current(r).id;
            List<Map<String, Object>> list = new ArrayList<>();
            for (String id : ApiServer.area(QuestionBankArea.class).favorites(user, key)) {
                Question question = questions.get(id);
                if (question != null) list.add(entry(question, user, favoredAt.getOrDefault(id, Collections.emptyMap()).getOrDefault(user, 0L)));
            }
            return CourseArea.map("list", page(r, list));
    }

    /** A question of a list (favourites, wrong questions) with its paper, in analysis with the user's last answers. */
    private Map<String, Object> entry(Question question, String user, long at) {
        Paper paper = papers.get(question.paperId);
        return CourseArea.map("created", at, "modified", at, "discipline", discipline(paper),
                "paper", CourseArea.map("id", paper.id, "name", paper.name),
                "question", question(question, user, answeredIn(user, question), true, 1, 1));
    }

    /** The user's last submitted run that asked the question; a run of no answers when there is none. */
    private Run answeredIn(String user, Question question) {
        Run found = new Run();
        for (Run run : runs.values()) {
            if (run.submitted && run.userId.equals(user) && run.paperId.equals(question.paperId) && (run.only == null || run.only.contains(question.id))) found = run;
        }
        return found;
    }

    /** The user's submitted runs of the paper, the first first. */
    private List<Run> submitted(String user, String paperId) {
        List<Run> list = new ArrayList<>();
        for (Run run : runs.values()) if (run.submitted && run.userId.equals(user) && run.paperId.equals(paperId)) list.add(run);
        return list;
    }

    /** How many users submitted the paper. */
    private int doers(Paper paper) {
        Set<String> users = new LinkedHashSet<>();
        for (Run run : runs.values()) if (run.submitted && run.paperId.equals(paper.id)) users.add(run.userId);
        return users.size();
    }

    /** The days (since the epoch) on which the user submitted a paper. */
    private Set<Long> days(String user) {
        Set<Long> days = new LinkedHashSet<>();
        for (Run run : runs.values()) if (run.userId.equals(user) && run.submitted) days.add(run.submittedAt / DAY);
        return days;
    }

    private static <T> List<T> page(ApiServer.Request r, List<T> list) {
        int length = r.intParam("length", 20);
        int from = Math.min(list.size(), Math.max(0, (r.intParam("page", 1) - 1) * length));
        return list.subList(from, Math.min(list.size(), from + length));
    }

    /** 1 not started, 2 started, 3 submitted. */
    private static int status(Run last) {
        return last == null ? 1 : last.submitted ? 3 : 2;
    }

    private static int answered(Run run) {
        int answered = 0;
        if (run != null) for (String id : run.given.keySet()) if (answered(run, id)) answered++;
        return answered;
    }

    private static boolean answered(Run run, String answerId) {
        return !run.given.getOrDefault(answerId, Collections.emptyList()).isEmpty() || !run.texts.getOrDefault(answerId, "").trim().isEmpty();
    }

    private static int answers(List<Question> questions) {
        int answers = 0;
        for (Question question : questions) answers += question.answers.size();
        return answers;
    }

    /**
     * The papers of a discipline (or, with none named, of the mock exams) holding questions of the
     * user's list of the type (see {@link #listed}), with how many.
     */
    private Object listedPapers(ApiServer.Request r, int type) {
        String user = ApiServer.area(UserArea.class).current(r).id;
        String discipline = r.param("disciplineId", "");
        List<Map<String, Object>> list = new ArrayList<>();
        for (Paper paper : papers.values()) {
            int count = listed(user, paper, type).size();
            if (count > 0 && (discipline.isEmpty() ? paper.mockId != null : discipline.equals(paper.disciplineId))) {
                list.add(CourseArea.map("id", paper.id, "name", paper.name, "count", count));
            }
        }
        int length = 20;
        int from = (r.intParam("page", 1) - 1) * length;
        return CourseArea.map("list", page(r, list), "end", from + length >= list.size());
    }

    /** The paper's questions on the user's list of the type: those the user wrote notes on (103), else the wrong ones. */
    private Set<String> listed(String user, Paper paper, int type) {
        if (type != 103) return wrong(user, paper);
        Set<String> noted = new LinkedHashSet<>();
        for (Map<String, Object> note : ApiServer.area(NoteArea.class).of(user)) {
            Question question = questions.get(String.valueOf(note.get("questionId")));
            if (question != null && question.paperId.equals(paper.id)) noted.add(question.id);
        }
        return noted;
    }

    /** The paper's questions whose last answer by the user was wrong. */
    private Set<String> wrong(String user, Paper paper) {
        Set<String> wrong = new LinkedHashSet<>(ApiServer.area(QuestionBankArea.class).wrong(user, paper.answerKey()));
        Set<String> own = new LinkedHashSet<>();
        for (Question question : paper.questions()) own.add(question.id);
        wrong.retainAll(own);
        return wrong;
    }

    private List<Question> questions(Run run) {
        List<Question> list = new ArrayList<>();
        for (Question question : papers.get(run.paperId).questions()) if (run.only == null || run.only.contains(question.id)) list.add(question);
        return list;
    }

    /** The caller's run named by paperRecordId. */
    private Run run(ApiServer.Request r) {
        String user = ApiServer.area(UserArea.class).current(r).id;
        Run run = runs.get(r.param("paperRecordId"));
        if (run == null || !run.userId.equals(user)) throw new ApiServer.Fail(404, "答题记录不存在");
        return run;
    }

    private Run lastRun(String user, String paperId) {
        Run last = null;
        for (Run run : runs.values()) if (run.userId.equals(user) && run.paperId.equals(paperId)) last = run;
        return last;
    }

    /** Keeps the answers of a save or a submit; a submit closes the run and counts its answers. */
    private Object keep(ApiServer.Request r, boolean submit) {
        Run run = run(r);
        if (run.submitted) throw new ApiServer.Fail(400, "试卷已提交");
        run.timer = r.intParam("timer", run.timer);
        JsonElement answers = r.json.getAsJsonObject().get("answers");
        if (answers != null && answers.isJsonArray()) {
            for (JsonElement element : answers.getAsJsonArray()) {
                JsonObject answer = element.getAsJsonObject();
                List<String> choices = new ArrayList<>();
                if (answer.has("choiceIds")) answer.getAsJsonArray("choiceIds").forEach(c -> choices.add(c.getAsString()));
                if (answer.has("judgment") && !answer.get("judgment").isJsonNull()) choices.add(answer.get("judgment").getAsString());
                run.given.put(answer.get("answerId").getAsString(), choices);
                if (answer.has("text") && !answer.get("text").isJsonNull()) run.texts.put(answer.get("answerId").getAsString(), answer.get("text").getAsString());
            }
        }
        if (submit) {
            run.submitted = true;
            run.submittedAt = System.currentTimeMillis();
            Paper paper = papers.get(run.paperId);
            for (Question question : questions(run)) {
                // a course's paper is counted in no set of the question bank
                int mark = mark(run, question);
                if (mark > 0 && paper.answerKey() != null) ApiServer.area(QuestionBankArea.class).answer(run.userId, paper.answerKey(), question.id, mark == 1);
            }
        }
        return CourseArea.map("paperRecordId", run.id);
    }

    /** 0 when the question was not answered in any marked part, else 1 right (all its marked parts are) or 2 wrong. */
    private static int mark(Run run, Question question) {
        boolean answered = false, right = true;
        for (Answer answer : question.answers) {
            if (!answer.marked()) continue;
            answered |= answered(run, answer.id);
            right &= right(run, question, answer);
        }
        return !answered ? 0 : right ? 1 : 2;
    }

    /** Per part of the paper, the status of each answer: 1 right, 2 wrong, 3 not given. */
    private List<Map<String, Object>> questionTypes(Run run) {
        List<Map<String, Object>> types = new ArrayList<>();
        for (List<Question> segment : papers.get(run.paperId).segments.values()) {
            List<Map<String, Object>> statuses = new ArrayList<>();
            for (Question question : segment) {
                if (run.only != null && !run.only.contains(question.id)) continue;
                for (Answer answer : question.answers) statuses.add(CourseArea.map("status", status(run, question, answer)));
            }
            if (!statuses.isEmpty()) types.add(CourseArea.map("answerBeans", statuses));
        }
        return types;
    }

    /** 1 right, 2 wrong, 3 not given; an answer that is not marked stays 3. */
    private static int status(Run run, Question question, Answer answer) {
        return !answer.marked() || !answered(run, answer.id) ? 3 : right(run, question, answer) ? 1 : 2;
    }

    /**
     * A true-or-false answer is right when it gives the judgment, a written one when its text is the
     * right text (case and surrounding spaces aside), one of options when it picks the right option alone.
     */
    private static boolean right(Run run, Question question, Answer answer) {
        List<String> given = run.given.getOrDefault(answer.id, Collections.emptyList());
        if (answer.judgment != null) return given.equals(Collections.singletonList(String.valueOf(answer.judgment)));
        if (answer.correct < 0) return answer.text != null && answer.text.trim().equalsIgnoreCase(run.texts.getOrDefault(answer.id, "").trim());
        return given.equals(Collections.singletonList(rightChoice(question, answer)));
    }

    private int score(Run run) {
        int score = 0;
        for (Question question : questions(run)) for (Answer answer : question.answers) if (answer.marked() && right(run, question, answer)) score += SCORE;
        return score;
    }

    /**
     * The paper (only the questions named, when only is not null) with the answers given in the run
     * (with no run, a list's paper: each question with the user's last answers to it);
     * in analysis each answer also says whether it was right (1), wrong (2) or not given (3).
     */
    private Map<String, Object> view(Paper paper, Set<String> only, Run run, String user, boolean analysis) {
        List<Map<String, Object>> segments = new ArrayList<>();
        int number = 0;
        int questionNumber = 0;
        for (Map.Entry<String, List<Question>> segment : paper.segments.entrySet()) {
            List<Map<String, Object>> list = new ArrayList<>();
            int size = 0;
            int marked = 0;
            for (Question question : segment.getValue()) {
                if (only != null && !only.contains(question.id)) continue;
                list.add(question(question, user, run != null ? run : answeredIn(user, question), analysis, ++questionNumber, number + size + 1));
                size += question.answers.size();
                for (Answer answer : question.answers) if (answer.marked()) marked++;
            }
            if (list.isEmpty()) continue;
            // A part scores its marked answers only, as the report's answerable score does.
            segments.add(CourseArea.map("name", segment.getKey(), "explanation", segment.getKey() + "：共" + list.size() + "题",
                    "questionTypeExplanation", CourseArea.map("name", segment.getKey(), "score", marked == 0 ? 0 : SCORE,
                            "totalScore", marked * SCORE, "startAnswerNumber", number + 1, "endAnswerNumber", number + size),
                    "questions", list));
            number += size;
        }
        return CourseArea.map("id", paper.id, "name", paper.name, "timer", number * SECONDS, "answerTimer", run == null ? 0 : run.timer,
                "discipline", discipline(paper), "segments", segments);
    }

    /** The question as the paper's page reads it: number is its place in the paper, firstAnswer its first answer's. */
    private Map<String, Object> question(Question question, String user, Run run, boolean analysis, int number, int firstAnswer) {
        Paper paper = papers.get(question.paperId);
        List<Map<String, Object>> answers = new ArrayList<>();
        boolean marked = false;
        for (Answer part : question.answers) {
            marked |= part.marked();
            Map<String, Object> answer = CourseArea.map("id", part.id, "title", part.title,
                    "choices", options(part.id, part.options), "choiceId", rightChoice(question, part),
                    "judgment", part.judgment == null ? null : String.valueOf(part.judgment), "text", part.text,
                    "orderQuestion", number, "orderAnswerInQuestion", answers.size() + 1, "orderAnswer", firstAnswer + answers.size(),
                    "analysis", analysis ? ApiServer.GSON.toJson(Collections.singletonList(CourseArea.map("type", 0, "content", question.analysis))) : null,
                    "knowledges", new ArrayList<>());
            if (analysis && question.analysisVideo != null) answer.put("video", CourseArea.map("videoUrl", question.analysisVideo));
            if (run != null) {
                List<String> given = run.given.getOrDefault(part.id, Collections.emptyList());
                answer.put("studentChoiceId", given);
                if (part.judgment != null && !given.isEmpty()) answer.put("studentJudgment", given.get(0));
                answer.put("studentText", run.texts.get(part.id));
                answer.put("gapFillingIsRespond", !run.texts.getOrDefault(part.id, "").trim().isEmpty());
                if (analysis) answer.put("status", status(run, question, part));
            }
            answers.add(answer);
        }
        boolean favorite = ApiServer.area(QuestionBankArea.class).favorites(user, paper.favoriteKey()).contains(question.id);
        // A question none of whose answers is marked (writing, translation) is not one the paper scores.
        return CourseArea.map("id", question.id, "type", question.type, "content", question.content, "asAnswer", marked,
                "asFavorites", favorite, "choices", options(question.id, question.options), "answers", answers);
    }

    private static List<Map<String, Object>> options(String owner, List<String> options) {
        List<Map<String, Object>> choices = new ArrayList<>();
        for (int i = 0; i < options.size(); i++) choices.add(CourseArea.map("id", choiceId(owner, i), "content", options.get(i)));
        return choices;
    }

    /** The id of the answer's right option: of its own options, or else of the question's; null when it has none. */
    private static String rightChoice(Question question, Answer answer) {
        return answer.correct < 0 ? null : choiceId(answer.options.isEmpty() ? question.id : answer.id, answer.correct);
    }

    /** What the paper was put in under: its discipline, its mock exam, or (a section's paper) its course. */
    private Map<String, Object> discipline(Paper paper) {
        QuestionBankArea bank = ApiServer.area(QuestionBankArea.class);
        CourseArea courses = ApiServer.area(CourseArea.class);
        String name = paper.sectionId != null ? (String) courses.course((String) courses.section(paper.sectionId).get("courseId")).get("name")
                : paper.disciplineId != null ? bank.disciplineName(paper.disciplineId) : bank.mockName(paper.mockId);
        return CourseArea.map("id", paper.answerKey(), "name", name);
    }

    private static String choiceId(String owner, int index) {
        return owner + "-" + (char) ('A' + index);
    }

    /**
     * Adds an exercise book to a discipline's exercise set (kind "exercise") or past papers ("real"),
     * as a set with no chapters of its own lists them; returns its exercise id, to add papers to.
     */
    public String addBook(String disciplineId, String kind, String name, String explanation) {
        String id = "b" + (++serial);
        books.add(CourseArea.map("id", id, "disciplineId", disciplineId, "kind", kind, "name", name, "explanation", explanation));
        return id;
    }

    /** Adds a paper to a chapter of an exercise set (see {@link QuestionBankArea#addSet}) or book; returns its id. */
    public String addPaper(String exerciseId, String chapter, String name) {
        Paper paper = new Paper();
        paper.id = String.valueOf(++serial);
        paper.name = name;
        paper.exerciseId = exerciseId;
        paper.chapter = chapter;
        paper.disciplineId = ApiServer.area(QuestionBankArea.class).disciplineOfSet(exerciseId);
        paper.kind = ApiServer.area(QuestionBankArea.class).kindOfSet(exerciseId);
        for (Map<String, Object> book : books) {
            if (!book.get("id").equals(exerciseId)) continue;
            paper.disciplineId = (String) book.get("disciplineId");
            paper.kind = (String) book.get("kind");
        }
        papers.put(paper.id, paper);
        return paper.id;
    }

    /** Whether the paper is one of a mock exam's (the notes of mock papers are listed apart). */
    boolean isMockPaper(String paperId) {
        Paper paper = papers.get(paperId);
        return paper != null && paper.mockId != null;
    }

    /** Opens the paper for answering only between the two times (milliseconds; 0 for no bound). */
    public void setWindow(String paperId, long opens, long closes) {
        papers.get(paperId).opens = opens;
        papers.get(paperId).closes = closes;
    }

    /** Adds a paper to a group of a mock exam (see {@link QuestionBankArea#addMock}); returns its id. */
    public String addMockPaper(String mockId, String group, String name) {
        Paper paper = new Paper();
        paper.id = String.valueOf(++serial);
        paper.name = name;
        paper.chapter = group;
        paper.mockId = mockId;
        papers.put(paper.id, paper);
        return paper.id;
    }

    /** Adds a paper to a course's section (see {@link CourseArea#addSection}); returns its id. */
    public String addSectionPaper(String sectionId, String name) {
        Paper paper = new Paper();
        paper.id = String.valueOf(++serial);
        paper.name = name;
        paper.sectionId = sectionId;
        papers.put(paper.id, paper);
        return paper.id;
    }

    /** Gives the question an explanation video, which its analysis shows. */
    public void setAnalysisVideo(String questionId, String url) {
        questions.get(questionId).analysisVideo = url;
    }

    /** Adds a true-or-false question to a part of the paper; right is its answer. Returns its id. */
    public String addJudgement(String paperId, String segment, String content, String analysis, boolean right) {
        String id = addQuestion(paperId, segment, 3, content, analysis);
        answer(id, null).judgment = right;
        return id;
    }

    /** Adds a single choice question to a part of the paper; correct is the index of the right option. Returns its id. */
    public String addChoice(String paperId, String segment, String content, String analysis, int correct, String... options) {
        String id = addQuestion(paperId, segment, 1, content, analysis, options);
        addPick(id, null, correct);
        return id;
    }

    /**
     * Adds a question of the app's type (see the Question's type) without answers to a part of the
     * paper, with the options that its answers choose from when they have none of their own (a sort's
     * items, a word bank); add its answers with {@link #addPick} and {@link #addWritten}. Returns its id.
     */
    public String addQuestion(String paperId, String segment, int type, String content, String analysis, String... options) {
        Question question = new Question();
        // plain numbers, as the notes read them (a note's answer, question and paper ids)
        question.id = String.valueOf(++serial);
        question.type = type;
        question.content = content;
        question.analysis = analysis;
        Collections.addAll(question.options, options);
        question.paperId = paperId;
        papers.get(paperId).segments.computeIfAbsent(segment, k -> new ArrayList<>()).add(question);
        questions.put(question.id, question);
        return question.id;
    }

    /**
     * Adds an answer picked from options to the question (a cloze blank, a reading part, a sort's
     * place): its own options, or the question's when none are given; correct is the right one's index.
     * Returns the answer's id.
     */
    public String addPick(String questionId, String title, int correct, String... options) {
        Answer answer = answer(questionId, title);
        answer.correct = correct;
        Collections.addAll(answer.options, options);
        return answer.id;
    }

    /** Adds a written answer to the question: marked right when it is the text; not marked when text is null. Returns its id. */
    public String addWritten(String questionId, String title, String text) {
        Answer answer = answer(questionId, title);
        answer.text = text;
        return answer.id;
    }

    private Answer answer(String questionId, String title) {
        Answer answer = new Answer();
        answer.id = String.valueOf(++serial);
        answer.title = title;
        questions.get(questionId).answers.add(answer);
        return answer;
    }
}
