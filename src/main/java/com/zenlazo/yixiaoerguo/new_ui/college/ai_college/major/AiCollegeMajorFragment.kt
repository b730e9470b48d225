/*
 * Opens FindMajorsAct in GET_MAJOR_TYPE mode for the major step, and the chosen major comes back
 * as a SelectMajorEvent on the main thread. The major's id and name are stored in the shared
 * AiCollegeViewModel and its name is shown. The major's introduction is then requested and
 * displayed when _MajorIntroduction emits. Next posts page index 2.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.ai_college.major

import androidx.fragment.app.activityViewModels
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.AiMajorFragmentBinding
import com.zenlazo.yixiaoerguo.event.SelectMajorEvent
import com.zenlazo.yixiaoerguo.new_ui.college.ai_college.AiCollegeViewModel
import com.zenlazo.yixiaoerguo.new_ui.college.data.GET_MAJOR_TYPE
import com.zenlazo.yixiaoerguo.new_ui.college.find_majors.FindMajorsAct
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Step 2 of the smart college finder: the major, picked on the major finder (which hands it back
 * through SelectMajorEvent), with its introduction.
 */
@AndroidEntryPoint
class AiCollegeMajorFragment : Hilt_AiCollegeMajorFragment<AiMajorFragmentBinding>() {

    private val aiViewModel: AiCollegeViewModel by activityViewModels()

    override fun getLayoutId(): Int = R.layout.fragment_ai_major

    override fun initView() {
        mOpenBinding.titleText.setText(R.string.ai_college_major_title)
        mOpenBinding.subtitleText.setText(R.string.ai_college_select_major)
        mOpenBinding.subtitleText.setOnClickListener { FindMajorsAct.start(requireContext(), GET_MAJOR_TYPE) }
        mOpenBinding.footerText.setText(R.string.ai_college_next)
        mOpenBinding.footerText.setOnClickListener { aiViewModel.mutableShowHideFragment().value = 2 }
        aiViewModel._MajorIntroduction.observe(this) {
            mOpenBinding.descriptionText.text = it.name
            mOpenBinding.detailText.text = it.content
        }
    }

    /**
     * Returns true so this fragment takes part in EventBus delivery; onSelectMajor depends on it.
     */
    override fun useEventBus(): Boolean = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectMajor(event: SelectMajorEvent) {
        aiViewModel.majorId = event.id
        aiViewModel.majorName = event.name
        mOpenBinding.subtitleText.text = event.name
        // Called after majorId and majorName are set, so the view model already holds the new
        // major when this runs. Its answer arrives through the _MajorIntroduction observer above.
        aiViewModel.fetchUniversityAdmissionAsync()
    }
}
