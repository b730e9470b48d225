/*
 * Wraps a nullable list of AdmissionsDepartment rows.
 */
package com.zenlazo.yixiaoerguo.new_beans.college_repos

import java.io.Serializable

class AdmissionsDepartmentBean : Serializable {
    var list: List<AdmissionsDepartment>? = null
}
