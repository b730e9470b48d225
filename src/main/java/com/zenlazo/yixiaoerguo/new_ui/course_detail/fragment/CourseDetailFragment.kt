/*
 * Shows a course's detail pictures in a vertical list. initView fetches the course through a
 * fragment-scoped CourseDetailShareViewModel, using the id from its arguments, and hands the
 * course's detailImages to an adapter with one image per row. newInstance is what puts the id into
 * those arguments.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_detail.fragment

import android.os.Bundle
import android.widget.ImageView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.FragmentCourseDetailBinding
import com.zenlazo.yixiaoerguo.home.moudle.NewCourseDetailEntity
import com.zenlazo.yixiaoerguo.new_ui.course_detail.viewmodel.CourseDetailShareViewModel
import com.zenlazo.yixiaoerguo.utils.ImageLoader
import dagger.hilt.android.AndroidEntryPoint

/** A course's detail pictures, one under another. */
@AndroidEntryPoint
class CourseDetailFragment : Hilt_CourseDetailFragment<FragmentCourseDetailBinding>() {
    /**
     * Scoped to this fragment, not the activity, so this fetch is separate from the home tab's.
     */
    private val viewModel: CourseDetailShareViewModel by viewModels()

    /**
     * The item may be null, in which case a null URL goes to the loader.
     */
    private val adapter = object : BaseQuickAdapter<NewCourseDetailEntity.DetailImagesBean, BaseViewHolder>(R.layout.item_image, null) {
        override fun convert(helper: BaseViewHolder, item: NewCourseDetailEntity.DetailImagesBean?) {
            ImageLoader.load(item?.url, helper.getView<ImageView>(R.id.iv_course_detail))
        }
    }

    override fun getLayoutId() = R.layout.fragment_course_detail

    override fun initView() {
        mOpenBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mOpenBinding.recyclerView.adapter = adapter
        // A missing id argument falls back to an empty string.
        viewModel.fetchCourseDetail(arguments?.getString(KEY_COURSE_ID) ?: "", null, false).observe(viewLifecycleOwner) {
            // A null course or null image list is passed straight to setNewData.
            adapter.setNewData(it?.detailImages)
        }
    }

    companion object {
        const val KEY_COURSE_ID = "courseId"

        @JvmStatic
        fun newInstance(courseId: String?) = CourseDetailFragment().apply {
            arguments = Bundle().apply { putString(KEY_COURSE_ID, courseId) }
        }
    }
}
