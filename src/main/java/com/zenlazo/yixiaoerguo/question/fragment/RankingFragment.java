/*
 * Shows one leaderboard, chosen by the integer type passed to newInstance, in a vertical
 * RecyclerView inside a SmartRefreshLayout. initData resets the page counter and the accumulated
 * list, then loadRankings requests a page, appends the returned entries to leaderBoards and hands
 * the whole list to the adapter. The fragment also listens on EventBus for RankingSelectEvent and
 * scrolls the list to the requested row when the event's type matches its own. afterViewCreated
 * reads type from the arguments, and initView passes it to the adapter.
 */
package com.zenlazo.yixiaoerguo.question.fragment;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.api.request.LeaderBoardRequests;
import com.zenlazo.yixiaoerguo.event.RankingSelectEvent;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.BaseFragment;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.question.adapter.RankingAdapter;
import com.zenlazo.yixiaoerguo.question.moudle.RankingEntity;
import com.zenlazo.yixiaoerguo.utils.EventBusHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implementing CancelAdapt opts this fragment out of AndroidAutoSize's screen-size adaptation.
 */
public class RankingFragment extends BaseFragment implements CancelAdapt {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_ranking;
    }

    /**
     * Leaderboard kind taken from the "type" argument, compared against each RankingSelectEvent to
     * decide whether this fragment reacts.
     */
    private int type;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rc_ranking)
    RecyclerView rcRanking;

    /**
     * Holds every entry loaded so far across pages. The adapter is always refreshed with this full
     * list, not just the latest page.
     */
    private ArrayList<RankingEntity.LeaderBoardsBean> leaderBoards = new ArrayList<>();
    private RankingAdapter rankingAdapter;

    /**
     * Last page number requested. loadRankings pre-increments it, so after a reset to 0 the first
     * request asks for page 1.
     */
    private int page = 0;
    @BindView(R.id.ll_root)
    LinearLayout llRoot;


    private void loadRankings() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("length", 100);
        params.put("page", ++page);
        LeaderBoardRequests.loadLeaderBoards((BaseActivity) getHostActivity(), params, new LeaderBoardRequests.LeaderBoardCallback() {
            @Override
            public void onResult(BaseEntity<RankingEntity> baseEntity) {
                // A null entity or missing data takes the finishLoadMore(false) path. Data with a null list
                // changes nothing.
                if (baseEntity != null && baseEntity.getObjectData(RankingEntity.class) != null) {
                    List<RankingEntity.LeaderBoardsBean> beans = baseEntity.getObjectData(RankingEntity.class).getLeaderBoards();
                    if (beans != null) {
                        // A page with fewer than 20 entries takes the finishLoadMoreWithNoMoreData() path; a page of 20 or
                        // more takes finishLoadMore(true).
                        if (beans.size() < 20) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore(true);
                        }
                        // Appends rather than replaces, so a later page extends the rows already
                        // shown.
                        leaderBoards.addAll(beans);
                        rankingAdapter.refreshData(leaderBoards);
                    }
                } else {
                    refreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    public static RankingFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        RankingFragment fragment = new RankingFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void initView() {
        refreshLayout.setRefreshFooter(new ClassicsFooter(getFragmentContext()));
        // Load-more is switched off, so the footer's pull gesture does not fire. In the code
        // shown, only initData calls loadRankings.
        refreshLayout.setEnableLoadMore(false);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getFragmentContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rcRanking.setLayoutManager(layoutManager);
        // The adapter receives whatever type value the field holds at this moment.
        rankingAdapter = new RankingAdapter(getFragmentContext(), type);
        rcRanking.setAdapter(rankingAdapter);
    }

    @Override
    protected void initData() {
        // Both resets are needed before loading. Without them, a repeated initData would request
        // the next page number and append duplicates after the old rows.
        page = 0;
        leaderBoards.clear();
        loadRankings();
    }

    @Override
    protected void afterViewCreated() {
        super.afterViewCreated();
        // Bundle.getInt returns 0 when the key is absent, so a fragment built without newInstance
        // gets type 0.
        type = getArguments().getInt("type");
        // Registration is paired with the unregister call in onDestroy. A second register on the
        // same instance would throw in EventBus, so it is skipped when the view is re-created.
        EventBusHelper.registerIfAbsent(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(RankingSelectEvent event) {
        int selectType = event.getType();
        int position = event.getPosition();
        if (type != selectType) return;
        // Scrolls only to rows already loaded. With 30 rows held, position 45 is ignored, while
        // position 10 puts row 10 at the top with zero offset.
        if (rankingAdapter.data.size() > position) {
            if (rcRanking.getLayoutManager() instanceof LinearLayoutManager) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) rcRanking.getLayoutManager();
                layoutManager.scrollToPositionWithOffset(position, 0);
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
