/*
 * Callbacks the presenter drives through getView(): the picture dialog and submit result, the
 * loaded task and answer, load errors and compressed images, plus access to an ImageUploadManager.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_task.commit_task;

import com.zenlazo.yixiaoerguo.download.ContextView;
import com.zenlazo.yixiaoerguo.new_beans.course_task.CourseTaskAnswerCorrectEntity;
import com.zenlazo.yixiaoerguo.new_beans.course_task.CourseTaskEntity;
import com.zenlazo.yixiaoerguo.upload.ImageUploadManager;

import java.io.File;

public interface CommitCourseTaskView extends ContextView {
    void showSelectPictureDialog();

    void onSubmitSuccess();

    void showCourseTask(CourseTaskEntity taskEntity);

    void showAnswerCorrect(CourseTaskAnswerCorrectEntity answerCorrectEntity);

    void onLoadError();

    /**
     * Receives the compressed file together with its absolute path.
     */
    void onImageCompressed(String path, File file);

    ImageUploadManager getExecutor();
}
