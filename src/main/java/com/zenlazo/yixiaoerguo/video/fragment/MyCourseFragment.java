/*
 * Shows a paged list of the user's courses for one of two course types, then fetches learning
 * progress for each newly loaded page before handing the whole accumulated list to the adapter.
 * The type comes from the "type" argument written by newInstance and read in afterViewCreated.
 * onResume and reloadCourses clear the list, progress map and page counter and start again from
 * page 1, while the load-more footer fetches the next page. The adapter's action callback opens a
 * popup that either pins or unpins a course or hides it and then reloads. Item clicks open the
 * knowledge screen unless the course has expired.
 */
package com.zenlazo.yixiaoerguo.video.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.course.api.CourseApi;
import com.zenlazo.yixiaoerguo.course.api.CourseDownloadHelper;
import com.zenlazo.yixiaoerguo.course.api.CourseProcessApi;
import com.zenlazo.yixiaoerguo.course.api.TopCourseApi;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.BaseFragment;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.home.moudle.CourseEntity;
import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.activity.KnowledgeActivity;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;
import com.zenlazo.yixiaoerguo.utils.SpUtils;
import com.zenlazo.yixiaoerguo.video.adapter.MyCourseAdapter;
import com.zenlazo.yixiaoerguo.video.moudle.ProcessEntity;
import com.zenlazo.yixiaoerguo.widget.HintPopupWindow;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * Implementing CancelAdapt opts this fragment out of AutoSize's density adaptation.
 */
public class MyCourseFragment extends BaseFragment implements MyCourseAdapter.ItemClickListener, MyCourseAdapter.ActionListener, CancelAdapt {
    /**
     * 1 loads through getCourseDetail and 2 through searchCourses; any other value makes
     * loadCourses do nothing.
     */
    private int courseType;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.rc_course)
    RecyclerView rcCourse;

    @BindView(R.id.ll_root)
    LinearLayout llRoot;

    /**
     * A new popup replaces this field on each onToggleTop call, and the request callbacks dismiss
     * whichever popup the field holds when they run.
     */
    private HintPopupWindow actionPopup;

    //课程请求相关
    private int pageIndex = 0;
    /**
     * Accumulates every loaded page in request order; adapter positions index into this list, and
     * pageIndex above holds the last page requested.
     */
    private ArrayList<CourseEntity.ListBean> courseList = new ArrayList<>();
    /**
     * Maps a course id string to its progress, accumulated across pages so earlier pages keep
     * their values when a later page loads.
     */
    private HashMap<String, Double> processMap = new HashMap<>();
    /**
     * Created in initView, which must run before any load because every load callback calls
     * refreshData on it.
     */
    private MyCourseAdapter adapter;

    /**
     * Both branches run the same flow and differ only in the course endpoint: fetch a page of 20,
     * append it, request progress for that page's ids, then re-apply progress to the whole list.
     */
    private void loadCourses() {
        if (courseType == 1) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("current", "1");
            params.put("hide", false);
            params.put("length", 20);
            // The page number advances before the request is sent, so after a reset the first call
            // asks for page 1 and each later call asks for the next one.
            params.put("page", ++pageIndex);
            CourseApi.getCourseDetail((BaseActivity) getHostActivity(), params, new CourseApi.CourseCallback() {
                @Override
                public void onResult(BaseEntity<CourseEntity> entity) {
                    // A missing response or payload ends the load-more as failed and leaves
                    // courseList unchanged.
                    if (entity == null || entity.getObjectData(CourseEntity.class) == null) {
                        refreshLayout.finishLoadMore(false);
                        return;
                    }
                    List<CourseEntity.ListBean> list = entity.getObjectData(CourseEntity.class).getList();
                    // An empty page still refreshes the adapter, so a reset followed by an empty
                    // first page shows an empty list rather than stale rows.
                    if (list == null || list.size() == 0) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        adapter.refreshData(courseList);
                        return;
                    }
                    //不足一页时标记没有更多数据
                    if (list.size() < 20) {
                        // A short page, for example 13 items against a length of 20, is the last
                        // one; a full page of 20 keeps load-more enabled, and if the next page is
                        // empty the branch above closes it.
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.finishLoadMore(true);
                    }
                    //1.课程列表处理
                    courseList.addAll(list);
                    //2.增加课程学习进度请求
                    HashMap<String, Object> params = new HashMap<>();
                    // Joins only this page's ids with commas, so ids 5, 8 and 11 become "5,8,11".
                    StringBuilder courseIds = new StringBuilder();
                    for (CourseEntity.ListBean listBean : list) {
                        if (courseIds.length() > 0) {
                            courseIds.append(",");
                        }
                        courseIds.append(listBean.getId());
                    }
                    params.put("courseIds", courseIds);
                    // The user id is read from shared preferences, with "" when none is stored.
                    params.put("userId", SpUtils.get(getFragmentContext(), "userId", ""));
                    CourseProcessApi.getProcess((BaseActivity) getHostActivity(), params, new CourseProcessApi.ProcessCallback() {
                        @Override
                        public void onResult(BaseEntity<ProcessEntity> entity) {
                            // If progress cannot be fetched, the list is still shown, and the new
                            // items keep whatever learnProcess they arrived with.
                            if (entity == null || entity.getObjectData(ProcessEntity.class) == null) {
                                adapter.refreshData(courseList);
                                return;
                            }
                            List<ProcessEntity.ProcessListBean> list = entity.getObjectData(ProcessEntity.class).getProcessList();
                            // A null progress list is treated as empty, so every course without an
                            // earlier map entry gets 0 below.
                            if (list == null) list = Collections.emptyList();
                            for (ProcessEntity.ProcessListBean listBean : list) {
                                if (listBean == null) {
                                    continue;
                                }
                                processMap.put(listBean.getId(), listBean.getProcess());
                            }
                            //增加学习进度显示
                            for (CourseEntity.ListBean lb : courseList) {
                                if (lb == null) {
                                    continue;
                                }
                                // The key is the string form of the course id so that it matches
                                // the progress ids; a course with no entry gets 0. The loop covers
                                // the whole list because the map holds every page.
                                Double process = processMap.get("" + lb.getId());
                                lb.setLearnProcess(process != null ? process : 0);
                            }
                            adapter.refreshData(courseList);
                        }
                    });
                }
            });
        } else if (courseType == 2) {
            // Same flow as type 1, using searchCourses instead of getCourseDetail.
            HashMap<String, Object> params = new HashMap<>();
            params.put("current", "1");
            params.put("hide", false);
            params.put("length", 20);
            params.put("page", ++pageIndex);
            CourseApi.searchCourses((BaseActivity) getHostActivity(), params, new CourseApi.CourseCallback() {
                @Override
                public void onResult(BaseEntity<CourseEntity> entity) {
                    if (entity == null || entity.getObjectData(CourseEntity.class) == null) {
                        refreshLayout.finishLoadMore(false);
                        return;
                    }
                    List<CourseEntity.ListBean> list = entity.getObjectData(CourseEntity.class).getList();
                    if (list == null || list.size() == 0) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        adapter.refreshData(courseList);
                        return;
                    }
                    //不足一页时标记没有更多数据
                    if (list.size() < 20) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    } else {
                        refreshLayout.finishLoadMore(true);
                    }
                    //1.课程列表处理
                    courseList.addAll(list);
                    //2.增加课程学习进度请求
                    HashMap<String, Object> params = new HashMap<>();
                    StringBuilder courseIds = new StringBuilder();
                    for (CourseEntity.ListBean listBean : list) {
                        if (courseIds.length() > 0) {
                            courseIds.append(",");
                        }
                        courseIds.append(listBean.getId());
                    }
                    params.put("courseIds", courseIds);
                    params.put("userId", SpUtils.get(getFragmentContext(), "userId", ""));
                    CourseProcessApi.getProcess((BaseActivity) getHostActivity(), params, new CourseProcessApi.ProcessCallback() {
                        @Override
                        public void onResult(BaseEntity<ProcessEntity> entity) {
                            if (entity == null || entity.getObjectData(ProcessEntity.class) == null) {
                                adapter.refreshData(courseList);
                                return;
                            }
                            List<ProcessEntity.ProcessListBean> list = entity.getObjectData(ProcessEntity.class).getProcessList();
                            if (list == null) list = Collections.emptyList();
                            for (ProcessEntity.ProcessListBean listBean : list) {
                                if (listBean == null) {
                                    continue;
                                }
                                processMap.put(listBean.getId(), listBean.getProcess());
                            }
                            //增加学习进度显示
                            for (CourseEntity.ListBean lb : courseList) {
                                if (lb == null) {
                                    continue;
                                }
                                Double process = processMap.get("" + lb.getId());
                                lb.setLearnProcess(process != null ? process : 0);
                            }
                            adapter.refreshData(courseList);
                        }
                    });
                }
            });
        }
    }

    /**
     * The type is stored under "type", which afterViewCreated reads back through getArguments, so
     * the fragment should be created here.
     */
    public static MyCourseFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        MyCourseFragment fragment = new MyCourseFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Used after a pin or hide so that the list and the progress values are rebuilt from page 1.
     */
    private void reloadCourses() {
        pageIndex = 0;
        courseList.clear();
        processMap.clear();
        loadCourses();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_course;
    }

    @Override
    protected void afterViewCreated() {
        super.afterViewCreated();
        // Must be set before onResume triggers the first load, because loadCourses branches on it.
        courseType = getArguments().getInt("type");
    }

    @Override
    protected void initData() {
    }

    @Override
    public void onToggleTop(int position, boolean moveToTop) {
        // The bounds and null check ignores positions that no longer exist in the current list.
        if (courseList.size() > position && courseList.get(position) != null) {
            // The popup receives the course's isCouldDelete flag. Its callback reports action 0
            // for pin or unpin and action 1 for hide.
            actionPopup = new HintPopupWindow(getHostActivity(), courseList.get(position).isCouldDelete(), new HintPopupWindow.OnHintClickListener() {
                @Override
                public void onHintAction(int action) {
                    if (action == 0) {
                        HashMap<String, Object> params = new HashMap<>();
                        // The course is looked up again at tap time using the same position.
                        params.put("courseId", courseList.get(position).getId());
                        params.put("moveToTop", moveToTop);
                        TopCourseApi.moveCourse((BaseActivity) getHostActivity(), params, new TopCourseApi.TopCourseCallback() {
                            @Override
                            public void onResult(BaseEntity<Object> entity) {
                                // The result entity is not inspected: on any callback the popup
                                // closes, the toast shows and the list reloads.
                                actionPopup.dismiss();
                                if (moveToTop) {
                                    ToastUtils2.showToast("置顶成功");
                                } else {
                                    ToastUtils2.showToast("取消置顶成功");
                                }
                                reloadCourses();
                            }
                        });
                    } else if (action == 1) {
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("hide", true);
                        // Hiding uses getIdForHide rather than getId and sends hide=true.
                        CourseDownloadHelper.hideCourse((BaseActivity) getHostActivity(), courseList.get(position).getIdForHide(), params, new CourseDownloadHelper.HideCourseCallback() {
                            @Override
                            public void onResult(BaseEntity<Object> entity) {
                                actionPopup.dismiss();
                                ToastUtils2.showToast("课程已移入回收站");
                                reloadCourses();
                            }
                        });
                    }
                }
            });
            // The label follows moveToTop, so the same popup serves both pin and unpin.
            if (moveToTop) {
                actionPopup.setTopText("置顶");
            } else {
                actionPopup.setTopText("取消置顶");
            }
            actionPopup.showAtLocation(llRoot, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            // Reports the same popup display to the GrowingIO VdsAgent.
            VdsAgent.showAtLocation(actionPopup, llRoot, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    @Override
    protected void initView() {
        // Only load-more is wired; the footer's callback asks for the next page without resetting
        // anything.
        refreshLayout.setRefreshFooter(new ClassicsFooter(getFragmentContext()));
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadCourses();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(getFragmentContext());
        manager.setOrientation(RecyclerView.VERTICAL);
        rcCourse.setLayoutManager(manager);

        // The fragment acts as both the click listener and the action listener.
        adapter = new MyCourseAdapter(getFragmentContext());
        adapter.setItemClickListener(this);
        adapter.setActionListener(this);
        rcCourse.setAdapter(adapter);
    }

    @Override
    public void onItemClick(int x) {
        // Rapid repeated taps are dropped.
        if (ViewUtils.isFastClick()) {
            return;
        }
        // Positions beyond the list size are ignored.
        if (courseList != null && x < courseList.size()) {
            if (courseList.get(x).isExpired()) {
                ToastUtils2.showToast("该课程已过期");
            } else {
                // The course id is passed as a string, together with a false flag.
                KnowledgeActivity.start(getHostActivity(), "" + courseList.get(x).getId(), false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Same reset as reloadCourses, so every return to this fragment reloads from page 1 with
        // fresh progress.
        pageIndex = 0;
        courseList.clear();
        processMap.clear();
        loadCourses();
    }
}
