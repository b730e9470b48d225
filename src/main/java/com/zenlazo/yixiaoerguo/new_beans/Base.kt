package com.zenlazo.yixiaoerguo.new_beans

/**
 * A free-listening section: its id, the name of its group and whether it has been unlocked.
 */
abstract class Base {
    abstract fun getSectionId(): String
    abstract fun itemName(): String
    abstract fun setUnlock(unlock: Boolean)
}
