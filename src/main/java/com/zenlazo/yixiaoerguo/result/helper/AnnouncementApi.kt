package com.zenlazo.yixiaoerguo.result.helper

import android.content.Context
import android.graphics.Color
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.zenlazo.yixiaoerguo.widget.magicindicator.ScaleTransitionPagerTitleView
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * Puts a screen's fragments in its pager and their titles in the indicator above it; a title tap
 * turns to its page.
 */
object AnnouncementApi {

    @JvmStatic
    fun bindFragments(vp: ViewPager, fragments: List<Fragment>, activity: FragmentActivity) {
        vp.adapter = object : FragmentPagerAdapter(activity.supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment = fragments[position]

            override fun getCount(): Int = fragments.size
        }
    }

    @JvmStatic
    fun bindIndicator(nav: MagicIndicator, titles: List<String>, vp: ViewPager) {
        val navigator = CommonNavigator(nav.context)
        navigator.isAdjustMode = true
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val title = ScaleTransitionPagerTitleView(context)
                title.text = titles[index]
                title.normalColor = Color.parseColor("#898991")
                title.selectedColor = Color.parseColor("#111111")
                title.setOnClickListener { vp.currentItem = index }
                return title
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT)
                return indicator
            }
        }
        nav.navigator = navigator
        ViewPagerHelper.bind(nav, vp)
    }
}
