/*
 * Shows one paged, pull-to-refresh list of the user's courses, filtered by the type argument:
 * free, paid, expired, hidden or upscaleCourse. initView turns that type into flags in
 * queryParams, the one map passed to every MyCoursePresenter.loadCourses call, and filterCourses
 * later edits that same map. Results come back through the MyCourseView methods, which replace or
 * append adapter data and tell SmartRefreshLayout whether more pages exist. Row clicks lead to
 * presenter actions or other screens, and EventBus events trigger reloads or redraw the clicked
 * course's group state.
 */
package com.zenlazo.yixiaoerguo.new_ui.course.my_course;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.event.CourseSizeEvent;
import com.zenlazo.yixiaoerguo.event.EventPoster;
import com.zenlazo.yixiaoerguo.event.OrderRefreshEvent;
import com.zenlazo.yixiaoerguo.home.moudle.CourseEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.GroupEntity;
import com.zenlazo.yixiaoerguo.new_base.fragment.MvpFragment;
import com.zenlazo.yixiaoerguo.new_enum.ChoiceStatus;
import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.CourseKnowledgeNavigator;
import com.zenlazo.yixiaoerguo.new_ui.course_server.task.report.VipServerActivity;
import com.zenlazo.yixiaoerguo.new_ui.course_upgrade.UpgradeCourseAct;
import com.zenlazo.yixiaoerguo.new_widget.EmptyView;
import com.zenlazo.yixiaoerguo.utils.LogUtils;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
 * 我的课程列表页
 */
public class MyCourseFrag extends MvpFragment<MyCoursePresenter>
        implements MyCourseView {

    public static final String KEY_TYPE = "type";

    public static final String TYPE_FREE = "free"; // 免费课程
    public static final String TYPE_PAID = "paid"; // 收费课程
    public static final String TYPE_EXPIRED = "expired"; // 已过期课程
    public static final String TYPE_HIDE = "hide"; // 隐藏课程
    /**
     * For this type, initView adds hasTask=true to the query, and clicks on a row open
     * VipServerActivity instead of the knowledge list.
     */
    public static final String TYPE_UPSCALE_COURSE = "upscaleCourse";

    /**
     * Stays free when the fragment has no arguments; in that case initView adds no type flags to
     * the query.
     */
    private String courseType = TYPE_FREE;
    /**
     * Shared request state: paging keys and type flags set in initView, and filter keys added or
     * removed by filterCourses, are all sent unchanged on refresh and on load-more.
     */
    private HashMap<String, Object> queryParams = new HashMap<>();
    private NMyCourseAdapter courseAdapter;
    private MyCoursePresenter coursePresenter;
    /**
     * The last row whose child view was clicked; BindGroup clears its group-update flag when an
     * EventPoster arrives.
     */
    private CourseEntity.ListBean selectedCourse;

    @BindView(R.id.rvMyCourseFrag)
    RecyclerView rvMyCourseFrag;

    @BindView(R.id.srlMyCourseFrag)
    SmartRefreshLayout srlMyCourseFrag;

    private void initRecyclerView() {
        rvMyCourseFrag.setLayoutManager(new LinearLayoutManager(getContext2()));
        ArrayList<CourseEntity.ListBean> dataList = new ArrayList<>();
        courseAdapter = new NMyCourseAdapter(R.layout.item_rv_my_course_frag, dataList, courseType);
        courseAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                final CourseEntity.ListBean item = (CourseEntity.ListBean) adapter.getItem(position);
                // Stored before the fast-click and expiry checks, so even an ignored click changes
                // which course BindGroup touches.
                selectedCourse = item;

                if (item != null) {
                    if (!ViewUtils.isFastClick()) {
                        // 如果课程已过期，则不允许进入学习或置顶
                        if (item.isExpired()) {
                            ToastUtils2.show("该课程已过期");
                            return;
                        }

                        // 如果侧滑展开，则收起来
                        EasySwipeMenuLayout menuLayout = (EasySwipeMenuLayout) adapter.getViewByPosition(position,
                                R.id.easySwipeMenuLayoutMyCourse);
                        // getViewByPosition may return null, for example when the row is not on
                        // screen, so the menu is reset only if it was found.
                        if (menuLayout != null) {
                            menuLayout.resetStatus();
                        }

                        switch (view.getId()) {
                            case R.id.rightMenuMyCourse://隐藏/显示课程
                                // The flag sent is the inverse of the current state: a hidden
                                // course is shown again and a visible one hidden; the outcome is
                                // reported through onHideStatusChanged.
                                coursePresenter.hideCourse(activity, item.getId(), !item.isHidden());
                                break;
                            case R.id.itemContainerMyCourse:
                            case R.id.tvStartLearn: //进入课程学习
                                // Upscale-course rows need a bookId to open VipServerActivity;
                                // without one only a toast is shown and nothing opens.
                                if(TYPE_UPSCALE_COURSE.equals(courseType)){
                                    if(item.getBookId()!=null){
                                        VipServerActivity.launch(activity,item.getBookId(),item.getName(),item.getId(),"我的课程任务入口");
                                    }else{
                                        ToastUtils2.show("bookId为空");
                                    }
                                }else{
                                    openCourseKnowledge(item);
                                }

                                break;
                            case R.id.ivSetTop://置顶/取消置顶
                                // Toggles pinning: a course with isMovedToTop() false sends
                                // moveToTop=true, and the same flag is passed on so
                                // onCourseStateUpdated can choose its toast.
                                HashMap<String, Object> params = new HashMap<>();
                                params.put("courseId", item.getId());
                                boolean moveToTop = !item.isMovedToTop();
                                params.put("moveToTop", moveToTop);
                                coursePresenter.updateCourseState(activity, params, moveToTop);
                                break;
                            case R.id.llJoinClassGroup: // 加入班级群
                                // The group info comes back through showGroupInfo together with
                                // this course id.
                                coursePresenter.loadGroupInfo(activity, item.getId());
                                break;
                            case R.id.llUpgradeCourse://升级课程
                                Bundle bundle = new Bundle();
                                bundle.putString("courseId", item.getId());
                                activity.navigateToWithBundle(UpgradeCourseAct.class, bundle);
                                break;

                            default:
                                break;
                        }
                    }
                }
            }
        });
        // Binding attaches the adapter to the RecyclerView; the click handler's getViewByPosition
        // looks rows up through it.
        courseAdapter.bindToRecyclerView(rvMyCourseFrag);
    }

    private void initRefreshLayout() {
        // 免费课程和收费课程不设置刷新头
        if (isFreeOrPaid()) {
            srlMyCourseFrag.setEnableRefresh(false);
        } else {
            ClassicsHeader classicsHeader = new ClassicsHeader(getContext2());
            srlMyCourseFrag.setRefreshHeader(classicsHeader);
            srlMyCourseFrag.setEnableRefresh(true);
        }
        // Load-more is on for every type and sends queryParams as they currently stand; the footer
        // is closed by appendCourses, appendLastCourses, stopLoadMore or finishLoadMore.
        srlMyCourseFrag.setEnableLoadMore(true);
        srlMyCourseFrag.setRefreshFooter(new ClassicsFooter(getContext2()));

        srlMyCourseFrag.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reloadData();
            }
        });
        srlMyCourseFrag.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                coursePresenter.loadCourses(activity, queryParams, false, null);
            }
        });
    }

    /**
     * Free and paid are the only types that filterCourses and receiveRefreshCourseEvent act on,
     * and the only ones that show the refresh animation on reload.
     */
    private boolean isFreeOrPaid() {
        return TYPE_FREE.equals(courseType) || TYPE_PAID.equals(courseType);
    }

    private void openCourseKnowledge(CourseEntity.ListBean item){
        // 打开课程知识列表
        CourseKnowledgeNavigator.openCourse(activity, item.getId(), false, item.getChapterShowType());
    }
    /**
     * The type travels in the arguments Bundle, which initView reads back, so it is kept when
     * Android recreates the fragment.
     */
    public static MyCourseFrag newInstance(String courseType) {
        Bundle bundle = new Bundle();
        bundle.putString(KEY_TYPE, courseType);
        MyCourseFrag fragment = new MyCourseFrag();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Called only for free and paid lists, by reloadData and filterCourses.
     */
    private void startRefreshing() {
        srlMyCourseFrag.autoRefresh();
    }

    // 班级群事件到达后更新当前选中课程的群状态
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void BindGroup(EventPoster poster) {
        // Null until a row's child view has been clicked; the adapter is redrawn either way.
        if (selectedCourse != null) {
            selectedCourse.setGroupUpdate(false);
        }
        courseAdapter.notifyDataSetChanged();
    }


    /************************ view implement *********************/
    @Override
    public void onHideStatusChanged(boolean hidden) {
        if (hidden) {
            ToastUtils2.show("课程已隐藏");
        } else {
            ToastUtils2.show("课程已恢复");
        }
        // Reloads this list, then posts OrderRefreshEvent, the event receiveRefreshCourseEvent
        // reloads free and paid lists on.
        reloadData();

        OrderRefreshEvent event = new OrderRefreshEvent();
        event.post();
    }

    @Override
    public void onCourseStateUpdated(boolean moveToTop) {
        if (moveToTop) {
            ToastUtils2.show("置顶成功");
        } else {
            ToastUtils2.show("取消置顶成功");
        }
        // Reloads from the first page so the list reflects the new pin state.
        reloadData();
    }

    @Override
    public void initView() {
        // Paging starts at page 1 with 20 items per page; page is stored as a number and current
        // as a string.
        queryParams.put("length", 20);
        queryParams.put("page", 1);
        queryParams.put("countTotal", false);
        queryParams.put("timestamp", "");
        queryParams.put("total", 0);
        queryParams.put("pageMaxLength", 20);
        queryParams.put("current", "1");

        // 根据参数界定课程类型
        Bundle arguments = getArguments();
        if (arguments != null) {
            //课程类型，默认为免费课程(free)
            courseType = arguments.getString(KEY_TYPE, TYPE_FREE);

            // Each type sets expired and hide explicitly; for example, hide gives expired=false
            // and hide=true, while paid gives free=false, expired=false and hide=false. Only free
            // and paid add a free key, and an unknown type adds no flags at all.
            switch (courseType) {
                case TYPE_HIDE:
                    queryParams.put(TYPE_EXPIRED, false);
                    queryParams.put(TYPE_HIDE, true);
                    break;
                case TYPE_EXPIRED:
                    queryParams.put(TYPE_EXPIRED, true);
                    queryParams.put(TYPE_HIDE, false);
                    break;
                case TYPE_FREE:
                    queryParams.put(TYPE_FREE, true);
                    queryParams.put(TYPE_EXPIRED, false);
                    queryParams.put(TYPE_HIDE, false);
                    break;
                case TYPE_PAID:
                    queryParams.put(TYPE_FREE, false);
                    queryParams.put(TYPE_EXPIRED, false);
                    queryParams.put(TYPE_HIDE, false);
                    break;
                case TYPE_UPSCALE_COURSE:
                    queryParams.put("hasTask", true);
                    queryParams.put(TYPE_EXPIRED, false);
                    queryParams.put(TYPE_HIDE, false);
                    break;
            }

        }

        // Both setups read courseType, so they must run after the argument parsing above.
        initRefreshLayout();
        initRecyclerView();
    }

    @Override
    public MyCoursePresenter createPresenter() {
        coursePresenter = new MyCoursePresenter();
        return coursePresenter;
    }

    /**
     * Only free and paid lists react. A value equal to ChoiceStatus.ALL.name() removes its key so
     * no filter is sent: learnStatus ALL with a category id keeps only categoryId. The keys stay
     * in queryParams for later load-more calls.
     */
    public void filterCourses(String learnStatus, String categoryId) {
        if (isFreeOrPaid()) {
            if (ChoiceStatus.ALL.name().equals(learnStatus)) {
                queryParams.remove("learnStatus");
            } else {
                queryParams.put("learnStatus", learnStatus);
            }

            if (ChoiceStatus.ALL.name().equals(categoryId)) {
                queryParams.remove("categoryId");
            } else {
                queryParams.put("categoryId", categoryId);
            }

            // coursePresenter is null until createPresenter runs; before then the filter is only
            // stored for the next load.
            if (coursePresenter != null) {
                if (isFreeOrPaid()) {
                    startRefreshing();
                }
                coursePresenter.loadCourses(activity, queryParams, true, null);
            }
        }
    }

    @Override
    public void hideLoading() {
        // A new EmptyView is built on each call and set before the data is cleared, so the empty
        // state shows at once; its image and text are then chosen by type, and upscaleCourse keeps
        // the generic description.
        EmptyView emptyView;
        emptyView = new EmptyView(getContext2());
        emptyView.setDescription("暂无数据");

        courseAdapter.setEmptyView(emptyView);
        courseAdapter.setNewData(null);

        if (Objects.equals(courseType, TYPE_HIDE)) {
            emptyView.setIvEmpty(R.drawable.bg_empty_hide);
            emptyView.setDescription("你暂无隐藏课程");
        } else if (Objects.equals(courseType, TYPE_EXPIRED)) {
            emptyView.setIvEmpty(R.drawable.bg_empty_expired);
            emptyView.setDescription("你暂无到期课程");
        } else if (Objects.equals(courseType, TYPE_FREE) || Objects.equals(courseType, TYPE_PAID)) {
            emptyView.setLlEmptyCourseVisibility(View.VISIBLE);
            emptyView.setIvEmpty(R.drawable.bg_empty_course);
            emptyView.setDescription("快来跟着示例课堂名师开始学习吧！");
        }
    }

    /**
     * Shared by pull-to-refresh, the hide and pin results, and OrderRefreshEvent; it does nothing
     * before createPresenter has run.
     */
    public void reloadData() {
        if (coursePresenter != null) {
            if (isFreeOrPaid()) {
                startRefreshing();
            }
            coursePresenter.loadCourses(activity, queryParams, true, null);
        }
    }

    @Override
    public void setRefreshedCourses(List<CourseEntity.ListBean> dataList) {
        // Replaces the list with the first page, ends the refresh as successful and scrolls back
        // to the top.
        courseAdapter.setNewData(dataList);
        srlMyCourseFrag.finishRefresh(true);
        rvMyCourseFrag.scrollToPosition(0);
    }

    @Override
    public void appendCourses(List<CourseEntity.ListBean> dataList) {
        courseAdapter.addData(dataList);
        srlMyCourseFrag.finishLoadMore(true);
    }

    @Override
    public void stopLoadMore() {
        srlMyCourseFrag.finishLoadMore(false);
    }

    @Override
    public void finishRefresh() {
        // Ends a refresh without changing the data and marks that no further pages follow.
        srlMyCourseFrag.finishRefreshWithNoMoreData();
    }

    @Override
    public void appendLastCourses(List<CourseEntity.ListBean> dataList) {
        // Last page: its rows are appended and load-more is then blocked.
        courseAdapter.addData(dataList);
        srlMyCourseFrag.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void setRefreshedLastCourses(List<CourseEntity.ListBean> dataList) {
        // A first page that is also the last one: it replaces the list, blocks load-more and
        // scrolls to the top.
        courseAdapter.setNewData(dataList);
        srlMyCourseFrag.finishRefreshWithNoMoreData();
        rvMyCourseFrag.scrollToPosition(0);
    }

    @Override
    public void finishLoadMore() {
        srlMyCourseFrag.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void showGroupInfo(GroupEntity.ListBean teamInfo, String courseId) {
        // The course id received with the group info is passed on to the host activity's QR popup.
        activity.showGroupQrPopup(teamInfo, courseId);
    }

    /************************ override method *********************/
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The first load passes false, unlike reloadData's true, and starts no refresh animation;
        // its callback tells the course tab's title how many courses the list holds.
        coursePresenter.loadCourses(activity, queryParams, false, result -> new CourseSizeEvent(courseType, result).post());
    }

    // 收到刷新课程事件时重新加载列表
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveRefreshCourseEvent(OrderRefreshEvent event) {
        // Hidden, expired and upscaleCourse lists ignore this event; only free and paid lists
        // reload.
        if (event != null && isFreeOrPaid()) {
            LogUtils.log("刷新听课-全部课程列表");
            reloadData();
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }


    @Override
    public int getLayoutId() {
        return R.layout.frag_my_course;
    }

    @Override
    public void initAfterViewCreated() {

    }
}
