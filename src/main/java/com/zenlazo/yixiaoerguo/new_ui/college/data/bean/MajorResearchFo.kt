/*
 * Gives BaseListBean a concrete type for MajorResearch elements and adds no members.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.data.bean

import com.zenlazo.yixiaoerguo.new_beans.college_repos.BaseListBean

class MajorResearchFo : BaseListBean<MajorResearch>() {
}
