/*
 * The member tab lays the pendants out in a grid whose span count comes from the shared view
 * model. It builds the adapter once the member fetch calls back, tagged "member". It redraws every
 * cell whenever the previewed pendant changes in either tab, so only one marker shows.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.personal_information.head.pendant.member

import android.annotation.SuppressLint
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.FragmentPendantBinding
import com.zenlazo.yixiaoerguo.new_ui.mine.personal_information.head.pendant.HeadPendantViewModel
import com.zenlazo.yixiaoerguo.new_ui.mine.personal_information.head.pendant.PendantListAdapter
import dagger.hilt.android.AndroidEntryPoint

/** The member pendants tab of HeadPendantActivity. */
@AndroidEntryPoint
class MemberPendantFragment : Hilt_MemberPendantFragment<FragmentPendantBinding>() {

    /**
     * The activity's instance, shared with the other tab and with HeadPendantActivity.
     */
    private val viewModel: HeadPendantViewModel by activityViewModels()

    override fun getLayoutId() = R.layout.fragment_pendant

    @SuppressLint("NotifyDataSetChanged")
    override fun initView() {
        // GridLayoutManager rejects a span count below 1, so a zero or negative value from
        // getSpanCount becomes 1.
        mOpenBinding.pendantList.layoutManager = GridLayoutManager(requireContext(), maxOf(1, viewModel.getSpanCount()))
        // A null list gives an empty grid; the adapter exists only after this callback runs.
        viewModel.fetchMemberPendantAsync { list ->
            mOpenBinding.pendantList.adapter = PendantListAdapter(list ?: emptyList(), "member", viewModel)
        }
        // Before the fetch returns the adapter is null and the safe call skips the redraw.
        viewModel.headPendantData.observe(viewLifecycleOwner) { mOpenBinding.pendantList.adapter?.notifyDataSetChanged() }
    }
}
