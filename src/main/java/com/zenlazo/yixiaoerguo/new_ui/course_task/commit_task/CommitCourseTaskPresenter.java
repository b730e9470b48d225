/*
 * Drives the course task commit screen. It loads a task and any earlier answer from the server,
 * lets the user pick or photograph images, compresses them, and submits or updates the answer,
 * reporting each result through CommitCourseTaskView. Network calls are added to the activity's
 * subscriptions and report back through ApiSubscriber callbacks. State carries across calls:
 * loadHomeworkInfo stores the record id that updateAnswer sends, and openCamera stores the photo
 * file that compressAndUpload reads for REQUEST_TAKE_PHOTO, so those calls must come first.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_task.commit_task;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.zenlazo.yixiaoerguo.Constants;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.mvp.ApiService;
import com.zenlazo.yixiaoerguo.mvp.presenter.MvpPresenter;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.RequestBodyFactory;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;
import com.zenlazo.yixiaoerguo.new_beans.RecordBean;
import com.zenlazo.yixiaoerguo.new_beans.ReviewBean;
import com.zenlazo.yixiaoerguo.new_beans.UpscaleHomeworkInfoBean;
import com.zenlazo.yixiaoerguo.new_beans.course_task.CourseTaskAnswerCorrectEntity;
import com.zenlazo.yixiaoerguo.new_beans.course_task.CourseTaskEntity;
import com.zenlazo.yixiaoerguo.new_utils.permission.PermissionHelper;
import com.zenlazo.yixiaoerguo.utils.FileStorageUtils;
import com.zenlazo.yixiaoerguo.utils.FileUtils2;
import com.zenlazo.yixiaoerguo.utils.LogUtils;
import com.zenlazo.yixiaoerguo.utils.PhotoPicker;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class CommitCourseTaskPresenter extends MvpPresenter<CommitCourseTaskView> {
    /**
     * Set only by prepareCameraFile, so it stays null until the camera flow has run.
     * compressAndUpload loads it when given REQUEST_TAKE_PHOTO.
     */
    private File photoFile = null;

    /**
     * Request codes the caller passes back to compressAndUpload to choose between a picked file
     * path and the camera file.
     */
    public static final int REQUEST_PICK_IMAGE = 1001;

    public static final int REQUEST_TAKE_PHOTO = 1002;

    /**
     * Starts empty and is replaced only when toAnswerCorrectEntity finds a saved record, so
     * updateAnswer depends on loadHomeworkInfo having succeeded first.
     */
    private String recordId = "";

    private String filePath;

    /**
     * Builds the Luban output folder under the external cache path and creates it before
     * returning, so compression has a directory to write into.
     */
    private String getCompressDir(Context context) {
        String dir = FileStorageUtils.getExternalCachePath(context) + "/luban/";
        FileUtils2.createDirs(dir);
        return dir;
    }

    /**
     * Returns Unit as null so it can serve as the body of the Kotlin permission callback. It
     * stores the File returned by PhotoPicker.capturePhotoToUri for compressAndUpload.
     */
    private Unit prepareCameraFile(Activity activity) {
        photoFile = PhotoPicker.capturePhotoToUri(activity);
        return null;
    }

    /**
     * Sends the answer map as a JSON body to the homework submit endpoint. The response passes
     * through ResultCheckTransformer before onNext logs it and tells the view the submit
     * succeeded.
     */
    public void submitAnswer(BaseActivity activity, HashMap<String, Object> paramsMap) {
        activity.addSubscription(ApiClient.getInstance().createService(ApiService.class)
                .submitHomeworkAnswer(RequestBodyFactory.mapJsonBody(paramsMap))
                .compose(ResultCheckTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<Object>>(activity, true) {
                    @Override
                    public void onNext(BaseEntity<Object> entity) {
                        LogUtils.log("高端服务--提交回答" + entity.getData());
                        getView().onSubmitSuccess();
                    }
                })
        );
    }

    /**
     * Same flow as submitAnswer, but recordId goes into the request, so it targets the record
     * stored by the last successful loadHomeworkInfo.
     */
    public void updateAnswer(BaseActivity activity, HashMap<String, Object> paramsMap) {
        activity.addSubscription(ApiClient.getInstance().createService(ApiService.class)
                .updateHomeworkAnswer(recordId, RequestBodyFactory.mapJsonBody(paramsMap))
                .compose(ResultCheckTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<Object>>(activity, true) {
                    @Override
                    public void onNext(BaseEntity<Object> entity) {
                        // The base onNext runs first, then the log line and the view callback.
                        super.onNext(entity);
                        LogUtils.log("高端服务--更新提交回答" + entity.getData());
                        getView().onSubmitSuccess();
                    }

                    // Overridden with an empty body, so the base class's completion handling does
                    // not run for this request.
                    @Override
                    public void onCompleted() {

                    }
                })
        );
    }

    /**
     * The picker is opened from the permission callback rather than directly, so it runs under
     * PermissionHelper's storage permission request.
     */
    public void openGallery(Activity activity) {
        PermissionHelper.INSTANCE.requestPermission(Constants.STORAGE_PERMISSION_KEY, (BaseActivity) activity, PermissionHelper.INSTANCE.getStoragePermissions(), () -> {
            PhotoPicker.pickImage(activity);
            return null;
        });
    }

    /**
     * Camera capture goes through prepareCameraFile inside the permission callback, so photoFile
     * is set there and not before permission handling.
     */
    public void openCamera(Activity activity) {
        PermissionHelper.INSTANCE.requestPermission(Constants.CAMERA_PERMISSION_KEY, (BaseActivity) activity, PermissionHelper.INSTANCE.getCameraPermissions(), () -> {

            return prepareCameraFile(activity);
        });
    }

    public void selectPicture() {
        getView().showSelectPictureDialog();
    }

    /**
     * Posts to the course task submit endpoint, which is separate from submitAnswer's homework
     * endpoint. Success also ends in onSubmitSuccess.
     */
    public void submitCourseTaskAnswer(BaseActivity activity, HashMap<String, Object> paramsMap) {
        activity.addSubscription(ApiClient.getInstance().createService(ApiService.class)
                .submitCourseTaskAnswer(RequestBodyFactory.mapJsonBody(paramsMap))
                .compose(ResultCheckTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<Object>>(activity, true) {
                    @Override
                    public void onNext(BaseEntity<Object> entity) {
                        LogUtils.log("提交课程作业回答" + entity.getData());
                        getView().onSubmitSuccess();
                    }
                })
        );
    }

    /**
     * Maps the review's record to the answer shown on screen. If the bean, its review or the
     * record is null, the answer is empty text with null image URLs and recordId is left
     * unchanged.
     */
    private CourseTaskAnswerCorrectEntity toAnswerCorrectEntity(UpscaleHomeworkInfoBean upscaleHomeworkInfoBean) {
        CourseTaskAnswerCorrectEntity entity = new CourseTaskAnswerCorrectEntity();
        String content = "";
        List<String> imageUrls = null;
        if (
                Objects.nonNull(upscaleHomeworkInfoBean) &&
                        Objects.nonNull(upscaleHomeworkInfoBean.getReview()) &&
                        Objects.nonNull(upscaleHomeworkInfoBean.getReview().getRecord())
        ) {
            RecordBean record = upscaleHomeworkInfoBean.getReview().getRecord();
            content = record.getContent();
            imageUrls = record.getImageUrls();
            // remembered for a later update of this answer
            recordId = record.getId();
        }
        entity.setAnswerContent(content);
        entity.setAnswerImageUrls(imageUrls);
        return entity;
    }

    /**
     * Uses the review's content and images as the task description and pictures. A null bean gives
     * an empty name and description with null images, while a bean without a review keeps its name
     * and blanks only the description and images.
     */
    private CourseTaskEntity toCourseTaskEntity(UpscaleHomeworkInfoBean upscaleHomeworkInfoBean) {
        CourseTaskEntity courseTaskEntity = new CourseTaskEntity();
        String name = "";
        String reviewContent = "";
        List<String> reviewImageUrls = null;
        if (Objects.nonNull(upscaleHomeworkInfoBean)) {
            name = upscaleHomeworkInfoBean.getName();
            ReviewBean review = upscaleHomeworkInfoBean.getReview();
            if (Objects.nonNull(review)) {
                reviewContent = review.getReviewContent();
                reviewImageUrls = review.getReviewImageUrls();
            }
        }
        courseTaskEntity.setName(name);
        courseTaskEntity.setDescribe(reviewContent);
        courseTaskEntity.setImageUrls(reviewImageUrls);
        // The image limit is copied only when present; otherwise the entity keeps whatever
        // CourseTaskEntity holds by default.
        if (Objects.nonNull(upscaleHomeworkInfoBean) && Objects.nonNull(upscaleHomeworkInfoBean.getImageLimit()))
            courseTaskEntity.setImageLimit(upscaleHomeworkInfoBean.getImageLimit());
        return courseTaskEntity;
    }

    /**
     * Copies the six attachment fields one to one. A null attachment throws a NullPointerException
     * at the first getter.
     */
    public CourseTaskAnswerCorrectEntity.CorrectAttachmentsBean toCorrectAttachment(CourseTaskEntity.Attachment attachment) {
        CourseTaskAnswerCorrectEntity.CorrectAttachmentsBean correctAttachmentsBean = new CourseTaskAnswerCorrectEntity.CorrectAttachmentsBean();
        correctAttachmentsBean.setExt(attachment.getExt());
        correctAttachmentsBean.setFileSize(attachment.getFileSize());
        correctAttachmentsBean.setId(attachment.getId());
        correctAttachmentsBean.setName(attachment.getName());
        correctAttachmentsBean.setUrl(attachment.getUrl());
        correctAttachmentsBean.setExtType(attachment.getExtType());
        return correctAttachmentsBean;
    }

    /**
     * Compresses one image and hands the result to the view through onImageCompressed. For
     * REQUEST_PICK_IMAGE picUrl is the file path; for REQUEST_TAKE_PHOTO picUrl is ignored and
     * photoFile is used; any other code loads no file at all.
     */
    public void compressAndUpload(BaseActivity activity, int requestCode, String picUrl) {
        Luban.Builder compress = Luban.with(activity);
        if (requestCode == REQUEST_PICK_IMAGE) {
            compress.load(new File(picUrl));
        } else if (requestCode == REQUEST_TAKE_PHOTO) {
            compress.load(photoFile);
        }
        compress
                .setTargetDir(getCompressDir(activity))
                .filter(new CompressionPredicate() {

                    // empty paths and GIFs are not compressed
                    @Override
                    public boolean apply(String path) {
                        if (TextUtils.isEmpty(path)) {
                            return false;
                        }
                        return !path.toLowerCase().endsWith(".gif");
                    }
                })
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Only a non-null output file reaches the view, together with its absolute
                        // path.
                        if (Objects.nonNull(file)) {
                            getView()
                                    .onImageCompressed(
                                            file.getAbsolutePath(),
                                            file
                                    );
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failure is logged and shown as a toast, and the view gets no callback
                        // in this case.
                        LogUtils.log(e);
                        ToastUtils2.show("图片压缩失败，请重试");
                    }
                }).launch();

    }

    /**
     * Queries by course id and homework id. An empty response or a missing data object returns
     * without any view callback.
     */
    public void loadCorrectAnswer(BaseActivity activity, String courseId, String homeworkId) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("courseId", courseId);
        paramsMap.put("homeworkId", homeworkId);
        activity.addSubscription(ApiClient.getInstance()
                .createService(ApiService.class)
                .getCourseTaskAnswerCorrect(paramsMap)
                .compose(ResultCheckTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<CourseTaskAnswerCorrectEntity>>(activity,false) {
                    @Override
                    public void onNext(BaseEntity<CourseTaskAnswerCorrectEntity> responseBean) {
                        if (Objects.isNull(responseBean) ||
                                Objects.isNull(responseBean.getObjectData(CourseTaskAnswerCorrectEntity.class))) {
                            return;
                        }
                        CourseTaskAnswerCorrectEntity entity =
                                responseBean.getObjectData(CourseTaskAnswerCorrectEntity.class);
                        getView().showAnswerCorrect(entity);
                    }
                })
        );

    }

    /**
     * Loads the task by homework id alone and passes it to showCourseTask. A response without data
     * is ignored.
     */
    public void loadCourseTaskDetail(BaseActivity activity, String homeworkId) {
        activity.addSubscription(ApiClient.getInstance()
                .createService(ApiService.class)
                .getCourseTaskDetail(homeworkId)
                .compose(ResultCheckTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<CourseTaskEntity>>(activity, true) {
                    @Override
                    public void onNext(BaseEntity<CourseTaskEntity> responseBean) {
                        if (Objects.isNull(responseBean) ||
                                Objects.isNull(responseBean.getObjectData(CourseTaskEntity.class))) {
                            return;
                        }
                        LogUtils.log("课程任务详情"+responseBean.getData());
                        CourseTaskEntity entity = responseBean.getObjectData(CourseTaskEntity.class);
                        getView().showCourseTask(entity);
                    }
                })
        );
    }

    /**
     * Fetches homework info by id and fills both parts of the screen from one bean. The task is
     * shown first, then the answer, and building the answer also stores recordId for updateAnswer.
     */
    public void loadHomeworkInfo(BaseActivity activity, String homeworkId) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("id", homeworkId);
        activity.addSubscription(ApiClient.getInstance()
                .createService(ApiService.class)
                .getHomeworkInfo(paramsMap)
                .compose(ResultCheckTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<UpscaleHomeworkInfoBean>>(activity, true) {
                    @Override
                    public void onError(Throwable e) {
                        // The base error handling runs before the view is told to show its load
                        // error.
                        super.onError(e);
                        getView().onLoadError();
                    }

                    @Override
                    public void onNext(BaseEntity<UpscaleHomeworkInfoBean> entity) {
                        super.onNext(entity);
                        if (Objects.isNull(entity) || Objects.isNull(entity.getObjectData(UpscaleHomeworkInfoBean.class))) {
                            return;
                        }
                        UpscaleHomeworkInfoBean upscaleHomeworkInfoBean = entity.getObjectData(UpscaleHomeworkInfoBean.class);
                        CourseTaskEntity courseTaskEntity = toCourseTaskEntity(upscaleHomeworkInfoBean);
                        getView().showCourseTask(courseTaskEntity);
                        CourseTaskAnswerCorrectEntity answerCorrectEntity = toAnswerCorrectEntity(upscaleHomeworkInfoBean);
                        getView().showAnswerCorrect(answerCorrectEntity);
                    }

                    // Left empty like updateAnswer's, so base completion handling is skipped here
                    // too.
                    @Override
                    public void onCompleted() {

                    }
                })
        );
    }
}
