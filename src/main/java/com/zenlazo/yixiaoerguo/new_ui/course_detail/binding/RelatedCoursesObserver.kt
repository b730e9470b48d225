/*
 * Fills the course page's related-course chip row from course detail data and handles taps on
 * those chips. Observing a detail entity builds one chip per related course, and all chips share
 * one reference to the chip currently shown as selected. Tapping an unselected chip fetches that
 * course's detail. Once it arrives, the highlight moves to the tapped chip, the shared view model
 * gets the new course id, the try-listen area is hidden and try-listen data is fetched again.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_detail.binding

import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.home.moudle.NewCourseDetailEntity
import com.zenlazo.yixiaoerguo.home.moudle.TryListenEntity
import com.zenlazo.yixiaoerguo.new_ui.course_detail.fragment.CourseDetailHomeFragment
import kotlin.jvm.internal.Ref

/**
 * Registered on course detail data; it keeps the fragment to reach its binding, resources and
 * shared view model.
 */
class RelatedCoursesObserver(private val fragment: CourseDetailHomeFragment) : Observer<NewCourseDetailEntity> {
    override fun onChanged(courseInfo: NewCourseDetailEntity) {
        val relatedCoursesBeans = courseInfo.relatedCoursesBeans
        // 已经展示过相关课程时不再重复添加
        if (fragment.mOpenBinding.courseTopView.courseDetailTitle.fblClasses.visibility == View.VISIBLE){
            return
        }
        // A null or empty list hides both the chip row and its divider line.
        if (relatedCoursesBeans == null || relatedCoursesBeans.isEmpty()) {
            fragment.mOpenBinding.courseTopView.courseDetailTitle.fblClasses.visibility = View.GONE
            fragment.mOpenBinding.courseTopView.courseDetailTitle.line.visibility = View.GONE
        } else {
            fragment.mOpenBinding.courseTopView.courseDetailTitle.fblClasses.visibility = View.VISIBLE
            fragment.mOpenBinding.courseTopView.courseDetailTitle.line.visibility = View.VISIBLE

            // Every chip's listener shares this. It holds the chip shown as selected, stays null
            // until a selected bean is met, and if several beans are selected the last one wins.
            val titleRef = Ref.ObjectRef<TextView>()
            titleRef.element = null

            //设置相关课程 start
            for (index in relatedCoursesBeans.indices) {
                val bean = relatedCoursesBeans[index]
                //建立绑定关系
                val chipBinding = inflateRelevanceClass(
                    fragment.mOpenBinding.courseTopView.courseDetailTitle.fblClasses,
                    fragment.requireActivity()
                )
                chipBinding.relevanceClasses.text = bean.alias

                if (bean.mark == null || bean.mark.isEmpty()) {
                    // INVISIBLE rather than GONE keeps the tag's space in the layout.
                    chipBinding.llTopTag.visibility = View.INVISIBLE
                } else {
                    chipBinding.llTopTag.visibility = View.VISIBLE
                    chipBinding.tvTopTag.text = bean.mark
                }

                // Only selected beans get the highlighted background and orange text; the rest
                // keep their inflated look.
                if (bean.isSelected) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        chipBinding.relevanceClasses.background = fragment.resources.getDrawable(R.drawable.bg_relevance_classes_sel)
                        chipBinding.relevanceClasses
                            .setTextColor(fragment.resources.getColor(R.color.orange_text1))
                    } else {
                        chipBinding.relevanceClasses.background = fragment.resources.getDrawable(R.drawable.bg_relevance_classes_sel)
                        chipBinding.relevanceClasses
                            .setTextColor(fragment.resources.getColor(R.color.orange_text1))
                    }
                    titleRef.element = chipBinding.relevanceClasses
                }

                // Each chip gets its own listener over its bean, but the same titleRef, list and
                // course entity.
                val clickListener = RelatedCourseClickListener(
                    bean = bean,
                    titleRef,
                    relatedCoursesBeans,
                    courseInfo
                )

                chipBinding.relevanceClasses.setOnClickListener(clickListener)
                // Chips join fblClasses in list order.
                fragment.mOpenBinding.courseTopView.courseDetailTitle.fblClasses.addView(chipBinding.root)
            }
        }
    }

    /**
     * Handles a tap on one chip. Being inner, it reaches the outer observer's fragment.
     */
    private inner class RelatedCourseClickListener(
        private val bean: NewCourseDetailEntity.RelatedCoursesBean,
        private val titleRef: Ref.ObjectRef<TextView>,
        private val relatedCourses: MutableList<NewCourseDetailEntity.RelatedCoursesBean>,
        private val entity: NewCourseDetailEntity
    ) :
        View.OnClickListener {
        override fun onClick(view: View) {
            // 相关课程的点击实现

            if (bean.isSelected || TextUtils.isEmpty(bean.id)) return

            // The observer is tied to the fragment's view lifecycle, so it stops receiving once
            // the view is destroyed. Each accepted tap registers a new observer.
            fragment.shareViewModel.fetchCourseDetail(bean.id, fragment, true).observe(
            fragment.viewLifecycleOwner,
                RelatedCourseSelectObserver(view)
            )

        }

        /**
         * Runs when the fetched detail arrives; view is the tapped chip.
         */
        private inner class RelatedCourseSelectObserver(private  val view: View) : Observer<NewCourseDetailEntity> {
            override fun onChanged(newCourseInfo: NewCourseDetailEntity?) {
               //重新绑定课程
                fragment.shareViewModel.setCourseId(bean.id)
                // If a chip was highlighted before, refreshRelevanceState receives the old chip,
                // the tapped chip and the full list. With none recorded, this step is skipped.
                titleRef.element?.let {
                    refreshRelevanceState(
                        fragment,
                        it,
                        view as TextView,
                        relatedCourses
                    )
                }

                // The tapped chip becomes the recorded one, so the next switch starts from it. The
                // cast holds because this listener is only set on relevanceClasses, which is
                // stored as a TextView.
                titleRef.element = view as TextView
                //隐藏试听课
                val rlTryListen: RelativeLayout =
                    (fragment.mOpenBinding).root.findViewById(R.id.rl_try_listen)
                rlTryListen.visibility = View.GONE
                //试听课
                fragment.shareViewModel.fetchTryListen().observe(fragment.viewLifecycleOwner,TryListenObserver())
            }

            private inner class TryListenObserver: Observer<TryListenEntity> {
                override fun onChanged(listenerInfo: TryListenEntity?) {
                    if (entity != null && listenerInfo == null){

                    }
                }
            }
        }
    }
}
