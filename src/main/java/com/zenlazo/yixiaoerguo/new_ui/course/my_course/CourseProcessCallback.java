/*
 * Merges learning progress into a page of courses, then hands the page to the presenter's
 * dispatchCourses. Progress entries are keyed by course id string, and each course gets its
 * matching value or 0. If the progress response has no data, the list is dispatched without
 * progress, so the page is still shown.
 */
package com.zenlazo.yixiaoerguo.new_ui.course.my_course;

import com.zenlazo.yixiaoerguo.course.api.CourseProcessApi;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.home.moudle.CourseEntity;
import com.zenlazo.yixiaoerguo.video.moudle.ProcessEntity;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

class CourseProcessCallback implements CourseProcessApi.ProcessCallback {
    final CourseListObserver observer;
    /**
     * Holds the CourseEntity.ListBean items from the observer; it is declared as a raw List and
     * assigned to a typed list further down.
     */
    final List listBeans;
    final MyCourseView view;
    final boolean isEnd;

    CourseProcessCallback(CourseListObserver observer, List listBeans, MyCourseView view, boolean isEnd) {
        this.observer = observer;
        this.listBeans = listBeans;
        this.view = view;
        this.isEnd = isEnd;
    }

    @Override
    public void onResult(BaseEntity<ProcessEntity> data) {
        if (data == null || data.getObjectData(ProcessEntity.class) == null) {
            observer.presenter.dispatchCourses(view, observer.isRefresh, isEnd, listBeans);
            return;
        }
        // 课程 id -> 学习进度
        HashMap<String, Double> map = new HashMap<>();
        ProcessEntity processEntity = data.getObjectData(ProcessEntity.class);
        List<ProcessEntity.ProcessListBean> processList = processEntity.getProcessList();
        // A null progress list is treated as empty, so every course gets 0.
        if (processList == null) processList = Collections.emptyList();
        for (ProcessEntity.ProcessListBean item : processList) {
            if (item == null) {
                continue;
            }
            // If an id appears twice, the later entry's progress wins.
            map.put(item.getId(), item.getProcess());
        }
        List<CourseEntity.ListBean> temp = listBeans;
        for (CourseEntity.ListBean item : temp) {
            if (item == null) {
                continue;
            }
            // The id is turned into a string to match the map keys, e.g. id 42 looks up "42".
            Double aDouble = map.get("" + item.getId());
            // Items are updated in place, so the observer's list objects carry the progress too.
            item.setLearnProcess(aDouble == null ? 0 : aDouble);
        }
        observer.presenter.dispatchCourses(view, observer.isRefresh, isEnd, temp);
    }
}
