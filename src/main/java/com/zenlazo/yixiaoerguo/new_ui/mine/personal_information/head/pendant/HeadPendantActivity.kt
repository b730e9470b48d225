/*
 * The screen previews head pendants over the user's avatar and saves the chosen one. Two tab
 * fragments share this activity's HeadPendantViewModel. A tap in either tab sets headPendantData,
 * and this activity's observer draws that pendant over the avatar. The same observer shows the
 * save button only when the pendant differs from the one worn. Save sends the user id, the tab tag
 * ("from") and the pendant id. On success it records the new worn id, posts a HeadEvent and shows
 * a toast. The MagicIndicator titles and the ViewPager2 are linked both ways: a title tap moves
 * the pager, and a page change updates the indicator.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.personal_information.head.pendant

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.ToolbarViewPagerBinding
import com.zenlazo.yixiaoerguo.event.HeadEvent
import com.zenlazo.yixiaoerguo.new_ui.mine.personal_information.head.pendant.member.MemberPendantFragment
import com.zenlazo.yixiaoerguo.new_ui.mine.personal_information.head.pendant.movable.MovablePendantFragment
import com.zenlazo.yixiaoerguo.utils.ImageLoader
import com.zenlazo.yixiaoerguo.utils.ToastUtils2
import com.zenlazo.yixiaoerguo.utils.UserInfoStore
import dagger.hilt.android.AndroidEntryPoint
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import com.zenlazo.yixiaoerguo.widget.magicindicator.ScaleTransitionPagerTitleView
import org.greenrobot.eventbus.EventBus

/**
 * Head pendants: the member and the activity pendants in two tabs over the user's avatar; a
 * pendant chosen in a tab is previewed on the avatar and saved with the save button.
 */
@AndroidEntryPoint
class HeadPendantActivity : Hilt_HeadPendantActivity<ToolbarViewPagerBinding>() {

    companion object {
        /**
         * The order must match the pages list: index 0 is the member tab and index 1 is the
         * activity tab.
         */
        private val TITLES = arrayOf("会员挂件", "活动挂件")

        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, HeadPendantActivity::class.java))
        }
    }

    /**
     * The fragments get this same instance through activityViewModels, which is how their taps
     * reach the observers here.
     */
    private val viewModel: HeadPendantViewModel by viewModels()

    override val contentLayoutId: Int get() = R.layout.activity_head_pendant

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mOpenBinding.icToolbar.toolbar.title = "头像挂件"
        mOpenBinding.icToolbar.closeImage.setOnClickListener { finish() }
        // The avatar is loaded once from UserInfoStore; only the pendant layer over it changes
        // with the selection.
        ImageLoader.load(UserInfoStore.getAvatarUrl(), mOpenBinding.icHead.ivHead)
        // Position 0 is MemberPendantFragment and position 1 is MovablePendantFragment, matching
        // TITLES.
        val pages = listOf<Fragment>(MemberPendantFragment(), MovablePendantFragment())
        mOpenBinding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = pages.size
            override fun createFragment(position: Int) = pages[position]
        }
        val navigator = CommonNavigator(this)
        // Spreads the two titles evenly across the indicator's width.
        navigator.adjustMode = true
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount() = TITLES.size

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val title = ScaleTransitionPagerTitleView(context)
                title.text = TITLES[index]
                // A title tap only moves the pager; the page callback below then moves the
                // indicator.
                title.setOnClickListener { mOpenBinding.viewPager.currentItem = index }
                return title
            }

            override fun getIndicator(context: Context): IPagerIndicator = LinePagerIndicator(context)
        }
        mOpenBinding.indicator.navigator = navigator
        // Only page selection is forwarded, so the indicator changes when a page settles rather
        // than following the drag.
        mOpenBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) = mOpenBinding.indicator.onPageSelected(position)
        })
        // Hidden until a pendant is chosen; after that the observer below decides its visibility.
        mOpenBinding.tvPendantSave.visibility = View.GONE
        viewModel.saveBtnVisibility.observe(this) { mOpenBinding.tvPendantSave.visibility = it }
        // Example: the worn id is "p1". Tapping "p1" hides save, and tapping "p2" shows it.
        viewModel.headPendantData.observe(this) { pendant ->
            ImageLoader.load(pendant.imageUrl, mOpenBinding.icHead.ivHeadPendant)
            // Only a pendant other than the one the user wears can be saved.
            viewModel.saveBtnVisibility.value =
                if (pendant.id == viewModel.primarySelectionPendantId) View.GONE else View.VISIBLE
        }
        mOpenBinding.tvPendantSave.setOnClickListener {
            // With nothing previewed yet, the tap does nothing.
            val pendant = viewModel.headPendantData.value ?: return@setOnClickListener
            // A null user id, tab tag or pendant id is sent as an empty string.
            viewModel.putImageAsync(UserInfoStore.getUserId() ?: "", viewModel.from ?: "", pendant.id ?: "") {
                // Runs only after the save succeeds, recording the saved id as the worn one in the
                // view model.
                viewModel.setPrimarySelectionPendantId(pendant.id ?: "")
                // Carries the current avatar URL and the new pendant image so event subscribers
                // can redraw the head.
                EventBus.getDefault().post(HeadEvent(UserInfoStore.getAvatarUrl(), pendant.imageUrl))
                ToastUtils2.show("保存成功")
            }
        }
    }
}
