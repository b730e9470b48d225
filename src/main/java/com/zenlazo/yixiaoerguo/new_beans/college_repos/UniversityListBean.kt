/*
 * A BaseListBean page of UniversityBean entries.
 */
package com.zenlazo.yixiaoerguo.new_beans.college_repos

import java.io.Serializable

class UniversityListBean : BaseListBean<UniversityBean>(), Serializable
