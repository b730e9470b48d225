/*
 * Shows the user's expense records as a vertical list that loads 20 entries per page as the user
 * pulls up, and lets each row be opened or closed. initData resets the page counter and the record
 * list, then asks for page 1. The load-more footer asks for each following page. Every reply that
 * has a payload adds its entries to the list and gives the whole list to the adapter. A row's open
 * state is kept on its record, so a toggle changes the entry in records and redraws from that
 * list.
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
import com.zenlazo.yixiaoerguo.mine.adapter.ExpendRecordAdapter;
import com.zenlazo.yixiaoerguo.mine.moudle.ExpendsEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

public class ExpendRecordFragment extends BaseFragment implements CancelAdapt {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rc_record)
    RecyclerView rcRecord;

    private ExpendRecordAdapter adapter;
    /**
     * Every record fetched since the last initData. The row positions the adapter reports index
     * into this list.
     */
    private List<ExpendsEntity.ListBean> records = new ArrayList<>();
    /**
     * Last page requested. It starts at 0, so the first ++page asks for page 1.
     */
    private int page = 0;

    private void loadRecords() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("length", 20);
        // When the reply has no payload, page-- below undoes this step, so the next pull asks for
        // the same page again.
        params.put("page", ++page);
        ScoresPresenter.loadExpends((BaseActivity) getHostActivity(), params, new ScoresPresenter.ExpendsCallback() {
            @Override
            public void onSuccess(BaseEntity<ExpendsEntity> entity) {
                // With no response or no payload, records stays untouched and finishLoadMore(false) is called.
                if (entity == null || entity.getObjectData(ExpendsEntity.class) == null) {
                    page--;
                    refreshLayout.finishLoadMore(false);
                    return;
                }
                List<ExpendsEntity.ListBean> datas = entity.getObjectData(ExpendsEntity.class).getList();
                // A null list is treated like a short page and takes the finishLoadMoreWithNoMoreData path. Only a full page
                // of 20 calls finishLoadMore(true).
                if (datas != null && datas.size() >= 20) {
                    refreshLayout.finishLoadMore(true);
                } else {
                    refreshLayout.finishLoadMoreWithNoMoreData();
                }
                if (datas != null) {
                    records.addAll(datas);
                }
                // This runs whether or not datas was null, and it always passes the full stored
                // list.
                adapter.refreshData(records);
            }
        });
    }

    public static ExpendRecordFragment newInstance() {
        return new ExpendRecordFragment();
    }

    @Override
    protected void initData() {
        // Clearing both before the load keeps a second initData from adding page 1 after the
        // entries already shown.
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
        adapter = new ExpendRecordAdapter(getFragmentContext());
        adapter.setActionListener(new ExpendRecordAdapter.OnItemActionListener() {
            @Override
            public void onItemAction(int position, boolean wouldOpen) {
                // position comes from the adapter. setOpen(wouldOpen) stores the open state on
                // that record, and refreshData then redraws from records.
                if (records != null && records.get(position) != null) {
                    records.get(position).setOpen(wouldOpen);
                    adapter.refreshData(records);
                }
            }
        });
        rcRecord.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_expend;
    }
}
