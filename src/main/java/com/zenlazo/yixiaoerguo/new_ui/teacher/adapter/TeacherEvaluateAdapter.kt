/*
 * Shows a paged list of evaluations for a teacher through data binding. Paging supplies items by
 * position, and each non-null item is set on a reused view holder's binding and bound at once. The
 * diff callback matches rows by id before comparing their contents.
 */
package com.zenlazo.yixiaoerguo.new_ui.teacher.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.zenlazo.yixiaoerguo.binding.ItemTeacherEvasBinding
import com.zenlazo.yixiaoerguo.home.moudle.EvaluateEntity
import com.zenlazo.yixiaoerguo.utils.ImageLoader

class TeacherEvaluateAdapter :
    PagingDataAdapter<EvaluateEntity.ListBean, TeacherEvaluateAdapter.EvaluateViewHolder>(
        EvaluateDiffCallback()
    ) {

    override fun onBindViewHolder(holder: EvaluateViewHolder, position: Int) {
        val item = getItem(position)
        // Null items are placeholders for unloaded pages and are skipped.
        if (item != null) {
            holder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EvaluateViewHolder =
        EvaluateViewHolder(
            ItemTeacherEvasBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    class EvaluateViewHolder(
        private val binding: ItemTeacherEvasBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The image-loading presenter is fixed per holder in init, so bind only swaps the list
            // item.
            binding.presenter = ImageLoader.handler
            binding.clickListener = View.OnClickListener {
                // The image view is only read; the click has no further effect
                val imageView: ImageView = binding.imageOne
            }
        }

        fun bind(item: EvaluateEntity.ListBean) {
            binding.listBean = item
            binding.executePendingBindings()
        }
    }

    private class EvaluateDiffCallback : DiffUtil.ItemCallback<EvaluateEntity.ListBean>() {
        override fun areItemsTheSame(oldItem: EvaluateEntity.ListBean, newItem: EvaluateEntity.ListBean): Boolean {
            // Items with the same id count as the same evaluation, so DiffUtil updates or moves
            // the row instead of removing and inserting it.
            return oldItem.id == newItem.id
        }

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: EvaluateEntity.ListBean, newItem: EvaluateEntity.ListBean): Boolean {
            // A differing content field returns false early. Otherwise the result comes from the
            // item's own equality, so a change found by either check rebinds the row.
            if (oldItem.content != newItem.content) return false
            return oldItem == newItem
        }
    }
}
