/*
 * Its own empty event type; RefreshEvent subscribers do not receive it.
 */
package com.zenlazo.yixiaoerguo.event

class RefreshEvent2 : BaseModel()
