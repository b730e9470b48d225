/*
 * A BaseListBean page of MajorUniversity entries.
 */
package com.zenlazo.yixiaoerguo.new_beans.college_repos

import java.io.Serializable

class MajorUniversityList : BaseListBean<MajorUniversity>(), Serializable
