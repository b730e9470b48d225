/*
 * Robolectric tests of the note screens, run against an ApiServer that is started before each test
 * and stopped after it. setUp signs a user in and seeds one English discipline with an exercise
 * set, a paper and one choice question, and records that question as answered wrongly. Each test
 * drives screens by building the next activity from the intent the previous one started, as
 * AppTests.nextStarted returns it. It then checks both the views and what NoteArea holds.
 * openAnalysis, page and answerOf reach the wrong question's analysis, note builds note fields,
 * and notesList and listIn find the rows and dialog lists that the tests tap.
 */
package com.zenlazo.yixiaoerguo.new_ui.notes;

import static com.zenlazo.yixiaoerguo.AppTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TabWidget;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zenlazo.yixiaoerguo.AppTests;
import com.zenlazo.yixiaoerguo.MainActivity;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_beans.NoteDetailData;
import com.zenlazo.yixiaoerguo.new_ui.main.question_bank.mock.MarketMockListActivity;
import com.zenlazo.yixiaoerguo.new_ui.notes.other.OtherNoteActivity;
import com.zenlazo.yixiaoerguo.new_ui.notes.show.NotesActivity;
import com.zenlazo.yixiaoerguo.new_ui.notes.show.fragment_note.NotesListFragment;
import com.zenlazo.yixiaoerguo.new_ui.notes.write.WriteNoteActivity;
import com.zenlazo.yixiaoerguo.question.QuestionPaperTest;
import com.zenlazo.yixiaoerguo.question.activity.QuestionActivity;
import com.zenlazo.yixiaoerguo.question.activity.SingleQuestionActivity;
import com.zenlazo.yixiaoerguo.question.moudle.QuestionSetEntity;
import com.zenlazo.yixiaoerguo.new_ui.question.wrong.WrongQuestionActivity;
import com.zenlazo.yixiaoerguo.question.moudle.QuestionsEntity;
import com.zenlazo.yixiaoerguo.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;

import apiserver.ApiServer;
import apiserver.NoteArea;
import apiserver.PaperArea;
import apiserver.QuestionBankArea;

/**
 * Notes on the question bank's answers: written from a question's analysis, listed as one's own
 * from the question bank tab, and the other students' notes on an answer.
 */
@RunWith(RobolectricTestRunner.class)
public class NotesTest {
    /**
     * Id returned by signing in; notes written as this id count as the user's own, and other tests
     * add notes under "99" to stand for another student.
     */
    private String userId;
    /**
     * Discipline id from addDiscipline; it is the subjectId the wrong-question book opens with and
     * the disciplineId that note() puts on every note.
     */
    private String english;
    private String paperId;
    private String question;

    /**
     * Runs before each test; every area below is reached through ApiServer, so start comes first.
     */
    @Before
    public void setUp() {
        ApiServer.start();
        userId = AppTests.signIn("13800000041");
        // Clears any last click left over from an earlier test; the tests clear it again before
        // tapping a save button.
        AppTests.clearLastClick();
        QuestionBankArea bank = ApiServer.area(QuestionBankArea.class);
        english = bank.addDiscipline("考研", "英语");
        String exerciseId = bank.addSet(english, "exercise", "词汇专项", 1, 1);
        paperId = ApiServer.area(PaperArea.class).addPaper(exerciseId, "第一章 词汇", "词汇测试一");
        question = ApiServer.area(PaperArea.class).addChoice(paperId, "单项选择", "abandon 的意思是", "abandon 意为放弃", 1, "获得", "放弃");
        // Marks the seeded question as answered wrongly by this user, which is what lets
        // openAnalysis find a row in the wrong-question book.
        bank.answer(userId, english, question, false);
    }

    @After
    public void tearDown() {
        // Stopping the server after each test lets the next setUp start it afresh and seed the
        // same data again.
        ApiServer.stop();
    }

    /** The wrong question's analysis, as the wrong-question book (opened from the tab) opens it. */
    private QuestionActivity openAnalysis() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WrongQuestionActivity.class);
        intent.putExtra("subjectId", english);
        intent.putExtra("subjectName", "英语");
        intent.putExtra("type", 101);
        WrongQuestionActivity wrong = Robolectric.buildActivity(WrongQuestionActivity.class, intent).setup().get();
        RecyclerView papers = wrong.findViewById(R.id.rv);
        // The book's rows appear only after its list loads, so tapping child 0 any earlier would
        // find no row.
        waitFor(() -> papers.getChildCount() > 0);
        AppTests.tap(papers.getChildAt(0).findViewById(R.id.tvAnalysis));
        // Robolectric does not launch started activities itself, so the analysis is built from the
        // intent the book started.
        QuestionActivity analysis = Robolectric.buildActivity(QuestionActivity.class, AppTests.nextStarted(wrong)).setup().get();
        // Idling the main looper runs the work the analysis posted, so the pager's page has its
        // view before page() asks for it.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        return analysis;
    }

    /** The current question page's view, laid out so that its notes row is there. */
    private static View page(QuestionActivity analysis) {
        ViewPager pager = analysis.findViewById(R.id.view_pager_exam);
        // requireView below throws if this fragment has no view yet, which is why openAnalysis
        // idles the looper before returning.
        Fragment page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        View view = page.requireView();
        // An exact 1080 by 4000 measure, then a layout at that size, give the page's views their
        // sizes and places before the tests look them up and tap them.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
        return view;
    }

    private static String answerOf(QuestionActivity analysis) {
        // The questions extra holds the paper the analysis shows; the first answer of its first
        // question is the answer that notes stand on.
        QuestionsEntity paper = (QuestionsEntity) analysis.getIntent().getSerializableExtra("questions");
        // Throws if the paper has no segment, question or answer; the seeded paper has one of
        // each.
        return paper.getSegments().get(0).getQuestions().get(0).getAnswers().get(0).getId();
    }

    /**
     * Builds the fields of a note on the seeded question and paper. The mock tests overwrite
     * questionId, paperId or disciplineId to place a note elsewhere.
     */
    private Map<String, Object> note(String answerId, String content) {
        Map<String, Object> fields = new LinkedHashMap<>();
        fields.put("answerId", answerId);
        fields.put("questionId", question);
        fields.put("paperId", paperId);
        fields.put("paperName", "词汇测试一");
        fields.put("disciplineId", english);
        fields.put("content", content);
        return fields;
    }

    private static RecyclerView notesList(Fragment fragment) {
        RecyclerView rows = fragment.requireView().findViewById(R.id.rv);
        // Waits until the first row is a note row with a user name, not only until some row
        // exists.
        waitFor(() -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.user_name) != null);
        return rows;
    }

    /** The list of choices a dialog shows. */
    private static ListView listIn(View view) {
        // Depth-first search through the dialog's views; it returns the first ListView met, or
        // null when there is none.
        if (view instanceof ListView) return (ListView) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView list = listIn(((ViewGroup) view).getChildAt(i));
            if (list != null) return list;
        }
        return null;
    }

    @Test
    public void aNoteWrittenOnAnAnswersAnalysisIsSaved() {
        QuestionActivity analysis = openAnalysis();
        // write_hint on the analysis page opens the note editor.
        AppTests.tap(page(analysis).findViewById(R.id.write_hint));
        Intent write = AppTests.nextStarted(analysis);
        assertEquals(WriteNoteActivity.class.getName(), write.getComponent().getClassName());

        WriteNoteActivity writer = Robolectric.buildActivity(WriteNoteActivity.class, write).setup().get();
        ((EditText) writer.findViewById(R.id.etNote)).setText("abandon：放弃，抛弃");
        // The counter shows characters over the limit: "abandon" is 7, plus the colon, two
        // characters, the comma and two more characters, making 13.
        assertEquals("13/500", ((TextView) writer.findViewById(R.id.tvNoteCount)).getText().toString());
        AppTests.clearLastClick();
        AppTests.tap(writer.findViewById(R.id.tvSaveNote));
        // Saving goes through the server before the editor finishes, so the test waits for
        // finishing and only then reads the store.
        waitFor(writer::isFinishing);
        assertTrue(writer.isFinishing());
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());

        // The note stands on the answer it was written on, as its author's.
        Map<String, Object> saved = ApiServer.area(NoteArea.class).of(userId).get(0);
        // The saved note is read back from NoteArea, so these checks cover what reached the server
        // and not only what the screen showed.
        assertEquals("abandon：放弃，抛弃", saved.get("content"));
        assertEquals(answerOf(analysis), saved.get("answerId"));
        assertEquals(question, saved.get("questionId"));
    }

    @Test
    public void anEmptyNoteIsNotSent() {
        QuestionActivity analysis = openAnalysis();
        AppTests.tap(page(analysis).findViewById(R.id.write_hint));
        WriteNoteActivity writer = Robolectric.buildActivity(WriteNoteActivity.class, AppTests.nextStarted(analysis)).setup().get();
        ((EditText) writer.findViewById(R.id.etNote)).setText("   ");
        AppTests.clearLastClick();
        AppTests.tap(writer.findViewById(R.id.tvSaveNote));
        // Whitespace-only text is refused the same as empty text, and the editor stays open.
        assertEquals("笔记内容不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(!writer.isFinishing());
    }

    @Test
    public void theQuestionBankTabListsMyNotesWhereOneIsDeleted() {
        NoteArea notes = ApiServer.area(NoteArea.class);
        // Both notes stand on answer "1", one by this user and one by "99"; the list must show
        // only the user's own.
        notes.add(userId, "我", note("1", "abandon：放弃"));
        notes.add("99", "同学", note("1", "别人的笔记"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabWidget tabs = main.findViewById(android.R.id.tabs);
        // The question bank is the tab at index 2; its fragment is then found by the tag taken
        // from R.string.question.
        tabs.getChildTabViewAt(2).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag(main.getString(R.string.question));
        View entry = tab.requireView().findViewById(R.id.tvExerciseNote);
        // The notes entry becomes visible only once the tab has loaded.
        waitFor(() -> entry.isShown());
        AppTests.tap(entry);
        Intent open = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(NotesActivity.class.getName(), open.getComponent().getClassName());

        NotesActivity list = Robolectric.buildActivity(NotesActivity.class, open).setup().get();
        // Fragment 0 of the notes screen lists the user's own notes; fragment 1 lists collected
        // ones.
        NotesListFragment mine = (NotesListFragment) list.getSupportFragmentManager().getFragments().get(0);
        RecyclerView rows = notesList(mine);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("我", ((TextView) rows.getChildAt(0).findViewById(R.id.user_name)).getText().toString());

        // The note opens its question's analysis.
        AppTests.tap(rows.getChildAt(0).findViewById(R.id.detail_lay));
        Intent detail = AppTests.nextStarted(list);
        assertEquals(SingleQuestionActivity.class.getName(), detail.getComponent().getClassName());
        // The single-question screen gets the noted question through the record extra.
        assertEquals(question, ((QuestionSetEntity.ListBean) detail.getSerializableExtra("record")).getQuestion().getId());

        // More -> edit: the editor opens with the note's text and saves the new one.
        AppTests.tap(rows.getChildAt(0).findViewById(R.id.drawer));
        // In the menu of the user's own note, item 0 is edit; item 1 is delete, as below.
        Shadows.shadowOf(listIn(ShadowAlertDialog.getLatestDialog().getWindow().getDecorView())).performItemClick(0);
        WriteNoteActivity editor = Robolectric.buildActivity(WriteNoteActivity.class, AppTests.nextStarted(list)).setup().get();
        EditText text = editor.findViewById(R.id.etNote);
        assertEquals("abandon：放弃", text.getText().toString());
        text.setText("abandon：放弃，抛弃");
        AppTests.clearLastClick();
        AppTests.tap(editor.findViewById(R.id.tvSaveNote));
        waitFor(editor::isFinishing);
        // The store now holds the edited text for the same single note.
        assertEquals("abandon：放弃，抛弃", notes.of(userId).get(0).get("content"));

        // More -> delete -> confirm.
        AppTests.tap(rows.getChildAt(0).findViewById(R.id.drawer));
        // Delete asks for confirmation first, so the dialog's positive button is clicked as well.
        Shadows.shadowOf(listIn(ShadowAlertDialog.getLatestDialog().getWindow().getDecorView())).performItemClick(1);
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The row leaves the list only after the server deletes the note.
        waitFor(() -> rows.getAdapter().getItemCount() == 0);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theMockExamsCountAndListTheirNotesApartFromTheQuestionBanks() {
        String mockId = ApiServer.area(QuestionBankArea.class).addMock("四月模考", 1, 1);
        String mockPaper = ApiServer.area(PaperArea.class).addMockPaper(mockId, "第一场", "英语模考一");
        // as the app writes it: on the mock's paper, under the mock
        Map<String, Object> onMock = note("1", "模考的笔记");
        onMock.put("paperId", mockPaper);
        onMock.put("disciplineId", mockId);
        NoteArea notes = ApiServer.area(NoteArea.class);
        notes.add(userId, "我", onMock);
        // This question-bank note must not be counted on the mock list.
        notes.add(userId, "我", note("1", "题库的笔记"));
        // the discipline chosen last on the question bank tab
        SpUtils.put(RuntimeEnvironment.getApplication(), "subjectInfo", english + "_&_英语");

        MarketMockListActivity mocks = Robolectric.buildActivity(MarketMockListActivity.class).setup().get();
        TextView entry = mocks.findViewById(R.id.tvExerciseNote);
        // Of the user's two notes only the one on the mock is counted, so the entry reads "笔记 1".
        waitFor(() -> "笔记 1".contentEquals(entry.getText()));
        assertEquals("笔记 1", entry.getText().toString());
        AppTests.tap(entry);
        NotesActivity list = Robolectric.buildActivity(NotesActivity.class, AppTests.nextStarted(mocks)).setup().get();
        RecyclerView rows = notesList(list.getSupportFragmentManager().getFragments().get(0));
        assertEquals(1, rows.getAdapter().getItemCount());
        // The one row listed is the mock's note, read from the adapter's item.
        assertEquals("模考的笔记", ((NoteDetailData) ((NotesListAdapter) rows.getAdapter()).getItem(0)).getContent());
    }

    @Test
    public void theMockListsWrongQuestionButtonListsTheQuestionsNotedOnMockPapers() {
        PaperArea papers = ApiServer.area(PaperArea.class);
        String mockPaper = papers.addMockPaper(ApiServer.area(QuestionBankArea.class).addMock("四月模考", 1, 2), "第一场", "英语模考一");
        papers.addChoice(mockPaper, "单项选择", "abolish 的意思是", "abolish 意为废除", 0, "废除", "建立");
        // The mock paper has two questions, but only this second one gets a note.
        String noted = papers.addChoice(mockPaper, "单项选择", "absorb 的意思是", "absorb 意为吸收", 0, "吸收", "放出");
        Map<String, Object> onMock = note("1", "absorb：吸收");
        onMock.put("questionId", noted);
        onMock.put("paperId", mockPaper);
        NoteArea notes = ApiServer.area(NoteArea.class);
        notes.add(userId, "我", onMock);
        // This note on the question-bank paper must not add a row to the mock list.
        notes.add(userId, "我", note("1", "题库的笔记"));

        MarketMockListActivity mocks = Robolectric.buildActivity(MarketMockListActivity.class).setup().get();
        AppTests.tap(mocks.findViewById(R.id.tvExerciseWrong));
        WrongQuestionActivity list = Robolectric.buildActivity(WrongQuestionActivity.class, AppTests.nextStarted(mocks)).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv);
        // Waits for a paper row with its name, not only for any child of the list.
        waitFor(() -> rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.tvPaperName) != null);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("英语模考一", ((TextView) rows.getChildAt(0).findViewById(R.id.tvPaperName)).getText().toString());
        // Only the noted question counts, so the mock paper's row reads one question although the
        // paper holds two.
        assertEquals("共1题", ((TextView) rows.getChildAt(0).findViewById(R.id.tvPaperCount)).getText().toString());

        // Its analysis, and a redo, hold the noted question alone.
        AppTests.tap(rows.getChildAt(0).findViewById(R.id.tvAnalysis));
        // The analysis intent carries the paper holding only the noted question.
        QuestionsEntity paper = (QuestionsEntity) AppTests.nextStarted(list).getSerializableExtra("questions");
        assertEquals(1, paper.getSegments().get(0).getQuestions().size());
        assertEquals(noted, paper.getSegments().get(0).getQuestions().get(0).getId());
        AppTests.click(rows.getChildAt(0).findViewById(R.id.tvRedo));
        // Redo starts the question screen with the same one-question paper, and the test later
        // submits from it.
        Intent redo = AppTests.nextStarted(list);
        QuestionsEntity again = (QuestionsEntity) redo.getSerializableExtra("questions");
        assertEquals(1, again.getSegments().get(0).getQuestions().size());
        assertEquals(noted, again.getSegments().get(0).getQuestions().get(0).getId());

        // Answered right, its analysis shows it right with my answer.
        QuestionPaperTest.submit(Robolectric.buildActivity(QuestionActivity.class, redo).setup().get(), 0);
        // After the redo is submitted, the analysis opened again carries the new answer.
        AppTests.click(rows.getChildAt(0).findViewById(R.id.tvAnalysis));
        QuestionsEntity.SegmentsBean.QuestionsBean.AnswersBean answer = ((QuestionsEntity) AppTests.nextStarted(list).getSerializableExtra("questions"))
                .getSegments().get(0).getQuestions().get(0).getAnswers().get(0);
        assertEquals(1, answer.getStatus());
        // The recorded student choice is exactly the answer's own choice id, in a one-item list.
        assertEquals(java.util.Collections.singletonList(answer.getChoiceId()), answer.getStudentChoiceId());
    }

    @Test
    public void othersNotesPulledToRefreshStillListTheFirstPage() {
        QuestionActivity analysis = openAnalysis();
        // Another student's note on the very answer shown in the analysis.
        ApiServer.area(NoteArea.class).add("99", "同学甲", note(answerOf(analysis), "甲的笔记"));
        // write_des opens the other students' notes, where write_hint opened the editor.
        AppTests.tap(page(analysis).findViewById(R.id.write_des));
        OtherNoteActivity others = Robolectric.buildActivity(OtherNoteActivity.class, AppTests.nextStarted(analysis)).setup().get();
        RecyclerView rows = others.findViewById(R.id.rv);
        waitFor(() -> rows.getChildCount() > 0);

        com.scwang.smartrefresh.layout.SmartRefreshLayout pull = others.findViewById(R.id.srl);
        // autoRefresh returns true only if it started a refresh, which checks that the pull
        // actually happened.
        assertTrue(pull.autoRefresh());
        // The refresh reloads the list, and the check below reads the data once it has stopped.
        waitFor(() -> !pull.isRefreshing());
        // the note itself, not the empty view that an empty answer puts in its place
        assertEquals(1, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getData().size());
    }

    @Test
    public void othersNotesOnAnAnswerAreListedAndLiked() {
        QuestionActivity analysis = openAnalysis();
        String answer = answerOf(analysis);
        NoteArea notes = ApiServer.area(NoteArea.class);
        notes.add("99", "同学甲", note(answer, "甲的笔记"));
        // The user's own note on the same answer is left out of the other students' list, so one
        // row stays.
        notes.add(userId, "我", note(answer, "我的笔记"));

        AppTests.tap(page(analysis).findViewById(R.id.write_des));
        Intent open = AppTests.nextStarted(analysis);
        assertEquals(OtherNoteActivity.class.getName(), open.getComponent().getClassName());

        OtherNoteActivity others = Robolectric.buildActivity(OtherNoteActivity.class, open).setup().get();
        RecyclerView rows = others.findViewById(R.id.rv);
        waitFor(() -> rows.getChildCount() > 0);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("同学甲", ((TextView) rows.getChildAt(0).findViewById(R.id.user_name)).getText().toString());

        AppTests.tap(rows.getChildAt(0).findViewById(R.id.zan_img));
        // The like count changes only after the server answers, so the test waits for "1".
        waitFor(() -> "1".contentEquals(((TextView) rows.getChildAt(0).findViewById(R.id.zan)).getText()));
        assertEquals("1", ((TextView) rows.getChildAt(0).findViewById(R.id.zan)).getText().toString());

        // Reported, and collected: it is then among the notes I collected.
        AppTests.tap(rows.getChildAt(0).findViewById(R.id.drawer));
        // In the menu of another student's note, item 0 is report, not edit as on one's own note.
        Shadows.shadowOf(listIn(ShadowAlertDialog.getLatestDialog().getWindow().getDecorView())).performItemClick(0);
        waitFor(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        AppTests.tap(rows.getChildAt(0).findViewById(R.id.collect_img));
        waitFor(() -> "笔记已收藏".equals(ShadowToast.getTextOfLatestToast()));
        // The collect count reads "1" once the note is collected.
        assertEquals("1", ((TextView) rows.getChildAt(0).findViewById(R.id.collect)).getText().toString());
        // Opens the user's notes screen from the others' screen, as the app's launch helper does
        // with the DEFAULT query type.
        NotesActivity.launch(others, com.zenlazo.yixiaoerguo.new_enum.NoteQueryType.DEFAULT);
        NotesActivity mine = Robolectric.buildActivity(NotesActivity.class, AppTests.nextStarted(others)).setup().get();
        // Fragment 1 lists collected notes, and it holds the other student's note.
        RecyclerView collected = notesList(mine.getSupportFragmentManager().getFragments().get(1));
        assertEquals(1, collected.getAdapter().getItemCount());
        assertEquals("同学甲", ((TextView) collected.getChildAt(0).findViewById(R.id.user_name)).getText().toString());

        // My note edited from my tab changes there alone: the collected one keeps its text.
        RecyclerView own = notesList(mine.getSupportFragmentManager().getFragments().get(0));
        AppTests.tap(own.getChildAt(0).findViewById(R.id.drawer));
        // Item 0 of the own note's menu opens the editor, as in the earlier test.
        Shadows.shadowOf(listIn(ShadowAlertDialog.getLatestDialog().getWindow().getDecorView())).performItemClick(0);
        WriteNoteActivity editor = Robolectric.buildActivity(WriteNoteActivity.class, AppTests.nextStarted(mine)).setup().get();
        ((EditText) editor.findViewById(R.id.etNote)).setText("我改过的笔记");
        AppTests.tap(editor.findViewById(R.id.tvSaveNote));
        waitFor(editor::isFinishing);
        // Both lists are laid out again so that their rows reflect the edit before text is
        // searched in them.
        AppTests.laidOut(own);
        AppTests.laidOut(collected);
        assertNotNull(AppTests.text(own, "我改过的笔记"));
        // The collected note keeps its own text, so editing one's own note does not touch a note
        // collected from someone else.
        assertNotNull(AppTests.text(collected, "甲的笔记"));
    }
}
