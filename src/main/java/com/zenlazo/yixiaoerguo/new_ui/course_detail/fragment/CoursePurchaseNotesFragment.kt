/*
 * Shows purchase notes as plain text rows. initView first fills the list with the notes the view
 * model holds locally, then queries the server with the course id. The server's notes replace them
 * only when that answer is non-empty, so an empty reply keeps the fixed notes on screen.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_detail.fragment

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.FragmentCoursePurchaseNotesBinding
import com.zenlazo.yixiaoerguo.new_ui.course_detail.viewmodel.CoursePurchaseNotesViewModel
import dagger.hilt.android.AndroidEntryPoint

/** A course's purchase notes: the server's notes, or the fixed ones until they come. */
@AndroidEntryPoint
class CoursePurchaseNotesFragment : Hilt_CoursePurchaseNotesFragment<FragmentCoursePurchaseNotesBinding>() {
    private val viewModel: CoursePurchaseNotesViewModel by viewModels()

    /**
     * The platform's simple_list_item_1 layout has a TextView as its root, which is why the item
     * view can be cast directly.
     */
    private val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1, null) {
        override fun convert(helper: BaseViewHolder, item: String?) {
            (helper.itemView as TextView).text = item
        }
    }

    override fun getLayoutId() = R.layout.fragment_course_purchase_notes

    override fun initView() {
        mOpenBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mOpenBinding.recyclerView.adapter = adapter
        // Shown at once, so the list has content while the query runs.
        adapter.setNewData(viewModel.getPurchaseNotes())
        // An empty result is ignored, leaving the local notes in place.
        viewModel.queryPurchaseNotes(arguments?.getString(KEY_COURSE_ID) ?: "") { if (it.isNotEmpty()) adapter.setNewData(it) }
    }

    companion object {
        const val KEY_COURSE_ID = "courseId"

        @JvmStatic
        fun newInstance(courseId: String?) = CoursePurchaseNotesFragment().apply {
            arguments = Bundle().apply { putString(KEY_COURSE_ID, courseId) }
        }
    }
}
