/*
 * Activity that lists questions in one of two modes, chosen by the KEY_TYPE extra. TYPE_COURSE
 * lists one course's questions with the filter bar hidden. TYPE_USER first fetches course filters
 * and then lists the user's questions, with a popup that rewrites the "courseIds" filter. Every
 * request goes through MyQuestionPresenter with the single shared requestParams map. The presenter
 * answers through the MyQuestionView callbacks (showQuestions, appendQuestions, showEmpty and
 * others), which fill the adapters and close the SmartRefreshLayout refresh or load-more state.
 * When the presenter reports an empty result, the list is swapped for a recommended-course
 * adapter. Returning from a question's detail reloads only that row.
 */
package com.zenlazo.yixiaoerguo.new_ui.answerquestion.myquestion;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zenlazo.yixiaoerguo.AppUrls;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.event.AnswerQuesRefreshEvent;
import com.zenlazo.yixiaoerguo.global.ScApplication;
import com.zenlazo.yixiaoerguo.global.moudle.MessageEvent;
import com.zenlazo.yixiaoerguo.mine.activity.ManualActivity;
import com.zenlazo.yixiaoerguo.new_base.activity.MvpActivity;
import com.zenlazo.yixiaoerguo.new_beans.answer_question.CourseEntity;
import com.zenlazo.yixiaoerguo.new_beans.answer_question.CourseFilterEntity;
import com.zenlazo.yixiaoerguo.new_beans.answer_question.QuestionEntity;
import com.zenlazo.yixiaoerguo.new_ui.answerquestion.commitquestion.CommitQuestionAct;
import com.zenlazo.yixiaoerguo.new_ui.answerquestion.coursepopup.AnsQuesCoursePopup;
import com.zenlazo.yixiaoerguo.new_ui.answerquestion.coursepopup.CourseFilterAdapter;
import com.zenlazo.yixiaoerguo.new_ui.answerquestion.coursepopup.CourseFilterListener;
import com.zenlazo.yixiaoerguo.new_ui.answerquestion.questiondetail.AnswerQuesDetailAct;
import com.zenlazo.yixiaoerguo.new_ui.course_detail.CourseDetailActivity;
import com.zenlazo.yixiaoerguo.new_widget.EmptyView;
import com.zenlazo.yixiaoerguo.utils.LogUtils;
import com.zenlazo.yixiaoerguo.utils.RefreshHelper;
import com.zenlazo.yixiaoerguo.utils.SpUtils;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 我的问题页面controller
 */
public class MyQuestionAct extends MvpActivity<MyQuestionPresenter>
        implements MyQuestionView {

    /**
     * Values read from the KEY_TYPE extra. Only TYPE_COURSE and TYPE_USER trigger any loading in
     * initPresenterData, onNewIntent or the commit button.
     */
    public final static int TYPE_DEFAULT = 1;
    public final static int TYPE_COURSE = 1001;
    public final static int TYPE_USER = 2001;

    public final static String KEY_TYPE = "type";
    public final static String KEY_COURSE_ID = "courseId";
    public final static String KEY_COURSE_NAME = "courseName";

    /**
     * Stays 0 when the intent has no extras, which matches neither mode.
     */
    private int currentType;
    private String courseId = "";
    private String courseName = "";

    /**
     * One map is passed to the presenter on every load, so any key added or removed here applies
     * to the next refresh and to the next load-more alike.
     */
    private HashMap<String, Object> requestParams = new HashMap<>();
    private MyQuestionAdapter questionAdapter;
    private AnsQuesCoursePopup coursePopup;
    private AnsQuesCourseAdapter courseAdapter;
    private TextView recommendTitleView;
    /**
     * Cached filter entries. When it is non-empty, the filter icon opens the popup at once instead
     * of fetching again. It is replaced by showCourseFilters and by the popup's dismiss callback.
     */
    private List<CourseFilterEntity> filterList = new ArrayList<>();

    @BindView(R.id.tvTitleFilter)
    TextView tvTitleFilter;

    @BindView(R.id.tvFilterNumMyQuestion)
    TextView tvFilterNum;

    @BindView(R.id.ivFilterMyQuestion)
    ImageView ivFilterMyQuestion;

    @BindView(R.id.filterGroupMyQuestion)
    Group filterGroupMyQuestion;

    @BindView(R.id.rvMyQuestion)
    RecyclerView rvMyQuestion;

    @BindView(R.id.smlMyQuestion)
    SmartRefreshLayout smlMyQuestion;

    @BindView(R.id.viewBottomMyQuestion)
    View commitQuesContainer;

    @BindView(R.id.tvCommitQuestion)
    TextView tvCommitQuestion;
    private RefreshHelper refreshHelper;
    private MyQuestionPresenter questionPresenter;

    /* ----------------------------------------- 初始化数据 -------------------------------------------- */
    @Override
    protected void initPresenterData() {
        // Paging and ordering defaults sent with every question request: page 1 with 20 items per
        // page.
        requestParams.put("length", 20);
        requestParams.put("page", 1);
        requestParams.put("countTotal", false);
        requestParams.put("timestamp", "");
        requestParams.put("total", 0);
        requestParams.put("pageMaxLength", 20);
        requestParams.put("orderLevel", 1);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // A missing type reads as 0, so neither branch runs and nothing is loaded.
            currentType = extras.getInt(KEY_TYPE, 0);
            if (currentType == TYPE_COURSE) {
                courseId = extras.getString(KEY_COURSE_ID, "");
                courseName = extras.getString(KEY_COURSE_NAME, "");
                // The course is fixed in this mode, so its id goes straight into the request and
                // the filter bar is hidden.
                requestParams.put("courseIds", courseId);
                filterGroupMyQuestion.setVisibility(View.GONE);
                // Each visibility change on a view is followed by the same value passed to
                // VdsAgent.onSetViewVisibility.
                VdsAgent.onSetViewVisibility(filterGroupMyQuestion, View.GONE);
                // The question adapter is attached before the first load so the results land in a
                // visible list. This relies on initView having already created questionAdapter.
                rvMyQuestion.setAdapter(questionAdapter);
                questionPresenter.loadQuestions(this, requestParams, false);
            } else if (currentType == TYPE_USER) {
                filterGroupMyQuestion.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(filterGroupMyQuestion, View.GONE);
                commitQuesContainer.setVisibility(View.GONE);
                VdsAgent.onSetViewVisibility(commitQuesContainer, View.GONE);
                // The user id comes from SpUtils under "userId" and is "" when it was never
                // stored.
                String uid = (String) SpUtils.get(ScApplication.getAppContext(), "userId", "");
                // The popup must exist before loadCourseFilters, because refreshCourseFilterItem
                // and the filter icon both use coursePopup.
                initCoursePopup();
                requestParams.put("userId", uid);
                // In this mode the adapter and the first question load are deferred to
                // showCourseFilters, which runs once the filters arrive.
                questionPresenter.loadCourseFilters(this, true);
            }
        }
    }

    /**
     * Called from showEmpty. It builds a new course adapter whose header title stays hidden until
     * showCourses delivers data, and whose empty view shows "暂无答疑服务课程".
     */
    private void initRecommendCourse() {
        ArrayList<CourseEntity> data = new ArrayList<>();
        courseAdapter = new AnsQuesCourseAdapter(R.layout.item_my_ques_recommend_course, data);
        courseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // isFastClick drops rapid repeat taps so one course detail page is not opened
                // twice.
                if (!ViewUtils.isFastClick()) {
                    CourseEntity entity = (CourseEntity) adapter.getItem(position);
                    CourseDetailActivity.start(MyQuestionAct.this, entity.getCourseId());
                }
            }
        });
        View headerView = getLayoutInflater().inflate(R.layout.header_my_ques_recommend_course, rvMyQuestion, false);
        recommendTitleView = headerView.findViewById(R.id.tvTitleQuesRecommend);
        // INVISIBLE, not GONE, so the header keeps its height while the title is hidden.
        recommendTitleView.setVisibility(View.INVISIBLE);
        VdsAgent.onSetViewVisibility(recommendTitleView, View.INVISIBLE);
        courseAdapter.setHeaderView(headerView);

        EmptyView emptyView = new EmptyView(getContext2());
        emptyView.setDescription("暂无答疑服务课程");
        courseAdapter.setEmptyView(emptyView);
    }

    private void initCoursePopup() {
        coursePopup = new AnsQuesCoursePopup(getContext2());
        coursePopup.setOnFilterListener(new CourseFilterListener() {
            @Override
            public void onReset() {
                tvFilterNum.setText("");
                // Dropping courseIds widens the list back to all courses, and the reload passes
                // true, as pull-to-refresh does.
                requestParams.remove("courseIds");
                LogUtils.log("重置筛选后请求参数=" + requestParams.toString());
                questionPresenter.loadQuestions(MyQuestionAct.this, requestParams, true);
            }

            @Override
            public void onConfirm(List<String> selectedIds) {
                int count = selectedIds.size();
                if (count > 0) {
                    // The label shows how many courses were picked, e.g. 3 selected gives "（3门）".
                    String filterNum = "（" + count + "门）";
                    tvFilterNum.setText(filterNum);
                    StringBuilder builder = new StringBuilder();
                    // The ids are joined with a trailing comma, e.g. ["a","b"] becomes "a,b,".
                    for (int i = 0; i < count; i++) {
                        builder.append(selectedIds.get(i));
                        builder.append(",");
                    }
                    requestParams.put("courseIds", builder.toString());
                    questionPresenter.loadQuestions(MyQuestionAct.this, requestParams, true);
                } else {
                    // Confirming with nothing selected sends the same request as a reset: no
                    // courseIds key.
                    requestParams.remove("courseIds");
                    questionPresenter.loadQuestions(MyQuestionAct.this, requestParams, true);
                }
            }

            @Override
            public void onItemSelected(CourseFilterAdapter adapter, int position) {
                // The presenter toggles the item and reports the changed entity back through
                // refreshCourseFilterItem.
                questionPresenter.toggleCourseFilter(adapter, position);
            }

            @Override
            public void onItemSwitched(CourseFilterAdapter adapter, int position) {

            }

            @Override
            public void onFilterDismissed(List<CourseFilterEntity> enties) {
                // Copies the popup's final entries so the next open shows the same selections.
                filterList.clear();
                filterList.addAll(enties);
            }
        });

    }

    private void initQuestionAdapter() {
        ArrayList<QuestionEntity> data = new ArrayList<>();
        questionAdapter = new MyQuestionAdapter(R.layout.item_rv_my_question, data);
        questionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Object item = adapter.getItem(position);
                if (item != null) {
                    QuestionEntity entity = (QuestionEntity) item;
                    String masterId = entity.getMasterId();
                    entity.getCourseId();
                    entity.getCourseName();
                    Bundle bundle = new Bundle();
                    bundle.putString("masterQuesId", masterId);
                    // The row position goes out with the question id and comes back in the result,
                    // so onActivityResult can update just that row.
                    bundle.putInt("jumpPos", position);
                    // Request code 1 is the value onActivityResult checks for.
                    navigateForResultWithBundle(AnswerQuesDetailAct.class, 1, bundle);
                }
            }
        });

    }

    /**
     * Pull-to-refresh reloads with true and load-more with false, both with the same
     * requestParams. Load-more may start even when the first page does not fill the screen.
     */
    private void initRefresh() {
        smlMyQuestion.setRefreshHeader(new ClassicsHeader(getContext2()));
        smlMyQuestion.setRefreshFooter(new ClassicsFooter(getContext2()));
        smlMyQuestion.setEnableAutoLoadMore(true);
        smlMyQuestion.setEnableLoadMoreWhenContentNotFull(true);
        refreshHelper = RefreshHelper.with(smlMyQuestion);
        refreshHelper.setOnRefreshListener(new RefreshHelper.OnRefreshListener() {
            @Override
            public void onRefresh() {
                questionPresenter.loadQuestions(MyQuestionAct.this, requestParams, true);
            }
        });
        refreshHelper.setOnLoadMoreListener(new RefreshHelper.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                questionPresenter.loadQuestions(MyQuestionAct.this, requestParams, false);
            }
        });
        // Only the layout manager is set here. Which adapter is attached depends on the mode and
        // on whether the result is empty.
        rvMyQuestion.setLayoutManager(new LinearLayoutManager(getContext2()));
    }

    /**
     * title
     * ----------------------------------------- 按钮点击 -------------------------------------------- */
    @Override
    protected void onSubtitleClick() {
        super.onSubtitleClick();
        // A fast second tap is ignored. Otherwise the explanation page opens with the title "说明"
        // and the PRODUCT_DESC_URL address.
        if (!ViewUtils.isFastClick()) {
            Bundle bundle = new Bundle();
            bundle.putString("title", "说明");
            bundle.putString("url", AppUrls.PRODUCT_DESC_URL);
            navigateToWithBundle(ManualActivity.class, bundle);
        }
    }

    @Override
    protected void onViewsBound() {
        setTitleText("我的问题");
        setSubtitleText("说明", getResources().getColor(R.color.color_111111));
    }

    /**
     * title
     * ----------------------------------------- 界面逻辑 -------------------------------------------- */
    @Override
    protected void initView() {
        initRefresh();
        initQuestionAdapter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 with RESULT_OK and non-null extras is handled. The reloaded question
        // comes back in showQuestionDetail for the same position, and a missing position defaults
        // to 0.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        String masterId = bundle.getString("masterQuesId", "");
                        int position = bundle.getInt("jumpPos", 0);
                        questionPresenter.loadQuestionDetail(this, masterId, position);
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The refresh event is posted only on this back-press path, after super.onBackPressed has
        // already started finishing the activity.
        super.onBackPressed();
        // 通知刷新答疑状态
        EventBus.getDefault().post(new MessageEvent("refresh", "updateAnsQuesState"));
    }

    @SuppressLint("NonConstantResourceId")
    @OnClick({R.id.ivFilterMyQuestion, R.id.tvCommitQuestion})
    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ivFilterMyQuestion:
                // With cached filters the popup opens at once. Otherwise the filters are fetched,
                // and showCourseFilters caches them and reloads the list but does not open the
                // popup.
                if (filterList.size() > 0) {
                    coursePopup.setCourses(filterList);
                    coursePopup.showPopupWindow();
                } else {
                    questionPresenter.loadCourseFilters(this, true);
                }
                break;

            case R.id.tvCommitQuestion:
                Bundle bundle = new Bundle();
                // Course mode sends type 1 with the course id, name and masterQues=true. User mode
                // sends only type 2. Any other mode opens CommitQuestionAct with an empty bundle.
                if (currentType == TYPE_COURSE) {
                    bundle.putInt("type", 1);
                    bundle.putString("courseId", courseId);
                    bundle.putString("courseName", courseName);
                    bundle.putBoolean("masterQues", true);
                } else if (currentType == TYPE_USER) {
                    bundle.putInt("type", 2);
                }
                navigateToWithBundle(CommitQuestionAct.class, bundle);
                break;
        }
    }


    @Override
    @Instrumented
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new extras. currentType and requestParams
        // are not re-read, so the reload uses the existing parameters.
        setIntent(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            int type = bundle.getInt(KEY_TYPE, 0);
            if (type == TYPE_COURSE || type == TYPE_USER) {
                questionPresenter.loadQuestions(this, requestParams, true);
                LogUtils.log("onNewIntent--我的问题刷新");
            }
        }
    }

    /**
     * Delivered on the main thread because isRegisterEventBus returns true. Any non-null event
     * reloads the list from the first page's parameters with true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAnswerQuesListEvent(AnswerQuesRefreshEvent event) {
        if (event != null) {
            LogUtils.log("刷新答疑问题列表");
            questionPresenter.loadQuestions(this, requestParams, true);
        }
    }

    @Override
    public void refreshCourseFilterItem(CourseFilterEntity entity, int position) {
        // coursePopup is created only in user mode, in initCoursePopup.
        coursePopup.updateItem(entity, position);
    }

    @Override
    public void showQuestions(List<QuestionEntity> data) {
        // A full replace: it ends the refresh as successful and scrolls back to the top so the new
        // first page is visible.
        questionAdapter.setNewData(data);
        smlMyQuestion.finishRefresh(true);
        rvMyQuestion.scrollToPosition(0);
    }

    @Override
    public void showQuestionDetail(QuestionEntity entity, int position) {
        // Replaces the single row at the position that was sent to the detail page, leaving the
        // rest of the list as it was.
        questionAdapter.setData(position, entity);
    }

    @Override
    public void showCourseFilters(List<CourseFilterEntity> enties) {
        // Reveals the filter bar and the commit area, caches the filters, attaches the question
        // list and starts the first question load. This is the second step of user-mode start-up.
        filterGroupMyQuestion.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(filterGroupMyQuestion, View.VISIBLE);
        commitQuesContainer.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(commitQuesContainer, View.VISIBLE);
        filterList.clear();
        filterList.addAll(enties);

        rvMyQuestion.setAdapter(questionAdapter);
        questionPresenter.loadQuestions(this, requestParams, false);
    }

    @Override
    public void showCourses(List<CourseEntity> data) {
        // The header title appears only once course data exists. addData appends to the adapter
        // that showEmpty just built.
        recommendTitleView.setVisibility(View.VISIBLE);
        VdsAgent.onSetViewVisibility(recommendTitleView, View.VISIBLE);
        courseAdapter.addData(data);
    }

    @Override
    public void showEmpty() {
        // On an empty result the controls are hidden, refresh and load-more are turned off, and
        // the list switches to recommended courses. Those courses arrive later in showCourses.
        filterGroupMyQuestion.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(filterGroupMyQuestion, View.GONE);
        commitQuesContainer.setVisibility(View.GONE);
        VdsAgent.onSetViewVisibility(commitQuesContainer, View.GONE);
        smlMyQuestion.setEnableRefresh(false);
        smlMyQuestion.setEnableLoadMore(false);
        initRecommendCourse();
        rvMyQuestion.setAdapter(courseAdapter);
        questionPresenter.loadCourses(this);
    }

    @Override
    public void hideLoading2() {
        // setNewData(null) empties the list so the "暂无答疑" empty view is shown.
        EmptyView view = new EmptyView(getContext2());
        view.setDescription("暂无答疑");
        questionAdapter.setEmptyView(view);
        questionAdapter.setNewData(null);
    }

    @Override
    public void showLastQuestions(List<QuestionEntity> data) {
        // The "Last" variants mean the presenter has no more pages. This one ends a refresh, while
        // appendLastQuestions ends a load-more.
        questionAdapter.setNewData(data);
        smlMyQuestion.finishRefreshWithNoMoreData();
        rvMyQuestion.scrollToPosition(0);
    }

    @Override
    public void appendLastQuestions(List<QuestionEntity> data) {
        questionAdapter.addData(data);
        smlMyQuestion.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void appendQuestions(List<QuestionEntity> data) {
        questionAdapter.addData(data);
        smlMyQuestion.finishLoadMore(true);
    }

    @Override
    public void loadMoreFailed() {
        // Ends the load-more as failed and leaves the list unchanged.
        smlMyQuestion.finishLoadMore(false);
    }

    @Override
    public void loadMoreComplete() {
        smlMyQuestion.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void refreshComplete() {
        smlMyQuestion.finishRefreshWithNoMoreData();
    }

    /**
     * --------------------------------------------mvp架构部分----------------------------------------------------------
     */
    @Nullable
    @Override
    protected MyQuestionPresenter createPresenter() {
        // The presenter is also kept in a field so the anonymous listeners can call it directly.
        questionPresenter = new MyQuestionPresenter();
        return questionPresenter;
    }


    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    /**
     * 绑定xml
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_question;
    }
}
