/*
 * Shows the user's orders as five swipeable tabs: all, unpaid, balance payment, completed and
 * group-buy, each backed by its own fragment. launch puts an order status in the intent, and
 * initPresenterData maps that status to the tab that opens first. initIndicator builds the tab
 * strip, and the ViewPager and that strip are kept in step both ways. A red dot on the unpaid tab
 * is set from a server check when the tabs are built and again on every OrderRefreshEvent. The
 * activity also holds a Hilt component so the deposit tab's fragment can be injected.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.order

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.api.presenter.OrderLoader
import com.zenlazo.yixiaoerguo.event.OrderRefreshEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.zenlazo.yixiaoerguo.global.moudle.BaseEntity
import com.zenlazo.yixiaoerguo.mine.fragment.MyOrdersFragment
import com.zenlazo.yixiaoerguo.mine.moudle.HasUnpaidEntity
import com.zenlazo.yixiaoerguo.new_base.activity.MvpActivity
import com.zenlazo.yixiaoerguo.new_enum.MyOrderStatus
import com.zenlazo.yixiaoerguo.new_ui.mine.order.deposit_frag.DepositOrderFrag
import com.zenlazo.yixiaoerguo.question.adapter.TitledFragmentPagerAdapter
import com.zenlazo.yixiaoerguo.utils.ViewUtils
import com.zenlazo.yixiaoerguo.widget.magicindicator.ScaleTransitionPagerTitleView
import com.zenlazo.yixiaoerguo.widget.magicindicator.indicator.GradientLinePagerIndicator

import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder

import kotlinx.android.synthetic.main.activity_new_my_order.*

import me.jessyan.autosize.utils.AutoSizeUtils

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule
import net.lucode.hackware.magicindicator.buildins.UIUtil

/**
 * 我的订单
 */
class MyOrderAct : MvpActivity<MyOrderPresenter>(), MyOrderView, GeneratedComponentManagerHolder {

    // The deposit tab's fragment is a Hilt fragment: it takes its component from this activity's.
    private val componentManager by lazy { ActivityComponentManager(this) }

    private lateinit var mPresenter: MyOrderPresenter
    /**
     * lateinit: showTabBadge and hideTabBadge read it, so touching either before initIndicator
     * runs throws UninitializedPropertyAccessException.
     */
    private lateinit var mCommonNavigator: CommonNavigator // 导航栏类
    // tab 当前所在位置
    private var mCurrentTab: Int = 0

    companion object {
        /**
         * 订单状态
         */
        private const val ORDER_STATUS_KEY = "status_order"

        /**
         * orderStatus should be one of the MyOrderStatus values; any other value opens the "all"
         * tab.
         */
        fun launch(context: Context, orderStatus: Int) {
            val intent = Intent(context, MyOrderAct::class.java)
            val bundle = Bundle().apply {
                putInt(ORDER_STATUS_KEY, orderStatus)
            }
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }

    /**
     * The manager is created lazily on first request, so each activity instance has one component.
     */
    override fun componentManager() = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * The mapping does not follow status order but the tab order built below; e.g. launch(ctx,
     * MyOrderStatus.COMPLETE.value) gives mCurrentTab 3, the "已完成" tab. With no extras at all,
     * mCurrentTab stays 0.
     */
    override fun initPresenterData() {
        val bundle = intent.extras
        bundle?.let {
            val status = bundle.getInt(ORDER_STATUS_KEY)
            mCurrentTab = when (status) {
                MyOrderStatus.ALL.value -> 0
                MyOrderStatus.WAIT_PAYMENT.value -> 1
                MyOrderStatus.COMPLETE.value -> 3
                MyOrderStatus.ASSEMBLE.value -> 4
                MyOrderStatus.BALANCE_PAYMENT.value -> 2
                else -> 0
            }
        }

        // Fragment order must match the titles list in initIndicator and the indices chosen above,
        // since tabs and pages are matched only by position.
        val fragments = ArrayList<Fragment>()
        val allOrdersFragment = MyOrdersFragment.newInstance(MyOrderStatus.ALL.value)
        fragments.add(allOrdersFragment)

        val unpaidFragment = MyOrdersFragment.newInstance(MyOrderStatus.WAIT_PAYMENT.value)
        fragments.add(unpaidFragment)

        // Unlike the other tabs, the balance-payment page is not built from a status value.
        val depositPaymentFragment = DepositOrderFrag()
        fragments.add(depositPaymentFragment)

        val finishPaidOrdersFragment = MyOrdersFragment.newInstance(MyOrderStatus.COMPLETE.value)
        fragments.add(finishPaidOrdersFragment)

        val assembleFragment = MyOrdersFragment.newInstance(MyOrderStatus.ASSEMBLE.value)
        fragments.add(assembleFragment)

        vpMyOrder.adapter = TitledFragmentPagerAdapter(supportFragmentManager, fragments)
        // Five pages give a limit of 4, so every page stays alive and switching tabs never
        // rebuilds a fragment.
        vpMyOrder.offscreenPageLimit = fragments.size - 1
        // Forwards page scrolls and selections to the tab strip; title clicks drive the pager the
        // other way.
        vpMyOrder.let { vpMyOrder ->
            ViewPagerHelper.bind(indicatorMyOrder, vpMyOrder)
        }
        // Set after the adapter is attached, so the requested tab exists to select.
        vpMyOrder.currentItem = mCurrentTab

        // First check for the dot; later checks come from onOrderRefresh.
        loadUnpaidStatus()
    }

    /** A paid or changed order: the unpaid tab's dot follows whether unpaid orders are left. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderRefresh(event: OrderRefreshEvent) {
        loadUnpaidStatus()
    }

    override fun isRegisterEventBus(): Boolean = true

    private fun loadUnpaidStatus() {
        // Index 1 is the unpaid tab. This relies on initIndicator having set mCommonNavigator
        // before the result arrives.
        OrderLoader.loadUnpaidStatus(this, object : OrderLoader.UnpaidStatusCallback {
            // If the entity is null or its data cannot be read as HasUnpaidEntity, the dot is left
            // as it was.
            override fun onResult(entity: BaseEntity<HasUnpaidEntity>?) {
                val unpaidEntity = entity?.getObjectData(HasUnpaidEntity::class.java)
                unpaidEntity?.let {
                    val hasUnpaid = it.isHasUnpaid
                    // A true result inflates a fresh dot each time and replaces the previous badge
                    // view.
                    if (hasUnpaid) {
                        //顶部导航显示小红点
                        showTabBadge(1)
                    } else {
                        hideTabBadge(1)
                    }
                }
            }
        })
    }

    override fun initView() {
        // 初始化滑动导航
        initIndicator()
    }

    /**
     * viewpager与navigator进行绑定
     */
    private fun initIndicator() {
        // Titles are matched to pages by index, so this order must stay the same as the fragments
        // list.
        val titles = ArrayList<String>()
        titles.add("全部")
        titles.add("待支付")
        titles.add("付尾款")
        titles.add("已完成")
        titles.add("拼团中")
        mCommonNavigator = CommonNavigator(context2)
        mCommonNavigator.leftPadding = AutoSizeUtils.dp2px(context2, 6F)
        mCommonNavigator.rightPadding = AutoSizeUtils.dp2px(context2, 6F)
        // adjustMode spreads the five titles evenly across the strip's width instead of letting it
        // scroll.
        mCommonNavigator.adjustMode = true
        mCommonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = GradientLinePagerIndicator(context)
                indicator.mode = 2
                indicator.lineHeight = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.lineWidth = UIUtil.dip2px(context, 16.0).toFloat()
                indicator.roundRadius = UIUtil.dip2px(context, 2.0).toFloat()
                indicator.yOffset = UIUtil.dip2px(context, 7.0).toFloat()
                // The same start and end color gives a solid underline.
                indicator.setGradientColors(Color.parseColor("#FF7F46"), Color.parseColor("#FF7F46"))
                return indicator
            }

            // Each title is wrapped in a BadgePagerTitleView. The casts in showTabBadge and
            // hideTabBadge only hold because of that wrapping.
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ScaleTransitionPagerTitleView(context)
                simplePagerTitleView.text = titles[index]
                simplePagerTitleView.textSize = 14F
                simplePagerTitleView.minScale = 1F
                simplePagerTitleView.normalColor = Color.parseColor("#898991")
                simplePagerTitleView.selectedColor = Color.parseColor("#14161D")
                simplePagerTitleView.setUseSelectedBold(true)
                simplePagerTitleView.setPadding(UIUtil.dip2px(context, 0.0), 0, UIUtil.dip2px(context, 0.0), 0)
                // Only moves the pager; ViewPagerHelper then updates the strip's selection.
                simplePagerTitleView.setOnClickListener {
                    vpMyOrder.currentItem = index
                }

                val badgePagerTitleView = BadgePagerTitleView(this@MyOrderAct.context2)
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView)
                //顶部导航小小红点
                badgePagerTitleView.setXBadgeRule(BadgeRule(BadgeAnchor.CONTENT_RIGHT, -ViewUtils.dp2px(0f)))
                badgePagerTitleView.setYBadgeRule(BadgeRule(BadgeAnchor.CONTENT_TOP, ViewUtils.dp2px(0f)))
                // Selecting the unpaid tab does not clear its dot; only hideTabBadge does, after a
                // check finds no unpaid orders.
                badgePagerTitleView.isAutoCancelBadge = false
                return badgePagerTitleView
            }
        }

        // The navigator builds its title container when it is attached, so this must come before
        // titleContainer is read.
        indicatorMyOrder.navigator = mCommonNavigator
        val titleContainer = mCommonNavigator.titleContainer
        // Draws the divider drawable between titles but not at either end.
        titleContainer.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
        titleContainer.dividerPadding = (UIUtil.dip2px(this, 16.0))
        titleContainer.dividerDrawable = ContextCompat.getDrawable(context2,
                R.drawable.shape_indicator_divider)
    }

    private fun showTabBadge(index: Int) {
        val badgePagerTitleView: BadgePagerTitleView = mCommonNavigator.getPagerTitleView(index) as BadgePagerTitleView
        // Inflated with no parent; the badge view positions it using the rules set in
        // getTitleView.
        val badgeView: View = LayoutInflater.from(context2).inflate(R.layout.view_simple_red_dot_badge, null)
        badgePagerTitleView.setBadgeView(badgeView)
    }

    /**
     * 隐藏bage
     */
    private fun hideTabBadge(index: Int) {
        // Passing null removes whatever dot is showing.
        val badgePagerTitleView: BadgePagerTitleView = mCommonNavigator.getPagerTitleView(index) as BadgePagerTitleView
        badgePagerTitleView.setBadgeView(null)
    }

    override fun onViewsBound() {
        // 设置标题栏
        setTitleText("我的订单")
    }

    /**
     * create presenter
     */
    override fun createPresenter(): MyOrderPresenter {
        // The same instance is kept in mPresenter and handed to the base class.
        mPresenter = MyOrderPresenter()
        return mPresenter
    }

    /**
     * 获取布局文件 id
     *
     * @return 布局文件 id
     */
    override fun getLayoutId(): Int {
        // This layout provides vpMyOrder and indicatorMyOrder, which are reached through the
        // synthetic import.
        return R.layout.activity_new_my_order
    }
}
