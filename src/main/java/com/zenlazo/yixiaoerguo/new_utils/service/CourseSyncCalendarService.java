/*
 * Runs as an IntentService that writes course reminders into the device calendar or removes them,
 * chosen by a task-type string extra. onHandleIntent reads the extras and dispatches to
 * syncCalendarEvents or cancelCalendarSync. Each of these does its calendar and preference work on
 * an Rx io thread, then sets the sync flag in UserPrefs again on the main thread once the work
 * emits true. Each shows a toast instead when the calendar check takes the other branch.
 */
package com.zenlazo.yixiaoerguo.new_utils.service;

import android.app.IntentService;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.zenlazo.yixiaoerguo.global.ScApplication;
import com.zenlazo.yixiaoerguo.new_beans.CourseCalendarEntity;
import com.zenlazo.yixiaoerguo.utils.CalendarHelper;
import com.zenlazo.yixiaoerguo.utils.LogUtils;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;
import com.zenlazo.yixiaoerguo.utils.UserPrefs;

import java.io.Serializable;
import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class CourseSyncCalendarService extends IntentService {
    /**
     * Values of TASK_TYPE_EXTRA select the task in onHandleIntent. For TASK_DO_SYNC,
     * EXTRA_COURSE_DATA must hold a serializable ArrayList of CourseCalendarEntity.
     */
    public static final String TASK_TYPE_EXTRA = "taskType";
    public static final String TASK_DO_SYNC = "doSync";
    public static final String TASK_CANCEL_SYNC = "cancelSync";
    public static final String EXTRA_COURSE_DATA = "courseData";

    @SuppressWarnings("unused")
    private static final String TAG = CourseSyncCalendarService.class.getSimpleName();

    public CourseSyncCalendarService(String name) {
        super(name);
    }

    @SuppressWarnings("unused")
    public CourseSyncCalendarService() {
        super(CourseSyncCalendarService.class.getSimpleName());
    }

    /**
     * 关闭日历同步
     */
    public void cancelCalendarSync() {
        if (!CalendarHelper.canQueryEvents(ScApplication.getAppContext())) {
            //删除之前的全部上课日历提醒
            Observable.create(new Observable.OnSubscribe<Boolean>() {
                @Override
                public void call(Subscriber<? super Boolean> subscriber) {
                    // The sync flag is cleared before deleting and again on the main thread after
                    // onNext, so it already reads false while deletion is still running.
                    UserPrefs.setSyncSystemCalendar(false);
                    CalendarHelper.deleteEvents(ScApplication.getAppContext(), true);
                    subscriber.onNext(true);
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean aBoolean) {
                    if (aBoolean) {
                        UserPrefs.setSyncSystemCalendar(false);
                    }
                }
            });
        } else {
            ToastUtils2.show("未被授予日历权限、请去手动开启");
        }
    }

    /**
     * 同步提示事件到观念自带日历
     */
    public void syncCalendarEvents(final ArrayList<CourseCalendarEntity> courseCalendarEntities) {
        if (!CalendarHelper.canQueryEvents(ScApplication.getAppContext())) {
            // Calendar writes run on Schedulers.io and the subscriber runs on the main thread. The
            // method returns as soon as the work is subscribed.
            Observable.create(new Observable.OnSubscribe<Boolean>() {
                @Override
                public void call(Subscriber<? super Boolean> subscriber) {
                    LogUtils.debug("测试 执行删除此刻之后的日历数据");
                    CalendarHelper.deleteEvents(ScApplication.getAppContext(), false);
                    UserPrefs.setSyncSystemCalendar(true);
                    UserPrefs.saveSyncCalendarTime();
                    // Null entries are skipped, and the rest are inserted one by one in list
                    // order.
                    for (CourseCalendarEntity entity : courseCalendarEntities) {
                        if (entity != null) {
                            String title = entity.getName();
                            String description = entity.getRemark();
                            long beginTime = entity.getStartTime();
                            long endTime = entity.getEndTime();
                            // Integer division by 60: an earlyNotice of 600 gives 10, and 90 gives
                            // 1 because the long quotient is truncated before the int cast.
                            int earlyNotice = (int) (entity.getEarlyNotice() / 60);
                            LogUtils.debug("测试 执行插入单条日历数据");
                            CalendarHelper.addEvent(ScApplication.getAppContext(), title,
                                    description, beginTime, endTime, earlyNotice);
                        }
                    }
                    // onNext fires only once every entry has been added, and no onCompleted is
                    // sent.
                    subscriber.onNext(true);
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Boolean>() {
                @Override
                public void call(Boolean aBoolean) {
                    if (aBoolean) {
                        UserPrefs.setSyncSystemCalendar(true);
                    }
                }
            });
        } else {
            ToastUtils2.show("未被授予日历权限、请去手动开启");
        }
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // A missing type yields the empty default, which matches neither case, so the
                // intent is ignored.
                String intentStr = bundle.getString(TASK_TYPE_EXTRA, "");
                switch (intentStr) {
                    case TASK_DO_SYNC:
                        Serializable serializable = bundle.getSerializable(EXTRA_COURSE_DATA);
                        // The instanceof check rejects a missing or non-list extra, but the
                        // elements are not checked. A list holding other types fails with
                        // ClassCastException in the insert loop.
                        if (serializable instanceof ArrayList) {
                            syncCalendarEvents((ArrayList<CourseCalendarEntity>) serializable);
                        }
                        break;
                    case TASK_CANCEL_SYNC:
                        cancelCalendarSync();
                        break;
                }
            }
        }
    }
}
