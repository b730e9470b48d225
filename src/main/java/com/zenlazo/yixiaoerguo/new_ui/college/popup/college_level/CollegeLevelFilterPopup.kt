/*
 * Shows college level options in a popup that slides down from above and reports item taps, reset
 * and confirm to a PopupChildClickCallback. The layout is set in init. The binding, click
 * listeners and adapter are wired in onViewCreated, so adapter stays null until then and
 * updateItem does nothing before it. The level list is a single val that setLevelEntities and
 * reset refill in place, and the adapter is told to redraw after each refill.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.popup.college_level

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.recyclerview.widget.LinearLayoutManager
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.CollegeLevelFilterPopupBinding
import com.zenlazo.yixiaoerguo.new_beans.college_repos.CollegeFeature
import com.zenlazo.yixiaoerguo.utils.ViewUtils
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject
import razerdp.basepopup.BasePopupWindow

class CollegeLevelFilterPopup @Inject constructor(@ActivityContext context: Context?):BasePopupWindow(context), View.OnClickListener {

    /**
     * Assigned in onViewCreated; it is lateinit, so reading it earlier throws.
     */
    private lateinit var binding: CollegeLevelFilterPopupBinding

    private var adapter: LevelFilterAdapter? = null

    private val levelEntities = mutableListOf<CollegeFeature>()

    /**
     * Null until setPopupChildClickCallback runs. Every use goes through ?., so without it reset
     * still clears selections and confirm still dismisses, but nothing is reported.
     */
    private var popupChildClickCallback: PopupChildClickCallback? = null

    init {
        setContentView(R.layout.popup_college_level_filter)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = CollegeLevelFilterPopupBinding.bind(contentView)
        // These two let a touch outside the popup close it, on top of the container click handled
        // in onClick.
        setOutSideTouchable(true)
        setOutSideDismiss(true)
        initViews()
    }

    private fun initViews() {
        ViewUtils.setRoundedBackground(binding.resetText, "#FFFAF8", 20f)
        ViewUtils.setRoundedBackground(binding.sureText, "#FF7F46", 20f)
        binding.contentLayout.setOnClickListener(this)
        binding.resetText.setOnClickListener(this)
        binding.sureText.setOnClickListener(this)
        binding.levelList.layoutManager = LinearLayoutManager(context)
        val levelFilterAdapter =
            LevelFilterAdapter(R.layout.item_rv_filter_college_address, levelEntities)
        // Only forwards the adapter and position. Marking an item selected is left to the
        // callback, which can push the changed bean back through updateItem.
        levelFilterAdapter.setOnItemClickListener { adapter, _, position ->
            popupChildClickCallback?.onItemClick(
                adapter as LevelFilterAdapter,
                position
            )
        }
        binding.levelList.adapter = levelFilterAdapter
        this.adapter = levelFilterAdapter
    }

    @Instrumented
    override fun onClick(v: View?) {
        // Reports the click to the GrowingIO SDK before the branch on view id.
        VdsAgent.onClick(this, v)
        when (v?.id) {
            R.id.clContainer -> {
                dismiss()
            }

            R.id.tvReset -> {
                // Replace every entry with an unselected copy
                val list: MutableList<CollegeFeature> = mutableListOf<CollegeFeature>()
                // The copies keep every other field, so the list comes back the same length with
                // isSelected false on every entry.
                levelEntities.forEach { item ->
                    list.add(item.copy(isSelected = false))
                }
                levelEntities.clear()
                levelEntities.addAll(list)
                adapter?.notifyDataSetChanged()
                // Unlike the other two branches, reset does not call dismiss().
                popupChildClickCallback?.onReset()
            }

            R.id.tvSure -> {
                popupChildClickCallback?.onSure()
                dismiss()
            }
        }
    }

    // Slides the popup up out of view
    override fun onCreateDismissAnimation(): Animation {
        // The y offset moves from 0 to -1 times the popup's own height over 500 ms, so a popup 600
        // px tall ends 600 px above where it sat.
        val animation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f)
        animation.setDuration(500)
        return animation
    }

    // Slides the popup down into view
    override fun onCreateShowAnimation(): Animation {
        val animation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f)
        animation.setDuration(500)
        return animation
    }

    fun updateItem(bean: CollegeFeature, position: Int) {
        adapter?.setData(position, bean)
    }

    /**
     * The list is cleared before adding, so repeated calls never stack duplicates. Called before
     * onViewCreated, it fills the list and the adapter null check skips the redraw.
     */
    fun setLevelEntities(items: MutableList<CollegeFeature>) {
        levelEntities.clear()
        levelEntities.addAll(items)
        adapter?.notifyDataSetChanged()
    }

    fun setPopupChildClickCallback(popupChildClickCallback: PopupChildClickCallback) {
        this.popupChildClickCallback = popupChildClickCallback
    }
}
