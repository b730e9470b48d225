/*
 * Builds the teacher page from the teacherId extra: the header binds to shareViewModel, and a
 * two-page pager holds the courses and evaluations fragments, each given the same id. The tab
 * bar's background follows the app bar: with a scroll range of 300 px, offset -300 turns it on and
 * -150 leaves it off, and when nothing scrolls the range check keeps it off. The name and share
 * link arrive through the view model's LiveData, and fetchTeacherIntro starts the load.
 */
package com.zenlazo.yixiaoerguo.new_ui.teacher

import android.os.Bundle
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.HomeVpFragmentBinding
import com.zenlazo.yixiaoerguo.new_ui.college.a_base.MagicIndicatorAdapter
import com.zenlazo.yixiaoerguo.new_ui.teacher.adapter.shareDialog
import com.zenlazo.yixiaoerguo.new_ui.teacher.data.NavParam
import com.zenlazo.yixiaoerguo.new_ui.teacher.data.TeacherInfo
import com.zenlazo.yixiaoerguo.new_ui.teacher.viewmodels.TeacherShareViewModel
import dagger.hilt.android.AndroidEntryPoint
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/** A teacher's page: portrait, title and introduction over two tabs, the courses on sale and the evaluations. */
@AndroidEntryPoint
class TeacherDetailActivity : Hilt_TeacherDetailActivity<HomeVpFragmentBinding>() {

    companion object {
        /**
         * The one key for the intent extra and both tab fragments' arguments.
         */
        const val KEY_TEACHER_ID = "teacherId"
    }

    private val shareViewModel: TeacherShareViewModel by viewModels()

    override val contentLayoutId: Int get() = R.layout.fragment_home_vp

    /** The teacher shown, empty until the introduction has loaded. */
    fun teacherInfo(): TeacherInfo = shareViewModel.getTeacherInfo().value ?: TeacherInfo()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val teacherId = intent.getStringExtra(KEY_TEACHER_ID) ?: ""
        val binding = mOpenBinding
        val navParam = NavParam()
        binding.navParam = navParam
        binding.shareViewModel = shareViewModel
        // The tab bar gets its square background once the header has scrolled away.
        binding.appBar.addOnOffsetChangedListener { bar, offset ->
            navParam.hasBackground.set(bar.totalScrollRange > 0 && -offset >= bar.totalScrollRange)
        }

        val titles = listOf(getString(R.string.sellCourse), getString(R.string.teacherEva))
        // The count comes from titles, so titles and createFragment must keep the same order:
        // position 0 is courses, any other position evaluations.
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = titles.size
            override fun createFragment(position: Int): Fragment =
                if (position == 0) TeacherCourseFragment.newInstance(teacherId) else TeacherEvaFragment.newInstance(teacherId)
        }
        val navigator = CommonNavigator(this)
        navigator.adapter = MagicIndicatorAdapter(titles, R.color.color_999999, R.color.color_333333, true, binding.viewPager, null, -1, 0.0)
        binding.magicIndicator.navigator = navigator
        // The indicator gets the pager's scroll, selection and state events passed on here, so it
        // moves with swipes.
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
                binding.magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
            override fun onPageSelected(position: Int) = binding.magicIndicator.onPageSelected(position)
            override fun onPageScrollStateChanged(state: Int) = binding.magicIndicator.onPageScrollStateChanged(state)
        })

        shareViewModel.getTeacherInfo().observe(this) { binding.teacherName.text = it.name() }
        // Each share link the view model publishes goes to shareDialog.
        shareViewModel.getShareInfo().observe(this) { shareDialog(it) }
        // Only successful loads reach the observers above.
        shareViewModel.fetchTeacherIntro(teacherId)
    }
}
