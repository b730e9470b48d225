/*
 * Memberless open class; it carries no state, so subclasses define everything.
 */
package com.zenlazo.yixiaoerguo.new_beans

open class BaseLearnCourseStatModel
