/*
 * Builds the major detail screen from a header binding inserted above the layout's own views, a
 * tab indicator bound to a ViewPager of three child fragments, and a follow button.
 * MajorHomeViewModel loads the major's detail in lazyLoad; its collegeHomeModel fills the header
 * and seeds CollegeCommonViewModel's followed state, which drives the button text. The type and
 * ids from the arguments reach the child fragments unchanged.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.major_detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.fragment.app.viewModels
import androidx.viewpager.widget.ViewPager
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.CollegeMajorsHomeBaseBinding
import com.zenlazo.yixiaoerguo.databinding.FragMajorHomeBinding
import com.zenlazo.yixiaoerguo.new_enum.CollegeFollowType
import com.zenlazo.yixiaoerguo.new_enum.FollowItemType
import com.zenlazo.yixiaoerguo.new_ui.college.a_base.CollegeCommonViewModel
import com.zenlazo.yixiaoerguo.new_ui.college.a_base.MagicIndicatorAdapter
import com.zenlazo.yixiaoerguo.new_ui.college.major_detail.viewmodel.MajorHomeViewModel
import dagger.hilt.android.AndroidEntryPoint
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * The major's header (college, name and code) over three tabs: its introduction, its admissions
 * information and its yearly admission numbers.
 */
@AndroidEntryPoint
class MajorHomeFrag : Hilt_MajorHomeFrag<FragMajorHomeBinding>() {

    companion object {
        /**
         * Stores all three values under the same keys that initView and lazyLoad read back.
         */
        fun newInstance(type: String, majorId: String?, majorAdjustId: String?): MajorHomeFrag {
            val frag = MajorHomeFrag()
            frag.arguments = Bundle().apply {
                putString("type", type)
                putString("majorId", majorId)
                putString("majorAdjustId", majorAdjustId)
            }
            return frag
        }
    }

    // Shared with NewAdmissionsInfoFragment, which reads the year filter from it.
    private val viewModel: MajorHomeViewModel by viewModels()

    private val followViewModel: CollegeCommonViewModel by viewModels()

    private lateinit var header: CollegeMajorsHomeBaseBinding

    override fun getLayoutId(): Int = R.layout.frag_major_home

    override fun initView() {
        // A missing type defaults to "major", as in MajorDetailsAct.
        val type = arguments?.getString("type") ?: "major"
        val majorId = arguments?.getString("majorId")
        val majorAdjustId = arguments?.getString("majorAdjustId")
        // The root is cast to ViewGroup so the header can be added as its first child, index 0,
        // above the pager.
        val root = mOpenBinding.root as ViewGroup
        header = CollegeMajorsHomeBaseBinding.inflate(LayoutInflater.from(root.context), root, false)
        root.addView(header.root, 0)
        // Lets the header binding's LiveData expressions update, tied to the view's lifecycle
        // rather than the fragment's.
        header.lifecycleOwner = viewLifecycleOwner

        // Titles and fragments pair by index: tab 0 is the introduction, 1 the admissions
        // information, 2 the yearly numbers.
        val titles = listOf("专业介绍", "招生信息", "报录数据")
        val frags = listOf<Fragment>(
            MajorIntroductionFrag.newInstance(majorId),
            AdmissionsInfoFrag.newInstance(type, majorId, majorAdjustId),
            NewAdmissionsInfoFragment.newInstance(majorId)
        )
        val pager = root.findViewById<ViewPager>(R.id.vpMajorHome)
        // A limit equal to the page count keeps all three pages alive, so switching tabs does not
        // rebuild them.
        pager.offscreenPageLimit = frags.size
        // getItem returns the instances built above; with BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        // only the visible tab is resumed.
        pager.adapter = object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int = frags.size
            override fun getItem(position: Int): Fragment = frags[position]
        }
        val navigator = CommonNavigator(context)
        navigator.adapter = MagicIndicatorAdapter(titles, R.color.color_999999, R.color.color_333333, false, null, pager, -1, 0.0)
        header.indicatorCollegeHome.navigator = navigator
        // Binds indicator and pager so the indicator follows page changes.
        ViewPagerHelper.bind(header.indicatorCollegeHome, pager)

        // Each new detail replaces the header model and resets the follow state from that detail's
        // followed flag.
        viewModel.collegeHomeModel.observe(viewLifecycleOwner) {
            header.model = it
            followViewModel.setFollowed(it.followed)
        }
        val follow = header.root.findViewById<TextView>(R.id.tvFollow)
        // The text watches the follow state itself, so any later change to that state, not only a
        // new detail, redraws it.
        followViewModel.followedLiveData().observe(viewLifecycleOwner) { follow.setText(if (it) R.string.college_followed else R.string.college_follow) }
        follow.setOnClickListener {
            // Asks for the opposite of the current state; an unset state counts as not followed,
            // so the first tap follows. Without a major id the tap does nothing.
            majorId?.let { followViewModel.updateFollow(it, FollowItemType.MAJOR.value, followViewModel.followedLiveData().value != true, CollegeFollowType.MAJOR.value) }
        }
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // The detail is fetched here rather than in initView; with no major id no request is made
        // and the header keeps no model.
        arguments?.getString("majorId")?.let { viewModel.loadMajorDetail(it) }
    }
}
