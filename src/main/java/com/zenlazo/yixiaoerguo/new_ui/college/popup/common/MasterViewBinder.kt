/*
 * Wraps a row view in ItemRvFilterDisciplinesBinding for MASTER_FILTER rows, which convert then
 * passes to bindMaster.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.popup.common

import android.view.View
import com.zenlazo.yixiaoerguo.binding.ItemRvFilterDisciplinesBinding

internal object MasterViewBinder : (View) -> ItemRvFilterDisciplinesBinding {

    override fun invoke(p1: View): ItemRvFilterDisciplinesBinding {
        return ItemRvFilterDisciplinesBinding.bind(p1)
    }
}
