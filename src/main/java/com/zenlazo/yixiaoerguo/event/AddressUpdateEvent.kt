/*
 * An EventBus event carrying an AddressEntity, null until set, sent through post().
 */
package com.zenlazo.yixiaoerguo.event

import com.zenlazo.yixiaoerguo.mine.moudle.AddressEntity

class AddressUpdateEvent : BaseModel() {
    var addressEntity: AddressEntity? = null
}
