/*
 * Converts an address filter row view into ItemRvFilterCollegeAddressBinding; convert passes this
 * object to BaseBindingUtils.getBinding for ADDRESS_FILTER rows.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.popup.common

import android.view.View
import com.zenlazo.yixiaoerguo.databinding.ItemRvFilterCollegeAddressBinding

internal object AddressViewBinder : (View) -> ItemRvFilterCollegeAddressBinding {

    override fun invoke(p1: View): ItemRvFilterCollegeAddressBinding {
        return ItemRvFilterCollegeAddressBinding.bind(p1)
    }
}
