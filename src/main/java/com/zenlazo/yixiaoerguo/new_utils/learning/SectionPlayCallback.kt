/*
 * Declares the listener that receives one loaded section play entity.
 */
package com.zenlazo.yixiaoerguo.new_utils.learning

import com.zenlazo.yixiaoerguo.new_beans.SectionPlayEntity

interface  SectionPlayCallback{
    fun onSectionPlayLoaded(sectionPlayEntity: SectionPlayEntity)
}
