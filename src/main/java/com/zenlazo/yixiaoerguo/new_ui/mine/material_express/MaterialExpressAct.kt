/*
 * Hosts two pages of parcel records, one per entry in TYPES, under a tab strip titled from TITLES.
 * Both pages receive the same order id, which may be null, from the launching intent. One start
 * helper opens the screen for a given order id, and the other opens it on a chosen tab. initView
 * builds the fragments, attaches them to the pager, builds the tab strip, links the strip and the
 * pager so swipes and taps stay in step, and finally selects the requested tab. No presenter is
 * created.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.material_express

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.MaterialExpressBinding
import com.zenlazo.yixiaoerguo.mvp.presenter.MvpPresenter
import com.zenlazo.yixiaoerguo.new_ui.mine.material_express.frag.MaterialExpressFrag
import com.zenlazo.yixiaoerguo.widget.magicindicator.ScaleTransitionPagerTitleView
import dagger.hilt.android.AndroidEntryPoint
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * "My materials": the parcels of the user's gift packs and of their point exchanges, one tab each,
 * all of them or those of one order.
 */
@AndroidEntryPoint
class MaterialExpressAct : Hilt_MaterialExpressAct<MvpPresenter<MaterialExpressView>>(), MaterialExpressView {

    companion object {
        const val KEY_ORDER_ID = "orderId"
        const val KEY_CURRENT_TAB = "currentTab"
        /**
         * TITLES and TYPES are paired by index: TITLES[i] labels the page that shows TYPES[i].
         * Adding a tab means adding to both lists.
         */
        private val TITLES = listOf("资料包", "积分兑换")
        private val TYPES = listOf("GIFT_PACK", "INTEGRAL")

        @JvmStatic
        fun start(activity: Activity, orderId: String?) {
            val intent = Intent(activity, MaterialExpressAct::class.java)
            intent.putExtra(KEY_ORDER_ID, orderId)
            activity.startActivity(intent)
        }

        @JvmStatic
        fun start(context: Context, flags: Int, currentTab: Int) {
            val intent = Intent(context, MaterialExpressAct::class.java)
            intent.addFlags(flags)
            intent.putExtra(KEY_CURRENT_TAB, currentTab)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_material_express

    /**
     * Returning null means this screen runs without a presenter. The fragments load their own
     * data.
     */
    override fun createPresenter(): MvpPresenter<MaterialExpressView>? = null

    override fun onViewsBound() {
        setTitleText("我的资料")
    }

    override fun initView() {
        val content = inflatedView as ViewGroup
        val binding = MaterialExpressBinding.bind(content.getChildAt(content.childCount - 1))
        val orderId = intent.getStringExtra(KEY_ORDER_ID)
        // The explicit type arguments make pages a List<Fragment>, which matches getItem's return
        // type. The fragments are built once and the adapter hands back these same instances.
        val pages = TYPES.map<String, Fragment> { MaterialExpressFrag.newInstance(orderId, it) }
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT, only the visible page is moved to RESUMED.
        // The other page stays STARTED.
        binding.pager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = pages.size
            override fun getItem(position: Int) = pages[position]
        }
        val navigator = CommonNavigator(this)
        // adjustMode is enabled on the navigator before its adapter is set.
        navigator.adjustMode = true
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = TITLES.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val title = ScaleTransitionPagerTitleView(context)
                title.text = TITLES[index]
                title.normalColor = Color.parseColor("#898991")
                title.selectedColor = Color.parseColor("#14161D")
                // Tapping a title moves the pager to that title's index.
                title.setOnClickListener { binding.pager.currentItem = index }
                return title
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.setColors(Color.parseColor("#FF7F46"))
                return indicator
            }
        }
        binding.indicator.navigator = navigator
        // Keeps the indicator in step with pager scrolls and page selections.
        ViewPagerHelper.bind(binding.indicator, binding.pager)
        // The requested tab is clamped to a valid index: 5 becomes 1, -2 becomes 0, and a missing
        // extra falls back to 0.
        binding.pager.currentItem = intent.getIntExtra(KEY_CURRENT_TAB, 0).coerceIn(0, TITLES.size - 1)
    }

    override fun initPresenterData() {
    }
}
