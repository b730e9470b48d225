/*
 * Declares an empty class with no members, fields or behavior.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.f

class MinePlaceholder
