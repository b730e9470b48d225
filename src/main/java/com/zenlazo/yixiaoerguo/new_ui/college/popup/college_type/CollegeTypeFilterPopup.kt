/*
 * Shows college type options in a popup that slides down from above and lays them out in a
 * four-column grid. Item taps, reset and confirm are reported to a PopupChildClickCallback. The
 * layout is set in init, and the binding and adapter are created in onViewCreated, so calls to
 * updateItem before that are skipped by the null check. The type list is a val that
 * setTypeEntities and reset refill in place before telling the adapter to redraw.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.popup.college_type

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.recyclerview.widget.GridLayoutManager
import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.CollegeTypeFilterBinding
import com.zenlazo.yixiaoerguo.new_beans.college_repos.CollegeType
import com.zenlazo.yixiaoerguo.utils.ViewUtils
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject
import razerdp.basepopup.BasePopupWindow

class CollegeTypeFilterPopup @Inject constructor(@ActivityContext context: Context?): BasePopupWindow(context),
    View.OnClickListener {

    private lateinit var binding: CollegeTypeFilterBinding

    private var adapter: TypeFilterAdapter? = null

    private val typeEntities = mutableListOf<CollegeType>()

    /**
     * Null until setPopupChildClickCallback runs. Each use goes through ?., so reset and confirm
     * still act locally when nothing listens.
     */
    private var popupChildClickCallback: PopupChildClickCallback? = null

    init {
        setContentView(R.layout.popup_college_type_filter)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = CollegeTypeFilterBinding.bind(contentView)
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
        // Four columns per row, so ten types fill rows of 4, 4 and 2.
        binding.typeList.layoutManager = GridLayoutManager(context, 4)
        val typeFilterAdapter =
            TypeFilterAdapter(R.layout.item_rv_filter_college_type, typeEntities)
        // The adapter argument is cast back to TypeFilterAdapter and passed on with the position.
        // Selection changes come back through updateItem.
        typeFilterAdapter.setOnItemClickListener { adapter, _, position ->
            val clickedAdapter = adapter as TypeFilterAdapter
            popupChildClickCallback?.onItemClick(
                clickedAdapter,
                position
            )
        }
        binding.typeList.adapter = typeFilterAdapter
        this.adapter = typeFilterAdapter
    }

    @Instrumented
    override fun onClick(v: View?) {
        // Sends the click to the GrowingIO SDK before the view id is matched.
        VdsAgent.onClick(this, v)
        when (v?.id) {
            R.id.clContainer -> {
                dismiss()
            }

            R.id.tvReset -> {
                // Replace every entry with an unselected copy
                val list = mutableListOf<CollegeType>()
                // Each copy differs only in isSelected, which becomes false, so the count and
                // order of types stay the same.
                typeEntities.forEach { item ->
                    list.add(item.copy(isSelected = false))
                }
                typeEntities.clear()
                typeEntities.addAll(list)
                adapter?.notifyDataSetChanged()
                // Reset does not call dismiss(), unlike the container and confirm branches.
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
        // Moves from 0 to -1 of the popup's own height over 500 ms; a 400 px popup rises 400 px as
        // it closes.
        val animation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, -1f
        )
        animation.setDuration(500)
        return animation
    }

    // Slides the popup down into view
    override fun onCreateShowAnimation(): Animation {
        val animation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f,
            Animation.RELATIVE_TO_SELF, 0f
        )
        animation.setDuration(500)
        return animation
    }

    /**
     * Does nothing while adapter is null, that is, before onViewCreated.
     */
    fun updateItem(bean: CollegeType, position: Int) {
        adapter?.setData(position, bean)
    }

    fun setPopupChildClickCallback(popupChildClickCallback: PopupChildClickCallback) {
        this.popupChildClickCallback = popupChildClickCallback
    }

    /**
     * Clearing first means a second call replaces the earlier items rather than appending to them.
     */
    fun setTypeEntities(items: MutableList<CollegeType>) {
        typeEntities.clear()
        typeEntities.addAll(items)
        adapter?.notifyDataSetChanged()
    }
}
