package com.zenlazo.yixiaoerguo.new_ui.college.data.bean

import com.zenlazo.yixiaoerguo.new_beans.college_repos.BaseListBean

/**
 * 专业
 */
class UniversityMajorFo : BaseListBean<UniversityMajor>()
