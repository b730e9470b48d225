/*
 * Pairs a HomePageStageType with its text; both may be null.
 */
package com.zenlazo.yixiaoerguo.new_beans

import com.zenlazo.yixiaoerguo.new_enum.HomePageStageType
import java.io.Serializable

class HomePageStageStr(
    var type: HomePageStageType? = null,
    var text: String? = null
) : Serializable
