/*
 * One admissions record for a major at a university: year, Int type and count codes, discipline,
 * department, address, features, the MajorDetail, and subject and adjust flags with an
 * adjustInfoId. As a data class it compares all 21 fields, and nested beans through their own
 * equals.
 */
package com.zenlazo.yixiaoerguo.new_beans.college_repos

import java.io.Serializable

data class MajorAdmissionsInfo(
    var id: String? = null,
    var university: UniversityBean? = null,
    var year: Int = 0,
    var majorType: Int = 0,
    var master: Int = 0,
    var discipline: Discipline? = null,
    var firstDiscipline: FirstDiscipline? = null,
    var number: Int = 0,
    var direction: String? = null,
    var subjects: String? = null,
    var department: Department? = null,
    var address: AddressBean? = null,
    var code: String? = null,
    var remark: String? = null,
    var features: List<UniversityFeature>? = null,
    var universityType: Int = 0,
    var areaType: Int = 0,
    var major: MajorDetail? = null,
    var hasSubject: Boolean = false,
    var adjustInfoId: String? = null,
    var hasAdjust: Boolean = false
) : Serializable
