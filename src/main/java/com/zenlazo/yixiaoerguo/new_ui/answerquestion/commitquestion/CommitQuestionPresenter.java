/*
 * Presenter for the question-submission screen. It requests permissions before picking or
 * capturing a photo, and compresses chosen images with Luban before handing them to the view. It
 * also keeps single selection in the course and label lists and issues the network calls for
 * courses, labels, course status and the final submission. Every request is built through
 * ApiClient, passed through ResultCheckTransformer and registered with the activity via
 * addSubscription, and results reach the screen through CommitQuestionView callbacks. photoFile is
 * shared between prepareCameraFile and compressAndUpload, so a capture has to be prepared before a
 * TYPE_PIC_ADD compression.
 */
package com.zenlazo.yixiaoerguo.new_ui.answerquestion.commitquestion;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.zenlazo.yixiaoerguo.HideCourseApi;
import com.zenlazo.yixiaoerguo.global.BaseActivity;
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity;
import com.zenlazo.yixiaoerguo.mvp.ApiService;
import com.zenlazo.yixiaoerguo.mvp.presenter.MvpPresenter;
import com.zenlazo.yixiaoerguo.network.ApiClient;
import com.zenlazo.yixiaoerguo.network.ApiSubscriber;
import com.zenlazo.yixiaoerguo.network.RequestBodyFactory;
import com.zenlazo.yixiaoerguo.network.ResultCheckTransformer;
import com.zenlazo.yixiaoerguo.new_beans.AnsQuestionLabel;
import com.zenlazo.yixiaoerguo.new_beans.answer_question.AnsQuesCourseStatusEntity;
import com.zenlazo.yixiaoerguo.new_beans.answer_question.CourseFilterEntity;
import com.zenlazo.yixiaoerguo.new_enum.AnsQuesCourseStatus;
import com.zenlazo.yixiaoerguo.new_pop.question_label.QuestionLabelFilterAdapter;
import com.zenlazo.yixiaoerguo.new_ui.answerquestion.coursepopup.CourseFilterAdapter;
import com.zenlazo.yixiaoerguo.new_utils.permission.PermissionHelper;
import com.zenlazo.yixiaoerguo.utils.DateUtils2;
import com.zenlazo.yixiaoerguo.utils.FileStorageUtils;
import com.zenlazo.yixiaoerguo.utils.FileUtils2;
import com.zenlazo.yixiaoerguo.utils.ListUtils;
import com.zenlazo.yixiaoerguo.utils.LogUtils;
import com.zenlazo.yixiaoerguo.utils.PhotoPicker;
import com.zenlazo.yixiaoerguo.utils.ToastUtils2;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class CommitQuestionPresenter extends MvpPresenter<CommitQuestionView> {
    /**
     * Action types for compressAndUpload. The same numbers are registered as item view types in
     * SelectedQuesPicAdapter.
     */
    public static final int TYPE_PIC_SELECTED = 1001;
    public static final int TYPE_PIC_ADD = 1002;

    /**
     * Set by the prepareCameraFile callback and read by compressAndUpload for TYPE_PIC_ADD.
     */
    private File photoFile;

    /**
     * -1 means no course is selected yet. Otherwise it holds the adapter position of the current
     * selection, which is cleared when another course is picked.
     */
    private int  courseSelectedPos = -1;
    private String courseId = "";

    private int labelSelectedPos = -1;
    private String picPath;

    /**
     * Builds the external cache path plus /luban/ and creates the directory first, so Luban has
     * somewhere to write. This runs on every compression.
     */
    private String getCompressDir(Context context) {
        String dir =
                FileStorageUtils.getExternalCachePath(context) + "/luban/";
        FileUtils2.createDirs(dir);
        return dir;
    }

    /**
     * Requests the album permissions and launches the image picker from the callback passed to
     * requestPermissions. The context is cast to BaseActivity, so any other Activity type throws
     * ClassCastException. The lambda returns null because the callback type expects a return
     * value.
     */
    public void openCamera(Activity context) {
        PermissionHelper.INSTANCE.requestPermissions(
                HideCourseApi.isCourseEnabled,
                (BaseActivity) context,
                PermissionHelper.INSTANCE.getAlbumPermissions(),
                () -> {
                    PhotoPicker.pickImage(context);
                    return null;
                });
    }

    public void prepareCameraFile(Activity context) {
        PermissionHelper.INSTANCE.requestPermissions(
                HideCourseApi.isAdEnabled,
                (BaseActivity) context,
                PermissionHelper.INSTANCE.getCameraPermissions(),
                () -> {
                    // The captured file is kept so a later compressAndUpload call with
                    // TYPE_PIC_ADD can load it.
                    photoFile = PhotoPicker.capturePhotoToUri(context);
                    return null;
                });
    }

    public void reload() {
        getView().dismissLoading2();
    }

    /**
     * Single-select for the course list. A missing or already selected item does nothing.
     * Otherwise the previous selection is cleared and refreshed, the new item is marked and
     * refreshed, and courseId and courseSelectedPos are updated. Example: with course 2 selected,
     * tapping course 5 unselects 2, notifies rows 2 and 5, then stores 5.
     */
    public void selectCourse(CourseFilterAdapter adapter, int position) {

        CourseFilterEntity item = adapter.getItem(position);
        if (item == null) {
            return;
        }
        if (item.isSelected()) {
            return;
        }

        //判断之前是否有选中项
        if (courseSelectedPos >= 0) {
            // The previous item is re-read from the adapter by position. If that yields null, only
            // the new selection is applied.
            CourseFilterEntity selectedBean = adapter.getItem(courseSelectedPos);
            if (selectedBean != null) {
                selectedBean.setSelected(false);
                getView().notifyCourseItemChanged(selectedBean, courseSelectedPos);
            }
        }
        //重新设置选中项
        item.setSelected(true);
        getView().notifyCourseItemChanged(item, position);
        getView().notifyCourseChanged();

        courseId = item.getId();

        courseSelectedPos = position;
        LogUtils.log("单选--课程名" + item.getName() + "---选中位置=" + position);
    }

    /**
     * Same single-select flow as selectCourse, applied to labels and tracked by labelSelectedPos;
     * no label id is stored.
     */
    public void selectLabel(QuestionLabelFilterAdapter adapter, int position) {
        AnsQuestionLabel item = adapter.getItem(position);
        if (item == null) {
            return;
        }
        if (item.isSelected()) {
            return;
        }

        //判断之前是否有选中项
        if (labelSelectedPos >= 0) {
            AnsQuestionLabel selectedBean = adapter.getItem(labelSelectedPos);
            if (selectedBean != null) {
                selectedBean.setSelected(false);
                getView().notifyLabelItemChanged(selectedBean, labelSelectedPos);
            }
        }
        //重新设置选中项
        item.setSelected(true);
        getView().notifyLabelItemChanged(item, position);
        getView().notifyLabelsChanged();

        labelSelectedPos = position;
        LogUtils.log("单选--标签名=" + item.getName() +
                "---选中位置=" + position);
    }

    /**
     * Sends the params map as a JSON body. onQuestionCommitted runs from onNext only after
     * ResultCheckTransformer has let the response through.
     */
    public void commitQuestion(BaseActivity act, HashMap<String, Object> params) {

        act.addSubscription(ApiClient.getInstance().createService(ApiService.class)
                .submitQuestion(RequestBodyFactory.mapJsonBody(params))
                .compose(ResultCheckTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<Object>>(act, true) {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onNext(BaseEntity<Object> t) {
                        // super.onNext runs first so the base subscriber's handling still happens
                        // before the view callback.
                        super.onNext(t);

                        getView().onQuestionCommitted();
                    }
                }));
    }

    public void release() {

    }

    /**
     * Compresses one image into the cache directory and passes the result to onImageCompressed.
     * For TYPE_PIC_SELECTED the path must name a non-empty file: a null or empty path, or a file
     * of length 0 (File.length also returns 0 for a missing file), shows a toast and returns.
     * TYPE_PIC_ADD loads the stored photoFile, and any other action type loads nothing before
     * launch.
     */
    public void compressAndUpload(BaseActivity act, int actionType, String path) {
        Luban.Builder luban = Luban.with(act);
        switch (actionType) {

            case CommitQuestionPresenter.TYPE_PIC_SELECTED:
                if (path == null || path.isEmpty()) {
                    ToastUtils2.show("获取图片失败");
                    return;
                }

                File f = new File(path);
                if (f.length() == 0) {
                    ToastUtils2.show("获取图片失败");
                    return;
                }

                luban.load(f);
                break;

            case CommitQuestionPresenter.TYPE_PIC_ADD:
                luban.load(photoFile);
                break;

        }
        luban.setTargetDir(getCompressDir(act))
                .filter(
                        new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                // The predicate rejects empty paths and anything ending in .gif,
                                // so those are not compressed. The check is case-insensitive, so
                                // IMG.GIF is rejected as well.
                                return !TextUtils.isEmpty(path)
                                        && !path.toLowerCase().endsWith(".gif");
                            }
                        })
                .setCompressListener(
                        new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                // A null result is ignored rather than forwarded to the view.
                                if (file == null) {
                                    return;
                                }
                                getView().onImageCompressed(file.getAbsolutePath(), file);
                            }

                            @Override
                            public void onError(Throwable e) {
                                // Failures are logged and reported with a toast; the view receives
                                // no callback.
                                LogUtils.log(e);
                                ToastUtils2.show("图片压缩失败，请重试");
                            }
                        })
                .launch();
    }

    /**
     * Loads the labels for one course. A null response, null data or empty list leaves the view
     * untouched. Otherwise setLabelLoading(true) is called, then the list and the needRest flag
     * are passed to showLabels.
     */
    public void loadLabels(BaseActivity act, String courseId, boolean needRest) {

        act.addSubscription(ApiClient.getInstance().createService(ApiService.class).getQuestionLabels(courseId)
                .compose(ResultCheckTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<AnsQuestionLabel>>(act, false) {
                    @Override
                    public void onNext(BaseEntity<AnsQuestionLabel> t) {
                        super.onNext(t);
                        if (t == null || t.getArrayData(AnsQuestionLabel.class) == null) {
                            return;
                        }

                        List<AnsQuestionLabel> labelList = t.getArrayData(AnsQuestionLabel.class);
                        if (ListUtils.isEmpty(labelList)) {
                            return;
                        }

                        getView().setLabelLoading(true);
                        getView().showLabels(labelList, needRest);
                    }
                }));
    }

    /**
     * Shows a notice only for courses whose status is not started or stopped; any other status
     * shows nothing. For a course that has not started, a non-zero startTime is formatted as
     * yyyy-MM-dd HH:mm inside the message, while 0 falls back to a message without a date.
     */
    public void checkCourseStatus(BaseActivity act, String courseId) {
        act.addSubscription(ApiClient.getInstance().createService(ApiService.class).getCourseStatus(courseId)
                .compose(ResultCheckTransformer.create())
                .subscribe(
                        new ApiSubscriber<BaseEntity<AnsQuesCourseStatusEntity>>(act, false) {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onNext(BaseEntity<AnsQuesCourseStatusEntity> t) {
                                super.onNext(t);

                                if (t == null) {
                                    return;
                                }

                                AnsQuesCourseStatusEntity statusEntity =
                                        t.getObjectData(AnsQuesCourseStatusEntity.class);
                                if (statusEntity == null) {
                                    return;
                                }

                                int status = statusEntity.getStatus();
                                if (status == AnsQuesCourseStatus.UN_START.getValue()) {
                                    long startTime = statusEntity.getStartTime();
                                    String text;
                                    if (startTime != 0) {
                                        text =
                                                "该课程"
                                                        + DateUtils2.formatTimestamp(
                                                        startTime, "yyyy-MM-dd HH:mm")
                                                        + "开始答疑服务";
                                    } else {
                                        text = "该课程暂未开始答疑服务";
                                    }

                                    getView().showCourseStatus(text);
                                } else if (status == AnsQuesCourseStatus.STOP.getValue()) {
                                    getView().showCourseStatus("该课程答疑服务已结束");
                                }
                            }
                        }));
    }

    /**
     * needHideFinish is sent as expire=1, otherwise as expire=0. An empty course list is not
     * passed to the view.
     */
    public void loadCourseList(BaseActivity act, boolean needHideFinish) {

        HashMap<String, Object> map = new HashMap<>();
        if (needHideFinish) {
            map.put("expire", 1);
        } else {
            map.put("expire", 0);
        }

        act.addSubscription(ApiClient.getInstance().createService(ApiService.class).getCourseList(map)
                .compose(ResultCheckTransformer.create())
                .subscribe(new ApiSubscriber<BaseEntity<CourseFilterEntity>>(act, false) {
                    @Override
                    public void onNext(BaseEntity<CourseFilterEntity> t) {

                        List<CourseFilterEntity> courseList = t.getArrayData(CourseFilterEntity.class);
                        if (ListUtils.isEmpty(courseList)) {
                            return;
                        }

                        getView().showCourseList(courseList);
                    }
                }));
    }
}
