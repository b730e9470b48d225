/*
 * A popup that lists provinces as rows, with reset and confirm buttons. The owning screen fills it
 * with setAddressEntities and registers a PopupChildClickCallback. A row tap is only forwarded to
 * that callback, which decides the selection and writes the changed row back with updateItem.
 * Reset clears every isSelected flag before telling the callback; confirm tells the callback and
 * then closes.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.popup.address

import android.content.Context
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.PopupCollegeAddressFilterBinding
import com.zenlazo.yixiaoerguo.new_beans.college_repos.CollegeAddress
import com.zenlazo.yixiaoerguo.utils.ViewUtils
import dagger.hilt.android.qualifiers.ActivityContext
import javax.inject.Inject
import razerdp.basepopup.BasePopupWindow

/** The college finder's province filter, as its level and type filters are built. */
class CollegeAddressFilterPopup @Inject constructor(@ActivityContext context: Context?) : BasePopupWindow(context),
    View.OnClickListener {

    private lateinit var binding: PopupCollegeAddressFilterBinding

    private var adapter: AddressFilterAdapter? = null

    /**
     * This list is the adapter's data list. Rows change by clearing and refilling it in place and
     * then notifying the adapter.
     */
    private val addressEntities = mutableListOf<CollegeAddress>()

    private var popupChildClickCallback: PopupChildClickCallback? = null

    init {
        setContentView(R.layout.popup_college_address_filter)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = PopupCollegeAddressFilterBinding.bind(contentView)
        setOutSideTouchable(true)
        setOutSideDismiss(true)
        ViewUtils.setRoundBackground(binding.tvReset, "#FFFAF8", 20f)
        ViewUtils.setRoundBackground(binding.tvSure, "#FF7F46", 20f)
        binding.clContentContainer.setOnClickListener(this)
        binding.tvReset.setOnClickListener(this)
        binding.tvSure.setOnClickListener(this)
        binding.rvAddress.layoutManager = LinearLayoutManager(context)
        val addressFilterAdapter = AddressFilterAdapter(R.layout.item_rv_filter_college_address, addressEntities)
        addressFilterAdapter.setOnItemClickListener { adapter, _, position ->
            popupChildClickCallback?.onItemClick(adapter as AddressFilterAdapter, position)
        }
        binding.rvAddress.adapter = addressFilterAdapter
        adapter = addressFilterAdapter
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.clContentContainer -> dismiss()
            R.id.tvReset -> {
                // Copies with isSelected false replace the items inside the same list object, so
                // the adapter keeps its reference to it.
                val list = addressEntities.map { it.copy(isSelected = false) }
                addressEntities.clear()
                addressEntities.addAll(list)
                adapter?.notifyDataSetChanged()
                popupChildClickCallback?.onReset()
            }
            R.id.tvSure -> {
                popupChildClickCallback?.onSure()
                dismiss()
            }
        }
    }

    /**
     * Dismissing slides the content up by its own height over 500 ms.
     */
    override fun onCreateDismissAnimation(): Animation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f).apply { duration = 500 }

    /**
     * Showing is the reverse: the content starts one height above its place and slides down over
     * 500 ms.
     */
    override fun onCreateShowAnimation(): Animation = TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
        Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f, Animation.RELATIVE_TO_SELF, 0f).apply { duration = 500 }

    /**
     * Replaces one row's item; before onViewCreated has built the adapter, the call does nothing.
     */
    fun updateItem(bean: CollegeAddress, position: Int) {
        adapter?.setData(position, bean)
    }

    /**
     * If this is called before the content view exists, the list is still filled, and the adapter
     * picks it up when onViewCreated creates it.
     */
    fun setAddressEntities(items: MutableList<CollegeAddress>) {
        addressEntities.clear()
        addressEntities.addAll(items)
        adapter?.notifyDataSetChanged()
    }

    fun setPopupChildClickCallback(popupChildClickCallback: PopupChildClickCallback) {
        this.popupChildClickCallback = popupChildClickCallback
    }
}
