/*
 * One analytics property key; its desId is the constant's own name.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class AcademicLibraryHomepage(val desId: String) {
    activityPageName_var("activityPageName_var")
}
