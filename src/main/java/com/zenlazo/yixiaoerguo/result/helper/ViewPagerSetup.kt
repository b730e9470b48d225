/*
 * Wires a ViewPager2 and a MagicIndicator together for a tabbed screen. bindFragments gives the
 * pager an adapter over a fixed fragment list; bindIndicator builds the title strip and links the
 * two both ways, a title tap setting the pager's page and pager callbacks moving the indicator.
 * Titles and fragments are matched by index, so the two lists must be in the same order and of the
 * same length.
 */
package com.zenlazo.yixiaoerguo.result.helper

import android.content.Context
import android.graphics.Color
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.zenlazo.yixiaoerguo.widget.magicindicator.ScaleTransitionPagerTitleView
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * Puts a screen's fragments in its pager and their titles in the indicator above it; a title tap
 * turns to its page.
 */
object ViewPagerSetup {

    @JvmStatic
    fun bindFragments(vp: ViewPager2, fragments: List<Fragment>, activity: FragmentActivity) {
        vp.adapter = object : FragmentStateAdapter(activity) {
            // Indexes the list as given, with position running from 0 to size minus 1, so an empty
            // list shows no pages.
            override fun createFragment(position: Int): Fragment = fragments[position]

            override fun getItemCount(): Int = fragments.size
        }
    }

    @JvmStatic
    fun bindIndicator(nav: MagicIndicator, titles: List<String>, vp: ViewPager2) {
        val navigator = CommonNavigator(nav.context)
        // In adjust mode the titles share the strip's width instead of scrolling along it.
        navigator.isAdjustMode = true
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titles.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val title = ScaleTransitionPagerTitleView(context)
                title.text = titles[index]
                title.normalColor = Color.parseColor("#898991")
                title.selectedColor = Color.parseColor("#111111")
                // The listener captures index, so tapping the third title (index 2) sets
                // currentItem to 2; with lists of equal order the tapped title and the page match.
                title.setOnClickListener { vp.currentItem = index }
                return title
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // In wrap-content mode the line is as wide as the selected title's content rather
                // than the whole tab.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT)
                return indicator
            }
        }
        // The indicator needs this navigator before the pager's callbacks reach it, since the
        // callback below forwards to nav, which passes them on to the navigator.
        nav.navigator = navigator
        // Each call to bindIndicator registers another callback on the pager and nothing here
        // unregisters it, so binding twice forwards every scroll twice.
        vp.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // Forwards the pager's scroll offsets so the line slides and the titles scale in step
            // with a drag, not only when a page settles.
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
                nav.onPageScrolled(position, positionOffset, positionOffsetPixels)

            override fun onPageSelected(position: Int) = nav.onPageSelected(position)

            override fun onPageScrollStateChanged(state: Int) = nav.onPageScrollStateChanged(state)
        })
    }
}
