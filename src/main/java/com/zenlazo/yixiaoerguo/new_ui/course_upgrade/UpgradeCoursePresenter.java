/*
 * Loads the upgrade options for one course and pushes the outcome to the attached
 * UpgradeCourseView. The request goes through ApiService.getUpgradeCourses and
 * ResultCheckTransformer. The subscription is registered with the activity through
 * addSubscription. A non-empty list goes to showCourses, which also ends the refresh as a success.
 * A null entity or an empty list ends the refresh as a failure and then shows the empty
 * placeholder.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_upgrade;

import com.zenlazo.yixiaoerguo.mvp.ApiService;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.home.moudle.CourseEntity;
import com.zenlazo.yixiaoerguo.mvp.presenter.MvpPresenter;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;
import com.zenlazo.yixiaoerguo.utils.ListUtils;

import java.util.List;
import java.util.Objects;

public class UpgradeCoursePresenter extends MvpPresenter<UpgradeCourseView> {

    public void loadCourse(BaseActivity activity,String courseId){
        // Registering the subscription with the activity ties the request to that activity.
        activity.addSubscription(ApiClient.getInstance().createService(ApiService.class)
                .getUpgradeCourses(courseId)
                .compose(ResultCheckTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<CourseEntity.ListBean>>(activity,true) {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(BaseEntity<CourseEntity.ListBean> courseEntityBaseEntity) {
                        super.onNext(courseEntityBaseEntity);
                        UpgradeCourseView view = getView();
                        if(Objects.nonNull(courseEntityBaseEntity)){
                            // The payload is read as an array of ListBean, not as a single object.
                            List<CourseEntity.ListBean> list = courseEntityBaseEntity.getArrayData(CourseEntity.ListBean.class);
                            if(!ListUtils.isEmpty(list)){
                                view.showCourses(list);
                            }else{
                                // The refresh is stopped before the list is cleared, so the pull
                                // header does not stay open when nothing came back.
                                view.stopRefreshing();
                                view.showEmptyView();
                            }
                        }else {
                            view.stopRefreshing();
                            view.showEmptyView();
                        }
                    }
                }));
    }
}
