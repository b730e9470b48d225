/*
 * Wraps a row view in ItemRvFilterCollegeTypeBinding, the binding convert hands to bindType for
 * UNIVERSITY_TYPE_FILTER rows.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.popup.common

import android.view.View
import com.zenlazo.yixiaoerguo.databinding.ItemRvFilterCollegeTypeBinding

internal object TypeViewBinder : (View) -> ItemRvFilterCollegeTypeBinding {

    override fun invoke(p1: View): ItemRvFilterCollegeTypeBinding {
        return ItemRvFilterCollegeTypeBinding.bind(p1)
    }
}
