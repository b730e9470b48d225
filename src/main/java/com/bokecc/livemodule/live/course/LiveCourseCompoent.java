/*
 * A portrait-screen course list with pull-to-refresh and load-more, built on a RelativeLayout
 * holding a RecyclerView. A pull-down calls GetDataListener.getData(1) and a load-more calls
 * getData(0). The host then passes the result back through refreshData with the same type: type 1
 * replaces the stored list and type 0 appends to it, and both hand the full list to
 * TimetableAdapter. A tap on a row maps the adapter position back to the stored bean and forwards
 * it to OnItemClickListener.
 */
package com.bokecc.livemodule.live.course;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bokecc.livemodule.R;
import com.bokecc.livemodule.live.course.adapter.TimetableAdapter;
import com.zenlazo.yixiaoerguo.home.moudle.CourseEntity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于 竖屏界面的播放列表
 */

public class LiveCourseCompoent extends RelativeLayout implements TimetableAdapter.OnItemClickListener {
    /**
     * Holds every loaded bean in display order, so an adapter position is also an index into this
     * list.
     */
    private List<CourseEntity.ListBean> mDatas = new ArrayList<>();
    private TimetableAdapter adapter;
    private Context mContext;
    private RecyclerView mCourseList;
    private OnItemClickListener onItemClickListener;
    private SmartRefreshLayout mRefreshLayout;
    private GetDataListener getDataListener;

    public LiveCourseCompoent(Context context) {
        super(context);
        this.mContext = context;
        initViews();
    }

    public LiveCourseCompoent(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initViews();
    }

    private void initViews() {
        // Attaching to this view makes the layout's widgets its children, so the findViewById
        // calls below only work after this line.
        LayoutInflater.from(mContext).inflate(R.layout.live_portrait_course_layout, this, true);
        mCourseList = (RecyclerView) findViewById(R.id.recycler_view);
        mRefreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);

        mRefreshLayout.setRefreshHeader(new ClassicsHeader(mContext));
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Needs setGetDataListener to have been called first, because the listener is
                // called directly.
                getDataListener.getData(1);
            }
        });
        mRefreshLayout.setRefreshFooter(new ClassicsFooter(mContext));
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Type 0 asks for the next page, which refreshData appends to the current items.
                getDataListener.getData(0);
            }
        });

        // 设置 LinearLayoutManager
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        mCourseList.setLayoutManager(manager);
        // 设置 adapter
        adapter = new TimetableAdapter(mContext);
        adapter.setOnItemClickListener(this);
        mCourseList.setAdapter(adapter);
    }

    @Override
    public void onItemClick(int position) {
        // The position comes from the adapter, which holds mDatas, so the index points at the same
        // bean; onItemClickListener must be set first.
        onItemClickListener.onItemClick(mDatas.get(position));
    }

    /**
     * 刷新数据
     *
     * @param type 0：加载更多 1：下拉刷新
     * @param data CourseEntity
     */
    public void refreshData(int type, CourseEntity data) {

        // Any type other than 0 or 1 is ignored and changes nothing.
        if (type == 0) {
            // A null page closes load-more as failed and leaves the current items as they are.
            if (data == null) {
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishLoadMore(false);
                }
                return;
            }
            List<CourseEntity.ListBean> list = data.getList();
            if (list != null) {
                if (mRefreshLayout != null) {
                    // 20 is the page-size threshold: a page of 19 or fewer items takes the finishLoadMoreWithNoMoreData
                    // branch, and 20 or more takes finishLoadMore(true).
                    if (list.size() < 20) {
                        mRefreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        mRefreshLayout.finishLoadMore(true);
                    }
                }
                // Appends to the earlier pages; for example, 20 items plus a page of 7 gives 27
                // items, and that page also ends load-more with no more data.
                mDatas.addAll(list);
                adapter.refreshData(mDatas);
            }
        } else if (type == 1) {
            if (data != null) {
                if (mRefreshLayout != null) {
                    // The refresh is reported as successful before the list is checked.
                    mRefreshLayout.finishRefresh(true);
                }
                List<CourseEntity.ListBean> list = data.getList();
                if (list == null) {
                    // Returns after finishRefresh(true) without clearing, so the old items stay shown.
                    return;
                }
                // Clearing first makes a refresh replace the items, so the same page is not shown
                // twice.
                mDatas.clear();
                mDatas.addAll(list);
                adapter.refreshData(mDatas);
            } else {
                if (mRefreshLayout != null) {
                    // A null result marks the refresh as failed and keeps the old items.
                    mRefreshLayout.finishRefresh(false);
                }
            }
        }
    }

    public void setGetDataListener(GetDataListener getDataListener) {
        this.getDataListener = getDataListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(CourseEntity.ListBean listBean);
    }

    // 加载数据的接口
    public interface GetDataListener {
        /**
         * loadType is 1 for a pull-down refresh and 0 for load-more, matching the type that
         * refreshData expects.
         */
        void getData(int loadType);
    }
}
