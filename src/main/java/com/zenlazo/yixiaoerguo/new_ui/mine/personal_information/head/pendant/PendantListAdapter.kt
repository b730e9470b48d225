/*
 * The adapter binds a pendant's image and name to each cell. It shows the selection marker when
 * the pendant's id equals the id of the view model's previewed pendant. A tap records this list's
 * tab tag and makes the pendant the preview. The owning fragment then calls notifyDataSetChanged,
 * so the marker moves to the new cell.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.personal_information.head.pendant

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zenlazo.yixiaoerguo.binding.ItemHeadPendantBinding
import com.zenlazo.yixiaoerguo.new_ui.mine.personal_information.head.pendant.data.HeadPendantData
import com.zenlazo.yixiaoerguo.utils.ImageLoader

/**
 * The pendants of one tab; a tap makes the pendant the one previewed (the view model's
 * headPendantData) and marks it, telling the save which tab it came from.
 */
class PendantListAdapter(
    private val pendants: List<HeadPendantData>,
    private val from: String,
    private val viewModel: HeadPendantViewModel
) : RecyclerView.Adapter<PendantListAdapter.Holder>() {

    /**
     * Keeps the item binding so onBindViewHolder can reach the views directly.
     */
    class Holder(val binding: ItemHeadPendantBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ItemHeadPendantBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = pendants.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val pendant = pendants[position]
        ImageLoader.load(pendant.imageUrl, holder.binding.imageFirst)
        holder.binding.titleText.text = pendant.name
        // The ids are compared as nullable values. With nothing previewed, a pendant whose id is
        // null also counts as a match and shows the marker. INVISIBLE keeps the marker's space, so
        // cells do not shift.
        holder.binding.imageSecond.visibility =
            if (viewModel.headPendantData.value?.id == pendant.id) View.VISIBLE else View.INVISIBLE
        holder.binding.root.setOnClickListener {
            // The tag is set before the preview so that the save reads the tab of the pendant now
            // shown.
            viewModel.setFrom(from)
            viewModel.headPendantData.value = pendant
        }
    }
}
