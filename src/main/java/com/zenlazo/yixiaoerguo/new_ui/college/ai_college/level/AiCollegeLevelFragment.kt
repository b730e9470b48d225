/*
 * Shows the college levels from its own view model in a three-column grid, with at most one
 * selected at a time. A tap stores that level's id and name in the activity-scoped
 * AiCollegeViewModel. Next posts page index 3, the score step.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.ai_college.level

import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.FragmentAiLevelBinding
import com.zenlazo.yixiaoerguo.new_ui.classify.ChoiceAdapter
import com.zenlazo.yixiaoerguo.new_ui.college.ai_college.AiCollegeViewModel
import dagger.hilt.android.AndroidEntryPoint

/** Step 3 of the smart college finder: one college level (feature) out of the list. */
@AndroidEntryPoint
class AiCollegeLevelFragment : Hilt_AiCollegeLevelFragment<FragmentAiLevelBinding>() {

    private val viewModel: AiCollegeLevelViewModel by viewModels()

    private val aiViewModel: AiCollegeViewModel by activityViewModels()

    private val adapter = ChoiceAdapter(true)

    override fun getLayoutId(): Int = R.layout.fragment_ai_level

    override fun initView() {
        val root = mOpenBinding.root
        root.findViewById<TextView>(R.id.tvTitle).setText(R.string.ai_college_level_title)
        root.findViewById<TextView>(R.id.tvCurrentPageNum).text = "3"
        root.findViewById<TextView>(R.id.tvTotalPageNum).setText(R.string.ai_college_total_pages)
        mOpenBinding.recyclerView.layoutManager = GridLayoutManager(context, 3)
        mOpenBinding.recyclerView.adapter = adapter
        adapter.itemSelectListener = ChoiceAdapter.ItemSelectListener { position, id ->
            adapter.data.forEachIndexed { i, item -> item.isSelected = i == position }
            aiViewModel.levelId = id
            // The name is read from the adapter item. If the item or its classifyItem is null,
            // levelName becomes null while levelId still takes the id.
            aiViewModel.levelName = adapter.getItem(position)?.classifyItem?.name
            adapter.notifyDataSetChanged()
        }
        mOpenBinding.toolbar.tvNext.setText(R.string.ai_college_next)
        mOpenBinding.toolbar.tvNext.setOnClickListener { aiViewModel.mutableShowHideFragment().value = 3 }
        // Each emitted list replaces the grid's data as a whole.
        viewModel.exposedCollegeFeatureList.observe(this) { adapter.setNewData(it) }
    }

    override fun loadData() {
        viewModel.fetchCollegeFeatureList()
    }
}
