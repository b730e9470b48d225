/*
 * Wraps one mutable AddressEntity in a serializable BaseModel subtype.
 */
package com.zenlazo.yixiaoerguo.event

import com.zenlazo.yixiaoerguo.mine.moudle.AddressEntity

import java.io.Serializable

class AddressHolder(
        var addressEntity: AddressEntity
): BaseModel(), Serializable {

}
