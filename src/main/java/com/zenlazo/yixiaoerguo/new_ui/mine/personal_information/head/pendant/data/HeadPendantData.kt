package com.zenlazo.yixiaoerguo.new_ui.mine.personal_information.head.pendant.data

import java.io.Serializable

/** One head pendant: its id (the imageId that is saved), name and picture. */
class HeadPendantData : Serializable {
    var id: String? = null
    var name: String? = null
    var imageUrl: String? = null
}
