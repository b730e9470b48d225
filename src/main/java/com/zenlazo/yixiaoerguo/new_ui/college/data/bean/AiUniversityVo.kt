package com.zenlazo.yixiaoerguo.new_ui.college.data.bean

import com.zenlazo.yixiaoerguo.new_beans.college_repos.UniversityBean
import com.zenlazo.yixiaoerguo.new_enum.RefreshOrLoadType

/** A page of the smart college finder's colleges, and whether it came from a refresh or a load more. */
class AiUniversityVo {
    var loadType: RefreshOrLoadType? = null
    var universityList: List<UniversityBean>? = null
    var end: Boolean? = null
    var totalLength: Int? = null
}
