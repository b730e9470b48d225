/*
 * Activity that hosts a single MyCourseFrag, tagged "upscaleCourse", in its content container. It
 * supplies its layout and presenter to MvpActivity through overrides, and the base class decides
 * the order in which those hooks run.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_task.upscale

import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.new_base.activity.MvpActivity
import com.zenlazo.yixiaoerguo.new_ui.course.my_course.MyCourseFrag

class UpscaleCourseListAct : MvpActivity<UpscaleCourseListPresenter>(), UpscaleCourseListView {

    private lateinit var upscaleCourseListPresenter: UpscaleCourseListPresenter

    override fun onViewsBound() {
        setTitleText("课程任务")
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_upscale_course_list
    }

    override fun createPresenter(): UpscaleCourseListPresenter {
        // The presenter is kept in a field as well as being returned to the base class.
        upscaleCourseListPresenter = UpscaleCourseListPresenter()
        return upscaleCourseListPresenter
    }

    override fun initPresenterData() {

    }

    override fun initView() {
        val supportFragmentManager = supportFragmentManager
        // The fragment manager restores tagged fragments after the activity is recreated, so this
        // check stops a second copy from being added.
        if (supportFragmentManager.findFragmentByTag("upscaleCourse") != null) return
        val fragmentTransaction = supportFragmentManager.beginTransaction()
        val upscaleCourseFrag = MyCourseFrag.newInstance("upscaleCourse")
        fragmentTransaction.add(R.id.contentContainerUpscaleCourse, upscaleCourseFrag, "upscaleCourse")
        fragmentTransaction.commit()
    }

}
