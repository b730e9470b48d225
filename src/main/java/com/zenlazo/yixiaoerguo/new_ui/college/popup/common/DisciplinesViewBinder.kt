/*
 * Wraps a row view in ItemRvFilterDisciplinesBinding, which convert hands to bindDisciplines for
 * DISCIPLINES_FILTER rows.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.popup.common

import android.view.View
import com.zenlazo.yixiaoerguo.binding.ItemRvFilterDisciplinesBinding

internal object DisciplinesViewBinder : (View) -> ItemRvFilterDisciplinesBinding {

    override fun invoke(p1: View): ItemRvFilterDisciplinesBinding {
        return ItemRvFilterDisciplinesBinding.bind(p1)
    }
}
