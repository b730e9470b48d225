/*
 * Builds a MagicIndicator navigator with one scaling title tab per entry in titles and a drawable
 * indicator beneath them. Clicking a tab moves either the ViewPager2 or the ViewPager to that
 * tab's index, depending on isViewPager2. On the college home page, the click also reports the tab
 * text to analytics. Text colours come from resource ids resolved against the view's context, and
 * the indicator's vertical offset is given in dp.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.a_base

import android.content.Context
import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.analytics.EventReporter
import com.zenlazo.yixiaoerguo.new_enum.MagicIndicatorUseLocation
import com.zenlazo.yixiaoerguo.widget.magicindicator.ScaleTransitionPagerTitleView
import com.zenlazo.yixiaoerguo.widget.magicindicator.indicator.CommonPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.UIUtil

class MagicIndicatorAdapter(
    private val titles: List<String>?,
    private val normalColorRes: Int,
    private val selectedColorRes: Int,
    private val isViewPager2: Boolean,
    private val viewPager2: ViewPager2?,
    private val viewPager: ViewPager?,
    private val useLocation: Int,
    private val yOffset: Double
) : CommonNavigatorAdapter() {

    override fun getCount(): Int {
        // A null titles list yields a count of zero tabs.
        return titles?.size ?: 0
    }

    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val pagerTitleView = ScaleTransitionPagerTitleView(context)
        // Uses empty text when titles is null; the same text is later sent to analytics.
        val text = titles?.get(index) ?: ""
        pagerTitleView.text = text
        pagerTitleView.textSize = 15f
        pagerTitleView.minScale = 1.0f
        pagerTitleView.normalColor = ContextCompat.getColor(context, normalColorRes)
        pagerTitleView.selectedColor = ContextCompat.getColor(context, selectedColorRes)
        pagerTitleView.setUseSelectedBold(true)

        val padding = 0.0
        val paddingPx = UIUtil.dip2px(context, padding)
        pagerTitleView.setPadding(paddingPx, 0, paddingPx, 0)

        // Only the pager selected by isViewPager2 is moved; if that pager is null, the click still
        // reaches the analytics check.
        pagerTitleView.setOnClickListener {
            if (isViewPager2) {
                viewPager2?.currentItem = index
            } else {
                viewPager?.currentItem = index
            }
            // Reports analytics only when useLocation equals the COLLEGE_HOME_PAGE value.
            if (useLocation == MagicIndicatorUseLocation.COLLEGE_HOME_PAGE.value) {
                EventReporter.instance.trackCollegeLibraryClick(text)
            }
        }

        return pagerTitleView
    }

    override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = CommonPagerIndicator(context)
        // The 5dp height and 12dp width are converted to pixels for the current screen density.
        indicator.drawableHeight  = UIUtil.dip2px(context, 5.0)
        indicator.drawableWidth  = UIUtil.dip2px(context, 12.0)
        indicator.setIndicatorDrawable(ContextCompat.getDrawable(context, R.drawable.ic_indicator_college_repos))
        indicator.mode = 2
        // yOffset is given in dp. For example, 3.0 at density 3 becomes 9 pixels.
        indicator.yOffset = UIUtil.dip2px(context, yOffset)
        return indicator
    }
}
