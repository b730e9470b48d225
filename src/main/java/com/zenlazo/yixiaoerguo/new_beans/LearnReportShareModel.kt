/*
 * Adds the user's head image and name to a LearnReportShareDataEntity; each part may be null.
 */
package com.zenlazo.yixiaoerguo.new_beans

import java.io.Serializable

class LearnReportShareModel(
    var learnReportShareDataEntity: LearnReportShareDataEntity? = null,
    var userHeadImage: String? = null,
    var userName: String? = null
) : Serializable
