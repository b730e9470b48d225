/*
 * Builds a college's home screen from a university id in the launching intent. The page is
 * inflated into the activity's container and the header into its app bar, and both are filled from
 * the shared view model, which is asked for the university last, after every observer is
 * registered. Follow state lives in a second view model: each loaded college model seeds it, and
 * the follow button flips it. All five tabs get the same id, and the header's indicator follows
 * the pager.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.college_home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.AbstractContainerBinding
import com.zenlazo.yixiaoerguo.binding.CollegeMajorsHomeBaseBinding
import com.zenlazo.yixiaoerguo.binding.FragCollegeHomeBinding
import com.zenlazo.yixiaoerguo.new_enum.CollegeFollowType
import com.zenlazo.yixiaoerguo.new_enum.FollowItemType
import com.zenlazo.yixiaoerguo.new_enum.MagicIndicatorUseLocation
import com.zenlazo.yixiaoerguo.new_ui.college.a_base.CollegeCommonViewModel
import com.zenlazo.yixiaoerguo.new_ui.college.a_base.MagicIndicatorAdapter
import com.zenlazo.yixiaoerguo.new_ui.college.college_home.admission_major.AdmissionsMajorFrag2
import com.zenlazo.yixiaoerguo.new_ui.college.college_home.viewmodel.CollegeHomeSharedViewModel
import dagger.hilt.android.AndroidEntryPoint
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/** A college's home: its header, and the tabs of its majors, departments, score lines, regulations and brief. */
@AndroidEntryPoint
class CollegeHomePageAct : Hilt_CollegeHomePageAct<AbstractContainerBinding>() {

    /**
     * Scoped to the activity, so the brief tab, which asks for the activity's view models, reads
     * this same instance.
     */
    private val sharedViewModel: CollegeHomeSharedViewModel by viewModels()

    private val followViewModel: CollegeCommonViewModel by viewModels()

    companion object {
        // Lets Java callers write CollegeHomePageAct.start without going through Companion.
        @JvmStatic
        fun start(context: Context, universityId: String?) {
            val intent = Intent(context, CollegeHomePageAct::class.java)
            intent.putExtra("universityId", universityId)
            context.startActivity(intent)
        }
    }

    override val contentLayoutId: Int get() = R.layout.activity_college_home_page

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string, and that empty id is what the tabs and the
        // fetch receive.
        val universityId = intent.getStringExtra("universityId") ?: ""
        val home = FragCollegeHomeBinding.inflate(layoutInflater, mOpenBinding.flContainer, true)
        // Without a lifecycle owner, the layout's LiveData expressions would not update.
        home.lifecycleOwner = this
        home.setSharedViewModel(sharedViewModel)
        home.searchBar.ivBack.setOnClickListener { finish() }
        val header = CollegeMajorsHomeBaseBinding.inflate(layoutInflater, home.appBar, true)
        header.lifecycleOwner = this
        // Each new college model also resets the follow state to what that model reports.
        sharedViewModel.collegeHomeModel.observe(this) {
            header.setModel(it)
            followViewModel.setFollowed(it.followed)
        }
        val follow = header.root.findViewById<TextView>(R.id.tvFollow)
        followViewModel.followedLiveData().observe(this) { follow.setText(if (it) R.string.college_followed else R.string.college_follow) }
        follow.setOnClickListener {
            // Asks for the opposite of the shown state. A state not yet known counts as not
            // followed, so a tap before the college loads asks to follow.
            followViewModel.updateFollow(universityId, FollowItemType.SCHOOL.value, followViewModel.followedLiveData().value != true,
                CollegeFollowType.SCHOOL.value)
        }

        // The order must match the positions in createFragment below, and the size sets the tab
        // count: five titles, five pages.
        val titles = listOf(R.string.college_home_majors, R.string.college_home_departments, R.string.college_home_score_line,
            R.string.college_home_regulation, R.string.college_home_brief).map { getString(it) }
        home.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = titles.size
            // Position 4, the last, falls to the else branch and gets the brief tab, which takes
            // no id and reads the shared view model instead.
            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> AdmissionsMajorFrag2.newInstance(universityId)
                1 -> AdmissionsDepartmentFragment.newInstance(universityId)
                2 -> RetestScoreLineFragment.newInstance(universityId)
                3 -> AdmissionsRegulationFragment.newInstance(universityId)
                else -> CollegeBriefFragment()
            }
        }
        val navigator = CommonNavigator(this)
        navigator.adapter = MagicIndicatorAdapter(titles, R.color.color_999999, R.color.color_333333, true, home.viewPager, null,
            MagicIndicatorUseLocation.COLLEGE_HOME_PAGE.value, 0.0)
        header.indicatorCollegeHome.navigator = navigator
        // Forwards swipe progress so the indicator tracks the pager; taps on the indicator move
        // the pager through the adapter, which was given the pager.
        home.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
                header.indicatorCollegeHome.onPageScrolled(position, positionOffset, positionOffsetPixels)
            override fun onPageSelected(position: Int) = header.indicatorCollegeHome.onPageSelected(position)
            override fun onPageScrollStateChanged(state: Int) = header.indicatorCollegeHome.onPageScrollStateChanged(state)
        })
        sharedViewModel.fetchUniversity(universityId)
    }
}
