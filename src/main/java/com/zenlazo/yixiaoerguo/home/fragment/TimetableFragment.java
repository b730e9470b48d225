/*
 * Shows a paged course list, optionally filtered by category, in a pull-to-refresh RecyclerView
 * and handles taps on its rows. Pull-down, pull-up and a RefreshEvent from the event bus all go
 * through loadCourses, which either replaces or extends the shared courses list and hands it to
 * the adapter. The page field records the last page whose results were applied. The adapter
 * reports row taps back to this fragment. A row tap opens course detail. The free-state control
 * first checks login, then plays the live section, opens detail, or submits an order before
 * showing a live video or a group popup.
 */
package com.zenlazo.yixiaoerguo.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zenlazo.yixiaoerguo.MainActivity;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.ad.repo.CourseApi;
import com.zenlazo.yixiaoerguo.ad.repo.LocalOrderApi;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.api2.ApiService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.BaseFragment;
import com.zenlazo.yixiaoerguo.global.ScApplication;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.home.adapter.TimetableAdapter;
import com.zenlazo.yixiaoerguo.home.moudle.CourseEntity;
import com.zenlazo.yixiaoerguo.home.moudle.LocalOrderEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.GroupEntity;
import com.zenlazo.yixiaoerguo.new_enum.HomePageStat;
import com.zenlazo.yixiaoerguo.new_enum.NewVideoType;
import com.zenlazo.yixiaoerguo.new_ui.course_detail.CourseDetailActivity;
import com.zenlazo.yixiaoerguo.new_ui.video.cc.CCCommonVideoActivity;
import com.zenlazo.yixiaoerguo.new_utils.JEventTracker;
import com.zenlazo.yixiaoerguo.session.ActivityRouter;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;
import com.zenlazo.yixiaoerguo.utils.EventBusHelper;
import com.zenlazo.yixiaoerguo.utils.SpUtils;
import com.zenlazo.yixiaoerguo.event.RefreshEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TimetableFragment extends BaseFragment implements TimetableAdapter.OnItemActionListener, CancelAdapt {
    private TimetableAdapter adapter;
    /**
     * Backing list for the adapter; positions reported by the adapter index into it, so it must
     * match what the adapter shows.
     */
    private ArrayList<CourseEntity.ListBean> courses = new ArrayList<>();
    /**
     * Null or empty means no categoryId parameter is sent, so the request is unfiltered.
     */
    private String categoryId;
    /**
     * Number of the last page whose data was applied to courses; 0 means nothing has been loaded
     * yet.
     */
    private int page = 0;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Mode 1 reloads from the first page and replaces the list. Mode 0 fetches the next page and
     * appends it. Any other mode requests the next page, but the callback ignores the result.
     */
    private void loadCourses(final int mode) {
        int basePage = page;
        if (mode == 1) {
            // Reset to 0 so the increment below requests page 1.
            basePage = 0;
        }

        HashMap<String, Object> params = new HashMap<>();
        // Page size of 20; the load-more branch compares the returned count with this same number
        // to detect the last page.
        params.put("length", 20);
        // After the first load page is 1, so the next load-more sends 2. page itself only
        // advances once a response has been applied to the list.
        final int requestPage = basePage + 1;
        params.put("page", requestPage);
        if (!TextUtils.isEmpty(categoryId)) {
            params.put("categoryId", categoryId);
        }

        // The cast requires the host activity to be a MainActivity; the callback then decides by
        // mode how to apply the result.
        CourseApi.loadCourse((MainActivity) getHostActivity(), params, new CourseApi.CourseCacheCallback() {
            @Override
            public void onLoaded(boolean isError, BaseEntity<CourseEntity> entity) {
                switch (mode) {
                    case 0:
                        if (isError) {
                            if (refreshLayout != null) {
                                // A failed load-more closes the footer as unsuccessful and leaves
                                // page and courses unchanged, so the next pull-up asks for the
                                // same page again.
                                refreshLayout.finishLoadMore(false);
                            }
                        } else {
                            if (entity != null && entity.getObjectData(CourseEntity.class) != null) {
                                List<CourseEntity.ListBean> courseList = entity.getObjectData(CourseEntity.class).getList();
                                if (courseList != null) {
                                    if (refreshLayout != null) {
                                        // A short page is taken as the end: 13 items switch the
                                        // footer to no-more-data, while exactly 20 keep load-more
                                        // enabled.
                                        if (courseList.size() < 20) {
                                            refreshLayout.finishLoadMoreWithNoMoreData();
                                        } else {
                                            refreshLayout.finishLoadMore(true);
                                        }
                                    }
                                    // page advances only after data is applied, so after page 1
                                    // lands the next load-more requests page 2.
                                    page = requestPage;
                                    courses.addAll(courseList);
                                    adapter.refreshData(courses);
                                }
                            } else {
                                // A response without a CourseEntity counts as a failed load-more.
                                if (refreshLayout != null) {
                                    refreshLayout.finishLoadMore(false);
                                }
                            }
                        }
                        break;
                    case 1:
                        // The refresh header is closed in every case, with its success state taken
                        // from isError.
                        if (refreshLayout != null) {
                            if (isError) {
                                refreshLayout.finishRefresh(false);
                            } else {
                                refreshLayout.finishRefresh(true);
                            }
                        }
                        // The list is replaced whenever a non-null list arrives, even when isError
                        // is true; otherwise the current rows stay on screen.
                        if (entity != null && entity.getObjectData(CourseEntity.class) != null) {
                            List<CourseEntity.ListBean> courseList = entity.getObjectData(CourseEntity.class).getList();
                            if (courseList != null) {
                                page = requestPage;
                                // Clearing before adding drops every earlier page, matching page
                                // being set back to 1 through requestPage.
                                courses.clear();
                                courses.addAll(courseList);
                                adapter.refreshData(courses);
                            }
                        }
                        break;
                }
            }
        });
    }


    private void loadGroupInfo(BaseActivity activity,String shareId) {
        // shareId is inserted into the request path unchanged.
        String url = "/api/qqgroups/" + shareId + "/v2";
        // The request is registered with the host activity through addSubscription, and each
        // response passes through ResultCheckTransformer before it reaches onNext.
        activity.addSubscription(ApiClient.getInstance().createService(ApiService.class).getGroupList(url).compose(ResultCheckTransformer.create()).subscribe(new ApiSubscriber<BaseEntity<GroupEntity.ListBean>>(activity,false) {
            @Override
            public void onNext(BaseEntity<GroupEntity.ListBean> listBeanBaseEntity) {
                GroupEntity.ListBean listBean=listBeanBaseEntity.getObjectData(GroupEntity.ListBean.class);
                // The QR popup is shown only when the response carries group data; otherwise
                // nothing visible happens.
                if (listBean != null) {
                    activity.showGroupQrPopup(listBean,shareId);
                }
            }
        }));
    }


    @Override
    protected void initView() {
        refreshLayout.setRefreshHeader(new ClassicsHeader(getFragmentContext()));
        // Pull-down reloads from the first page and replaces the list.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadCourses(1);
            }
        });

        refreshLayout.setRefreshFooter(new ClassicsFooter(getFragmentContext()));
        // Pull-up appends the next page.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadCourses(0);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // The fragment is the adapter's listener, so taps arrive in onItemClick and
        // onFreeStateClick with positions into courses.
        adapter = new TimetableAdapter(getFragmentContext());
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Stores categoryId under the "id" argument key that afterViewCreated reads back; a null id
     * leaves the list unfiltered.
     */
    public static TimetableFragment newInstance(String categoryId) {
        Bundle args = new Bundle();
        args.putString("id", categoryId);
        TimetableFragment fragment = new TimetableFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_timetable;
    }

    @Override
    protected void afterViewCreated() {
        super.afterViewCreated();
        // Reads the value newInstance stored; any load issued before this line sends no
        // categoryId.
        categoryId = getArguments().getString("id");
    }

    @Override
    protected void initData() {
        // The first load uses mode 0: with page still 0 it requests page 1 and appends it to the
        // empty list.
        loadCourses(0);
    }

    @Override
    public void onItemClick(int position) {
        // Rapid repeat taps are ignored.
        if (ViewUtils.isFastClick()) {
            return;
        }
        String courseId = courses.get(position).getId();
        CourseDetailActivity.launch(getHostActivity(), courseId);
        JEventTracker.trackHomePage(getFragmentContext(), HomePageStat.HOME_PAGE_SUBJECT_CLICK, HomePageStat.HOME_PAGE_SUBJECT_CLICK.getType() + courses.get(position).getName());
    }

    @Override
    public void onFreeStateClick(int position) {
        if (!ViewUtils.isFastClick()) {
            // Login state is read from shared preferences with a default of 0; only the value 2
            // counts as logged in.
            int isLogin = (int) SpUtils.get(ScApplication.getAppContext(), "isLogin", 0);
            if (isLogin != 2) {
                ActivityRouter.getInstance().toLogin((BaseActivity) getHostActivity(), "HomeFragment");
            } else {
                CourseEntity.ListBean listBean = courses.get(position);
                if (listBean != null) {
                    String courseId = listBean.getId();
                    CourseEntity.ListBean.LiveSectionBean liveSectionBean = listBean.getLiveSection();

                    // When the flag from isFreeCourseIsPay is set, the course opens directly: its
                    // live section if it has one, otherwise the detail screen.
                    boolean isExpired = listBean.isFreeCourseIsPay();
                    if (isExpired) {
                        if (liveSectionBean != null) {
                            String liveId = liveSectionBean.getId();
                            CCCommonVideoActivity.launch(getHostActivity(), liveId, NewVideoType.LIVE, false);
                        } else {
                            CourseDetailActivity.launch(getHostActivity(), courseId);
                        }
                    } else {
                        // Otherwise a local order is submitted with the course id as both courseId
                        // and fromCourseId.
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("courseId", courseId);
                        params.put("fromCourseId", courseId);
                        LocalOrderApi.submitLocalOrderAlt((BaseActivity) getHostActivity(), params, new LocalOrderApi.LocalOrderCallback() {
                            @Override
                            public void onLoaded(BaseEntity<LocalOrderEntity> entity) {
                                // The row is marked locally and redrawn, so the next tap takes the
                                // direct path without another order.
                                listBean.setFreeCourseIsPay(true);
                                adapter.notifyItemChanged(position);
                                if (liveSectionBean != null) {
                                    String liveId = liveSectionBean.getId();
                                    CCCommonVideoActivity.launch(getHostActivity(), liveId, NewVideoType.LIVE, false);
                                } else {
                                    // Without a live section, the course id serves as the share id
                                    // for the group lookup.
                                    loadGroupInfo((BaseActivity) getHostActivity(), courseId);
                                }
                            }
                        });
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with unregistering in onDestroy, so RefreshEvents are received from creation to
        // destruction, including while the view is gone.
        EventBusHelper.registerIfAbsent(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHelper.unregisterSafely(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(RefreshEvent event) {
        // A null event is ignored; any other RefreshEvent triggers a full reload from page 1 on
        // the main thread.
        if (event == null) {
            return;
        }
        loadCourses(1);
    }
}
