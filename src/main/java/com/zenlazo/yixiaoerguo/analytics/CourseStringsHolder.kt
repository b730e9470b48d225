/*
 * Declares an empty class with no members or behaviour.
 */
package com.zenlazo.yixiaoerguo.analytics

class CourseStringsHolder
