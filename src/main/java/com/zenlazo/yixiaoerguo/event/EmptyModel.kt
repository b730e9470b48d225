/*
 * Declares a BaseModel subtype that adds no fields or behaviour.
 */
package com.zenlazo.yixiaoerguo.event

class EmptyModel : BaseModel() {
}
