/*
 * Loads data for the "my questions" screen through ApiService and passes the results to
 * MyQuestionView. It fetches course filters, courses, a single question's detail and pages of the
 * user's questions. Every request is registered with the activity through addSubscription and
 * passes through ResultCheckTransformer before onNext runs. Question paging keeps state across
 * calls: page, plus the timestamp and total taken from the first page. Load-more requests send
 * these back, so a refresh should come first; until then both are still 0.
 */
package com.zenlazo.yixiaoerguo.new_ui.answerquestion.myquestion;

import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.mvp.ApiService;
import com.zenlazo.yixiaoerguo.mvp.presenter.MvpPresenter;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;
import com.zenlazo.yixiaoerguo.new_beans.answer_question.CourseEntity;
import com.zenlazo.yixiaoerguo.new_beans.answer_question.CourseFilterEntity;
import com.zenlazo.yixiaoerguo.new_beans.answer_question.QuestionEntity;
import com.zenlazo.yixiaoerguo.new_beans.answer_question.QuestionListBean;
import com.zenlazo.yixiaoerguo.new_ui.answerquestion.coursepopup.CourseFilterAdapter;
import com.zenlazo.yixiaoerguo.utils.ListUtils;

import java.util.HashMap;
import java.util.List;

class MyQuestionPresenter extends MvpPresenter<MyQuestionView>{

    private final int firstPage = 1;
    private int page = firstPage;

    private int total;

    private long timestamp;

    /**
     * Ends the loading indicators when a question request yields no rows. On the first page it
     * ends the refresh or load-more and hides the loading view. On a later page it reports
     * load-more complete if the server marked the end, and load-more failed otherwise.
     */
    private void updateLoadingState(boolean isRefresh,boolean isEnd) {
        if(page == firstPage){
            //第一页
            if(isRefresh){
                //刷新
                getView().refreshComplete();
            }else {

                //加载更多完成
                getView().loadMoreComplete();
            }
            getView().hideLoading2();
        }else if(isEnd){

            getView().loadMoreComplete();
        }else {

            getView().loadMoreFailed();
        }
    }

    /**
     * Flips the selection of the filter at position in place and asks the view to redraw just that
     * row. If the adapter has no item there, nothing happens.
     */
    public void toggleCourseFilter(CourseFilterAdapter adapter, int position) {

        CourseFilterEntity item = adapter.getItem(position);

        if(item == null) return;

        if(item.isSelected()){
            //选中状态
            item.setSelected(false);
            getView().refreshCourseFilterItem(item,position);
        }else {
            //未选中状态
            item.setSelected(true);
            getView().refreshCourseFilterItem(item,position);
        }
    }

    /**
     * Sends the expire flag as 1 or 0. A non-empty filter list is shown; any other result shows
     * the empty view.
     */
    public void loadCourseFilters(BaseActivity activity, boolean isExpire) {

        HashMap<String, Object> hashMap = new HashMap<>();

        if(isExpire){

            hashMap.put("expire",1);
        }else {

            hashMap.put("expire",0);
        }
        activity.addSubscription(ApiClient.getInstance().createService(ApiService.class)
                .getCourseFilters(hashMap)
                .compose(ResultCheckTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<CourseFilterEntity>>(activity,false) {
                    @Override
                    public void onNext(BaseEntity<CourseFilterEntity> baseEntity) {

                        List<CourseFilterEntity> filters = baseEntity.getArrayData(CourseFilterEntity.class);

                        if(!ListUtils.isEmpty(filters)){
                            getView().showCourseFilters(filters);
                        }else {
                            getView().showEmpty();
                        }
                    }
                }));
    }

    /**
     * Fetches one question by id and hands it back with position so the view can update that row.
     * A missing envelope or body produces no view call.
     */
    public void loadQuestionDetail(BaseActivity activity, String id,int position) {

        activity.addSubscription(ApiClient.getInstance().createService(ApiService.class)
                .getQuestionDetail(id)
                .compose(ResultCheckTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<QuestionEntity>>(activity,false) {
                    @Override
                    public void onNext(BaseEntity<QuestionEntity> baseEntity) {

                        if(baseEntity != null){

                            QuestionEntity questionEntity = baseEntity.getObjectData(QuestionEntity.class);

                            if(questionEntity != null){

                                getView().showQuestionDetail(questionEntity,position);
                            }
                        }
                    }
                }));
    }

    /**
     * The caller's map is changed in place. A refresh resets page to 1 and sends no timestamp or
     * total; a load-more adds both values saved from the first page.
     */
    public void loadQuestions(BaseActivity activity, HashMap<String, Object> requestMap, boolean isRefresh) {

        if(isRefresh){
            page = 1;
        }else {
            requestMap.put("timestamp",timestamp);
            requestMap.put("total",total);
        }

        requestMap.put("page",page);

        activity.addSubscription(ApiClient.getInstance().createService(ApiService.class)
                .getMyQuestions(requestMap)
                .compose(ResultCheckTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<QuestionListBean>>(activity,false) {
                    @Override
                    public void onNext(BaseEntity<QuestionListBean> baseEntity) {

                        MyQuestionView view = getView();

                        // A missing body goes to updateLoadingState with isEnd false. On a later
                        // page this reports load-more failed.
                        if(baseEntity == null || baseEntity.getObjectData(QuestionListBean.class) == null){

                            updateLoadingState(isRefresh,false);

                            return;
                        }

                        QuestionListBean listBean = baseEntity.getObjectData(QuestionListBean.class);

                        boolean isLast = listBean.isEnd();

                        // This check runs before page++, so only a first-page response stores
                        // timestamp and total. For example, a refresh sends page 1, gets rows,
                        // saves both values and moves page to 2. The next load-more then sends
                        // page 2 along with them.
                        if(page == firstPage){
                            //第一页
                            timestamp = listBean.getTimestamp();
                            total = listBean.getTotal();
                        }

                        List<QuestionEntity> list = listBean.getList();

                        // The page number advances only when rows arrive, so an empty response is
                        // requested again at the same number next time.
                        if(!ListUtils.isEmpty(list)){
                            //有数据
                            page++;
                            // A refresh replaces the list and a load-more appends to it. The
                            // "Last" variants tell the view that no further page exists.
                            if(isRefresh){
                                //刷新
                                if(isLast){
                                    view.showLastQuestions(list);
                                }else {

                                    view.showQuestions(list);
                                }
                            }else {
                                //加载更多
                                if(isLast){

                                    view.appendLastQuestions(list);
                                }else {

                                    view.appendQuestions(list);
                                }
                            }
                        }else {
                            //没有数据
                            updateLoadingState(isRefresh,isLast);
                        }
                    }
                }));
    }

    /**
     * Loads the course list. A null or empty list produces no view call.
     */
    public void loadCourses(BaseActivity activity) {

        activity.addSubscription(ApiClient.getInstance().createService(ApiService.class)
                .getCourses()
                .compose(ResultCheckTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<CourseEntity>>(activity,false) {
                    @Override
                    public void onNext(BaseEntity<CourseEntity> baseEntity) {

                        MyQuestionView view = getView();

                        if(baseEntity == null || baseEntity.getArrayData(CourseEntity.class) == null){

                            return;
                        }

                        List<CourseEntity> courses = baseEntity.getArrayData(CourseEntity.class);

                        if(!ListUtils.isEmpty(courses)){
                            view.showCourses(courses);
                        }
                    }
                }));
    }
}
