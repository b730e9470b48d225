/*
 * The activity tab shows the activity pendants in a grid sized by the view model's span count. Its
 * adapter is created when the activity pendant fetch returns, with the tag "activity". Each change
 * of the shared preview redraws the grid, so the marker follows taps made in either tab.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.personal_information.head.pendant.movable

import android.annotation.SuppressLint
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.FragmentPendantBinding
import com.zenlazo.yixiaoerguo.new_ui.mine.personal_information.head.pendant.HeadPendantViewModel
import com.zenlazo.yixiaoerguo.new_ui.mine.personal_information.head.pendant.PendantListAdapter
import dagger.hilt.android.AndroidEntryPoint

/** The activity pendants tab of HeadPendantActivity. */
@AndroidEntryPoint
class MovablePendantFragment : Hilt_MovablePendantFragment<FragmentPendantBinding>() {

    /**
     * Obtained from the activity, so it is the same instance as in the member tab.
     */
    private val viewModel: HeadPendantViewModel by activityViewModels()

    override fun getLayoutId() = R.layout.fragment_pendant

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        // The count is clamped to at least 1, because GridLayoutManager throws on smaller values.
        mOpenBinding.pendantList.layoutManager = GridLayoutManager(requireContext(), maxOf(1, viewModel.getSpanCount()))
        // A null result still installs an adapter, with an empty list.
        viewModel.fetchMovablePendantAsync { list ->
            mOpenBinding.pendantList.adapter = PendantListAdapter(list ?: emptyList(), "activity", viewModel)
        }
        // Redraws all cells, since the previous and new previews may be in any rows or in the
        // other tab.
        viewModel.headPendantData.observe(viewLifecycleOwner) { mOpenBinding.pendantList.adapter?.notifyDataSetChanged() }
    }
}
