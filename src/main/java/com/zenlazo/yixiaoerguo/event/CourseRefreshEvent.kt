/*
 * Carries nothing; subscribers react to its type when post() sends it.
 */
package com.zenlazo.yixiaoerguo.event

class CourseRefreshEvent : BaseModel()
