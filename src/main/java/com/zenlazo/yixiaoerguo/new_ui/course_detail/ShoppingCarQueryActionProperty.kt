/*
 * Wraps a given CourseDetailActivity as a mutable Kotlin property reference, so that callers can
 * read or replace its shoppingCarQueryActionImpl through get and set.
 */
package com.zenlazo.yixiaoerguo.new_ui.course_detail

import com.zenlazo.yixiaoerguo.di.cart.ShoppingCarQueryAction
import kotlin.jvm.internal.MutablePropertyReference0Impl

class ShoppingCarQueryActionProperty(activity:CourseDetailActivity) : MutablePropertyReference0Impl(activity, CourseDetailActivity::class.java, "shoppingCarQueryActionImpl", "getShoppingCarQueryActionImpl()Lcom/zenlazo/yixiaoerguo/new_ui/shopping/ShoppingCarQueryActionImpl;", 0) {
    public override fun get(): Any? {
        return (this.receiver as CourseDetailActivity).shoppingCarQueryActionImpl
    }

    /**
     * The value is cast to ShoppingCarQueryAction, so a value of any other type throws
     * ClassCastException and the field is left unchanged.
     */
    public override fun set(value: Any?) {
        (this.receiver as CourseDetailActivity).shoppingCarQueryActionImpl = value as ShoppingCarQueryAction
    }
}
