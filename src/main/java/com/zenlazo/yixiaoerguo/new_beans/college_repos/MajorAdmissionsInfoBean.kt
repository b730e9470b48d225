/*
 * Wraps a nullable list of MajorAdmissionsInfo records.
 */
package com.zenlazo.yixiaoerguo.new_beans.college_repos

import java.io.Serializable

class MajorAdmissionsInfoBean : Serializable {
    var list: List<MajorAdmissionsInfo>? = null
}
