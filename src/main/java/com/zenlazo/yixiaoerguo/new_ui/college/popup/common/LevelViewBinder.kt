/*
 * Wraps a row view in ItemRvFilterCollegeAddressBinding; LEVEL_FILTER rows reuse the address
 * layout, so this binds the same class as AddressViewBinder.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.popup.common

import android.view.View
import com.zenlazo.yixiaoerguo.databinding.ItemRvFilterCollegeAddressBinding

internal object LevelViewBinder : (View) -> ItemRvFilterCollegeAddressBinding {

    override fun invoke(p1: View): ItemRvFilterCollegeAddressBinding {
        return ItemRvFilterCollegeAddressBinding.bind(p1)
    }
}
