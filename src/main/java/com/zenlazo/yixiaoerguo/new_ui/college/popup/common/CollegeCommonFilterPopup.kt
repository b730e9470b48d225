/*
 * Shows a filter list in a popup that slides down from above an anchor view and forwards user
 * actions to a PopupChildClickCallback. The constructors pick single-choice or grid mode, and
 * setContentView then inflates the layout. onViewCreated binds the views, and initView wires the
 * list and the buttons. The shared entities list is filled by setEntities and handed to the
 * adapter. Item taps, Reset and Sure go to the callback, and only Sure and a background tap close
 * the popup on their own.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.popup.common

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import com.growingio.android.sdk.autoburry.VdsAgent
import com.growingio.android.sdk.instrumentation.Instrumented
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.PopupCollegeAddressFilterBinding
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.CollegeFilterModel
import com.zenlazo.yixiaoerguo.utils.ViewUtils

import razerdp.basepopup.BasePopupWindow

/**
 * 通用筛选弹窗
 */
class CollegeCommonFilterPopup<T : CollegeFilterModel> : BasePopupWindow, View.OnClickListener {

    /**
     * Dismiss-on-tap applies only when isSingleChoice is also true; both default to false.
     */
    private var isOpenSingleClickDismiss = false

    private var isSingleChoice = false

    private var isGridLayout = false

    private var spanCount = 0

    /**
     * One list instance for the popup's lifetime, given to the adapter in initView and refilled in
     * place by setEntities.
     */
    private val entities: MutableList<T> = mutableListOf()

    private lateinit var binding: PopupCollegeAddressFilterBinding

    private var adapter: CollegeCommonFilterAdapter<T>? = null

    private var onPopupChildClickCallback: PopupChildClickCallback<T>? = null

    constructor(context: Context) : this(context, false)

    /**
     * Chains to the linear-layout constructor, so single-choice mode never uses a grid.
     * isSingleChoice is set only after the content view exists, but it is read only when an item
     * is clicked.
     */
    constructor(context: Context, isSingleChoice: Boolean) : this(context, false, 0) {
        this.isSingleChoice = isSingleChoice
    }

    /**
     * isGridLayout and spanCount are assigned before setContentView because initView, reached
     * through onViewCreated, reads them to choose the layout manager. The grid constructor leaves
     * isSingleChoice false.
     */
    constructor(context: Context, isGridLayout: Boolean, spanCount: Int) : super(context) {
        this.isGridLayout = isGridLayout
        this.spanCount = spanCount
        setContentView(R.layout.popup_college_address_filter)
    }

    private fun initView() {
        binding.clContentContainer.setOnClickListener(this)
        ViewUtils.setRoundBackground(binding.tvReset, "#FFFAF8", 20f)
        ViewUtils.setRoundBackground(binding.tvSure, "#FF7F46", 20f)
        binding.tvReset.setOnClickListener(this)
        binding.tvSure.setOnClickListener(this)
        // 区分recyclerView
        if (isGridLayout) {
            // With the default spanCount of 0 this branch is never taken, because isGridLayout is
            // false on that path.
            binding.rvAddress.layoutManager = GridLayoutManager(context, spanCount)
        } else {
            binding.rvAddress.layoutManager = LinearLayoutManager(context)
        }
        adapter = CollegeCommonFilterAdapter(entities)
        adapter?.setOnItemClickListener { _, _, i ->
            val itemEntity = adapter?.getItem(i)
            // The position is passed along with the item so the callback can change it and push it
            // back through updateItem(itemEntity, pos).
            onPopupChildClickCallback?.onItemSelected(isSingleChoice, itemEntity, i)
            if (isSingleChoice && isOpenSingleClickDismiss) {
                dismiss()
            }
        }
        binding.rvAddress.adapter = adapter
    }

    override fun onCreateDismissAnimation(): Animation {
        // Slides on the Y axis from 0 to -1 of the popup's own height over 500 ms, so it exits
        // upward.
        return TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f
        ).apply {
            duration = 500
        }
    }

    /**
     * Reverse of onCreateDismissAnimation(): starts one full height above and slides down into place.
     */
    override fun onCreateShowAnimation(): Animation {
        return TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f
        ).apply {
            duration = 500
        }
    }

    /**
     * 更新数据
     */
    fun updateItem(itemEntity: T, pos: Int) {
        adapter?.setData(pos, itemEntity)
    }

    fun setOpenSingleClickDismiss(isOpen: Boolean) {
        this.isOpenSingleClickDismiss = isOpen
    }

    fun setOnPopupChildClickCallback(onPopupChildClickCallback : PopupChildClickCallback<T>) {
        this.onPopupChildClickCallback = onPopupChildClickCallback
    }

    /**
     * 设置底部按钮容器的显示与隐藏
     */
    fun setButtonContainerVisibility(visibility: Int) {
        // binding is assigned in onViewCreated. Calling this earlier throws
        // UninitializedPropertyAccessException.
        val container = binding.clResetSureBtnContainer
        // The instrumentation agent is notified after the real visibility change.
        container.visibility = visibility
        VdsAgent.onSetViewVisibility(container, visibility)
    }

    fun setListHeight(height: Float) {
        val layoutParams = binding.llRvContainer.layoutParams
        // The height is given in dp and converted to px, so 200f becomes 200 dp.
        layoutParams.height = ViewUtils.dp2px(height)
        binding.llRvContainer.layoutParams = layoutParams
    }

    @Instrumented
    override fun onClick(view: View?) {
        VdsAgent.onClick(this, view)
        when (view?.id) {
            // A tap on the background container closes the popup without calling onSure.
            R.id.clContentContainer -> {
                dismiss()
            }
            R.id.tvReset -> {
                // Reset passes the live internal list and leaves the popup open, so the callback
                // can edit items in place.
                onPopupChildClickCallback?.onReset(entities)
            }
            R.id.tvSure -> {
                // onSure runs before dismiss().
                onPopupChildClickCallback?.onSure()
                dismiss()
            }
        }
    }

    override fun onViewCreated(contentView: View) {
        binding = PopupCollegeAddressFilterBinding.bind(contentView)
        setOutSideTouchable(true)
        setOutSideDismiss(true)
        setAlignBackground(true)
        initView()
    }

    fun setListPadding(left: Float, top: Float, right: Float, bottom: Float) {
        binding.rvAddress.setPadding(
            ViewUtils.dp2px(left),
            ViewUtils.dp2px(top),
            ViewUtils.dp2px(right),
            ViewUtils.dp2px(bottom)
        )
    }

    fun showPopupAtAnchor(anchorView: View) {
        // The gravity is set after showPopupWindow has been called on the anchor.
        showPopupWindow(anchorView)
        setPopupGravity(BasePopupWindow.GravityMode.RELATIVE_TO_ANCHOR, Gravity.BOTTOM)
    }

    fun setEntities(entities: MutableList<T>) {
        // The list is cleared and refilled rather than replaced, so the adapter's reference stays
        // valid. notifyDataSetChanged is a no-op until initView has created the adapter.
        this@CollegeCommonFilterPopup.entities.clear()
        this@CollegeCommonFilterPopup.entities.addAll(entities)
        adapter?.notifyDataSetChanged()
    }
}
