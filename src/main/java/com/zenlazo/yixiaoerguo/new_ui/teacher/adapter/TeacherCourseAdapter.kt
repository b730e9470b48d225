/*
 * Shows a paged list of a teacher's courses through data binding, and tapping a row opens that
 * course's detail screen. The paging adapter passes each non-null item to a view holder. The
 * holder sets the item on its binding and flushes the binding at once. The diff callback compares
 * page snapshots by id first and then by equality.
 */
package com.zenlazo.yixiaoerguo.new_ui.teacher.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.analytics.joinWithHyphen
import com.zenlazo.yixiaoerguo.binding.TeacherCourseBinding
import com.zenlazo.yixiaoerguo.global.ScApplication
import com.zenlazo.yixiaoerguo.home.moudle.CourseEntity
import com.zenlazo.yixiaoerguo.new_ui.course_detail.CourseDetailActivity
import com.zenlazo.yixiaoerguo.utils.ImageLoader

class TeacherCourseAdapter :
    PagingDataAdapter<CourseEntity.ListBean, TeacherCourseAdapter.CourseViewHolder>(
        CourseDiffCallback()
    ) {

    override fun onBindViewHolder(holder: CourseViewHolder, position: Int) {
        val item = getItem(position)
        // getItem returns null for placeholder rows that are not yet loaded, and those rows are
        // left unbound.
        if (item != null) {
            holder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CourseViewHolder =
        CourseViewHolder(
            TeacherCourseBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    class CourseViewHolder(
        private val binding: TeacherCourseBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        // The handler and click listener are set once per holder rather than on every bind,
        // because the listener reads whatever course is bound at click time.
        init {
            binding.handler = ImageLoader.handler
            binding.clickListener = View.OnClickListener {
                // A row with no course or no id ignores the click. The source label joins two
                // string resources with a hyphen.
                binding.course?.id?.let { id ->
                    CourseDetailActivity.launcher.start(
                        it.context, id, null, joinWithHyphen(
                            ScApplication.getApplication().resources.getString(R.string.teacherMien),
                            ScApplication.getApplication().resources.getString(R.string.sellCourse)
                        )
                    )
                }
            }
        }

        fun bind(item: CourseEntity.ListBean) {
            binding.course = item
            // The new course is applied immediately instead of on the next frame, so a recycled
            // row updates before it is drawn.
            binding.executePendingBindings()
        }
    }

    private class CourseDiffCallback : DiffUtil.ItemCallback<CourseEntity.ListBean>() {
        override fun areItemsTheSame(oldItem: CourseEntity.ListBean, newItem: CourseEntity.ListBean): Boolean {
            return oldItem.id == newItem.id
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: CourseEntity.ListBean, newItem: CourseEntity.ListBean): Boolean {
            return oldItem == newItem
        }
    }
}
