/*
 * Shows the course's services in a four-column grid. It shares KnowledgeShareViewModel with the
 * activity, takes the course id from it and observes the service list. Each emission swaps in a
 * fresh adapter over that list. A tap hands the tapped display to the hosting activity when it
 * implements ServiceCallback.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.fragment

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.CourseServiceBinding
import com.zenlazo.yixiaoerguo.binding.FragmentCourseServerBinding
import com.zenlazo.yixiaoerguo.new_beans.knowledge.CourseServiceDisplay
import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.viewmodel.KnowledgeShareViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * The services that come with the course (class groups, official accounts, material, answers...),
 * as the course's displays list them; a tap hands the service to the screen's callback.
 */
@AndroidEntryPoint
class CourseServiceFragment : Hilt_CourseServiceFragment<FragmentCourseServerBinding>() {

    /** What the learning screen does when a service is tapped. */
    interface ServiceCallback {
        fun onServiceClick(display: CourseServiceDisplay)
    }

    /**
     * activityViewModels gives the same instance the activity filled with the course id, so
     * initView relies on the activity having set it first.
     */
    private val shareViewModel: KnowledgeShareViewModel by activityViewModels()

    override fun getLayoutId() = R.layout.fragment_course_server

    override fun initView() {
        val recyclerView = mOpenBinding.rvCourses
        recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
        // A null list shows an empty grid.
        shareViewModel.fetchCourseService(shareViewModel.getCourseId()).observe(viewLifecycleOwner) { displays ->
            recyclerView.adapter = ServiceAdapter(displays ?: emptyList())
        }
    }

    private inner class ServiceAdapter(private val displays: List<CourseServiceDisplay>) :
        RecyclerView.Adapter<ServiceAdapter.Holder>() {
        inner class Holder(val binding: CourseServiceBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(CourseServiceBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = displays.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            // The row binding gets the display and its position and binds at once, so the row is
            // filled before it is shown.
            holder.binding.setCourseService(displays[position])
            holder.binding.setPosition(position)
            holder.binding.executePendingBindings()
            // The safe cast makes the callback optional: a host that does not implement
            // ServiceCallback simply ignores taps.
            holder.binding.root.setOnClickListener {
                (activity as? ServiceCallback)?.onServiceClick(displays[position])
            }
        }
    }
}
