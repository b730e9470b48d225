/*
 * Merges course learning progress into one page of courses, then delivers that page through the
 * presenter. Progress entries are mapped by id and copied onto each course, with 0 for courses
 * that have no entry. If the progress response is null or has no data, the courses are delivered
 * without progress values being set.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_upgrade.list;

import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.home.moudle.CourseEntity;
import com.zenlazo.yixiaoerguo.course.api.CourseProcessApi;
import com.zenlazo.yixiaoerguo.video.moudle.ProcessEntity;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

class ProcessListCallback implements CourseProcessApi.ProcessCallback {
    final CourseListObserver observer;
    /**
     * Raw List holding CourseEntity.ListBean items, cast back in onResult.
     */
    final List courseList;
    final UpgradeCourseView view;
    final boolean isEnd;

    ProcessListCallback(CourseListObserver observer, List courseList, UpgradeCourseView view, boolean isEnd) {
        this.observer = observer;
        this.courseList = courseList;
        this.view = view;
        this.isEnd = isEnd;
    }

    @Override
    public void onResult(BaseEntity<ProcessEntity> entity) {
        // Both branches deliver the page, so a failed progress lookup still shows the courses and
        // advances the page.
        if (entity != null && entity.getObjectData(ProcessEntity.class) != null) {
            List<ProcessEntity.ProcessListBean> processList =
                    entity.getObjectData(ProcessEntity.class).getProcessList();
            if (processList == null) processList = Collections.emptyList();
            //map->id:process
            HashMap<String, Double> idProcessMap = new HashMap<>();
            for (ProcessEntity.ProcessListBean process : processList) {
                if (process == null) continue;
                // A repeated id keeps the value of its last entry.
                idProcessMap.put(process.getId(), process.getProcess());
            }
            //赋值到课程列表
            for (Object courseObj : courseList) {
                CourseEntity.ListBean course = (CourseEntity.ListBean) courseObj;
                if (course == null) continue;
                Double processValue = idProcessMap.get(course.getId() + "");
                // A course with no progress entry gets 0 instead of keeping any earlier value.
                course.setLearnProcess(processValue != null ? processValue : 0d);
            }
            //放到适配器
            observer.presenter.deliverCourses(view, observer.refresh, isEnd, courseList);
        } else {
            //放到适配器
            observer.presenter.deliverCourses(view, observer.refresh, isEnd, courseList);
        }
    }
}
