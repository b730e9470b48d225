/*
 * Lists a course's comments page by page, 20 per page, and loads more when the user pulls up the
 * list footer. Each request goes through loadEvaluates, whose callback appends the returned page
 * to evaluates, gives the whole list to the adapter and tells refreshLayout whether more pages may
 * follow. initData resets paging and the list and requests the first page, and the load-more
 * listener set in initView requests each next page. The course id travels from createWithCourseId
 * through the fragment arguments to afterViewCreated.
 */
package com.zenlazo.yixiaoerguo.home.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.ad.repo.CourseDetailApi;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.BaseFragment;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.home.adapter.EvaluateAdapter;
import com.zenlazo.yixiaoerguo.home.moudle.EvaluateEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

public class EvaluateFragment extends BaseFragment implements CancelAdapt {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private EvaluateAdapter evaluateAdapter;
    /**
     * Every page received so far, in arrival order; the adapter is always given this whole list.
     */
    private List<EvaluateEntity.ListBean> evaluates = new ArrayList<>();
    private String courseId;
    /**
     * Number of the last page requested; 0 means none yet.
     */
    private int pageNumber = 0;

    /**
     * pageNumber is incremented before the request, so the first call asks for page 1. A failed
     * request steps pageNumber back, so the next call asks for the same page again.
     */
    private void loadEvaluates() {
        HashMap<String, Object> params = new HashMap<>();
        // The page size 20 must match the size check in the callback, which decides whether more
        // pages exist.
        params.put("length", 20);
        params.put("page", ++pageNumber);

        // The host activity must be a BaseActivity, or this cast throws ClassCastException.
        CourseDetailApi.loadComments((BaseActivity) getHostActivity(), courseId, params,
                new CourseDetailApi.CommentsCallback() {
                    @Override
                    public void onLoaded(BaseEntity<EvaluateEntity> evaluateEntity) {
                        // A null response or missing data calls finishLoadMore(false) and leaves the
                        // accumulated list unchanged.
                        if (evaluateEntity == null || evaluateEntity.getObjectData(EvaluateEntity.class) == null) {
                            pageNumber--;
                            refreshLayout.finishLoadMore(false);

                            return;
                        }

                        List<EvaluateEntity.ListBean> list = evaluateEntity.getObjectData(EvaluateEntity.class).getList();
                        // A null list adds nothing and is treated as the last page.
                        if (list != null) {
                            // Example: page 1 returns 20 items, so load-more stays on and the list
                            // holds 20; page 2 returns 7, so no more data is signalled and the
                            // list holds 27. If a page of exactly 20 is followed by an empty page,
                            // the empty one ends loading.
                            if (list.size() < 20) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            } else {
                                refreshLayout.finishLoadMore(true);
                            }

                            evaluates.addAll(list);
                            evaluateAdapter.refreshData(evaluates);
                        } else {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        }
                    }
                });
    }

    public static EvaluateFragment createWithCourseId(String courseId) {
        Bundle bundle = new Bundle();
        bundle.putString("courseId", courseId);

        EvaluateFragment fragment = new EvaluateFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void afterViewCreated() {
        super.afterViewCreated();
        // courseId is null if no such argument was stored, and it is passed to the request as is.
        courseId = getArguments().getString("courseId");
    }

    @Override
    protected void initData() {
        // Resetting here makes a repeated initData start again from page 1 with an empty list, not
        // continue the old paging.
        pageNumber = 0;
        evaluates.clear();

        loadEvaluates();
    }

    @Override
    protected void initView() {
        refreshLayout.setRefreshFooter(new ClassicsFooter(getFragmentContext()));
        // Each pull on the footer requests the next page, and the request's callback ends the
        // load-more state.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadEvaluates();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getFragmentContext());
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        // Must exist before any response arrives, because the callback refreshes it.
        evaluateAdapter = new EvaluateAdapter(getFragmentContext());
        recyclerView.setAdapter(evaluateAdapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_evaluate;
    }
}
