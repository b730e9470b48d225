/*
 * Shows the user's income records as a vertical list that loads 20 entries per page as the user
 * pulls up. initData resets the page counter and the stored records, then asks for page 1. The
 * load-more footer asks for each following page. A reply with a list adds it to records and gives
 * the whole list to the adapter, which redraws every row fetched so far. The page counter is
 * shared by all requests and is stepped back when a reply has no payload.
 */
package com.zenlazo.yixiaoerguo.mine.fragment;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.api.presenter.ScoresPresenter;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.BaseFragment;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.mine.adapter.IncomeRecordAdapter;
import com.zenlazo.yixiaoerguo.mine.moudle.IncomesEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

public class IncomeRecordFragment extends BaseFragment implements CancelAdapt {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rc_record)
    RecyclerView rcRecord;
    private IncomeRecordAdapter adapter;
    /**
     * Every income record fetched since the last initData, in page order.
     */
    private List<IncomesEntity.ListBean> records = new ArrayList<>();
    /**
     * Last page requested. It starts at 0, so the first ++page asks for page 1.
     */
    private int page = 0;

    private void loadRecords() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("length", 20);
        // When the reply has no payload, page-- below undoes this step. After a failed page 2 the
        // counter is back at 1, and the next pull asks for 2 again.
        params.put("page", ++page);
        ScoresPresenter.loadIncomes((BaseActivity) getHostActivity(), params, new ScoresPresenter.IncomesCallback() {
            @Override
            public void onSuccess(BaseEntity<IncomesEntity> entity) {
                // With no response or no payload, records stays untouched and finishLoadMore(false) is called.
                if (entity == null || entity.getObjectData(IncomesEntity.class) == null) {
                    page--;
                    refreshLayout.finishLoadMore(false);
                    return;
                }
                List<IncomesEntity.ListBean> datas = entity.getObjectData(IncomesEntity.class).getList();
                if (datas != null) {
                    // Only a page of fewer than 20 takes the finishLoadMoreWithNoMoreData path. With exactly 40 records,
                    // pages 1 and 2 both call finishLoadMore(true), and the empty page 3 ends the list.
                    if (datas.size() < 20) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.finishLoadMore(true);
                    }
                    records.addAll(datas);
                    // The adapter is given the full stored list, not only the new page.
                    adapter.refreshData(records);
                }
            }
        });
    }

    public static IncomeRecordFragment newInstance() {
        return new IncomeRecordFragment();
    }

    @Override
    protected void initData() {
        // Resetting page and clearing records first means a repeated initData starts again from
        // page 1, instead of adding page 1 to the rows already held.
        page = 0;
        records.clear();
        loadRecords();
    }

    @Override
    protected void initView() {
        refreshLayout.setRefreshFooter(new ClassicsFooter(getFragmentContext()));
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadRecords();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getFragmentContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        rcRecord.setLayoutManager(layoutManager);
        adapter = new IncomeRecordAdapter(getFragmentContext());
        rcRecord.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_income;
    }
}
