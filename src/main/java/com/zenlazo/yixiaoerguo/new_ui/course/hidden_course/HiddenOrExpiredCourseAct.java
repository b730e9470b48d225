/*
 * Shows either the expired-course list or the hidden-course list, chosen by the "type" string
 * extra. onViewsBound reads that extra into courseType and sets the matching title. initView then
 * uses courseType to add one MyCourseFrag of the same type into the container. The presenter it
 * creates has no members, and initPresenterData does nothing.
 */
package com.zenlazo.yixiaoerguo.new_ui.course.hidden_course;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.zenlazo.yixiaoerguo.R;
import com.zenlazo.yixiaoerguo.new_base.activity.MvpActivity;
import com.zenlazo.yixiaoerguo.new_ui.course.my_course.MyCourseFrag;

/**
 * 已隐藏课程 / 已过期课程页面
 */
public class HiddenOrExpiredCourseAct extends MvpActivity<HiddenCoursePresenter> {
    /**
     * TYPE_EXPIRED and TYPE_HIDE hold the same strings as MyCourseFrag's constants of those names,
     * so the type passes to the fragment unchanged.
     */
    public static final String KEY_TYPE = "type";
    public static final String TYPE_EXPIRED = "expired";
    public static final String TYPE_HIDE = "hide";

    private String courseType;

    @Override
    protected void onViewsBound() {
        Intent intent = getIntent();
        Bundle bundle;
        // With no extras, or a type other than the two known ones, courseType stays null and the
        // title is not changed here.
        if ((bundle = intent.getExtras()) != null) {
            courseType = bundle.getString(KEY_TYPE);
            if (TYPE_EXPIRED.equals(courseType)) {
                this.setTitleText("已过期课程");
            } else if (TYPE_HIDE.equals(courseType)) {
                this.setTitleText("已隐藏课程");
            }
        }
    }

    @Nullable
    @Override
    protected HiddenCoursePresenter createPresenter() {
        return new HiddenCoursePresenter();
    }

    @Override
    protected void initView() {
        // A fragment already under this tag, for instance one the fragment manager restored after
        // recreation, means the list exists; returning keeps a second copy from being stacked on
        // it.
        if (getSupportFragmentManager().findFragmentByTag("HiddenOrExpiredCourseAct") != null) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (TYPE_EXPIRED.equals(courseType)) {
            MyCourseFrag fragment = MyCourseFrag.newInstance(TYPE_EXPIRED);
            // transaction.add is evaluated as an argument, so the fragment is added to the
            // transaction before VdsAgent is called with its result.
            VdsAgent.onFragmentTransactionAdd(transaction, R.id.contentContainerHiddenCourse, fragment, "HiddenOrExpiredCourseAct",
                    transaction.add(R.id.contentContainerHiddenCourse, fragment, "HiddenOrExpiredCourseAct"));
        } else if (TYPE_HIDE.equals(courseType)) {
            MyCourseFrag fragment = MyCourseFrag.newInstance(TYPE_HIDE);
            VdsAgent.onFragmentTransactionAdd(transaction, R.id.contentContainerHiddenCourse, fragment, "HiddenOrExpiredCourseAct",
                    transaction.add(R.id.contentContainerHiddenCourse, fragment, "HiddenOrExpiredCourseAct"));
        }
        // If courseType matched neither type, nothing was added and an empty transaction is
        // committed.
        transaction.commit();
    }

    @Override
    protected void initPresenterData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_hidden_course;
    }
}
