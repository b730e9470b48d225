/*
 * A reward's id, name, image URL and description, all nullable strings.
 */
package com.zenlazo.yixiaoerguo.new_beans

import java.io.Serializable

class RewardEntity : Serializable {
    var id: String? = null
    var name: String? = null
    var imageUrl: String? = null
    var description: String? = null
}
