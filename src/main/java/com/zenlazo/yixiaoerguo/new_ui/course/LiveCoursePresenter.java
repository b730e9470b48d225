/*
 * Drives the live-course screen: each load method sends one request through ApiClient, registers
 * the subscription on the given BaseActivity, and hands the parsed result to the CourseView from
 * getView2(). When a response lacks data, it falls back to empty or null calls. The filter-choices
 * response is kept in classifyResponse so getFilterData can rebuild the status-then-subject filter
 * map later without another request, reading selection flags from ChoiceCache each time. firstLoad
 * lets the view tell the first calendar response from later ones. The two converters copy response
 * entries into a single CalendarCourses group for multi-item lists.
 */
package com.zenlazo.yixiaoerguo.new_ui.course;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.zenlazo.yixiaoerguo.api5.ApiService;
import com.zenlazo.yixiaoerguo.di.ChoiceCache;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.mvp.CourseService;
import com.zenlazo.yixiaoerguo.mvp.presenter.BasePresenter;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;
import com.zenlazo.yixiaoerguo.new_beans.NSectionsData;
import com.zenlazo.yixiaoerguo.new_beans.SectionRecordBean;
import com.zenlazo.yixiaoerguo.new_enum.ChoiceStatus;
import com.zenlazo.yixiaoerguo.new_enum.ChoiceType;
import com.zenlazo.yixiaoerguo.new_enum.ViewType;
import com.zenlazo.yixiaoerguo.new_ui.classify.ChoiceItem;
import com.zenlazo.yixiaoerguo.new_ui.classify.ChoiceResponse;
import com.zenlazo.yixiaoerguo.new_ui.classify.ClassifyEntry;
import com.zenlazo.yixiaoerguo.new_ui.classify.ClassifyItem;
import com.zenlazo.yixiaoerguo.new_ui.course.data.CalendarCourses;
import com.zenlazo.yixiaoerguo.new_ui.course.data.ListBean;
import com.zenlazo.yixiaoerguo.new_utils.EventStatistics;
import com.zenlazo.yixiaoerguo.utils.DateUtils2;
import com.zenlazo.yixiaoerguo.utils.ListUtils;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;
import com.zenlazo.yixiaoerguo.video.moudle.CalendarEntity;
import com.zenlazo.yixiaoerguo.video.moudle.LiveCourseEntity;
import com.zenlazo.yixiaoerguo.video.moudle.SuitableLiveBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

public class LiveCoursePresenter extends BasePresenter<CourseView> {

    /**
     * Last filter-choices response, stored by loadClassifyFilters before it is parsed; null until
     * that request succeeds, which makes getFilterData return null.
     */
    private BaseEntity<ChoiceResponse> classifyResponse;
    /**
     * Stays true until the first calendar response with data reaches the view, then is false for
     * the rest of this presenter's life.
     */
    private boolean firstLoad=true;
    /**
     * Copies the id and name of each category into the data.ListBean form; callers check
     * getCourse() for null beforehand, and the category list must be non-null because it is
     * iterated directly.
     */
    private List<ListBean.CourseBean.categoryBean> convertCategories(LiveCourseEntity.ListBean bean) {
        List<LiveCourseEntity.ListBean.CourseBean.categoryBean> categories = bean.getCourse().getCategories();
        List<ListBean.CourseBean.categoryBean> categoryBeans = new ArrayList<>();
        for (LiveCourseEntity.ListBean.CourseBean.categoryBean categoryBean : categories) {
            ListBean.CourseBean.categoryBean convertedCategory = new ListBean.CourseBean.categoryBean();
            convertedCategory.setId(categoryBean.getId());
            convertedCategory.setName(categoryBean.getName());
            categoryBeans.add(convertedCategory);
        }
        return categoryBeans;
    }

    /**
     * 构建学科筛选项
     */
    private void buildCourseFilters(List<ClassifyEntry> classifyEntries, LinkedHashMap<ChoiceType, List<ChoiceItem>> result) {
        // Group order is fixed: the 学科 title row, then a synthetic 全部 item whose id is
        // ChoiceStatus.ALL.name(), then one item per usable entry.
        List<ChoiceItem> types = new ArrayList<>();
        // The title row carries no ClassifyItem and is never checked.
        types.add(new ChoiceItem(ViewType.TITLE, "学科", null, false, ChoiceType.COURSE));
        // 构造"全部"选项
        ClassifyItem allCourse = new ClassifyItem();
        allCourse.setName(ChoiceStatus.ALL.getStatus());
        allCourse.setId(ChoiceStatus.ALL.name());
        // 全部 is checked only when ChoiceCache's selected id equals the ALL enum name, so a cache
        // holding a real subject id leaves it unchecked.
        types.add(new ChoiceItem(ViewType.ITEM, null, allCourse,
                ChoiceStatus.ALL.name().equals(ChoiceCache.INSTANCE.getSelectedId()), ChoiceType.COURSE));
        for (int i = 0; i < classifyEntries.size(); i++) {
            ClassifyItem type = classifyEntries.get(i);
            // Null entries are skipped, and so are entries whose id ListUtils reports as empty;
            // the id, not the display name, is the match key.
            if (type == null) continue;
            String name = type.getId();
            if (!ListUtils.isEmpty(name)) {
                ChoiceItem item;
                // An entry is checked when its id equals the cached selected id; with cached id
                // "12" and entries "7" and "12", only the second is checked, and duplicate ids
                // would all be checked.
                if (name.equals(ChoiceCache.INSTANCE.getSelectedId())) {
                    item = new ChoiceItem(ViewType.ITEM, null, type, true, ChoiceType.COURSE);
                } else {
                    item = new ChoiceItem(ViewType.ITEM, null, type, false, ChoiceType.COURSE);
                }
                types.add(item);
            }
        }
        result.put(ChoiceType.COURSE, types);
    }

    /**
     * 构建状态筛选项
     */
    private void buildStatusFilters(LinkedHashMap<ChoiceType, List<ChoiceItem>> result) {
        // Status options are fixed rather than taken from the response: title 状态, then ALL,
        // UNSTART and ING, each using the enum name as id and getStatus() as the shown text.
        List<ChoiceItem> grades = new ArrayList<>();
        grades.add(new ChoiceItem(ViewType.TITLE, "状态", null, false, ChoiceType.STATUS));
        // "全部"选项
        ClassifyItem allGrade = new ClassifyItem();
        allGrade.setName(ChoiceStatus.ALL.getStatus());
        allGrade.setId(ChoiceStatus.ALL.name());
        // Each status item is checked when ChoiceCache's selected status equals its enum name, so
        // at most one of the three can be checked.
        grades.add(new ChoiceItem(ViewType.ITEM, null, allGrade,
                ChoiceStatus.ALL.name().equals(ChoiceCache.INSTANCE.getSelectedStatus()), ChoiceType.STATUS));
        // 未开课
        ClassifyItem unstartGrade = new ClassifyItem();
        unstartGrade.setName(ChoiceStatus.UNSTART.getStatus());
        unstartGrade.setId(ChoiceStatus.UNSTART.name());
        grades.add(new ChoiceItem(ViewType.ITEM, null, unstartGrade,
                ChoiceStatus.UNSTART.name().equals(ChoiceCache.INSTANCE.getSelectedStatus()), ChoiceType.STATUS));
        // 进行中
        ClassifyItem ingGrade = new ClassifyItem();
        ingGrade.setName(ChoiceStatus.ING.getStatus());
        ingGrade.setId(ChoiceStatus.ING.name());
        grades.add(new ChoiceItem(ViewType.ITEM, null, ingGrade,
                ChoiceStatus.ING.name().equals(ChoiceCache.INSTANCE.getSelectedStatus()), ChoiceType.STATUS));
        result.put(ChoiceType.STATUS, grades);
    }

    /**
     * 获取缓存的筛选数据
     */
    public LinkedHashMap<ChoiceType, List<ChoiceItem>> getFilterData() {
        // Rebuilds from the cached response on every call so checked flags follow the current
        // ChoiceCache selection; returns null when nothing is cached, the payload does not parse,
        // or it has no entries, and callers must handle that.
        if (classifyResponse != null) {
            ChoiceResponse choiceResponse = classifyResponse.getObjectData(ChoiceResponse.class);
            if (choiceResponse != null) {
                List<ClassifyEntry> classifyEntries = choiceResponse.getClassifyEntries();
                if (!ListUtils.isEmpty(classifyEntries)) {
                    return buildFilterMap(classifyEntries);
                }
            }
        }
        return null;
    }

    //转换现有课程数据
    public List<MultiItemEntity> convertLiveCourses(LiveCourseEntity courseList) {
        // Always returns a one-element list: a single CalendarCourses group holding every
        // converted entry, or an empty group when the source list is empty.
        List<MultiItemEntity> result = new ArrayList<>();
        CalendarCourses itemCourses = new CalendarCourses();
        List<ListBean> courses = new ArrayList<>();
        // Inside the loop the variable named ListBean is the source LiveCourseEntity.ListBean in
        // method calls, while ListBean in type positions still means the data.ListBean class being
        // built; getList() must be non-null.
        for (LiveCourseEntity.ListBean ListBean : courseList.getList()) {
            ListBean course = new ListBean();
            if (ListBean.getTeacher() != null) {
                ListBean.TeacherBean teacherBean = new ListBean.TeacherBean();
                teacherBean.setName(ListBean.getTeacher().getName());
                teacherBean.setAvatarImageUrl(ListBean.getTeacher().getAvatarImageUrl());
                course.setTeacher(teacherBean);
            }
            // Teacher and course sub-objects are copied only when present, so the converted entry
            // leaves them null otherwise.
            if (ListBean.getCourse() != null) {
                ListBean.CourseBean courseBean = new ListBean.CourseBean();
                courseBean.setId(ListBean.getCourse().getId());
                courseBean.setImage(ListBean.getCourse().getImage());
                courseBean.setName(ListBean.getCourse().getName());
                List<ListBean.CourseBean.categoryBean> categoryBeans = convertCategories(ListBean);
                courseBean.setCategories(categoryBeans);
                course.setCourse(courseBean);
            }
            // Scalar fields are copied for every entry whether or not a teacher or course exists.
            course.setId(ListBean.getId());
            course.setName(ListBean.getName());
            course.setCanTry(ListBean.isCanTry());
            course.setType(ListBean.getType());
            course.setEndTime(ListBean.getEndTime());
            course.setStartTime(ListBean.getStartTime());
            course.setPlateType(ListBean.getPlateType());
            course.setState(ListBean.getState());
            courses.add(course);
        }

        // The same list instance backs both list and subItems, so changing one changes the other.
        itemCourses.setList(courses);
        itemCourses.setSubItems(courses);
        result.add(itemCourses);
        return result;
    }

    //转换适合的课程数据
    public List<MultiItemEntity> convertSuitableCourses(SuitableLiveBean suitableLive) {
        // Same field-for-field mapping as convertLiveCourses, but read from getSections(); a
        // change to one mapping needs the same change in the other to keep both list sources
        // consistent.
        List<MultiItemEntity> result = new ArrayList<>();
        CalendarCourses itemCourses = new CalendarCourses();
        List<ListBean> courses = new ArrayList<>();
        for (LiveCourseEntity.ListBean sections : suitableLive.getSections()) {
            ListBean course = new ListBean();
            if (sections.getTeacher() != null) {
                ListBean.TeacherBean teacherBean = new ListBean.TeacherBean();
                teacherBean.setName(sections.getTeacher().getName());
                teacherBean.setAvatarImageUrl(sections.getTeacher().getAvatarImageUrl());
                course.setTeacher(teacherBean);
            }
            if (sections.getCourse() != null) {
                ListBean.CourseBean courseBean = new ListBean.CourseBean();
                courseBean.setId(sections.getCourse().getId());
                courseBean.setImage(sections.getCourse().getImage());
                courseBean.setName(sections.getCourse().getName());
                List<ListBean.CourseBean.categoryBean> categoryBeans = convertCategories(sections);
                courseBean.setCategories(categoryBeans);
                course.setCourse(courseBean);
            }
            course.setId(sections.getId());
            course.setName(sections.getName());
            course.setCanTry(sections.isCanTry());
            course.setType(sections.getType());
            course.setEndTime(sections.getEndTime());
            course.setStartTime(sections.getStartTime());
            course.setPlateType(sections.getPlateType());
            course.setState(sections.getState());
            courses.add(course);
        }
        itemCourses.setList(courses);
        itemCourses.setSubItems(courses);
        result.add(itemCourses);
        return result;
    }

    /**
     * 构建筛选映射表：状态 → 学科
     */
    public LinkedHashMap<ChoiceType, List<ChoiceItem>> buildFilterMap(List<ClassifyEntry> classifyEntries) {
        // LinkedHashMap keeps insertion order, so iterating the map yields STATUS before COURSE;
        // with three subject entries the STATUS list has four items and the COURSE list five.
        LinkedHashMap<ChoiceType, List<ChoiceItem>> result = new LinkedHashMap<>();

        // 状态选项
        buildStatusFilters(result);
        // 学科选项
        buildCourseFilters(classifyEntries, result);
        return result;
    }

    // 跳转到课节
    public void jumpToSection(BaseActivity sourceContext, LiveCourseEntity.ListBean entity) {
        // A null entity is ignored silently; a null id shows a toast; otherwise the section is
        // opened with 听课日历下方入口 as the source label.
        if (entity != null) {
            String sectionId = entity.getId();
            if (sectionId != null) {
                EventStatistics.INSTANCE.openSection(sourceContext, sectionId, "听课日历下方入口");
            } else {
                ToastUtils2.showToast("sectionId数据为空");
            }
        }
    }

    //加载最近课程
    public void loadSectionRecord(BaseActivity sourceContext) {
        // The records request carries no parameters.
        HashMap<String, Object> params = new HashMap<>();
        sourceContext.addSubscription(ApiClient.getInstance()
                .createService(CourseService.class)
                .getSectionRecords(params)
                .compose(ResultCheckTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<SectionRecordBean>>(sourceContext, false) {
                    @Override
                    public void onNext(BaseEntity<SectionRecordBean> stringBaseEntity) {
                        // Only the first record is shown; a missing payload or an empty list both
                        // call showSectionRecord(null), so the view must accept null.
                        SectionRecordBean sectionRecordBean = stringBaseEntity.getObjectData(SectionRecordBean.class);
                        if (sectionRecordBean != null) {
                            if (sectionRecordBean.getSectionRecords() != null
                                    && sectionRecordBean.getSectionRecords().size() > 0) {
                                List<NSectionsData> sectionRecords =
                                        sectionRecordBean.getSectionRecords();
                                NSectionsData item = sectionRecords.get(0);
                                getView2().showSectionRecord(item);
                            } else {
                                getView2().showSectionRecord(null);
                            }
                        } else {
                            getView2().showSectionRecord(null);
                        }
                    }
                }));

    }

    //加载课程日期
    public void loadCalendarDates(BaseActivity sourceContext,int year,int month) {
        HashMap<String, Object> params = new HashMap<>();
        // month is written unpadded into the string with day 01, so month 3 gives "<year>-3-01
        // 00:00:00"; the end bound is the same moment one month later, and both are sent as epoch
        // milliseconds.
        String dateString=year+"-"+month+"-01 00:00:00";
        String addEndTime = DateUtils2.addMonthsToDate(dateString, "yyyy-MM-dd HH:mm:ss", 1);
        long startTimeMillis = DateUtils2.parseToMillis(dateString, "yyyy-MM-dd HH:mm:ss");
        long endTimeMillis = DateUtils2.parseToMillis(addEndTime, "yyyy-MM-dd HH:mm:ss");
        params.put("startTime", startTimeMillis);
        params.put("endTime", endTimeMillis);

        sourceContext.addSubscription(ApiClient.getInstance().createService(ApiService.class)
                .getCalendar(params)
                .compose(ResultCheckTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<CalendarEntity>>(sourceContext, false) {
                    // hideLoading runs on both completion and error so the loading indicator is
                    // dismissed either way; super is called first to keep ApiSubscriber's own
                    // handling.
                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        getView2().hideLoading();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        getView2().hideLoading();
                    }

                    @Override
                    public void onNext(BaseEntity<CalendarEntity> stringBaseEntity) {
                        // When the array payload is null nothing reaches the view and firstLoad
                        // stays true; null entries are skipped and each date is cut to day
                        // precision, with duplicates kept.
                        if (stringBaseEntity != null && stringBaseEntity.getArrayData(CalendarEntity.class) != null){
                            List<String> dateList=new ArrayList<>();
                            List<CalendarEntity> arrayData = stringBaseEntity.getArrayData(CalendarEntity.class);
                            for (CalendarEntity calendarEntity : arrayData) {
                                if (calendarEntity!=null){
                                    String time = DateUtils2.formatTimestamp(calendarEntity.getDate(), "yyyy-MM-dd");
                                    dateList.add(time);
                                }
                            }
                            getView2().showCalendarDates(dateList,firstLoad);
                            // Cleared only after the view has received the dates, so the first
                            // delivered month is the one flagged as first load.
                            firstLoad=false;
                        }
                    }
                }));
    }

    // 加载筛选数据
    public void loadClassifyFilters(BaseActivity sourceContext, boolean isEarlyEdu) {
        sourceContext.addSubscription(ApiClient.getInstance()
                .createService(CourseService.class)
                .getClassifyChoices()
                .compose(ResultCheckTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<ChoiceResponse>>(sourceContext, false) {
                    @Override
                    public void onNext(BaseEntity<ChoiceResponse> response) {
                        // 缓存完整响应，供 getFilterData() 使用
                        classifyResponse = response;
                        // The response is cached even when it has no entries, but the view is
                        // updated only when entries exist; isEarlyEdu is passed through unchanged.
                        ChoiceResponse choiceResponse = response.getObjectData(ChoiceResponse.class);
                        if (choiceResponse != null) {
                            List<ClassifyEntry> classifyEntries = choiceResponse.getClassifyEntries();
                            if (!ListUtils.isEmpty(classifyEntries)) {
                                LinkedHashMap<ChoiceType, List<ChoiceItem>> filterMap = buildFilterMap(classifyEntries);
                                getView2().showFilters(filterMap,isEarlyEdu);
                            }
                        }
                    }
                }));
    }

    //加载课程列表数据
    public void loadLiveCourses(BaseActivity sourceContext, HashMap<String, Object> currentParams) {
        sourceContext.addSubscription(ApiClient.getInstance()
                .createService(ApiService.class)
                .getCurrentLiveSections(currentParams)
                .compose(ResultCheckTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<LiveCourseEntity>>(sourceContext, false) {
                    @Override
                    public void onNext(BaseEntity<LiveCourseEntity> response) {
                        // The view is read once per response; a null response, a missing payload
                        // or an empty list all end in showEmpty.
                        CourseView courseView = getView2();
                        if (response != null && response.getObjectData(LiveCourseEntity.class) != null) {
                            List<LiveCourseEntity.ListBean> list = response.getObjectData(LiveCourseEntity.class).getList();
                            LiveCourseEntity listBean = response.getObjectData(LiveCourseEntity.class);
                            if (!ListUtils.isEmpty(list)) {
                                // The plain list passes isSuitable false with sum 0.
                                courseView.showCourses(false, list,0);
                            } else {
                                courseView.showEmpty();
                            }
                        } else {
                            courseView.showEmpty();
                        }
                    }
                }));
    }

    //加载适合的课程数据
    public void loadSuitableCourses(BaseActivity sourceContext) {
        HashMap<String, Object> otherParams = new HashMap<>();
        // Suitable courses are requested for the current time, with current set to true.
        otherParams.put("current",true);
        otherParams.put("date",DateUtils2.now());
        sourceContext.addSubscription(ApiClient.getInstance()
                .createService(CourseService.class)
                .getSuitableLiveCourses(otherParams)
                .compose(ResultCheckTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<SuitableLiveBean>>(sourceContext, false) {
                    @Override
                    public void onNext(BaseEntity<SuitableLiveBean> response) {
                        CourseView courseView = getView2();
                        if (response != null && response.getObjectData(SuitableLiveBean.class) != null) {
                            SuitableLiveBean suitableLiveBean = response.getObjectData(SuitableLiveBean.class);
                            // total from the response is forwarded as sum independently of
                            // sections; an empty sections list still shows the empty state even
                            // when total is non-zero.
                            int total = suitableLiveBean.getTotal();
                            List<LiveCourseEntity.ListBean> sections = suitableLiveBean.getSections();
                            if (!ListUtils.isEmpty(sections)) {
                                courseView.showCourses(true, sections,total);
                            } else {
                                courseView.showEmpty();
                            }
                        } else {
                            courseView.showEmpty();
                        }
                    }
                }));
    }

}
