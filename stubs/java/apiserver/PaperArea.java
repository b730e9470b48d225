package apiserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the API's question papers: the chapters of an exercise set with their papers, a
 * user's run through a paper (started, saved, submitted), the paper with the answers given so far,
 * its report and its analysis computed from those answers, and the user's favourite questions.
 * Tests put papers in with {@link #addPaper} and their choice questions with {@link #addChoice};
 * a submitted run counts its answers in {@link QuestionBankArea}.
 */
public final class PaperArea implements ApiServer.Area {
    /** Points each answer is worth. */
    private static final int SCORE = 2;
    /** Suggested seconds per question. */
    private static final int SECONDS = 60;

    private static final class Question {
        String id;
        /** The app's question type: 1 single choice, 3 true or false, 4 fill-in, 5 cloze, 6 reading, 8 writing, 9 listening, 12 sort... */
        int type = 1;
        String content;
        String analysis;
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

        /** Where answers to its questions are counted: the discipline, or its mock exam. */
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
                if (!paper.exerciseId.equals(r.param("majorExerciseId"))) continue;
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
            // A paper of the wrong-question book (type 101) is done again over its wrong questions.
            boolean wrongOnly = r.intParam("type", 0) == 101;
            Run run = lastRun(user, paper.id);
            if (run == null || run.submitted || wrongOnly || run.only != null) {
                run = new Run();
                run.id = "pr" + (++serial);
                run.userId = user;
                run.paperId = paper.id;
                if (wrongOnly) run.only = wrong(user, paper);
                runs.put(run.id, run);
            }
            return CourseArea.map("id", run.id);
        });
        server.get("/api/question_banks/examinations", r -> {
            Run run = run(r);
            return view(papers.get(run.paperId), run.only, run, run.userId, false);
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
                        "answerNumber", answers(paper.questions()), "userAnswerNumber", answered(last)));
            }
            List<Map<String, Object>> list = new ArrayList<>();
            groups.forEach((name, list1) -> list.add(CourseArea.map("name", name, "papers", list1)));
            return CourseArea.map("list", page(r, list));
        });
        server.get("/api/question_banks/wrong_questions", r -> {
            String user = ApiServer.area(UserArea.class).current(r).id;
            String discipline = r.param("disciplineId", "");
            List<Map<String, Object>> list = new ArrayList<>();
            for (Paper paper : papers.values()) {
                int wrong = wrong(user, paper).size();
                if (wrong > 0 && (discipline.isEmpty() ? paper.mockId != null : discipline.equals(paper.disciplineId))) {
                    list.add(CourseArea.map("id", paper.id, "name", paper.name, "count", wrong));
                }
            }
            int length = 20;
            int from = (r.intParam("page", 1) - 1) * length;
            return CourseArea.map("list", page(r, list), "end", from + length >= list.size());
        });
        server.get("/api/question_banks/papers/questions", r -> {
            String user = ApiServer.area(UserArea.class).current(r).id;
            Paper paper = papers.get(r.param("paperId"));
            if (paper == null) throw new ApiServer.Fail(404, "试卷不存在");
            return view(paper, wrong(user, paper), null, user, true);
        });
        // A question as a note's detail opens it: in analysis, on its own.
        server.get("/api/question_banks/questions/{id}", r -> {
            Question question = questions.get(r.param("id"));
            if (question == null) throw new ApiServer.Fail(404, "题目不存在");
            return Collections.singletonList(question(question, ApiServer.area(UserArea.class).current(r).id, null, true, 1, 1));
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
            Set<Long> days = new LinkedHashSet<>();
            int total = 0;
            for (Run run : runs.values()) {
                if (!run.userId.equals(user) || !run.submitted) continue;
                days.add(run.submittedAt / 86_400_000L);
                total += score(run);
            }
            long today = System.currentTimeMillis() / 86_400_000L;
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
        server.get("/api/question_banks/markets/mocks/favorites/page", r -> favorites(r, QuestionBankArea.MOCKS));
    }

    /** A page of the user's favourite questions kept under the key, with their papers. */
    private Object favorites(ApiServer.Request r, String key) {
            String user = ApiServer.area(UserArea.class).current(r).id;
            List<Map<String, Object>> list = new ArrayList<>();
            for (String id : ApiServer.area(QuestionBankArea.class).favorites(user, key)) {
                Question question = questions.get(id);
                if (question == null) continue;
                Paper paper = papers.get(question.paperId);
                long at = favoredAt.getOrDefault(id, Collections.emptyMap()).getOrDefault(user, 0L);
                list.add(CourseArea.map("created", at, "modified", at, "discipline", discipline(paper),
                        "paper", CourseArea.map("id", paper.id, "name", paper.name),
                        "question", question(question, user, null, true, 1, 1)));
            }
            return CourseArea.map("list", page(r, list));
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
                // A question answered in any marked part counts as right when all its marked parts are.
                boolean answered = false, right = true;
                for (Answer answer : question.answers) {
                    if (!answer.marked()) continue;
                    answered |= answered(run, answer.id);
                    right &= right(run, question, answer);
                }
                if (answered) ApiServer.area(QuestionBankArea.class).answer(run.userId, paper.answerKey(), question.id, right);
            }
        }
        return CourseArea.map("paperRecordId", run.id);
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
     * The paper (only the questions named, when only is not null) with the answers given in the run;
     * in analysis each answer also says whether it was right (1), wrong (2) or not given (3).
     */
    private Map<String, Object> view(Paper paper, Set<String> only, Run run, String user, boolean analysis) {
        List<Map<String, Object>> segments = new ArrayList<>();
        int number = 0;
        int questionNumber = 0;
        for (Map.Entry<String, List<Question>> segment : paper.segments.entrySet()) {
            List<Map<String, Object>> list = new ArrayList<>();
            int size = 0;
            for (Question question : segment.getValue()) {
                if (only != null && !only.contains(question.id)) continue;
                list.add(question(question, user, run, analysis, ++questionNumber, number + size + 1));
                size += question.answers.size();
            }
            if (list.isEmpty()) continue;
            segments.add(CourseArea.map("name", segment.getKey(), "explanation", segment.getKey() + "：共" + list.size() + "题",
                    "questionTypeExplanation", CourseArea.map("name", segment.getKey(), "score", SCORE,
                            "totalScore", size * SCORE, "startAnswerNumber", number + 1, "endAnswerNumber", number + size),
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

    private Map<String, Object> discipline(Paper paper) {
        QuestionBankArea bank = ApiServer.area(QuestionBankArea.class);
        return CourseArea.map("id", paper.answerKey(), "name", paper.disciplineId != null ? bank.disciplineName(paper.disciplineId) : bank.mockName(paper.mockId));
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
        for (Map<String, Object> book : books) if (book.get("id").equals(exerciseId)) paper.disciplineId = (String) book.get("disciplineId");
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
