/*
 * Runs a search screen that swaps one RecyclerView between two modes: a default feed built from
 * hot items, cached search history and a first page of courses, and a list of course results for a
 * submitted keyword. Typing fetches suggestions into the search view's autocomplete adapter, and
 * submitting saves the keyword to a history list cached under "histories" and starts a course
 * search. The dataSourceType field is shared state across the async callbacks: it says which mode
 * is showing, keeps late default loads from overwriting search results, and picks the analytics
 * labels used on card clicks. Event bus messages replay whichever mode is current, and the
 * callbacks use the adapters created in initView.
 */
package com.zenlazo.yixiaoerguo.home.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.ad.repo.CourseApi;
import com.zenlazo.yixiaoerguo.ad.repo.CoursePresenter;
import com.zenlazo.yixiaoerguo.ad.repo.HotsPresenter;
import com.zenlazo.yixiaoerguo.analytics.CourseLabelsKt;
import com.zenlazo.yixiaoerguo.analytics.EventReporter;
import com.zenlazo.yixiaoerguo.event.CartRefreshEvent;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.global.moudle.MessageEvent;
import com.zenlazo.yixiaoerguo.home.adapter.HighlightArrayAdapter;
import com.zenlazo.yixiaoerguo.home.adapter.SearchResultAdapter;
import com.zenlazo.yixiaoerguo.home.moudle.CourseEntity;
import com.zenlazo.yixiaoerguo.home.moudle.HistoriesEntity;
import com.zenlazo.yixiaoerguo.home.moudle.HotsEntity;
import com.zenlazo.yixiaoerguo.home.moudle.QueryRecommendEntity;
import com.zenlazo.yixiaoerguo.new_beans.ComponentData;
import com.zenlazo.yixiaoerguo.new_enum.SearchDataSource;
import com.zenlazo.yixiaoerguo.new_enum.SearchType;
import com.zenlazo.yixiaoerguo.new_ui.course_detail.CourseDetailActivity;
import com.zenlazo.yixiaoerguo.utils.CacheManager2;
import com.zenlazo.yixiaoerguo.utils.EventBusHelper;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;
import com.zenlazo.yixiaoerguo.utils.ViewUtils;
import com.zenlazo.yixiaoerguo.widget.MySearchView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description: 搜索页面
 */
public class SearchActivity extends BaseActivity implements MySearchView.SearchViewListener, CancelAdapt {
    // 搜索框
    private MySearchView searchView;
    // 自定义搜索提示
    private HighlightArrayAdapter suggestionAdapter;
    // 提示内容
    private List<String> suggestions = new ArrayList<>();
    // 热门课程数据
    private HotsEntity hotsData;
    // 热门课程标题
    private String hotTitle;
    // 热门课程列表数据
    private List<CourseEntity.ListBean> courseList;
    // 历史搜索数据
    private HistoriesEntity historiesData;
    // 搜索结果数据
    private List<CourseEntity.ListBean> searchCourseList;
    // 展位图标识（如果搜索结果为空，则显示占位图）
    private String placeholderText;
    // 搜索结果列表
    private RecyclerView resultRecycler;
    // 搜索结果适配器
    private SearchResultAdapter resultAdapter;
    // 数据列表集合
    private List<Object> resultItems;
    // 数据来源类型：默认推荐、用户搜索
    private String dataSourceType = SearchDataSource.DEFAULT_RECOMMEND.getValue();
    // 当前搜索类型
    private String searchType = "";
    // 当前搜索关键字
    private String searchKeyword = "";
    // 当前搜索 query
    private String currentQuery;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search;
    }

    @Override
    protected void onViewsBound() {
        // The toolbar supplied by BaseActivity is hidden because the layout has its own search
        // view at the top.
        ViewGroup toolbar = getToolbar();
        toolbar.setVisibility(View.GONE);
        // Each visibility change in this class is also reported to VdsAgent right after it is
        // made.
        VdsAgent.onSetViewVisibility(toolbar, View.GONE);
    }

    @Override
    protected void initData() {
        // 加载热门课程和课程列表
        loadHotAndCourses();
    }

    @Override
    protected void initView() {
        // Registration is paired with the unregister call in onDestroy, and it lets the two
        // @Subscribe methods receive refresh events.
        EventBusHelper.register(this);

        searchView = findViewById(R.id.searchView);
        searchView.setSearchViewListener(this);

        // 自定义搜索提示适配器
        suggestionAdapter = new HighlightArrayAdapter(this, android.R.layout.simple_list_item_1, suggestions);
        // The suggestions list is handed to the adapter here, and loadRecommendations later clears
        // and refills that same list in place instead of building a new one.
        searchView.setAutoCompleteAdapter(suggestionAdapter);

        // 初始化搜索结果列表
        resultRecycler = findViewById(R.id.rc_result);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        resultRecycler.setLayoutManager(layoutManager);
        resultAdapter = new SearchResultAdapter(this);

        // Taps on hot or history entries inside the list are sent back through the search view
        // rather than straight to searchCourses, and only a non-empty searchQuery is passed to
        // HotsPresenter.selectHot.
        resultAdapter.setSearchClickListener(new SearchResultAdapter.OnSearchClickListener() {
            @Override
            public void onSearchClick(String searchQuery, String searchContent, String searchType) {
                // 通过搜索框执行搜索
                searchView.search(searchType, searchContent);

                // 热门搜索词点击
                if (!TextUtils.isEmpty(searchQuery)) {
                    HotsPresenter.selectHot(SearchActivity.this, searchQuery);
                }
            }
        });

        // 处理课程列表点击事件
        resultAdapter.setCardCallback((position, courseItem, cardComponent, tableName) -> onCourseClicked(position, courseItem, cardComponent, tableName));
        resultRecycler.setAdapter(resultAdapter);
    }

    // 加载热门课程和课程列表
    private void loadHotAndCourses() {
        // 占位默认数据源
        placeholderText = "empty";

        // 请求搜索推荐接口：热门课程
        HotsPresenter.loadHots(this, new HotsPresenter.HotsCallback() {
            // The hot request and the course request run independently, and each success rebuilds
            // the whole default list from whatever hotsData and courseList hold, so the order of
            // arrival does not matter. Each rebuild happens only while dataSourceType is still
            // DEFAULT_RECOMMEND, so a late response does not replace results the user has already
            // searched for.
            @Override
            public void onResult(BaseEntity<HotsEntity.HotEntity> response) {
                // A null or empty response keeps the previous hotsData and triggers no rebuild.
                if (response != null && response.getArrayData(HotsEntity.HotEntity.class) != null &&
                        response.getArrayData(HotsEntity.HotEntity.class).size() > 0) {
                    List<HotsEntity.HotEntity> list = response.getArrayData(HotsEntity.HotEntity.class);
                    hotsData = new HotsEntity();
                    hotsData.setHots(list);
                    if (dataSourceType.equals(SearchDataSource.DEFAULT_RECOMMEND.getValue())) {
                        showDefaultList(false);
                    }
                }
            }
        });

        // This string is inserted by showDefaultList as a header item directly before the course
        // cards.
        hotTitle = "hot";

        // 请求默认课程列表数据
        HashMap<String, Object> params = new HashMap<>();
        // Only the first page is requested: page 0 with 20 courses.
        params.put("length", 20);
        params.put("page", 0);
        CourseApi.loadCourse(this, params, new CourseApi.CourseCacheCallback() {
            @Override
            public void onLoaded(boolean hasMore, BaseEntity<CourseEntity> response) {
                // 显示课程列表
                if (response != null && response.getObjectData(CourseEntity.class) != null &&
                        response.getObjectData(CourseEntity.class).getList() != null &&
                        response.getObjectData(CourseEntity.class).getList().size() > 0) {
                    // Unlike the hot callback, this callback refreshes the adapter even when the
                    // response is empty. It passes whatever resultItems holds at that moment,
                    // which is the search result list if the user has already searched.
                    courseList = response.getObjectData(CourseEntity.class).getList();
                    if (dataSourceType.equals(SearchDataSource.DEFAULT_RECOMMEND.getValue())) {
                        showDefaultList(false);
                    }
                }

                // 更新搜索列表
                resultAdapter.refreshData(resultItems);
            }
        });
    }

    // 搜索内容修改：得到问题推荐
    @Override
    public void onSearchTextChanged(String query) {
        // A suggestion request goes out on every text change, with no delay or cancelling of
        // earlier requests.
        loadRecommendations(query);
    }

    // 问题推荐接口
    private void loadRecommendations(String query) {
        // The response callback reads this field rather than its own query argument, so the
        // highlight keyword is always the text typed most recently, even if an older response
        // arrives last.
        currentQuery = query;

        HashMap<String, Object> params = new HashMap<>();
        params.put("content", query);
        CoursePresenter.loadRecommend(this, params, new CoursePresenter.RecommendCallback() {
            @Override
            public void onResult(BaseEntity<QueryRecommendEntity> response) {
                // A null, failed or empty response still clears the list, so the dropdown empties
                // rather than keeping stale suggestions.
                suggestions.clear();

                if (response != null && response.getObjectData(QueryRecommendEntity.class) != null &&
                        response.getObjectData(QueryRecommendEntity.class).getList() != null &&
                        response.getObjectData(QueryRecommendEntity.class).getList().size() > 0) {
                    List<QueryRecommendEntity.ListBean> list = response.getObjectData(QueryRecommendEntity.class).getList();
                    for (int index = 0; index < list.size(); index++) {
                        suggestions.add("" + list.get(index).getContent());
                    }
                }

                // 更新 query 及剩余补全
                suggestionAdapter.setKeyword(currentQuery);
                suggestionAdapter.notifyDataSetChanged();
            }
        });
    }

    // 搜索框提交回调监听（关键词搜索）
    @Override
    public void onSearchSubmit(String searchType, String searchContent) {
        // Empty content only shows a toast, and searchType, searchKeyword, the list and the
        // history are left unchanged.
        if (!TextUtils.isEmpty(searchContent)) {
            this.searchType = searchType;
            this.searchKeyword = searchContent;
            // 打开搜索状态
            resultRecycler.setVisibility(View.VISIBLE);
            VdsAgent.onSetViewVisibility(resultRecycler, View.VISIBLE);
            // 搜索列表加载数据
            searchCourses(searchType, searchContent);

            // 缓存历史搜索，列表已有的话，先删除再加
            ArrayList<String> histories = (ArrayList<String>) CacheManager2.getInstance().getAsObject("histories");
            // History is kept oldest first and newest last, and a missing cache entry starts an
            // empty list.
            if (histories == null) {
                histories = new ArrayList<>();
            }
            // 防止历史添加相同搜索记录
            for (int index = 0; index < histories.size(); index++) {
                // Every earlier copy of the keyword is removed, and the index steps back after
                // each removal because the next element shifts into the same slot. For example,
                // searching "a" with ["a","b","a"] leaves ["b"], and the add then gives ["b","a"],
                // which moves the keyword to the newest position.
                if (searchContent.equals(histories.get(index))) {
                    histories.remove(index);
                    index = index - 1;
                }
            }
            histories.add(searchContent);

            // 防止搜索历史存在太多
            if (histories.size() > 8) {
                // The limit is 8 entries, and the oldest one is dropped. Only one entry is added
                // per submit, so a history of 8 grows to 9 here and is cut back to 8.
                histories.remove(0);
            }
            CacheManager2.getInstance().put("histories", histories);
        } else {
            ToastUtils2.showToast("搜索内容不能为空");
        }
    }

    // 搜索课程
    private void searchCourses(String searchType, String searchKeyword) {
        // 请求课程搜索，参数：来源、搜索内容
        HashMap<String, Object> params = new HashMap<>();
        params.put("from", 1);
        params.put("content", searchKeyword);
        CoursePresenter.loadCourse(this, params, new CoursePresenter.CourseCallback() {
            @Override
            public void onResult(BaseEntity<CourseEntity> response) {
                // The label starts as the failure value and is switched only when results exist,
                // so the search event is tracked in both cases.
                String successLabel = CourseLabelsKt.boolToLabel(false);
                // Only a non-empty result puts the screen into USER_SEARCH mode. No results falls
                // back to showDefaultList(true), which adds the placeholder and sets the mode back
                // to DEFAULT_RECOMMEND, while searchType and searchKeyword keep the failed search.
                if (response != null && response.getObjectData(CourseEntity.class) != null &&
                        response.getObjectData(CourseEntity.class).getList() != null &&
                        response.getObjectData(CourseEntity.class).getList().size() > 0) {
                    // 课程列表
                    searchCourseList = response.getObjectData(CourseEntity.class).getList();
                    // 更新搜索列表
                    resultItems = new ArrayList<>();
                    resultItems.addAll(searchCourseList);

                    // 重新记录当前数据来源
                    dataSourceType = SearchDataSource.USER_SEARCH.getValue();

                    // 刷新列表数据
                    resultAdapter.refreshData(resultItems);
                    successLabel = CourseLabelsKt.boolToLabel(true);
                } else {
                    // 无数据，展位图
                    showDefaultList(true);
                }

                // 统计搜索结果信息
                EventReporter.INSTANCE.trackSearchSuccess(searchType, searchKeyword, successLabel);
            }
        });
    }

    // 课程卡片点击回调
    private void onCourseClicked(int position, CourseEntity.ListBean courseItem, ComponentData cardComponent, Integer tableName) {
        // Rapid repeat taps are ignored, so the detail page is not opened twice.
        if (!ViewUtils.isFastClick()) {
            // 进入课程详情
            String courseId = courseItem.getId();
            // pageFrom stays empty if dataSourceType matches neither known value. In search mode
            // the click event reports the card's rank starting at one, so adapter position 0 is
            // sent as "1".
            String pageFrom = "";
            // 当前数据来源，是默认推荐还是用户搜索，提供埋点区分
            if (dataSourceType.equals(SearchDataSource.DEFAULT_RECOMMEND.getValue())) {
                pageFrom = "搜索-热门推荐";
            } else if (dataSourceType.equals(SearchDataSource.USER_SEARCH.getValue())) {
                // 记录搜索-点击事件_课程信息
                EventReporter.INSTANCE.trackSearchResultClick(searchType, searchKeyword,
                        String.valueOf(position + 1),
                        CourseLabelsKt.teacherId(courseItem),
                        CourseLabelsKt.teacherName(courseItem),
                        CourseLabelsKt.courseId(courseItem),
                        CourseLabelsKt.courseName(courseItem),
                        CourseLabelsKt.categoryId(courseItem),
                        CourseLabelsKt.categoryName(courseItem),
                        CourseLabelsKt.freeStyleLabel(courseItem),
                        CourseLabelsKt.statisticLabel(courseItem));

                // 翻译搜索方式，直接搜索 or 问题推荐
                pageFrom = searchType;
                // pageFrom carries the raw searchType value unless the search came from manual
                // input, in which case it is replaced by the readable label.
                if (searchType.equals(SearchType.MANUAL_INPUT.getValue())) {
                    pageFrom = "直接搜索";
                }
            }

            CourseDetailActivity.start(SearchActivity.this, courseId, pageFrom);
        }
    }

    // 刷新搜索
    private void refreshSearchData() {
        // 刷新搜索数据
        if (dataSourceType.equals(SearchDataSource.DEFAULT_RECOMMEND.getValue())) {
            // 默认数据源，重新加载热门课程和课程列表
            loadHotAndCourses();
        } else {
            // 用户搜索，重新搜索课程列表
            searchView.search(searchType, searchKeyword);
        }
    }

    // 显示默认的列表（数据来源：历史搜索、热门课程、列表课程）
    public void showDefaultList(boolean isPlaceholderEnabled) {
        // The list is rebuilt from scratch in a fixed order: the placeholder (only when requested
        // and once loadHotAndCourses has set it), then hots, then history, then the header and
        // courses. For example, after an empty search with hots loaded, 3 history entries and 20
        // courses, the list is "empty", hotsData, historiesData, "hot" and 20 cards, 24 items in
        // all.
        resultItems = new ArrayList<>();
        // 顶部的占位图
        if (placeholderText != null && isPlaceholderEnabled) {
            resultItems.add(placeholderText);
        }
        // 热门课程
        if (hotsData != null) {
            // hotsData survives between calls, so a later rebuild reuses the last successful hot
            // response without another request.
            resultItems.add(hotsData);
        }
        // 历史搜索数据
        ArrayList<String> histories = (ArrayList<String>) CacheManager2.getInstance().getAsObject("histories");
        // History is read from the cache on every rebuild, so keywords saved by onSearchSubmit
        // show up the next time the default list is shown.
        if (histories != null && histories.size() > 0) {
            historiesData = new HistoriesEntity();
            historiesData.setHistories(histories);
            resultItems.add(historiesData);
        }
        // 课程列表标题
        if (courseList != null) {
            // The header is added only together with a course list, so there is no header if
            // courses never loaded.
            resultItems.add(hotTitle);
            // 课程列表
            resultItems.addAll(courseList);
        }

        // 记录当前为默认数据源
        dataSourceType = SearchDataSource.DEFAULT_RECOMMEND.getValue();

        // 更新搜索列表
        resultAdapter.refreshData(resultItems);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Unregistering here stops events from reaching an activity that has been destroyed.
        EventBusHelper.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEvent(MessageEvent event) {
        if (event != null) {
            String key = event.getKey();
            String value = event.getMessage();
            // Only this exact key and message pair triggers a refresh. Calling equals on the
            // constants also handles null fields without an exception.
            if ("refresh".equals(key) && "home&video&question&mine".equals(value)) {
                // 刷新搜索数据
                refreshSearchData();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveRefreshEvent(CartRefreshEvent event) {
        // Any cart refresh reloads the current mode: the default feed is requested again, while in
        // search mode the stored type and keyword are run again through the search view.
        if (event != null) {
            // 刷新搜索数据
            refreshSearchData();
        }
    }
}
