/*
 * Drives three RecyclerView adapters by hand, creating view holders with a FrameLayout parent and
 * binding positions directly, with no RecyclerView laying them out. With no data, MyGroupAdapter
 * reports a single empty row whose click calls the empty listener; after refreshData it has one
 * row per group, and refreshData(null) brings back the empty row. IncomeRecordAdapter binds one
 * holder twice to check that reusing a row clears the incomes of the earlier day.
 * AnswerCardAdapter is taken from a started AnswerCardActivity that was given a paper whose first
 * question slot is null.
 */
package com.zenlazo.yixiaoerguo.global;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.mine.adapter.IncomeRecordAdapter;
import com.zenlazo.yixiaoerguo.mine.adapter.MyGroupAdapter;
import com.zenlazo.yixiaoerguo.mine.moudle.GroupEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.IncomesEntity;
import com.zenlazo.yixiaoerguo.question.activity.AnswerCardActivity;
import com.zenlazo.yixiaoerguo.question.adapter.AnswerCardAdapter;
import com.zenlazo.yixiaoerguo.question.moudle.QuestionsEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The group list: its empty row leads to adding a group, its rows show the groups loaded; the coin income list's rows; the answer card's rows. */
@RunWith(RobolectricTestRunner.class)
public class ListAdapterTest {
    @Test
    public void emptyRowUntilDataThenOneRowPerGroup() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MyGroupAdapter adapter = new MyGroupAdapter(activity);
        // The one-element array lets the lambda set a flag, since a captured local variable must
        // be effectively final.
        boolean[] emptyTapped = {false};
        adapter.setEmptyClickListener(() -> emptyTapped[0] = true);
        FrameLayout parent = new FrameLayout(activity);

        // With no data the count is 1, the empty row, not 0.
        assertEquals(1, adapter.getItemCount());
        // The view type is asked for each position so that the empty row and the group rows get
        // their own layouts.
        RecyclerView.ViewHolder empty = adapter.onCreateViewHolder(parent, adapter.getItemViewType(0));
        adapter.onBindViewHolder(empty, 0);
        empty.itemView.performClick();
        assertTrue(emptyTapped[0]);

        List<GroupEntity.ListBean> groups = new Gson().fromJson(
                "[{\"number\":\"123456\",\"type\":1},{\"number\":\"654321\",\"type\":1}]",
                new TypeToken<List<GroupEntity.ListBean>>() {}.getType());
        adapter.refreshData(groups);
        assertEquals(2, adapter.getItemCount());
        // Position 1 is the second group, so its row must show the number 654321.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(parent, adapter.getItemViewType(1));
        adapter.onBindViewHolder(row, 1);
        assertEquals("654321", ((TextView) row.itemView.findViewById(R.id.tv_number)).getText().toString());

        // null clears the groups and brings back the single empty row.
        adapter.refreshData(null);
        assertEquals(1, adapter.getItemCount());
    }

    @Test
    public void aRecycledIncomeRowOfADayWithoutIncomesShowsNoneOfTheDayBefore() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        IncomeRecordAdapter adapter = new IncomeRecordAdapter(activity);
        List<IncomesEntity.ListBean> days = new Gson().fromJson(
                "[{\"changeDate\":\"2024-05-02\",\"inComeScore\":5,\"incomes\":[{\"score\":5,\"type\":4}]},"
                        + "{\"changeDate\":\"2024-05-01\",\"inComeScore\":0,\"incomes\":[]}]",
                new TypeToken<List<IncomesEntity.ListBean>>() {}.getType());
        adapter.refreshData(days);
        // One holder is bound to two positions in turn, as a RecyclerView does when it reuses a
        // row.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(activity), adapter.getItemViewType(0));
        adapter.onBindViewHolder(row, 0);
        LinearLayout incomes = row.itemView.findViewById(R.id.ll_container);
        // The first day has one income, so its container holds one child view.
        assertEquals(1, incomes.getChildCount());

        // Binding the same holder to the second day, which has no incomes, must leave the
        // container empty; a bind that only adds views would leave the first day's income in
        // place.
        adapter.onBindViewHolder(row, 1);
        assertEquals("2024-05-01", ((TextView) row.itemView.findViewById(R.id.tv_date)).getText().toString());
        assertEquals(0, incomes.getChildCount());
    }

    @Test
    public void anAnswerCardRowSkipsAnEmptyQuestionSlotAndShowsTheCardsOfTheOthers() {
        // The paper is parsed by Gson and passed whole as the "questions" extra, so
        // QuestionsEntity must be Serializable or Parcelable for putExtra to accept it.
        QuestionsEntity paper = new Gson().fromJson("{\"name\":\"第一章\",\"segments\":[{\"name\":\"单选题\",\"questions\":[null,"
                + "{\"asAnswer\":true,\"answers\":[{\"orderAnswer\":1},{\"orderAnswer\":2}]}]}]}", QuestionsEntity.class);
        Intent open = new Intent(RuntimeEnvironment.getApplication(), AnswerCardActivity.class).putExtra("questions", paper);
        AnswerCardActivity card = Robolectric.buildActivity(AnswerCardActivity.class, open).setup().get();
        // The adapter is taken from the activity's own list, so it holds what the activity built
        // from the extra.
        AnswerCardAdapter adapter = (AnswerCardAdapter) ((RecyclerView) card.findViewById(R.id.rc_answer_card)).getAdapter();
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(card), adapter.getItemViewType(0));
        adapter.onBindViewHolder(row, 0);
        ViewGroup cards = row.itemView.findViewById(R.id.question_container);
        // The first row must hold two cards, and the second card's order text must be "2"; the
        // null question slot must not stop the row from binding.
        assertEquals(2, cards.getChildCount());
        assertEquals("2", ((TextView) cards.getChildAt(1).findViewById(R.id.tv_order)).getText().toString());
    }
}
