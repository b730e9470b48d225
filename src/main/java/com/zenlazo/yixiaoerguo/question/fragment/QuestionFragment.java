/*
 * Drives a subject-based question bank screen: a subject title bar, a header with banners,
 * exercise entries and a day count, and a paged list of courses below. A first load, a
 * pull-to-refresh and certain event-bus messages all run refreshContent. It reads a login flag, a
 * first-visit flag and a stored subject from preferences. With a subject, it starts four
 * independent requests whose callbacks push data into the adapter; otherwise it shows a hint or
 * opens subject selection. The courses list, the page counter and the current subject are shared
 * between these callbacks, the load-more listener, item clicks and the header entry clicks.
 */
package com.zenlazo.yixiaoerguo.question.fragment;

import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zenlazo.yixiaoerguo.MainActivity;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.BaseFragment;
import com.zenlazo.yixiaoerguo.global.ScApplication;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.global.moudle.MessageEvent;
import com.zenlazo.yixiaoerguo.home.activity.NewCourseDetailActivity;
import com.zenlazo.yixiaoerguo.home.moudle.CourseEntity;
import com.zenlazo.yixiaoerguo.utils.DateUtils;
import com.zenlazo.yixiaoerguo.utils.ScreenUtils;
import com.zenlazo.yixiaoerguo.utils.SpUtils;
import com.zenlazo.yixiaoerguo.api.presenter.GiftLoader;
import com.zenlazo.yixiaoerguo.api.presenter.ScoresPresenter;
import com.zenlazo.yixiaoerguo.mine.moudle.NewUserGiftEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.ScoresAlertEntity;
import com.zenlazo.yixiaoerguo.new_ui.hint.HintDialogs.HintDialogManager;
import com.zenlazo.yixiaoerguo.api.request.BannerAdRequest;
import com.zenlazo.yixiaoerguo.api.request.CourseRequest;
import com.zenlazo.yixiaoerguo.api.request.DaysRequest;
import com.zenlazo.yixiaoerguo.api.request.ExerciseExistRequest;
import com.zenlazo.yixiaoerguo.question.activity.FavoritesQuestionsActivity;
import com.zenlazo.yixiaoerguo.question.activity.RecordActivity;
import com.zenlazo.yixiaoerguo.question.activity.SubjectSelectActivity;
import com.zenlazo.yixiaoerguo.question.activity.WrongQuestionSetActivity;
import com.zenlazo.yixiaoerguo.question.adapter.QuestionsAdapter;
import com.zenlazo.yixiaoerguo.question.moudle.BannerAdEntity;
import com.zenlazo.yixiaoerguo.question.moudle.DaysEntity;
import com.zenlazo.yixiaoerguo.question.moudle.ExercisesExisEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestionFragment extends BaseFragment implements QuestionsAdapter.OnItemClickListener, QuestionsAdapter.OnHeaderClickListener, CancelAdapt {
    private static final String TAG = "QuestionFragment";

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rc_questions)
    RecyclerView rcQuestions;
    @BindView(R.id.ll_subject)
    LinearLayout llSubject;
    @BindView(R.id.tv_subject)
    TextView tvSubject;
    @BindView(R.id.iv_more_subject)
    ImageView ivMoreSubject;

    private QuestionsAdapter adapter;
    /**
     * Same list instance handed to adapter.refreshData, and onItemClick indexes it by adapter
     * position, so it must always hold exactly what the adapter shows.
     */
    private ArrayList<CourseEntity.ListBean> courses = new ArrayList<>();
    /**
     * Taken from the stored subject info in refreshContent; stays null until a subject is found,
     * and header entry clicks forward whatever value it holds.
     */
    private String subjectId;
    private String subjectName;

    /**
     * Number of the last course page requested; it is incremented before each request, so the
     * first request after a reset asks for page 1.
     */
    private int page = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_question;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initView() {
        // Pull-to-refresh reloads the whole screen through refreshContent, while load-more only
        // fetches the next course page for the current subjectId.
        refreshLayout.setRefreshHeader(new ClassicsHeader(getFragmentContext()));
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshContent();
            }
        });
        refreshLayout.setRefreshFooter(new ClassicsFooter(getFragmentContext()));
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Type 0 appends the next page and keeps the current page counter, unlike type 1,
                // which resets it.
                loadCourses(0, subjectId);
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rcQuestions.setLayoutManager(manager);
        adapter = new QuestionsAdapter(getFragmentContext());
        adapter.setOnItemClickListener(this);
        adapter.setOnHeaderClickListener(this);
        rcQuestions.setAdapter(adapter);

        llSubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isFastClick filters rapid repeat taps so only one selection screen is opened.
                if(!ScreenUtils.isFastClick()) {
                    ((BaseActivity)getHostActivity()).navigateTo(SubjectSelectActivity.class);
                }
            }
        });

    }

    @Override
    protected void initData() {
        refreshContent();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            int isLogin = (Integer) SpUtils.get(ScApplication.getContext(), "isLogin", 0);
            if (isLogin != 2) {
                courses.clear();
                page = 0;
                adapter.refreshData(new ArrayList<CourseEntity.ListBean>());
                adapter.setBanners(new ArrayList<BannerAdEntity.ListBean>());
                adapter.setExercises(new ExercisesExisEntity());
                adapter.setDays(new DaysEntity());
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh(true);
                }
                showHint();
            }
        }
    }



    /**
     * Decision order: not logged in (flag not 2) stops the spinner and shows the hint; logged in
     * but first-visit flag 0 or no stored subject opens subject selection; otherwise the stored
     * subject is shown. On that last path the spinner is not stopped here; the type-1 course
     * callback stops it.
     */
    private void refreshContent() {
        int isLogin = (Integer) SpUtils.get(ScApplication.getContext(), "isLogin", 0);
        int isQueFist = (Integer)SpUtils.get(getFragmentContext(), "isQuestionFirst", 0);
        if(isLogin != 2) {
            refreshLayout.finishRefresh(true);
            showHint();
        }else {
            if (isQueFist == 0) {
                refreshLayout.finishRefresh(true);
                ((BaseActivity)getHostActivity()).navigateTo(SubjectSelectActivity.class);
            }else{
                String info = (String)SpUtils.get(getFragmentContext(), "subjectInfo", "");
                if(!TextUtils.isEmpty(info)) {
                    // subjectInfo holds id and name joined by "_&_": for "12_&_Math", indexOf
                    // gives 2, so the id is "12" and the name starts 3 characters later at index
                    // 5, giving "Math".
                    subjectId = info.substring(0, info.indexOf("_&_"));
                    subjectName = info.substring(info.indexOf("_&_") + 3);
                    showSubject(subjectId, subjectName);
                }else{
                    refreshLayout.finishRefresh(true);
                    ((BaseActivity)getHostActivity()).navigateTo(SubjectSelectActivity.class);
                }
            }

        }
    }

    /**
     * 展示每个学科数据
     */
    private void showSubject(String subjectId, String subjectName) {
        // The four requests run independently and their callbacks may arrive in any order; each
        // updates only its own adapter section.
        tvSubject.setText(subjectName);
        loadBanner(subjectId);
        loadExercisesExist(subjectId);
        loadDays();
        loadCourses(1, subjectId);
    }

    /**
     * 题库每个学科顶部banner
     * @param subjectId
     */
    private void loadBanner(String subjectId) {
        // The request is keyed by disciplineId; a null response leaves the banners already in the
        // adapter unchanged.
        HashMap<String, Object> params = new HashMap<>();
        params.put("disciplineId", subjectId);
        BannerAdRequest.loadBannerAds((MainActivity) getHostActivity(), params, new BannerAdRequest.BannerAdCallback() {
            @Override
            public void onResult(BaseEntity<BannerAdEntity.ListBean> entity) {
                if (entity != null) {
                    adapter.setBanners(entity.getArrayData(BannerAdEntity.ListBean.class));
                }
            }
        });
    }

    private void loadExercisesExist(String subjectId) {
        ExerciseExistRequest.checkExerciseExist((BaseActivity) getHostActivity(), subjectId, new ExerciseExistRequest.ExistCallback() {
            @Override
            public void onResult(BaseEntity<ExercisesExisEntity> entity) {
                // A null response leaves the previous exercises section in place.
                if(entity != null) {
                    adapter.setExercises(entity.getObjectData(ExercisesExisEntity.class));
                }
            }
        });
    }

    private void loadDays() {
        DaysRequest.loadDays((BaseActivity) getHostActivity(), new DaysRequest.DaysCallback() {
            @Override
            public void onLoaded(BaseEntity<DaysEntity> entity) {
                // Both the response and its parsed object must be non-null, so an empty reply
                // never replaces the days already shown.
                if(entity != null && entity.getObjectData(DaysEntity.class) != null) {
                    adapter.setDays(entity.getObjectData(DaysEntity.class));
                }
            }
        });
    }

    /**
     * type 1 restarts from page 1 and replaces the list; type 0 asks for the following page and
     * appends. Pages are 20 items long, and a page shorter than that ends load-more. For example,
     * after a refresh (page 1) a load-more sends page 2; if page 3 then returns 7 items, no
     * further load-more is offered.
     */
    private void loadCourses(final int type,final String subjectId) {
        if(type == 1) {
            page = 0;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("length", 20);
        params.put("page", ++page);
        params.put("disciplineId", subjectId);
        CourseRequest.loadCourses((MainActivity) getHostActivity(), params, new CourseRequest.CourseCallback() {
            @Override
            public void onResult(BaseEntity<CourseEntity> entity) {
                switch (type) {
                    case 0:
                        //加载更多课程
                        if(entity != null && entity.getObjectData(CourseEntity.class) != null) {
                            List<CourseEntity.ListBean> list = entity.getObjectData(CourseEntity.class).getList();
                            if(list != null) {
                                // refreshLayout is checked because the reply can arrive after the
                                // view binding has been cleared, which sets this field to null.
                                if(refreshLayout != null) {
                                    if(list.size() < 20){
                                        refreshLayout.finishLoadMoreWithNoMoreData();
                                    }else{
                                        refreshLayout.finishLoadMore(true);
                                    }
                                }
                                // The whole accumulated list is passed again so the adapter shows
                                // all pages loaded so far.
                                courses.addAll(list);
                                adapter.refreshData(courses);
                            }
                        }else{
                            // Rolling the counter back makes the next load-more request the same
                            // page again instead of skipping it.
                            page--;
                            if(refreshLayout != null) {
                                refreshLayout.finishLoadMore(false);
                            }
                        }
                        break;
                    case 1:
                        //刷新课程
                        if(refreshLayout != null) {
                            // The spinner stops whatever the outcome; on a failed refresh the old
                            // courses stay on screen and page remains 1.
                            refreshLayout.finishRefresh(true);
                        }
                        if(entity != null && entity.getObjectData(CourseEntity.class) != null) {
                            List<CourseEntity.ListBean> list = entity.getObjectData(CourseEntity.class).getList();
                            if(list != null) {
                                // Clearing before adding makes a refresh replace the list instead
                                // of duplicating courses already loaded.
                                courses.clear();
                                courses.addAll(list);
                                adapter.refreshData(courses);
                            }
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onItemClick(int position) {
        //进入课程详情页
        if (!ScreenUtils.isFastClick()) {
            Bundle bundle = new Bundle();
            bundle.putString("courseId", courses.get(position).getId());
            ((MainActivity)getHostActivity()).navigateToWithBundle(NewCourseDetailActivity.class, bundle);
        }
    }

    @Override
    public void onHeaderClick(View view) {
        //点击三个入口view
        switch (view.getId()) {
            case R.id.ll_go_error:
                //进入错题集
                Bundle bundle = new Bundle();
                bundle.putString("subjectId", subjectId);
                bundle.putString("subjectName", subjectName);
                ((MainActivity)getHostActivity()).navigateToWithBundle(WrongQuestionSetActivity.class, bundle);
                break;
            case R.id.ll_go_favorites:
                //进入收藏题目
                Bundle bundle2 = new Bundle();
                bundle2.putString("subjectId", subjectId);
                bundle2.putString("subjectName", subjectName);
                ((MainActivity)getHostActivity()).navigateToWithBundle(FavoritesQuestionsActivity.class, bundle2);
                break;
            case R.id.ll_go_record:
                //进入答题记录
                Bundle bundle1 = new Bundle();
                bundle1.putString("subjectId", subjectId);
                bundle1.putString("subjectName", subjectName);
                ((MainActivity)getHostActivity()).navigateToWithBundle(RecordActivity.class, bundle1);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(MessageEvent event) {
        String key = event.getKey();
        String message = event.getMessage();
        if ("refresh".equals(key)) {
            if ("question".equals(message) || "home&video&question&mine".equals(message)) {
                refreshContent();
            }
        } else if ("show_new_user_gift".equals(key)) {
            if ("VideoFragment".equals(message)) {
                GiftLoader.loadNewUserGift((BaseActivity)getHostActivity(), new GiftLoader.NewUserGiftCallback() {
                    @Override
                    public void onResult(BaseEntity<NewUserGiftEntity> entity) {
                        if(entity != null && entity.getObjectData(NewUserGiftEntity.class) != null) {
                            // The gift popup appears only when the returned gift has a non-empty
                            // id.
                            if(!TextUtils.isEmpty(entity.getObjectData(NewUserGiftEntity.class).getId())) {
                                ((BaseActivity)getHostActivity()).showNewUserGiftPopup(entity.getObjectData(NewUserGiftEntity.class));
                            }
                        }
                    }
                });
            }
        } else if("show_live_incomes".equals(key)){
                // The coin popup is limited to once per calendar day by comparing the stored
                // incomeShowTime with today's yyyyMMdd string. The date is saved only after a
                // popup with a positive score is shown, so a zero-score reply lets the check run
                // again later that day.
                if ("VideoFragment".equals(message) && !TextUtils.equals(((String)SpUtils.get(ScApplication.getContext(), "incomeShowTime", "")), DateUtils.format("yyyyMMdd"))) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("current", "1");
                    ScoresPresenter.loadScoreAlert((BaseActivity) getHostActivity(), params, new ScoresPresenter.ScoresAlertCallback() {
                        @Override
                        public void onSuccess(BaseEntity<ScoresAlertEntity> entity) {
                            if (entity != null && entity.getObjectData(ScoresAlertEntity.class) != null) {
                                ScoresAlertEntity scoresAlertEntity = entity.getObjectData(ScoresAlertEntity.class);
                                if (scoresAlertEntity.getScore() > 0) {
                                    ((BaseActivity)getHostActivity()).showCoinRewardPopup(R.layout.view_hint_get_coin, scoresAlertEntity.getSeconds() * 1000, scoresAlertEntity.getFirstText(), scoresAlertEntity.getScore(), scoresAlertEntity.getLastText());
                                    SpUtils.put(ScApplication.getContext(), "incomeShowTime", DateUtils.format("yyyyMMdd"));
                                }
                            }

                        }
                    });
                }

        }
    }

    public void showHint() {
        // The hint manager is given the tag "QuestionFragment" to identify which screen is asking
        // for the hint.
        HintDialogManager.getInstance().show(((MainActivity)getHostActivity()), "QuestionFragment");
    }
}
