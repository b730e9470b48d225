/*
 * A BaseListBean page whose list holds CollegeMajorFollow entries.
 */
package com.zenlazo.yixiaoerguo.new_beans.college_repos

import java.io.Serializable

class CollegeMajorFollowBean : BaseListBean<CollegeMajorFollow>(), Serializable
