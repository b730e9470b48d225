/*
 * Memberless open class that other classes can extend as a common base.
 */
package com.zenlazo.yixiaoerguo.new_beans

open class BaseItem
