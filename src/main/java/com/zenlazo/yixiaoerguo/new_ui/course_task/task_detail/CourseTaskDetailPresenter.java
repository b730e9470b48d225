/*
 * Fetches the data for the course task detail screen and hands it to a CourseTaskDetailView. Each
 * load method builds a request through ApiService, passes it through ResultCheckTransformer and
 * registers the subscription with the calling activity. On a non-null payload it calls a view
 * method. loadTaskDetail and loadAnswerCorrect each fill one part of the screen from their own
 * endpoint. loadHomeworkInfo fills both parts from a single homework response by converting it,
 * through the two build methods, into the same entity types the other loads deliver.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_task.task_detail;

import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;
import com.zenlazo.yixiaoerguo.mvp.ApiService;
import com.zenlazo.yixiaoerguo.mvp.presenter.MvpPresenter;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.new_beans.CorrectBean;
import com.zenlazo.yixiaoerguo.new_beans.RecordBean;
import com.zenlazo.yixiaoerguo.new_beans.ReviewBean;
import com.zenlazo.yixiaoerguo.new_beans.UpscaleHomeworkInfoBean;
import com.zenlazo.yixiaoerguo.new_beans.course_task.CourseTaskAnswerCorrectEntity;
import com.zenlazo.yixiaoerguo.new_beans.course_task.CourseTaskAnswerCorrectEntity.AssistantBean;
import com.zenlazo.yixiaoerguo.new_beans.course_task.CourseTaskAnswerCorrectEntity.CorrectAttachmentsBean;
import com.zenlazo.yixiaoerguo.new_beans.course_task.CourseTaskAnswerCorrectEntity.UserBean;
import com.zenlazo.yixiaoerguo.new_beans.course_task.CourseTaskEntity;
import com.zenlazo.yixiaoerguo.utils.LogUtils;

import java.util.HashMap;
import java.util.List;

public class CourseTaskDetailPresenter extends MvpPresenter<CourseTaskDetailView> {

    /**
     * Requests one task by id and shows it; an envelope with no object data leaves the view
     * untouched, so no callback fires.
     */
    public void loadTaskDetail(BaseActivity activity, String taskId) {
        activity.addSubscription(ApiClient.getInstance().createService(ApiService.class)
                .getCourseTaskDetail(taskId)
                .compose(ResultCheckTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<CourseTaskEntity>>(activity, true) {
                    @Override
                    public void onNext(BaseEntity<CourseTaskEntity> entity) {
                        // Both the envelope and its parsed payload must be non-null before the
                        // view is called.
                        if (entity != null && entity.getObjectData(CourseTaskEntity.class) != null) {
                            // Logs the raw data before it is shown.
                            LogUtils.log("课程任务详情" + entity.getData());
                            CourseTaskEntity objectData = entity.getObjectData(CourseTaskEntity.class);
                            getView().showTaskDetail(objectData);
                        }
                    }
                }));
    }

    /**
     * The two ids are sent as a map under the keys courseId and homeworkId; the result only
     * updates the answer-and-correction part through showAnswerCorrect.
     */
    public void loadAnswerCorrect(BaseActivity activity, String courseId, String homeworkId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("courseId", courseId);
        map.put("homeworkId", homeworkId);
        activity.addSubscription(ApiClient.getInstance().createService(ApiService.class)
                .getHomeworkAnswerCorrect(map)
                .compose(ResultCheckTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<CourseTaskAnswerCorrectEntity>>(activity, false) {
                    @Override
                    public void onNext(BaseEntity<CourseTaskAnswerCorrectEntity> entity) {
                        if (entity != null && entity.getObjectData(CourseTaskAnswerCorrectEntity.class) != null) {
                            CourseTaskAnswerCorrectEntity objectData = entity.getObjectData(CourseTaskAnswerCorrectEntity.class);
                            getView().showAnswerCorrect(objectData);
                        }
                    }
                }));
    }

    /**
     * The homework id goes under the key id. One response drives two view calls from the same
     * onNext: task detail first, then the answer-and-correction part.
     */
    public void loadHomeworkInfo(BaseActivity activity, String homeworkId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", homeworkId);
        activity.addSubscription(ApiClient.getInstance().createService(ApiService.class)
                .getUpscaleHomeworkInfo(map)
                .compose(ResultCheckTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<UpscaleHomeworkInfoBean>>(activity, true) {
                    @Override
                    public void onNext(BaseEntity<UpscaleHomeworkInfoBean> entity) {
                        if (entity != null && entity.getObjectData(UpscaleHomeworkInfoBean.class) != null) {
                            UpscaleHomeworkInfoBean objectData = entity.getObjectData(UpscaleHomeworkInfoBean.class);
                            //加工成任务详情需要的实体
                            CourseTaskEntity taskEntity = buildTaskEntity(objectData);
                            getView().showTaskDetail(taskEntity);
                            //加工成回复详情需要的实体
                            CourseTaskAnswerCorrectEntity correctEntity = buildCorrectEntity(objectData);
                            getView().showAnswerCorrect(correctEntity);
                        }
                    }
                }));
    }

    /**
     * Maps the review's record onto the answer fields and the review's correct onto the assistant
     * and correction fields of one entity.
     */
    private CourseTaskAnswerCorrectEntity buildCorrectEntity(UpscaleHomeworkInfoBean bean) {
        CourseTaskAnswerCorrectEntity entity = new CourseTaskAnswerCorrectEntity();
        // Defaults stand whenever a level is missing: times 0, texts empty strings, user,
        // assistant and lists null. Example: a review with a record but no correct yields the
        // record's answer data with correctTime 0, correctContent empty and null correction images
        // and attachments.
        UserBean user = null;
        long answerTime = 0;
        String answerContent = "";
        List<String> answerImageUrls = null;
        AssistantBean assistant = null;
        long correctTime = 0;
        String correctContent = "";
        List<String> correctImageUrls = null;
        List<CorrectAttachmentsBean> attachments = null;
        // Each level is null-checked before descending, so a null bean, review, record or correct
        // never throws here.
        if (bean != null) {
            ReviewBean review = bean.getReview();
            if (review != null) {
                RecordBean record = review.getRecord();
                if (record != null) {
                    user = record.getUser();
                    answerTime = record.getCreated();
                    answerContent = record.getContent();
                    answerImageUrls = record.getImageUrls();
                }

                CorrectBean correct = review.getCorrect();
                if (correct != null) {
                    assistant = correct.getAssistant();
                    correctTime = correct.getCreated();
                    correctContent = correct.getContent();
                    correctImageUrls = correct.getImageUrls();
                    attachments = correct.getAttachments();
                }
            }
        }
        // Every setter is called, so the returned entity carries either the values found or the
        // defaults.
        entity.setUser(user);
        entity.setAnswerTime(answerTime);
        entity.setAnswerContent(answerContent);
        entity.setAnswerImageUrls(answerImageUrls);
        entity.setAssistant(assistant);
        entity.setCorrectTime(correctTime);
        entity.setCorrectContent(correctContent);
        entity.setCorrectImageUrls(correctImageUrls);
        entity.setCorrectAttachments(attachments);
        return entity;
    }

    /**
     * Builds the task part from the top-level name plus the review's reviewContent and
     * reviewImageUrls, defaulting to empty strings and a null list.
     */
    private CourseTaskEntity buildTaskEntity(UpscaleHomeworkInfoBean bean) {
        CourseTaskEntity entity = new CourseTaskEntity();
        String name = "";
        String describe = "";
        List<String> imageUrls = null;
        if (bean != null) {
            name = bean.getName();
            ReviewBean review = bean.getReview();
            if (review != null) {
                describe = review.getReviewContent();
                imageUrls = review.getReviewImageUrls();
            }
        }
        entity.setName(name);
        entity.setDescribe(describe);
        entity.setImageUrls(imageUrls);
        // imageLimit is set only when present, so a missing limit leaves CourseTaskEntity's own
        // default in place instead of overwriting it with null.
        if (bean != null && bean.getImageLimit() != null) {
            entity.setImageLimit(bean.getImageLimit());
        }
        return entity;
    }

    /**
     * Copies six fields of a task attachment into a correction attachment; attachment must be
     * non-null, since its getters are called directly.
     */
    public CorrectAttachmentsBean toCorrectAttachment(CourseTaskEntity.Attachment attachment) {
        CorrectAttachmentsBean bean = new CorrectAttachmentsBean();
        bean.setExt(attachment.getExt());
        bean.setFileSize(attachment.getFileSize());
        bean.setId(attachment.getId());
        bean.setName(attachment.getName());
        bean.setUrl(attachment.getUrl());
        bean.setExtType(attachment.getExtType());
        return bean;
    }
}
