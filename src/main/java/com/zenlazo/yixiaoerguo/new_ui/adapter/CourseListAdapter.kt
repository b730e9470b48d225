/*
 * Shows paged course entries in a RecyclerView, inflating a data-binding row and passing each item
 * into it. The diff callback matches rows by id and compares their contents by equality, so Paging
 * can update only the rows that changed. A tap reads the course id from the row's binding at click
 * time and passes it to the listener given to setOnItemClickListener; until one is set, taps do
 * nothing.
 */
package com.zenlazo.yixiaoerguo.new_ui.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenlazo.yixiaoerguo.binding.TeacherCourseBinding
import com.zenlazo.yixiaoerguo.home.moudle.CourseEntity
import com.zenlazo.yixiaoerguo.utils.ImageLoader

/**
 * 课程列表Adapter
 */
class CourseListAdapter :
    PagingDataAdapter<CourseEntity.ListBean, CourseListAdapter.CourseViewHolder>(CourseDiffCallback()) {

    override fun onBindViewHolder(holder: CourseViewHolder, position: Int) {
        // getItem returns null for a placeholder that is not loaded yet; such a row is left as it
        // is, so a recycled holder keeps its old values.
        getItem(position)?.let { holder.bind(it) }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): CourseViewHolder {
        val binding =
            TeacherCourseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CourseViewHolder(binding)
    }

    /**
     * 定义RecyclerView的ViewHolder
     */
    inner class CourseViewHolder(private val binding: TeacherCourseBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * The handler and click listener are set once per holder, not on each bind; the listener
         * reads binding.course when clicked, so it follows whichever item was bound last.
         */
        init {
            binding.handler = ImageLoader.handler
            binding.clickListener = View.OnClickListener {
                // Nothing happens when no course is bound, its id is null or no listener is set.
                binding.course?.id?.let { id -> onItemClickListener?.onItemClick(id) }
            }
        }

        fun bind(entity: CourseEntity.ListBean) {
            binding.course = entity
            // Applies the new values at once instead of on the next frame, so a recycled row does
            // not briefly show the previous item.
            binding.executePendingBindings()
        }

    }

    private class CourseDiffCallback : DiffUtil.ItemCallback<CourseEntity.ListBean>() {

        override fun areItemsTheSame(oldItem: CourseEntity.ListBean, newItem: CourseEntity.ListBean): Boolean {
            return oldItem.id == newItem.id
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: CourseEntity.ListBean, newItem: CourseEntity.ListBean): Boolean {
            // Depends on the equals of ListBean, and the lint check for this comparison is
            // suppressed.
            return oldItem == newItem
        }
    }

    /**
     * Holders read this when a tap happens, so a listener set later also applies to rows that
     * already exist.
     */
    private var onItemClickListener: OnItemClickListener? = null
    fun setOnItemClickListener(onItemClickListener: OnItemClickListener) {
        this.onItemClickListener = onItemClickListener
    }

    interface OnItemClickListener {
        fun onItemClick(courseId: String)
    }

}
