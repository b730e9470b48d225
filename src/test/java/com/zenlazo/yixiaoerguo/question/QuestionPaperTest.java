/*
 * Robolectric tests that take a user through the question bank's paper screens against a local
 * ApiServer: the chapter lists, the explanation, answering, the answer card, submitting, the
 * report and analysis, favourites, wrong-question books, records, ranking, mock exams and course
 * papers. setUp starts the server, signs a user in, and seeds one English discipline with an
 * exercise set holding one paper of two choice questions; tearDown stops the server. Each test
 * builds a screen from the intent the previous screen started (taken with AppTests.nextStarted),
 * taps views, and uses waitFor to poll until answers from the server have been bound into the
 * lists. The private helpers (openChapters, startPaper, part, choose, written, submit) follow that
 * same chain, and tests that need more questions seed them through PaperArea before the paper is
 * started.
 */
package com.zenlazo.yixiaoerguo.question;

import static com.zenlazo.yixiaoerguo.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TabWidget;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zenlazo.yixiaoerguo.AppTests;
import com.zenlazo.yixiaoerguo.MainActivity;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_ui.main.question_bank.QuestionBankFragment;
import com.zenlazo.yixiaoerguo.new_ui.main.question_bank.mock.MarketMockListActivity;
import com.zenlazo.yixiaoerguo.new_ui.question.paper.parent.slide.SlideQueParentFragment;
import com.zenlazo.yixiaoerguo.new_ui.question.wrong.WrongQuestionActivity;
import com.zenlazo.yixiaoerguo.question.activity.AnswerCardActivity;
import com.zenlazo.yixiaoerguo.question.activity.ChaptersActivity;
import com.zenlazo.yixiaoerguo.question.activity.ExerciseActivity;
import com.zenlazo.yixiaoerguo.question.activity.ExplainActivity;
import com.zenlazo.yixiaoerguo.question.activity.FavoritesQuestionsActivity;
import com.zenlazo.yixiaoerguo.question.activity.QuestionActivity;
import com.zenlazo.yixiaoerguo.question.activity.RankingActivity;
import com.zenlazo.yixiaoerguo.question.activity.RecordActivity;
import com.zenlazo.yixiaoerguo.question.activity.RecordMoreActivity;
import com.zenlazo.yixiaoerguo.question.activity.WrongQuestionSetActivity;
import com.zenlazo.yixiaoerguo.question.moudle.QuestionSetEntity;
import com.zenlazo.yixiaoerguo.new_enum.NoteQueryType;
import com.zenlazo.yixiaoerguo.new_ui.notes.show.NotesActivity;
import com.zenlazo.yixiaoerguo.video.activity.FullScreenVideoActivity;
import com.zenlazo.yixiaoerguo.video.activity.QuestionTestActivity;
import com.zenlazo.yixiaoerguo.question.activity.ReportActivity;
import com.zenlazo.yixiaoerguo.question.activity.SimulationActivity;
import com.zenlazo.yixiaoerguo.question.activity.SingleAnswerCardActivity;
import com.zenlazo.yixiaoerguo.question.activity.SingleQuestionActivity;
import com.zenlazo.yixiaoerguo.question.moudle.QuestionsEntity;
import com.zenlazo.yixiaoerguo.question.view.SimpleQuestionVideo;
import com.zenlazo.yixiaoerguo.new_gsy.videoplayer.VideoManager;
import com.zenlazo.yixiaoerguo.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import apiserver.ApiServer;
import apiserver.CourseArea;
import apiserver.NoteArea;
import apiserver.PaperArea;
import apiserver.QuestionBankArea;

/**
 * A chapter paper from the question bank tab's exercise set: its chapters, the paper's
 * explanation, answering its choice questions, the answer card, submitting, the report and the
 * analysis.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionPaperTest {
    /**
     * Id of the user signed in by setUp; server-side answers, favourites and notes are seeded and
     * read for this id.
     */
    private String userId;
    /**
     * Id of the English discipline added in setUp; the favourites, wrong-question, record and
     * ranking screens are opened with it as subjectId.
     */
    private String english;
    /**
     * Id of the exercise set whose chapters openChapters lists.
     */
    private String exerciseId;
    /**
     * Id of the one paper seeded in setUp; questions added later by a test go into this paper too.
     */
    private String paperId;
    /**
     * Id of the paper's first choice question, the one submit answers and the wrong-question tests
     * mark.
     */
    private String firstQuestion;
    /** The chapters page that openChapters opened last, to leave it and come back. */
    private ActivityController<ChaptersActivity> chaptersPage;

    /**
     * Runs before each test; ApiServer.start comes first because every seeding call below reaches
     * the server through ApiServer.area.
     */
    @Before
    public void setUp() {
        ApiServer.start();
        userId = AppTests.signIn("13800000021");
        AppTests.clearLastClick();
        QuestionBankArea bank = ApiServer.area(QuestionBankArea.class);
        english = bank.addDiscipline("考研", "英语");
        // The English set of type exercise that the paper is filed under; openChapters passes its
        // id as the exerciseId extra.
        exerciseId = bank.addSet(english, "exercise", "词汇专项", 1, 2);
        // The tab keeps the chosen discipline as the chapters page reads it.
        SpUtils.put(RuntimeEnvironment.getApplication(), "subjectInfo", english + "_&_英语");
        PaperArea papers = ApiServer.area(PaperArea.class);
        paperId = papers.addPaper(exerciseId, "第一章 词汇", "词汇测试一");
        // The 1 is the option the tests treat as right: submitPaper(1) is later marked with status
        // 1 (right) and submit(question, 0) with status 2 (wrong), as the note and wrong-set tests
        // check.
        firstQuestion = papers.addChoice(paperId, "单项选择", "abandon 的意思是", "abandon 意为放弃", 1, "获得", "放弃", "继续");
        // A second choice question in the same segment, right at option 0; most tests leave it
        // unanswered, so with the first it gives the paper's 2 questions and its 4 points at 2
        // points each.
        papers.addChoice(paperId, "单项选择", "benefit 的意思是", "benefit 意为益处", 0, "益处", "损失", "开始");
    }

    /**
     * Stops the server after each test so the next setUp starts from an empty one.
     */
    @After
    public void tearDown() {
        ApiServer.stop();
    }

    /** The chapters page as the tab opens it, waiting for its chapters. */
    private ChaptersActivity openChapters() {
        // Built with the same extras as the tab passes, since the page reads exerciseId to ask the
        // server for its chapters.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChaptersActivity.class);
        intent.putExtra("title", "练习刷题");
        intent.putExtra("exerciseId", exerciseId);
        // Kept in the field so a test can drive this page's lifecycle later, as the late-reload
        // test does with pause, stop, restart and resume.
        chaptersPage = Robolectric.buildActivity(ChaptersActivity.class, intent).setup();
        ChaptersActivity chapters = chaptersPage.get();
        RecyclerView list = chapters.findViewById(R.id.rc_chapters);
        // The rows come from a server reply after setup; waiting for the first row's start button
        // means a paper row is bound, not just a chapter header.
        waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.ll_go_1) != null);
        return chapters;
    }

    /** From the chapters page into the paper's explanation: the intent that starts the paper. */
    private Intent startPaper() {
        ChaptersActivity chapters = openChapters();
        RecyclerView list = chapters.findViewById(R.id.rc_chapters);
        // The first paper's start button; for a paper not yet answered or submitted it starts the
        // explanation, which the next assert checks.
        AppTests.tap(list.getChildAt(0).findViewById(R.id.ll_go_1));
        Intent explain = AppTests.nextStarted(chapters);
        assertEquals(ExplainActivity.class.getName(), explain.getComponent().getClassName());
        ExplainActivity explainActivity = Robolectric.buildActivity(ExplainActivity.class, explain).setup().get();
        // Runs the work the explanation posted to the main looper, so its start button is ready
        // before it is tapped.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        AppTests.tap(explainActivity.findViewById(R.id.btn_start));
        Intent question = AppTests.nextStarted(explainActivity);
        assertEquals(QuestionActivity.class.getName(), question.getComponent().getClassName());
        // Only the intent is returned; each caller builds QuestionActivity from it, which lets a
        // test seed more questions first and set up the page itself.
        return question;
    }

    /** The answer list of the current page's question or, for a question of parts, of the part at index (shown first). */
    private static RecyclerView part(QuestionActivity activity, int part) {
        // view_pager_exam holds one page per question; a question of parts such as a cloze has its
        // own inner view_pager of parts.
        ViewPager pager = activity.findViewById(R.id.view_pager_exam);
        // requireView throws when the fragment has no view, so this relies on the adapter's
        // getItem handing back the fragment already shown rather than a fresh one.
        Fragment page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        if (page instanceof SlideQueParentFragment) {
            ViewPager parts = page.requireView().findViewById(R.id.view_pager);
            // Jumps to the part without animation, then idles the main looper so the part's
            // fragment has created its view before it is read.
            parts.setCurrentItem(part, false);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            page = ((FragmentStatePagerAdapter) parts.getAdapter()).getItem(part);
        }
        // Each answer list keeps its header at adapter position 0 and its options from position 1,
        // which is why choose adds 1 and written reads child 0.
        RecyclerView list = page.requireView().findViewById(R.id.recyclerView);
        AppTests.laidOut(list);
        return list;
    }

    /** The list laid out on a tall screen, so that all its rows are there. */
    private static RecyclerView laidOut(RecyclerView list) {
        // Measured and laid out exactly at 1080 by 4000 pixels; a RecyclerView binds only rows
        // that fit its bounds, so on the default screen the answer card's later rows, such as
        // child 4, would not be views yet.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list;
    }

    /** The current page's question (or, for a question of parts, its part) answered with a finger on the option at index. */
    private static void choose(QuestionActivity activity, int part, int option) {
        RecyclerView options = part(activity, part);
        // Scrolling first makes sure the row at option + 1 gets bound; after the next layout
        // findViewHolderForAdapterPosition can find it, and a row off screen would return null
        // there.
        options.scrollToPosition(option + 1);
        AppTests.laidOut(options);
        // For example option 2 is adapter position 3, the third option under the header.
        AppTests.tap(options.findViewHolderForAdapterPosition(option + 1).itemView);
    }

    /**
     * Shorthand for a question without parts: part() reads its part index only when the page is a
     * parent of parts, so 0 changes nothing elsewhere.
     */
    private static void choose(QuestionActivity activity, int option) {
        choose(activity, 0, option);
    }

    /** The written answer of the current page's question. */
    private static EditText written(QuestionActivity activity) {
        // The header row is child 0 of the answer list; only its direct children are searched, so
        // an EditText nested deeper would not be found.
        ViewGroup header = (ViewGroup) part(activity, 0).getChildAt(0);
        for (int i = 0; i < header.getChildCount(); i++) if (header.getChildAt(i) instanceof EditText) return (EditText) header.getChildAt(i);
        // Fails the test with a plain message when the current page has no written answer, for
        // example when it is a choice question.
        throw new AssertionError("no written answer");
    }

    /** The paper answered with the option at index to its first question alone, and submitted from the answer card; returns the card. */
    public static AnswerCardActivity submit(QuestionActivity question, int option) {
        // Only the first question is answered, since choose(question, option) acts on the page
        // currently shown, which is the first one when the paper has just started.
        choose(question, option);
        AppTests.tap(question.findViewById(R.id.ll_answer_card));
        AnswerCardActivity answerCard = Robolectric.buildActivity(AnswerCardActivity.class, AppTests.nextStarted(question)).setup().get();
        AppTests.tap(answerCard.findViewById(R.id.btn_submit));
        // Submitting asks for confirmation in a pop-up window; its commit button is what actually
        // submits.
        AppTests.tap(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_commit));
        // The screen started after the commit (the report) is taken off here and not checked; the
        // card is returned so a caller can start more screens from it, as the note test does.
        AppTests.nextStarted(answerCard);
        return answerCard;
    }

    /** Opens the English favourites as the question bank tab's favourites entry does, and waits for the first row. */
    private FavoritesQuestionsActivity openFavorites() {
        // The extras mirror the tab's favourites entry; queryType DEFAULT is the plain favourites
        // query.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FavoritesQuestionsActivity.class);
        intent.putExtra("subjectId", english);
        intent.putExtra("subjectName", "英语");
        intent.putExtra("queryType", FavoritesQuestionsActivity.QueryType.DEFAULT);
        FavoritesQuestionsActivity favorites = Robolectric.buildActivity(FavoritesQuestionsActivity.class, intent).setup().get();
        RecyclerView list = favorites.findViewById(R.id.recycler_view);
        // A row with a tv_name means a favourite has been bound, not only an empty or loading
        // state.
        waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tv_name) != null);
        return favorites;
    }

    /** The paper started from its chapter, answered (see submit) and submitted; returns the answer card. */
    private AnswerCardActivity submitPaper(int option) {
        // The full chain: chapters, explanation, start, then submit with the option given for the
        // first question.
        return submit(Robolectric.buildActivity(QuestionActivity.class, startPaper()).setup().get(), option);
    }

    /** Adds a question of each kind that is answered in parts or in writing to the paper; returns their ids. */
    private String[] addQuestionsOfEveryKind() {
        PaperArea papers = ApiServer.area(PaperArea.class);
        // These become pages 2 to 5 after the paper's two choices (cloze, fill, sort, writing), as
        // the later tests index them; their answers, 2 + 1 + 3 + 1, plus the two choices make the
        // paper's 9 answers.
        String cloze = papers.addQuestion(paperId, "完形填空", 5, "He ___ the plan and ___ home.", "abandoned; went");
        // A pick is one blank of the cloze: its label, its right option, then its options; here
        // the first blank is right at option 0.
        papers.addPick(cloze, "第1空", 0, "abandoned", "abandoning");
        papers.addPick(cloze, "第2空", 1, "goes", "went");
        String fill = papers.addQuestion(paperId, "填空题", 4, "放弃（英文）：____", "abandon");
        // A written answer with its right text; the every-kind test writes " Abandon " and it is
        // still marked right.
        papers.addWritten(fill, null, "abandon");
        String sort = papers.addQuestion(paperId, "排序题", 12, "把三段排成文章", "先总后分", "段落一", "段落二", "段落三");
        // The sort's places are picks over the question's three paragraphs, with no options of
        // their own; place 1 is right at option 2, which that test chooses.
        papers.addPick(sort, "第1段", 2);
        papers.addPick(sort, "第2段", 0);
        papers.addPick(sort, "第3段", 1);
        String writing = papers.addQuestion(paperId, "写作", 8, "以 abandon 为题写一段话", "言之有物即可");
        // No right text, so the writing answer is not marked; the answer card shows it with
        // bg_option_card_no and the report leaves its 2 points out of the answerable score.
        papers.addWritten(writing, null, null);
        return new String[]{cloze, fill, sort, writing};
    }

    @Test
    public void chaptersListTheSetsPapersAndStartingOneShowsItsExplanation() {
        // A mock exam's paper is in no chapter; a writing question is not scored.
        PaperArea area = ApiServer.area(PaperArea.class);
        // A mock exam paper added to check that it stays out of the chapters: the first chapter
        // row is still this set's paper.
        area.addMockPaper(ApiServer.area(QuestionBankArea.class).addMock("第一次万人模考", 1, 1), "英语一", "模考卷一");
        // A writing question in the first paper: it raises the count to 3 questions but, being
        // unscored, leaves the full score at 4.
        area.addWritten(area.addQuestion(paperId, "写作", 8, "以 abandon 为题写一段话", "言之有物即可"), null, null);
        // A second paper under the same chapter name, so it is listed as the second child of the
        // chapter's container.
        String second = area.addPaper(exerciseId, "第一章 词汇", "词汇测试二");
        area.addChoice(second, "单项选择", "candid 的意思是", "candid 意为坦率的", 0, "坦率的", "隐秘的");
        ChaptersActivity chapters = openChapters();
        View chapter = ((RecyclerView) chapters.findViewById(R.id.rc_chapters)).getChildAt(0);
        assertEquals("词汇测试一", ((TextView) chapter.findViewById(R.id.tv_name)).getText().toString());
        // None of the paper's 3 answers given yet, out of 3.
        assertEquals("0/3道", ((TextView) chapter.findViewById(R.id.tv_progress)).getText().toString());

        // the chapter's papers, one under the other: each starts by a finger
        ViewGroup papers = chapter.findViewById(R.id.ll_container);
        assertEquals("词汇测试二", ((TextView) papers.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        AppTests.tap(papers.getChildAt(1).findViewById(R.id.ll_go_1));
        // Only the paperId extra is checked here, to show the second row starts its own paper.
        assertEquals(second, AppTests.nextStarted(chapters).getStringExtra("paperId"));
        AppTests.tap(papers.getChildAt(0).findViewById(R.id.ll_go_1));
        Intent explain = AppTests.nextStarted(chapters);
        // The paper travels to the explanation as a serialized QuestionsEntity under the questions
        // extra.
        QuestionsEntity paper = (QuestionsEntity) explain.getSerializableExtra("questions");
        assertEquals(paperId, explain.getStringExtra("paperId"));
        assertEquals(3, paper.getCounts());
        ExplainActivity explainActivity = Robolectric.buildActivity(ExplainActivity.class, explain).setup().get();
        assertEquals("共3题目", ((TextView) explainActivity.findViewById(R.id.tv_num)).getText().toString());
        // Full score 4: the two choices at 2 points each; the writing question adds nothing.
        assertEquals("满分4分", ((TextView) explainActivity.findViewById(R.id.tv_socre)).getText().toString());

        // A part's row explains its questions and scores.
        RecyclerView parts = explainActivity.findViewById(R.id.rc_explains);
        // The ask icon on the choice segment's row opens a pop-up window that explains the
        // segment.
        AppTests.tap(parts.getChildAt(0).findViewById(R.id.iv_ask));
        View explanation = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // Questions 1 to 2, 2 points each, 4 in all: the writing question is not counted in this
        // segment's line.
        assertEquals("1~2小题，每小题2分，共4分", ((TextView) explanation.findViewById(R.id.tv_des_1)).getText().toString());
    }

    @Test
    public void answeringAndSubmittingFromTheAnswerCardOpensTheReportOfTheAnswersGiven() {
        // A true-or-false question in a segment of its own, right when answered true; it becomes
        // page 2, the last, and segments.get(1) in the report's analysis.
        ApiServer.area(PaperArea.class).addJudgement(paperId, "判断题", "abandon 意为放弃", "abandon 意为放弃", true);
        QuestionActivity question = Robolectric.buildActivity(QuestionActivity.class, startPaper()).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        TextView next = question.findViewById(R.id.nextOrReport);
        // Option 1 is the first question's right answer.
        choose(question, 1);
        AppTests.tap(next);
        // Next moves from page 0 to page 1.
        assertEquals(1, ((ViewPager) question.findViewById(R.id.view_pager_exam)).getCurrentItem());
        // The second question is left unanswered; next on the last page, unanswered, opens the answer card.
        AppTests.tap(next);
        assertEquals("下一题", next.getText().toString());
        // The second tap on the last page, still unanswered, starts the answer card instead of
        // turning a page.
        AppTests.tap(next);
        assertEquals(AnswerCardActivity.class.getName(), AppTests.nextStarted(question).getComponent().getClassName());
        // The true-or-false one answered true, the last page offers to submit.
        choose(question, 0);
        assertEquals("提交试卷", next.getText().toString());

        AppTests.tap(question.findViewById(R.id.ll_answer_card));
        AnswerCardActivity answerCard = Robolectric.buildActivity(AnswerCardActivity.class, AppTests.nextStarted(question)).setup().get();
        // A run still being answered labels the card's button for handing in; in an analysis run
        // the same button reads as opening the report, as a later test checks.
        assertEquals("交卷", ((TextView) answerCard.findViewById(R.id.btn_submit)).getText().toString());
        // The card marks the answered question apart from the unanswered one.
        ViewGroup cards = ((RecyclerView) answerCard.findViewById(R.id.rc_answer_card)).getChildAt(0).findViewById(R.id.question_container);
        // Child 0 is the first question, answered, drawn with the selected background; child 1 is
        // the second, unanswered, with the unselected one.
        assertEquals(R.drawable.bg_option_card_sel, Shadows.shadowOf(cards.getChildAt(0).findViewById(R.id.ll_question_card).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.bg_option_card_unsel, Shadows.shadowOf(cards.getChildAt(1).findViewById(R.id.ll_question_card).getBackground()).getCreatedFromResId());
        // Submitted from the paper, through its confirm pop-up.
        AppTests.tap(next);
        AppTests.tap(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_commit));
        Intent report = AppTests.nextStarted(question);
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());

        ReportActivity reportActivity = Robolectric.buildActivity(ReportActivity.class, report).setup().get();
        RecyclerView analysis = reportActivity.findViewById(R.id.rc_analysis);
        // 4 points: two right answers at 2 points each, out of the 6 points of the three scored
        // questions, so the header shows 4/6.
        waitFor(() -> analysis.getChildCount() > 0 && "4分".contentEquals(((TextView) analysis.getChildAt(0).findViewById(R.id.tv_score)).getText()));
        View header = analysis.getChildAt(0);
        assertEquals("4分", ((TextView) header.findViewById(R.id.tv_score)).getText().toString());
        assertEquals("4/6", ((TextView) header.findViewById(R.id.tv_2)).getText().toString());

        // The report's questions come in a request of their own; a tap before them does nothing.
        waitFor(() -> ReflectionHelpers.getField(reportActivity, "questions") != null);
        AppTests.tap(reportActivity.findViewById(R.id.ll_go_answer));
        Intent explanations = AppTests.nextStarted(reportActivity);
        assertEquals(QuestionActivity.class.getName(), explanations.getComponent().getClassName());
        QuestionsEntity answered = (QuestionsEntity) explanations.getSerializableExtra("questions");
        // Status 1 for the first question, answered right.
        assertEquals(1, answered.getSegments().get(0).getQuestions().get(0).getAnswers().get(0).getStatus());
        // Status 3 for the second question, left unanswered.
        assertEquals(3, answered.getSegments().get(0).getQuestions().get(1).getAnswers().get(0).getStatus());
        // Status 1 for the true-or-false question in the second segment, answered right.
        assertEquals(1, answered.getSegments().get(1).getQuestions().get(0).getAnswers().get(0).getStatus());
        // The analysis's last page returns to the report.
        QuestionActivity read = Robolectric.buildActivity(QuestionActivity.class, explanations).setup().get();
        TextView back = read.findViewById(R.id.nextOrReport);
        AppTests.tap(back);
        // Two taps reach page 2 of the three pages, where the label turns to returning to the
        // report.
        AppTests.tap(back);
        assertEquals("返回学习报告", back.getText().toString());
        AppTests.tap(back);
        // The third tap on the last page starts the report screen.
        assertEquals(ReportActivity.class.getName(), AppTests.nextStarted(read).getComponent().getClassName());
    }

    @Test
    public void aMultipleChoiceOfTwoRightOptionsCountsAsAnsweredOnceOptionsArePicked() {
        PaperArea papers = ApiServer.area(PaperArea.class);
        // A question worth 2 with three options, added after the two choices, so it is page 2; its
        // right options are set by the two picks below.
        String multiple = papers.addQuestion(paperId, "多项选择", 2, "意为放弃的是", "abandon 与 give up", "abandon", "obtain", "give up");
        // Picks with no label: options 0 and 2 are both right.
        papers.addPick(multiple, null, 0);
        papers.addPick(multiple, null, 2);
        QuestionActivity question = Robolectric.buildActivity(QuestionActivity.class, startPaper()).setup().get();
        // goNextOrOpenCard is called directly to move past the two choice questions, leaving them
        // unanswered.
        question.goNextOrOpenCard();
        question.goNextOrOpenCard();
        // Both right options picked one after the other.
        choose(question, 0);
        choose(question, 2);
        // The last page's question counts as answered once both options are chosen, so the button
        // offers to submit.
        assertEquals("提交试卷", ((TextView) question.findViewById(R.id.nextOrReport)).getText().toString());
    }

    @Test
    public void aSubmittedPaperShowsItsAnswersInItsChapterAndItsReportShowsTheWrongOnesAlone() {
        // The paper started fresh from its chapter.
        QuestionActivity question = Robolectric.buildActivity(QuestionActivity.class, startPaper()).setup().get();
        // A wrong answer to the first question; the second is left unanswered.
        submit(question, 0);

        ChaptersActivity chapters = openChapters();
        View paper = ((RecyclerView) chapters.findViewById(R.id.rc_chapters)).getChildAt(0);
        // One answer given, out of the paper's 2, though it was wrong.
        assertEquals("1/2道", ((TextView) paper.findViewById(R.id.tv_progress)).getText().toString());
        // A submitted paper's start button opens its report, not the explanation.
        AppTests.tap(paper.findViewById(R.id.ll_go_1));
        Intent report = AppTests.nextStarted(chapters);
        assertEquals(ReportActivity.class.getName(), report.getComponent().getClassName());
        assertEquals(paperId, report.getStringExtra("paperId"));

        ReportActivity reportActivity = Robolectric.buildActivity(ReportActivity.class, report).setup().get();
        RecyclerView analysis = reportActivity.findViewById(R.id.rc_analysis);
        // the header's score comes with the report, the wrong answers with the analysis: two requests
        waitFor(() -> analysis.getChildCount() > 1 && "0/4".contentEquals(((TextView) analysis.getChildAt(0).findViewById(R.id.tv_2)).getText()));
        // The button for wrong answers alone starts the analysis with just those questions.
        AppTests.tap(reportActivity.findViewById(R.id.ll_go_answer_error));
        QuestionsEntity wrongOnes = (QuestionsEntity) AppTests.nextStarted(reportActivity).getSerializableExtra("questions");
        // Only the first question is listed: the unanswered second is not counted as wrong.
        assertEquals(1, wrongOnes.getSegments().get(0).getQuestions().size());
        assertEquals(firstQuestion, wrongOnes.getSegments().get(0).getQuestions().get(0).getId());
    }

    @Test
    public void aPaperLeftWithItsAnswersSavedResumesWithThemForAnswering() {
        QuestionActivity question = Robolectric.buildActivity(QuestionActivity.class, startPaper()).setup().get();
        // Option 0 is a wrong answer to the first question; a saved answer need not be right.
        choose(question, 0);
        // Reset before the back press, as before each run of taps that AppTests tracks.
        AppTests.clearLastClick();
        question.onBackPressed();
        // Leaving asks in a pop-up; its commit button saves the answers and leaves the paper.
        AppTests.tap(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_commit));
        waitFor(question::isFinishing);
        assertTrue(question.isFinishing());

        ChaptersActivity chapters = openChapters();
        View paper = ((RecyclerView) chapters.findViewById(R.id.rc_chapters)).getChildAt(0);
        // The saved answer shows as 1 of 2 answered, as a submitted one does.
        assertEquals("1/2道", ((TextView) paper.findViewById(R.id.tv_progress)).getText().toString());
        AppTests.tap(paper.findViewById(R.id.ll_go_1));
        Intent resume = AppTests.nextStarted(chapters);
        assertEquals(QuestionActivity.class.getName(), resume.getComponent().getClassName());
        // Started with toLast set, the flag the resumed paper is opened with.
        assertTrue(resume.getBooleanExtra("toLast", false));
        QuestionsEntity kept = (QuestionsEntity) resume.getSerializableExtra("questions");
        QuestionsEntity.SegmentsBean.QuestionsBean first = kept.getSegments().get(0).getQuestions().get(0);
        // Saved choices are held as option ids made of the question id and a letter: option 0 is
        // -A.
        assertEquals(Collections.singletonList(first.getId() + "-A"), first.getAnswers().get(0).getStudentChoiceId());

        // Resumed for answering: another option can still be chosen.
        QuestionActivity resumed = Robolectric.buildActivity(QuestionActivity.class, resume).setup().get();
        // Option 2 replaces the saved choice, -A becoming -C, so a resumed paper is still
        // answerable.
        choose(resumed, 2);
        assertEquals(Collections.singletonList(first.getId() + "-C"), first.getAnswers().get(0).getStudentChoiceId());
    }

    @Test
    public void aStarredQuestionIsInTheFavouritesUntilItIsUnstarred() {
        QuestionActivity question = Robolectric.buildActivity(QuestionActivity.class, startPaper()).setup().get();
        // The collection button stars the current question through a request; the star is selected
        // only when the reply arrives, so the next line waits.
        AppTests.tap(question.findViewById(R.id.ll_answer_collection));
        waitFor(() -> question.findViewById(R.id.iv_star).isSelected());
        assertTrue(question.findViewById(R.id.iv_star).isSelected());

        FavoritesQuestionsActivity favorites = openFavorites();
        RecyclerView list = favorites.findViewById(R.id.recycler_view);
        // Exactly one favourite: the starred question, listed under its paper's name.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("词汇测试一", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());

        AppTests.tap(list.getChildAt(0));
        Intent single = AppTests.nextStarted(favorites);
        // A favourite opens alone in SingleQuestionActivity, not in the paper.
        assertEquals(SingleQuestionActivity.class.getName(), single.getComponent().getClassName());
        SingleQuestionActivity singleQuestion = Robolectric.buildActivity(SingleQuestionActivity.class, single).setup().get();
        assertTrue(singleQuestion.findViewById(R.id.iv_star).isSelected());
        AppTests.tap(singleQuestion.findViewById(R.id.ll_answer_card));
        Intent card = AppTests.nextStarted(singleQuestion);
        assertEquals(SingleAnswerCardActivity.class.getName(), card.getComponent().getClassName());
        SingleAnswerCardActivity singleCard = Robolectric.buildActivity(SingleAnswerCardActivity.class, card).setup().get();
        assertEquals("词汇测试一", ((TextView) singleCard.findViewById(R.id.tv_name)).getText().toString());
        // The single answer card holds one card, for the one question shown.
        assertEquals(1, ((ViewGroup) singleCard.findViewById(R.id.question_container)).getChildCount());
        // Unstarring on the single question screen; the wait covers the request.
        AppTests.tap(singleQuestion.findViewById(R.id.ll_answer_collection));
        waitFor(() -> !singleQuestion.findViewById(R.id.iv_star).isSelected());
        singleQuestion.onBackPressed();
        // Going back reports the removal to the favourites list through the result's isRemove
        // extra, and the server list is empty after it.
        assertTrue(Shadows.shadowOf(singleQuestion).getResultIntent().getBooleanExtra("isRemove", false));
        assertTrue(ApiServer.area(QuestionBankArea.class).favorites(userId, english).isEmpty());
    }

    @Test
    public void aFavouriteQuestionOfPartsJumpsToThePartTappedOnItsAnswerCard() {
        PaperArea papers = ApiServer.area(PaperArea.class);
        String cloze = papers.addQuestion(paperId, "完形填空", 5, "He ___ the plan and ___ home.", "abandoned; went");
        papers.addPick(cloze, "第1空", 0, "abandoned", "abandoning");
        papers.addPick(cloze, "第2空", 1, "goes", "went");
        // The cloze is starred directly on the server instead of through the paper's screens.
        ApiServer.area(QuestionBankArea.class).favorite(userId, english, cloze);
        FavoritesQuestionsActivity favorites = openFavorites();
        RecyclerView list = favorites.findViewById(R.id.recycler_view);
        AppTests.tap(list.getChildAt(0));
        SingleQuestionActivity single = Robolectric.buildActivity(SingleQuestionActivity.class, AppTests.nextStarted(favorites)).setup().get();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ViewPager parts = single.findViewById(R.id.view_pager);
        // Starting on part 1 makes the first round a real move back to part 0.
        parts.setCurrentItem(1, false);

        // The first card goes back to the first part, the second to the second.
        for (int card : new int[]{0, 1}) {
            AppTests.tap(single.findViewById(R.id.ll_answer_card));
            SingleAnswerCardActivity cards = Robolectric.buildActivity(SingleAnswerCardActivity.class, AppTests.nextStarted(single)).setup().get();
            ViewGroup container = cards.findViewById(R.id.question_container);
            assertEquals(2, container.getChildCount());
            AppTests.tap(container.getChildAt(card));
            // Tapping a card closes the card screen and turns the question's inner pager to that
            // part.
            assertTrue(cards.isFinishing());
            assertEquals(card, parts.getCurrentItem());
        }
    }

    @Test
    public void theWrongQuestionBookListsThePaperOfAWrongAnswerToDoAgainOrRead() {
        // A wrong answer to the first question recorded on the server, so the wrong-question book
        // has something to list.
        ApiServer.area(QuestionBankArea.class).answer(userId, english, firstQuestion, false);
        // As the question bank tab's wrong-question entry opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WrongQuestionActivity.class);
        intent.putExtra("subjectId", english);
        intent.putExtra("subjectName", "英语");
        // The type extra is passed as the tab's wrong-question entry passes it.
        intent.putExtra("type", 101);
        WrongQuestionActivity wrong = Robolectric.buildActivity(WrongQuestionActivity.class, intent).setup().get();
        RecyclerView papers = wrong.findViewById(R.id.rv);
        waitFor(() -> papers.getChildCount() > 0);
        // One wrong question in this paper's row.
        assertEquals("共1题", ((TextView) papers.getChildAt(0).findViewById(R.id.tvPaperCount)).getText().toString());

        AppTests.tap(papers.getChildAt(0).findViewById(R.id.tvRedo));
        // Redo starts the paper again, holding only the wrong question.
        Intent redo = AppTests.nextStarted(wrong);
        assertEquals(QuestionActivity.class.getName(), redo.getComponent().getClassName());
        QuestionsEntity again = (QuestionsEntity) redo.getSerializableExtra("questions");
        assertEquals(1, again.getCounts());
        assertEquals(firstQuestion, again.getSegments().get(0).getQuestions().get(0).getId());

        AppTests.tap(papers.getChildAt(0).findViewById(R.id.tvAnalysis));
        Intent read = AppTests.nextStarted(wrong);
        // The analysis intent carries type 1, and with it the one wrong question.
        assertEquals(1, read.getIntExtra("type", -1));
        assertEquals(1, ((QuestionsEntity) read.getSerializableExtra("questions")).getCounts());
        // The analysis of its one question returns to the book.
        QuestionActivity analysis = Robolectric.buildActivity(QuestionActivity.class, read).setup().get();
        TextView back = analysis.findViewById(R.id.nextOrReport);
        // In an analysis of a single question opened from the book, the last page's button returns
        // to the book.
        assertEquals("返回错题本", back.getText().toString());
        AppTests.tap(back);
        // It finishes the analysis instead of starting another screen.
        assertTrue(analysis.isFinishing());
    }

    @Test
    public void anAnalysisVideoStopsWhenItsPageGoes() {
        ApiServer.area(QuestionBankArea.class).answer(userId, english, firstQuestion, false);
        // The analysis of the wrong question gets a video; the address is only looked up in the
        // shadow media player.
        ApiServer.area(PaperArea.class).setAnalysisVideo(firstQuestion, "http://media.example/abandon.mp4");
        // a minute's video, as the phone's media player finds it
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://media.example/abandon.mp4"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WrongQuestionActivity.class);
        intent.putExtra("subjectId", english);
        intent.putExtra("subjectName", "英语");
        intent.putExtra("type", 101);
        WrongQuestionActivity wrong = Robolectric.buildActivity(WrongQuestionActivity.class, intent).setup().get();
        RecyclerView papers = wrong.findViewById(R.id.rv);
        waitFor(() -> papers.getChildCount() > 0);
        AppTests.tap(papers.getChildAt(0).findViewById(R.id.tvAnalysis));
        ActivityController<QuestionActivity> analysis = Robolectric.buildActivity(QuestionActivity.class, AppTests.nextStarted(wrong)).setup();
        // Lets the analysis page bind its question, video included, before the video view is
        // looked up.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        SimpleQuestionVideo video = analysis.get().findViewById(R.id.simpleQuestionVideo);
        // Start plays the video; VideoManager.instance reports the playback that the wait checks.
        AppTests.tap(video.findViewById(R.id.start));
        waitFor(() -> VideoManager.instance().isPlaying());

        // the user leaves the analysis
        analysis.pause().stop().destroy();
        assertFalse(VideoManager.instance().isPlaying());
    }

    @Test
    public void aFullScreenAnalysisVideosBackReturnsToTheAnalysisWhereItPlaysOn() {
        ApiServer.area(QuestionBankArea.class).answer(userId, english, firstQuestion, false);
        ApiServer.area(PaperArea.class).setAnalysisVideo(firstQuestion, "http://media.example/abandon.mp4");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://media.example/abandon.mp4"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        // The same steps on a smaller and a taller screen; each assert carries the screen's
        // qualifiers so a failure names which one.
        for (String screen : new String[] {"w320dp-h470dp", "w360dp-h760dp"}) {
            // Qualifiers apply to activities built after this, so each round builds its own book
            // and analysis.
            RuntimeEnvironment.setQualifiers(screen);
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), WrongQuestionActivity.class);
            intent.putExtra("subjectId", english);
            intent.putExtra("subjectName", "英语");
            intent.putExtra("type", 101);
            WrongQuestionActivity wrong = Robolectric.buildActivity(WrongQuestionActivity.class, intent).setup().get();
            RecyclerView papers = wrong.findViewById(R.id.rv);
            waitFor(() -> papers.getChildCount() > 0);
            AppTests.tap(papers.getChildAt(0).findViewById(R.id.tvAnalysis));
            QuestionActivity analysis = Robolectric.buildActivity(QuestionActivity.class, AppTests.nextStarted(wrong)).setup().get();
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            SimpleQuestionVideo video = analysis.findViewById(R.id.simpleQuestionVideo);
            AppTests.tap(video.findViewById(R.id.start));
            waitFor(() -> VideoManager.instance().isPlaying());
            AppTests.tapPicture(analysis, video);
            // The full-screen button adds the full-screen view, found by full_id, to the analysis.
            AppTests.tap(video.findViewById(R.id.fullscreen));
            View full = analysis.findViewById(R.id.full_id);
            AppTests.tapPicture(analysis, full);
            AppTests.tap(full.findViewById(R.id.back));
            // Back removes the full-screen view from the window, returning to the analysis itself.
            assertFalse(screen, full.isAttachedToWindow());
            // back on the analysis, the video plays on there
            assertEquals(screen, 2, (int) ReflectionHelpers.getField(video, "currentState"));
            assertTrue(screen, VideoManager.instance().isPlaying());
        }
    }

    @Test
    public void aPausedAnalysisVideoOpensFullScreenStillPausedWhereItStood() throws Exception {
        // The same one-minute source, registered so the MediaPlayer below can be prepared on it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("http://media.example/abandon.mp4"), new ShadowMediaPlayer.MediaInfo(60000, 0));
        // what the analysis page's full-screen button hands over for a video paused at 0:30
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FullScreenVideoActivity.class);
        // These extras are what the analysis passes for a paused video: its address, not playing,
        // and its position in milliseconds, 30000 being 0:30 of the minute.
        intent.putExtra("videoUrl", "http://media.example/abandon.mp4");
        intent.putExtra("isPlaying", false);
        intent.putExtra("videoCurrentPosition", 30000);
        FullScreenVideoActivity full = Robolectric.buildActivity(FullScreenVideoActivity.class, intent).setup().get();
        VideoView video = full.findViewById(R.id.vv);
        // the device's player gets ready
        MediaPlayer player = new MediaPlayer();
        player.setDataSource("http://media.example/abandon.mp4");
        player.prepare();
        // The listener is fetched through the video view's shadow and called by hand so the
        // activity's prepare handling runs.
        Shadows.shadowOf(video).getOnPreparedListener().onPrepared(player);
        assertFalse(video.isPlaying());
        // Still paused, at the 30000 ms handed over.
        assertEquals(30000, video.getCurrentPosition());
    }

    @Test
    public void aPaperOfEveryKindOfQuestionIsAnsweredPartByPartAndMarkedPerAnswerWithWritingLeftUnscored() {
        // ids are, in order, the cloze, the fill-in, the sort and the writing question.
        String[] ids = addQuestionsOfEveryKind();
        QuestionActivity question = Robolectric.buildActivity(QuestionActivity.class, startPaper()).setup().get();
        // Past the two choice questions: the cloze's first blank right, its second wrong.
        question.goNextOrOpenCard();
        question.goNextOrOpenCard();
        // choose(question, part, option): blank 1 gets option 0, its right one; blank 2 gets
        // option 0 where 1 is right.
        choose(question, 0, 0);
        choose(question, 1, 0);
        // The fill-in written right but for case and spaces; the sort's first place right, the others left.
        question.goNextOrOpenCard();
        EditText fill = written(question);
        // The fill-in's header carries an empty EditText with this hint.
        assertEquals("请输入答案", fill.getHint().toString());
        AppTests.tap(fill);
        // A tap on the field gives it focus.
        assertTrue(fill.hasFocus());
        // Leading and trailing spaces and a capital letter; the report marks it right, status 1.
        fill.setText(" Abandon ");
        question.goNextOrOpenCard();
        // Only the sort's first place, with option 2, its right one; places 2 and 3 stay
        // unanswered.
        choose(question, 0, 2);
        question.goNextOrOpenCard();
        // The writing question, the last page, is answered with free text.
        written(question).setText("I will never abandon my dream.");
        assertEquals("提交试卷", ((TextView) question.findViewById(R.id.nextOrReport)).getText().toString());
        // On the last page this starts the answer card, which the next line builds.
        question.goNextOrOpenCard();

        AnswerCardActivity answerCard = Robolectric.buildActivity(AnswerCardActivity.class, AppTests.nextStarted(question)).setup().get();
        // The tall layout makes all five rows of the card views, so rows 2 and 4 can be read.
        RecyclerView cards = laidOut(answerCard.findViewById(R.id.rc_answer_card));
        // The fill-in's written answer counts as answered; the writing is not a scored question.
        View fillCard = ((ViewGroup) cards.getChildAt(2).findViewById(R.id.question_container)).getChildAt(0);
        assertEquals(R.drawable.bg_option_card_sel, Shadows.shadowOf(fillCard.findViewById(R.id.ll_question_card).getBackground()).getCreatedFromResId());
        // Row 4 is the writing segment; its card has its own background, apart from answered and
        // unanswered.
        View writingCard = ((ViewGroup) cards.getChildAt(4).findViewById(R.id.question_container)).getChildAt(0);
        assertEquals(R.drawable.bg_option_card_no, Shadows.shadowOf(writingCard.findViewById(R.id.ll_question_card).getBackground()).getCreatedFromResId());
        AppTests.tap(answerCard.findViewById(R.id.btn_submit));
        AppTests.tap(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_commit));

        ReportActivity reportActivity = Robolectric.buildActivity(ReportActivity.class, AppTests.nextStarted(answerCard)).setup().get();
        RecyclerView analysis = reportActivity.findViewById(R.id.rc_analysis);
        // 6 points: three right answers (the cloze's first blank, the fill-in, the sort's first
        // place) at 2 each.
        waitFor(() -> analysis.getChildCount() > 0 && "6分".contentEquals(((TextView) analysis.getChildAt(0).findViewById(R.id.tv_score)).getText()));
        // Nine answers of 2 points, eight of them marked: three right.
        assertEquals("试卷总分18分(可作答16分)", ((TextView) analysis.getChildAt(0).findViewById(R.id.tv_score_des)).getText().toString());
        assertEquals("6/18", ((TextView) analysis.getChildAt(0).findViewById(R.id.tv_2)).getText().toString());
        // A question counts as wrong in the book when one of its marked answers is.
        assertTrue(ApiServer.area(QuestionBankArea.class).wrong(userId, english).contains(ids[0]));
        // The fill-in, marked right, is not.
        assertFalse(ApiServer.area(QuestionBankArea.class).wrong(userId, english).contains(ids[1]));

        waitFor(() -> ReflectionHelpers.getField(reportActivity, "questions") != null);
        AppTests.tap(reportActivity.findViewById(R.id.ll_go_answer));
        Intent explanations = AppTests.nextStarted(reportActivity);
        // Segment 0 holds the two choice questions; segments 1 to 4 hold the cloze, fill-in, sort
        // and writing, one question each.
        List<QuestionsEntity.SegmentsBean> segments = ((QuestionsEntity) explanations.getSerializableExtra("questions")).getSegments();
        // Per answer: cloze right then wrong (1, 2); fill-in right (1); sort right then two
        // unanswered (1, 3, 3); writing 3, as it is not marked.
        int[][] statuses = {{1, 2}, {1}, {1, 3, 3}, {3}};
        for (int i = 0; i < statuses.length; i++) {
            List<QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean> answers = segments.get(i + 1).getQuestions().get(0).getAnswers();
            for (int j = 0; j < statuses[i].length; j++) assertEquals(statuses[i][j], answers.get(j).getStatus());
        }
        // The writing question is not counted as an answer question, yet keeps its written text.
        assertFalse(segments.get(4).getQuestions().get(0).isAsAnswer());
        assertEquals("I will never abandon my dream.", segments.get(4).getQuestions().get(0).getAnswers().get(0).getStudentText());
        // Each kind's page shows its answers for reading.
        QuestionActivity read = Robolectric.buildActivity(QuestionActivity.class, explanations).setup().get();
        ViewPager pages = read.findViewById(R.id.view_pager_exam);
        // Pages 2 to 5 are the four added kinds; each must show a list of rows, here read at part
        // 0 for the cloze.
        for (int i = 2; i < 6; i++) {
            pages.setCurrentItem(i, false);
            assertTrue(part(read, 0).getAdapter().getItemCount() > 0);
        }
    }

    @Test
    public void aCardOfTheAnswerCardTurnsBackToItsQuestionAndPart() {
        addQuestionsOfEveryKind();
        QuestionActivity question = Robolectric.buildActivity(QuestionActivity.class, startPaper()).setup().get();
        // Five calls reach page 5, the last; the sixth, on the last page, starts the answer card.
        for (int i = 0; i < 6; i++) question.goNextOrOpenCard();
        AnswerCardActivity answerCard = Robolectric.buildActivity(AnswerCardActivity.class, AppTests.nextStarted(question)).setup().get();
        RecyclerView cards = laidOut(answerCard.findViewById(R.id.rc_answer_card));
        // The cloze's second blank is the paper's fourth answer.
        View secondBlank = ((ViewGroup) cards.getChildAt(1).findViewById(R.id.question_container)).getChildAt(1);
        // Numbered 4: the two choices are answers 1 and 2, the cloze's blanks 3 and 4.
        assertEquals("4", ((TextView) secondBlank.findViewById(R.id.tv_order)).getText().toString());
        AppTests.tap(secondBlank);
        assertTrue(answerCard.isFinishing());
        // Lets main looper work due in the next 300 ms run, so the paper's page and its part have
        // turned before they are read.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        ViewPager pages = question.findViewById(R.id.view_pager_exam);
        // Page 2 is the cloze.
        assertEquals(2, pages.getCurrentItem());
        Fragment cloze = ((FragmentStatePagerAdapter) pages.getAdapter()).getItem(2);
        // Its inner pager is on part 1, the second blank.
        assertEquals(1, ((ViewPager) cloze.requireView().findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void aWrittenAnswerLeftSavedResumesWithItsText() {
        addQuestionsOfEveryKind();
        QuestionActivity question = Robolectric.buildActivity(QuestionActivity.class, startPaper()).setup().get();
        // Three calls reach page 3, the fill-in.
        for (int i = 0; i < 3; i++) question.goNextOrOpenCard();
        written(question).setText("abandon");
        AppTests.clearLastClick();
        question.onBackPressed();
        // The leave pop-up's commit saves the written text and leaves the paper.
        AppTests.tap(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_commit));
        waitFor(question::isFinishing);

        ChaptersActivity chapters = openChapters();
        View paper = ((RecyclerView) chapters.findViewById(R.id.rc_chapters)).getChildAt(0);
        // One of the paper's 9 answers given: the written text counts as an answer.
        assertEquals("1/9道", ((TextView) paper.findViewById(R.id.tv_progress)).getText().toString());
        AppTests.tap(paper.findViewById(R.id.ll_go_1));
        QuestionActivity resumed = Robolectric.buildActivity(QuestionActivity.class, AppTests.nextStarted(chapters)).setup().get();
        // The resumed paper is walked to the same page 3 before its text is read.
        for (int i = 0; i < 3; i++) resumed.goNextOrOpenCard();
        assertEquals("abandon", written(resumed).getText().toString());
    }

    @Test
    public void aMockExamListsItsPapersAndStartsOne() {
        QuestionBankArea bank = ApiServer.area(QuestionBankArea.class);
        // A mock exam; its two numbers are passed as the other mock tests pass them.
        String mock = bank.addMock("第一次万人模考", 1, 1);
        PaperArea papers = ApiServer.area(PaperArea.class);
        String mockPaper = papers.addMockPaper(mock, "英语一", "模考卷一");
        papers.addChoice(mockPaper, "单项选择", "candid 的意思是", "candid 意为坦率的", 0, "坦率的", "隐秘的");

        MarketMockListActivity list = Robolectric.buildActivity(MarketMockListActivity.class).setup().get();
        RecyclerView groups = list.findViewById(R.id.rv);
        // Row 0 of this list is not the mock; row 1 is, with its answer button, so the wait needs
        // at least two items and two bound rows.
        waitFor(() -> groups.getAdapter().getItemCount() > 1 && groups.getChildCount() > 1);
        AppTests.tap(groups.getChildAt(1).findViewById(R.id.answer_btn));
        Intent simulation = AppTests.nextStarted(list);
        assertEquals(SimulationActivity.class.getName(), simulation.getComponent().getClassName());
        // The simulation screen is started with the mock's id.
        assertEquals(mock, simulation.getStringExtra("mockId"));

        SimulationActivity simulations = Robolectric.buildActivity(SimulationActivity.class, simulation).setup().get();
        RecyclerView rows = simulations.findViewById(R.id.rc_simulation);
        waitFor(() -> rows.getChildCount() > 1);
        // Row 0 is the paper's group heading and row 1 the paper itself.
        assertEquals("英语一", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_chapter_name)).getText().toString());
        assertEquals("模考卷一", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
        // No one has done it and the user has answered it 0 times.
        assertEquals("0人已做 你已作答0次", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_num)).getText().toString());
        AppTests.tap(rows.getChildAt(1).findViewById(R.id.ll_go_1));
        Intent explain = AppTests.nextStarted(simulations);
        assertEquals(ExplainActivity.class.getName(), explain.getComponent().getClassName());
        // The explanation of a mock paper is titled with the mock's name.
        assertEquals("第一次万人模考", explain.getStringExtra("title"));
    }

    @Test
    public void aPaperTappedWhileItsChaptersLoadAgainStartsFromItsProgress() {
        ChaptersActivity chapters = openChapters();
        View paper = ((RecyclerView) chapters.findViewById(R.id.rc_chapters)).getChildAt(0);
        // Back on the page from a paper, its chapters load again and answer late.
        CountDownLatch late = new CountDownLatch(1);
        ApiServer.HELD.put("/api/question_banks/exercises/chapters", late);
        // Coming back to the page loads its chapters again; the reload is held, so the old row
        // views stay on screen.
        chaptersPage.pause().stop().restart().start().resume();
        AppTests.tap(paper.findViewById(R.id.ll_go_1));
        // Both start buttons of the old row are tapped while the reload is pending.
        AppTests.tap(paper.findViewById(R.id.ll_go_2));
        // A paper is still started, the one in the row, going by the chapter's progress loaded
        // before.
        assertEquals(paperId, AppTests.nextStarted(chapters).getStringExtra("paperId"));
        // Releases the held answer so the request does not stay blocked when tearDown stops the
        // server.
        late.countDown();
    }

    @Test
    public void aClosedPaperShowsItsTimeAndStartsNothing() {
        // A window from 0 to one minute ago, in milliseconds: the paper has closed.
        ApiServer.area(PaperArea.class).setWindow(paperId, 0, System.currentTimeMillis() - 60_000);
        ChaptersActivity chapters = openChapters();
        AppTests.tap(((RecyclerView) chapters.findViewById(R.id.rc_chapters)).getChildAt(0).findViewById(R.id.ll_go_1));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Nothing is started; the tap shows a pop-up instead, titled as a closed paper.
        assertNull(Shadows.shadowOf(chapters).getNextStartedActivity());
        View pop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("试卷已关闭", ((TextView) pop.findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void aSetWithoutChaptersListsItsBooksFromTheTabAndABookOpensItsChapters() {
        QuestionBankArea bank = ApiServer.area(QuestionBankArea.class);
        String politics = bank.addDiscipline("考研", "政治");
        // A second set in the politics discipline, with no chapters of its own; its papers hang
        // from the book added below.
        bank.addSet(politics, "exercise", "政治练习", 0, 1);
        String book = ApiServer.area(PaperArea.class).addBook(politics, "exercise", "马原专项", "马克思主义基本原理");
        // One chapter with one paper in the book, giving the book's line of 1 chapter and 1 paper.
        ApiServer.area(PaperArea.class).addPaper(book, "第一章", "马原测试一");

        // The tab opens at the discipline chosen last.
        SpUtils.put(RuntimeEnvironment.getApplication(), "subjectInfo", politics + "_&_政治");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((TabWidget) main.findViewById(android.R.id.tabs)).getChildTabViewAt(2).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        QuestionBankFragment tab = (QuestionBankFragment) main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.question));
        TextView discipline = tab.requireView().findViewById(R.id.first_text);
        RecyclerView sets = tab.requireView().findViewById(R.id.recycler_view);
        // Waits for the discipline's name in the header and the politics set bound as row 1 of the
        // sets.
        waitFor(() -> "政治".contentEquals(discipline.getText()) && sets.getChildCount() > 1
                && "政治练习".contentEquals(((TextView) sets.getChildAt(1).findViewById(R.id.name)).getText()));
        // The set's answer button opens the list of its books rather than chapters.
        AppTests.tap(sets.getChildAt(1).findViewById(R.id.answer_btn));
        Intent list = AppTests.nextStarted(main);
        assertEquals(ExerciseActivity.class.getName(), list.getComponent().getClassName());

        ExerciseActivity exercises = Robolectric.buildActivity(ExerciseActivity.class, list).setup().get();
        RecyclerView books = exercises.findViewById(R.id.rc_exercise);
        waitFor(() -> books.getChildCount() > 0 && books.getChildAt(0).findViewById(R.id.tv_num) != null);
        assertEquals("共1章，1套试卷", ((TextView) books.getChildAt(0).findViewById(R.id.tv_num)).getText().toString());
        // A book's row opens the chapters page with the book's id as exerciseId, the same extra
        // the exercise set uses.
        AppTests.tap(books.getChildAt(0).findViewById(R.id.rl_root));
        Intent chapters = AppTests.nextStarted(exercises);
        assertEquals(ChaptersActivity.class.getName(), chapters.getComponent().getClassName());
        assertEquals(book, chapters.getStringExtra("exerciseId"));
    }

    @Test
    public void aNoteOnARightAnswerOpensItsQuestionMarkedRight() {
        // The paper submitted with its first question right; the card is kept to start the notes
        // from.
        AnswerCardActivity card = submitPaper(1);
        Map<String, Object> note = new LinkedHashMap<>();
        // The note's fields tie it to the right answer of the first question in this paper and
        // discipline.
        note.put("answerId", "1");
        note.put("questionId", firstQuestion);
        note.put("paperId", paperId);
        note.put("paperName", "词汇测试一");
        note.put("disciplineId", english);
        note.put("content", "abandon：放弃");
        // The note is added for this user under the author name given.
        ApiServer.area(NoteArea.class).add(userId, "我", note);
        NotesActivity.launch(card, NoteQueryType.DEFAULT);
        NotesActivity notes = Robolectric.buildActivity(NotesActivity.class, AppTests.nextStarted(card)).setup().get();
        // Rows live in the notes activity's first fragment, under rv.
        RecyclerView rows = notes.getSupportFragmentManager().getFragments().get(0).requireView().findViewById(R.id.rv);
        waitFor(() -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.detail_lay) != null);
        AppTests.tap(rows.getChildAt(0).findViewById(R.id.detail_lay));
        // The note's row starts a screen with the question as the record extra; its answer status
        // 1 means right.
        QuestionSetEntity.ListBean record = (QuestionSetEntity.ListBean) AppTests.nextStarted(notes).getSerializableExtra("record");
        assertEquals(1, record.getQuestion().getAnswers().get(0).getStatus());
    }

    /**
     * A short screen, 300dp high, so the ranking list scrolls and the bar has a place to bring
     * back.
     */
    @Test
    @Config(qualifiers = "h300dp")
    public void theRankingListsTheAnswersOfTheSubmittedPapersAndItsBarJumpsToTheUsersPlace() {
        submitPaper(1);
        // The first user's token is saved so the second sign-in can be undone afterwards.
        String mine = (String) SpUtils.get(RuntimeEnvironment.getApplication(), "token", "");
        AppTests.signIn("13800000022");
        AppTests.clearLastClick();
        // A second user submits the same paper, right, so the ranking has two rows.
        submitPaper(1);
        // Restoring the token makes the ranking open as the first user.
        SpUtils.put(RuntimeEnvironment.getApplication(), "token", mine);
        RankingActivity ranking = Robolectric.buildActivity(RankingActivity.class).setup().get();
        TextView counts = ranking.findViewById(R.id.mine_ranking).findViewById(R.id.tv_counts);
        // The bar for the user's own place shows 1 question.
        waitFor(() -> "1题".contentEquals(counts.getText()));
        assertEquals("1题", counts.getText().toString());
        // the list of the first tab (all answers), the one on the screen
        ViewPager pages = ranking.findViewById(R.id.view_pager);
        AppTests.laidOut(pages);
        // The pager keeps lists for its tabs; the one with a visible rect on screen is the first
        // tab's list.
        RecyclerView rows = (RecyclerView) AppTests.find(pages, v -> v.getId() == R.id.rc_ranking && v.getGlobalVisibleRect(new Rect()));
        // Waiting for the second user's row means the whole list is bound.
        waitFor(() -> AppTests.text(rows, "用户0022") != null);
        View row = AppTests.text(rows, "用户0021");
        while (row.getParent() != rows) row = (View) row.getParent();
        assertEquals("1题", ((TextView) row.findViewById(R.id.tv_counts)).getText().toString());

        // the list scrolled past the user's place (first of the two), the bar brings it back
        rows.scrollToPosition(1);
        // Lets the scroll settle in 50 ms of main looper time.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        LinearLayoutManager places = (LinearLayoutManager) rows.getLayoutManager();
        assertEquals(1, places.findFirstVisibleItemPosition());
        // The bar scrolls the list back to the user's place, position 0.
        AppTests.tap(ranking.findViewById(R.id.mine_ranking));
        assertEquals(0, places.findFirstVisibleItemPosition());
    }

    /** The records of the discipline, as their screen's manifest entry opens them, once the paper's row is there. */
    private RecordActivity openRecords() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordActivity.class);
        intent.putExtra("subjectId", english);
        intent.putExtra("subjectName", "英语");
        RecordActivity records = Robolectric.buildActivity(RecordActivity.class, intent).setup().get();
        RecyclerView rows = records.findViewById(R.id.recycler_view);
        // The row is found by its paper name; waiting for it covers the records request.
        waitFor(() -> AppTests.row(rows, "词汇测试一") != null);
        return records;
    }

    @Test
    public void theRecordsRedoAPaperAndOpenEachRunsAnalysis() {
        submitPaper(1);
        RecordActivity records = openRecords();
        // Restart on the paper's row opens the explanation again for a new run.
        AppTests.tap(AppTests.row(records.findViewById(R.id.recycler_view), "词汇测试一").findViewById(R.id.tv_restart_one));
        ExplainActivity explain = Robolectric.buildActivity(ExplainActivity.class, AppTests.nextStarted(records)).setup().get();
        AppTests.tap(explain.findViewById(R.id.btn_start));
        // The second run is submitted with option 0, wrong.
        submit(Robolectric.buildActivity(QuestionActivity.class, AppTests.nextStarted(explain)).setup().get(), 0);

        records = openRecords();
        View row = AppTests.row(records.findViewById(R.id.recycler_view), "词汇测试一");
        // With two runs the row shows its more section.
        assertTrue(row.findViewById(R.id.rl_more).isShown());
        AppTests.tap(row.findViewById(R.id.tv_go_more));
        RecordMoreActivity more = Robolectric.buildActivity(RecordMoreActivity.class, AppTests.nextStarted(records)).setup().get();
        RecyclerView runs = more.findViewById(R.id.recycler_view);
        waitFor(() -> AppTests.row(runs, "词汇测试一") != null);
        // Two runs of the same paper.
        assertEquals(2, runs.getAdapter().getItemCount());
        // The first run, listed last, answered right.
        AppTests.tap(runs.getChildAt(1).findViewById(R.id.tv_go_answer));
        QuestionsEntity first = (QuestionsEntity) AppTests.nextStarted(more).getSerializableExtra("questions");
        assertEquals(1, first.getSegments().get(0).getQuestions().get(0).getAnswers().get(0).getStatus());
    }

    @Test
    public void theAnswerCardOfARunsAnalysisOpensItsReportWithoutAskingToSubmit() {
        submitPaper(1);
        RecordActivity records = openRecords();
        // The paper's analysis from the records row starts a reading run of QuestionActivity.
        AppTests.tap(AppTests.row(records.findViewById(R.id.recycler_view), "词汇测试一").findViewById(R.id.tv_go_answer));
        QuestionActivity read = Robolectric.buildActivity(QuestionActivity.class, AppTests.nextStarted(records)).setup().get();
        AppTests.tap(read.findViewById(R.id.ll_answer_card));
        AnswerCardActivity card = Robolectric.buildActivity(AnswerCardActivity.class, AppTests.nextStarted(read)).setup().get();
        TextView button = card.findViewById(R.id.btn_submit);
        // In a run already submitted the card's button opens the report.
        assertEquals("查看报告", button.getText().toString());
        AppTests.tap(button);
        // The report starts at once, with no confirm pop-up as on submit.
        assertEquals(ReportActivity.class.getName(), AppTests.nextStarted(card).getComponent().getClassName());
    }

    @Test
    public void theWrongQuestionSetListsAWrongAnswer() {
        // The first question answered wrong with option 0.
        submitPaper(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WrongQuestionSetActivity.class);
        intent.putExtra("subjectId", english);
        intent.putExtra("subjectName", "英语");
        WrongQuestionSetActivity wrong = Robolectric.buildActivity(WrongQuestionSetActivity.class, intent).setup().get();
        RecyclerView rows = wrong.findViewById(R.id.recycler_view);
        waitFor(() -> AppTests.row(rows, "词汇测试一") != null);
        // One row: the one wrong question.
        assertEquals(1, rows.getAdapter().getItemCount());
        AppTests.tap(AppTests.row(rows, "词汇测试一"));
        QuestionSetEntity.ListBean record = (QuestionSetEntity.ListBean) AppTests.nextStarted(wrong).getSerializableExtra("record");
        assertEquals(firstQuestion, record.getQuestion().getId());
        // Status 2: the wrong answer given.
        assertEquals(2, record.getQuestion().getAnswers().get(0).getStatus());
    }

    @Test
    public void aCoursesPapersAreListedAndOneStarts() {
        CourseArea courses = ApiServer.area(CourseArea.class);
        // courses.add returns a map, read here for the id; the name, the first 0 and the teacher
        // are the values the row shows or ignores.
        String course = (String) courses.add("英语强化课", 0, null, null, "王老师").get("id");
        String section = (String) courses.addSection(course, "第一讲 词汇", 0, 0).get("id");
        // A paper under the course's section, with one choice question so it can be started.
        String paper = ApiServer.area(PaperArea.class).addSectionPaper(section, "课后测评");
        ApiServer.area(PaperArea.class).addChoice(paper, "单项选择", "candid 的意思是", "candid 意为坦率的", 0, "坦率的", "隐秘的");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionTestActivity.class);
        intent.putExtra("courseId", course);
        intent.putExtra("courseName", "英语强化课");
        QuestionTestActivity tests = Robolectric.buildActivity(QuestionTestActivity.class, intent).setup().get();
        RecyclerView rows = tests.findViewById(R.id.rc_question_test);
        waitFor(() -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.tv_name) != null);
        View row = rows.getChildAt(0);
        assertEquals("第一讲 词汇", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        // The row's teacher line is prefixed with a label; the button reads start, as the paper is
        // open.
        assertEquals("讲师：王老师", ((TextView) row.findViewById(R.id.tv_teacher)).getText().toString());
        assertEquals("开始", ((TextView) row.findViewById(R.id.btn_go)).getText().toString());
        AppTests.tap(row.findViewById(R.id.btn_go));
        Intent explain = AppTests.nextStarted(tests);
        assertEquals(ExplainActivity.class.getName(), explain.getComponent().getClassName());
        // Starting from a course goes to the explanation with the section's paper.
        assertEquals(paper, explain.getStringExtra("paperId"));
        // the paper's screens are titled with its course's name
        assertEquals("英语强化课", explain.getStringExtra("title"));
    }

    @Test
    public void aCoursesPaperNotYetOpenShowsWhenItOpensAndCloses() {
        CourseArea courses = ApiServer.area(CourseArea.class);
        String course = (String) courses.add("英语强化课", 0, null, null, "王老师").get("id");
        String section = (String) courses.addSection(course, "第一讲 词汇", 0, 0).get("id");
        String paper = ApiServer.area(PaperArea.class).addSectionPaper(section, "课后测评");
        // Tomorrow at 09:00:00, as a Calendar in the default time zone.
        java.util.Calendar opens = java.util.Calendar.getInstance();
        opens.add(java.util.Calendar.DAY_OF_MONTH, 1);
        opens.set(opens.get(java.util.Calendar.YEAR), opens.get(java.util.Calendar.MONTH), opens.get(java.util.Calendar.DAY_OF_MONTH), 9, 0, 0);
        // A window of 90 minutes from opening: 90 × 60 000 ms = 5 400 000 ms, so it closes at
        // 10:30.
        ApiServer.area(PaperArea.class).setWindow(paper, opens.getTimeInMillis(), opens.getTimeInMillis() + 90 * 60_000L);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), QuestionTestActivity.class);
        intent.putExtra("courseId", course);
        QuestionTestActivity tests = Robolectric.buildActivity(QuestionTestActivity.class, intent).setup().get();
        RecyclerView rows = tests.findViewById(R.id.rc_question_test);
        waitFor(() -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.tv_teacher) != null);
        View row = rows.getChildAt(0);
        // The paper has not opened, so the button reads not started.
        assertEquals("未开始", ((TextView) row.findViewById(R.id.btn_go)).getText().toString());
        // The expected day is formatted from the same Calendar with the month and day pattern the
        // row shows.
        String day = new java.text.SimpleDateFormat("MM月dd日").format(opens.getTime());
        // Before it opens, the row shows the day and its window in the teacher field: for 09:00
        // plus 90 minutes, 09:00~10:30.
        assertEquals(day + " 09:00~10:30", ((TextView) row.findViewById(R.id.tv_teacher)).getText().toString());
    }
}
