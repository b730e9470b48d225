/*
 * A bottom-anchored popup that lists CollegeFilterModel entries through
 * CollegeCommonFilterAdapter. The owner fills it with setData and learns of picks, reset and
 * confirm through PopupChildClickCallback. The popup never changes an entry's selection itself, so
 * the callback writes changes back with updateItem or setData. The methods that use binding need
 * onViewCreated to have run.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.popup.common

import android.content.Context
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.growingio.android.sdk.autoburry.VdsAgent
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.PopupCollegeAddressFilterBinding
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.CollegeFilterModel
import com.zenlazo.yixiaoerguo.utils.ViewUtils
import razerdp.basepopup.BasePopupWindow

/**
 * 底部通用筛选弹窗: the filter list of [CollegeCommonFilterPopup], shown at the bottom of the screen.
 * A single-choice list closes on a pick and has no reset/sure buttons.
 */
class BottomCommonFilterPopup<T : CollegeFilterModel>(context: Context, private val isSingleChoice: Boolean) :
    BasePopupWindow(context), View.OnClickListener {

    /**
     * This is the adapter's backing list. setData refills it in place, so the adapter keeps the
     * same reference.
     */
    private val entities: MutableList<T> = mutableListOf()

    private lateinit var binding: PopupCollegeAddressFilterBinding

    private var adapter: CollegeCommonFilterAdapter<T>? = null

    private var childClickCallback: PopupChildClickCallback<T>? = null

    /** Whether a touch outside the list closes the popup. */
    var isOutsideTouchDismiss: Boolean
        get() = isAllowDismissWhenTouchOutside
        set(value) {
            // Only the setter goes through setOutSideDismiss; the getter reads the base class's
            // isAllowDismissWhenTouchOutside.
            setOutSideDismiss(value)
        }

    init {
        setContentView(R.layout.popup_college_address_filter)
        setPopupGravity(Gravity.BOTTOM)
    }

    override fun onViewCreated(contentView: View) {
        binding = PopupCollegeAddressFilterBinding.bind(contentView)
        binding.rvAddress.layoutManager = LinearLayoutManager(context)
        adapter = CollegeCommonFilterAdapter(entities)
        adapter?.setOnItemClickListener { _, _, i ->
            childClickCallback?.onItemSelected(isSingleChoice, adapter?.getItem(i), i)
            if (isSingleChoice) dismiss()
        }
        binding.rvAddress.adapter = adapter
        binding.tvReset.setOnClickListener(this)
        binding.tvSure.setOnClickListener(this)
        // Single choice hides the button container and both buttons; each visibility change is
        // also reported to VdsAgent.
        val buttons = if (isSingleChoice) View.GONE else View.VISIBLE
        for (view in listOf(binding.clResetSureBtnContainer, binding.tvReset, binding.tvSure)) {
            view.visibility = buttons
            VdsAgent.onSetViewVisibility(view, buttons)
        }
    }

    /** The list's height, in dp. */
    fun setPopupHeight(height: Float) {
        // For example, 300 becomes ViewUtils.dp2px(300) pixels. Only the list's height changes,
        // not the whole popup's.
        val layoutParams = binding.rvAddress.layoutParams
        layoutParams.height = ViewUtils.dp2px(height)
        binding.rvAddress.layoutParams = layoutParams
    }

    /** A solid colour ("#rrggbb") with rounded corners (dp) behind the list. */
    fun setBackground(color: String, radius: Float) {
        ViewUtils.setRoundBackground(binding.root, color, radius)
    }

    fun setChildClickCallback(callback: PopupChildClickCallback<T>) {
        this.childClickCallback = callback
    }

    fun setData(list: List<T>) {
        entities.clear()
        entities.addAll(list)
        adapter?.notifyDataSetChanged()
    }

    fun updateItem(itemEntity: T, pos: Int) {
        adapter?.setData(pos, itemEntity)
    }

    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        when (view?.id) {
            // Reset only passes the current entries to the callback and leaves the popup open;
            // clearing the choices is left to the callback.
            R.id.tvReset -> childClickCallback?.onReset(entities)
            R.id.tvSure -> {
                childClickCallback?.onSure()
                dismiss()
            }
        }
    }
}
