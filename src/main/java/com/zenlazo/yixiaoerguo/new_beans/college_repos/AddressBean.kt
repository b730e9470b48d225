/*
 * An id and name pair; as a data class it compares by both.
 */
package com.zenlazo.yixiaoerguo.new_beans.college_repos

import java.io.Serializable

data class AddressBean(
    var id: String? = null,
    var name: String? = null
) : Serializable
