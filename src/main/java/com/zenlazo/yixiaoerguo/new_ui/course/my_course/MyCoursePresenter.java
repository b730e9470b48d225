/*
 * Drives the my-course screen: paged course loading, moving a course's state, hiding or showing a
 * course, and loading group info. Paging state lives in page, timestamp and total. page starts at
 * 1, is reset on refresh and is incremented each time a page is dispatched. timestamp and total
 * come from the first page and are sent back with later pages. Each request is registered through
 * the activity's addSubscription, and results go to the view through getView2.
 */
package com.zenlazo.yixiaoerguo.new_ui.course.my_course;

import com.zenlazo.yixiaoerguo.api5.ApiService;
import com.zenlazo.yixiaoerguo.course.api.CourseDownloadHelper;
import com.zenlazo.yixiaoerguo.event.RefreshEvent2;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.home.moudle.CourseEntity;
import com.zenlazo.yixiaoerguo.mine.moudle.GroupEntity;
import com.zenlazo.yixiaoerguo.mvp.presenter.BasePresenter;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.RequestBodyFactory;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;

import java.util.HashMap;
import java.util.List;

public class MyCoursePresenter extends BasePresenter<MyCourseView> {
    // 当前页码
    int page;
    // 第一页
    private final int firstPage = 1;
    // 用于记录第一页的时间
    long timestamp;
    // 用于记录第一页的总记录数
    int total;

    /**
     * Paging starts on the first page.
     */
    public MyCoursePresenter() {
        page = firstPage;
    }

    /**
     * 分发课程列表
     */
    final void dispatchCourses(MyCourseView view, boolean isRefresh, boolean isEnd, List<CourseEntity.ListBean> listBeans) {
        // The page is advanced before the view is updated; e.g. a refresh loads page 1, this sets
        // page to 2, and the next load-more asks for page 2.
        page += 1;
        // Refresh replaces the list and load-more appends to it; the Last variants tell the view
        // no further page exists.
        if (isRefresh) {
            if (isEnd) {
                view.setRefreshedLastCourses(listBeans);
            } else {
                view.setRefreshedCourses(listBeans);
            }
        } else {
            if (isEnd) {
                view.appendLastCourses(listBeans);
            } else {
                view.appendCourses(listBeans);
            }
        }
    }

    /**
     * 结束刷新或加载
     */
    final void finishLoad(boolean isRefresh, boolean isEnd) {
        // page equal to firstPage means no page has been dispatched since the last reset, so
        // whichever gesture started the load is finished and the loading view is hidden.
        if (page == firstPage) { // 首次刷新
            if (isRefresh) {
                getView2().finishRefresh();
            } else {
                getView2().finishLoadMore();
            }
            getView2().hideLoading();
        } else { // 继续加载
            // Once a page has been dispatched, isEnd chooses between finishLoadMore and
            // stopLoadMore.
            if (isEnd) {
                getView2().finishLoadMore();
            } else {
                getView2().stopLoadMore();
            }
        }
    }

    /**
     * 更新课程状态
     */
    public void updateCourseState(final BaseActivity ctx, HashMap<String, Object> map, final boolean isTop) {
        // The map is sent as a JSON body to moveCourse; the view hears back only in onNext, with
        // the isTop flag passed in.
        ApiService apiService = ApiClient.getInstance().createService(ApiService.class);
        ctx.addSubscription(apiService
                .moveCourse(RequestBodyFactory.mapJsonBody(map))
                .compose(ResultCheckTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<Object>>(ctx, true) {
                    @Override
                    public void onNext(BaseEntity<Object> baseEntity) {
                        getView2().onCourseStateUpdated(isTop);
                    }
                })
        );
    }

    /**
     * 隐藏或显示课程
     *
     * @param hide 为true时隐藏课程
     */
    public void hideCourse(final BaseActivity ctx, String courseId, final boolean hide) {
        // On the result, the view is told the new hidden flag first, then RefreshEvent2 is posted;
        // baseEntity itself is not inspected.
        CourseDownloadHelper.setCourseHidden(ctx, courseId, hide, new CourseDownloadHelper.HideCourseCallback() {
            @Override
            public void onResult(BaseEntity<Object> baseEntity) {
                getView2().onHideStatusChanged(hide);
                // 发送刷新通知
                new RefreshEvent2().post();
            }
        });
    }

    /**
     * 获取课程列表
     */
    public void loadCourses(final BaseActivity ctx, HashMap<String, Object> map, final boolean isRefresh,
                            final TotalCountCallback callback) {
        // The caller's map is changed in place: a refresh resets the page, while a load-more adds
        // the first page's timestamp and total.
        if (isRefresh) {
            page = firstPage;
        } else {
            map.put("timestamp", timestamp);
            map.put("total", total);
        }
        // countTotal and page are added for every request, and page is read after any reset.
        map.put("countTotal", true);
        map.put("page", page);

        ApiService apiService = ApiClient.getInstance().createService(ApiService.class);
        ctx.addSubscription(apiService
                .getCourses(map)
                .compose(ResultCheckTransformer.create())
                .subscribe(new CourseListObserver(this, ctx, true, callback, ctx, isRefresh)));
    }

    /**
     * 加载群信息
     */
    public void loadGroupInfo(final BaseActivity activity, final String groupId) {
        // groupId is spliced into the path, e.g. "abc" gives "/api/qqgroups/abc/v2", and the api2
        // ApiService is used rather than the one above.
        String groupUrl = "/api/qqgroups/" + groupId + "/v2";
        com.zenlazo.yixiaoerguo.api2.ApiService apiService = ApiClient.getInstance().createService(com.zenlazo.yixiaoerguo.api2.ApiService.class);
        activity.addSubscription(apiService
                .getGroupList(groupUrl)
                .compose(ResultCheckTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<GroupEntity.ListBean>>(activity, true) {
                    @Override
                    public void onNext(BaseEntity<GroupEntity.ListBean> groupEntity) {
                        // A null entity or null object data is ignored, and the view is not
                        // called.
                        if (groupEntity == null) return;
                        GroupEntity.ListBean objectData = groupEntity.getObjectData(GroupEntity.ListBean.class);
                        if (objectData == null) return;
                        getView2().showGroupInfo(objectData, groupId);
                    }
                }));
    }

    /**
     * 课程总数回调
     */
    interface TotalCountCallback {
        /**
         * Called with the total from each page response, before the progress lookup.
         */
        void onTotalLoaded(int total);
    }
}
