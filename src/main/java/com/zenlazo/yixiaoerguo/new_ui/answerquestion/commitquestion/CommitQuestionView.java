/*
 * Callbacks the commit-question presenter uses to drive the screen: row and list refreshes for
 * course and label selection, compressed images, label and course lists, course status text and
 * submission success. It extends ContextView and redeclares getContext2.
 */
package com.zenlazo.yixiaoerguo.new_ui.answerquestion.commitquestion;

import android.content.Context;

import com.zenlazo.yixiaoerguo.download.ContextView;
import com.zenlazo.yixiaoerguo.new_beans.AnsQuestionLabel;
import com.zenlazo.yixiaoerguo.new_beans.answer_question.CourseFilterEntity;
import com.zenlazo.yixiaoerguo.upload.ImageUploadManager;

import java.io.File;
import java.util.List;

/**
 * Package-private, so only types in this package can implement or refer to it.
 */
interface CommitQuestionView extends ContextView {

    void dismissLoading2();

    void onImageCompressed(String path, File file);

    ImageUploadManager getExecutor();

    void notifyCourseItemChanged(CourseFilterEntity bean, int position);

    void notifyCourseChanged();

    void onQuestionCommitted();

    void showCourseStatus(String text);

    void setLabelLoading(boolean needRest);

    void notifyLabelItemChanged(AnsQuestionLabel bean, int position);

    void showLabels(List<AnsQuestionLabel> labelList, boolean needReset);

    void notifyLabelsChanged();

    @Override
    Context getContext2();

    void showCourseList(List<CourseFilterEntity> courseList);
}
