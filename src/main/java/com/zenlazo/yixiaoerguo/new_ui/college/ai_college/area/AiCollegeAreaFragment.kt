/*
 * Loads the area list through its own view model and lets the user pick one area from a
 * single-choice popup anchored to the selector. The chosen area's id and name go into the
 * activity-scoped AiCollegeViewModel, where later steps and the report read them. The Next button
 * posts page index 1.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.ai_college.area

import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.PageNavigationBindingBase
import com.zenlazo.yixiaoerguo.new_ui.college.ai_college.AiCollegeViewModel
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.AiAddressFilterModel
import com.zenlazo.yixiaoerguo.new_ui.college.popup.common.CollegeCommonFilterPopup
import com.zenlazo.yixiaoerguo.new_ui.college.popup.common.PopupChildClickCallback
import dagger.hilt.android.AndroidEntryPoint

/** Step 1 of the smart college finder: the area to study in, one picked from a popup list. */
@AndroidEntryPoint
class AiCollegeAreaFragment : Hilt_AiCollegeAreaFragment<PageNavigationBindingBase>() {

    private val viewModel: AiCollegeAreaViewModel by viewModels()

    private val aiViewModel: AiCollegeViewModel by activityViewModels()

    override fun getLayoutId(): Int = R.layout.fragment_ai_area

    override fun initView() {
        mOpenBinding.tvTitle.setText(R.string.ai_college_area_title)
        mOpenBinding.tvCurrentPageNum.text = "1"
        mOpenBinding.tvTotalPageNum.setText(R.string.ai_college_total_pages)
        mOpenBinding.tvSelectArea.setText(R.string.ai_college_select_area)
        mOpenBinding.tvSelectArea.setOnClickListener { showAreaPopup() }
        mOpenBinding.viewAiNextBtn.tvNext.setText(R.string.ai_college_next)
        mOpenBinding.viewAiNextBtn.tvNext.setOnClickListener { aiViewModel.mutableShowHideFragment().value = 1 }
    }

    override fun loadData() {
        viewModel.fetchCollegeAddressList()
    }

    private fun showAreaPopup() {
        // Nothing opens until the area list has loaded; a tap before then is ignored.
        val areas = viewModel._AddressListLiveData.value ?: return
        val popup = CollegeCommonFilterPopup<AiAddressFilterModel>(requireContext(), true)
        popup.setOpenSingleClickDismiss(true)
        popup.setEntities(areas.toMutableList())
        popup.setOnPopupChildClickCallback(object : PopupChildClickCallback<AiAddressFilterModel> {
            override fun onItemSelected(isSingleChoice: Boolean, itemEntity: AiAddressFilterModel?, pos: Int) {
                // Marks only the picked entry by identity, so reopening the popup shows the
                // current choice. A null pick clears every mark and nulls the stored id and name.
                areas.forEach { it.isSelected = it === itemEntity }
                aiViewModel.addressId = itemEntity?.id
                aiViewModel.addressName = itemEntity?.name
                mOpenBinding.tvSelectArea.text = itemEntity?.name
            }

            // Reset and confirm do nothing here; the choice takes effect as soon as an item is
            // selected.
            override fun onReset(entities: MutableList<AiAddressFilterModel>) {}

            override fun onSure() {}
        })
        popup.showPopupAtAnchor(mOpenBinding.tvSelectArea)
    }
}
