/*
 * A BaseListBean page of SearchMajor results.
 */
package com.zenlazo.yixiaoerguo.new_beans.college_repos

import java.io.Serializable

class SearchMajorListBean : BaseListBean<SearchMajor>(), Serializable
