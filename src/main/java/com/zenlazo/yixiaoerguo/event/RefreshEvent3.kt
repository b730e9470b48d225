/*
 * Carries one isRefreshDetail flag to EventBus subscribers via post().
 */
package com.zenlazo.yixiaoerguo.event

class RefreshEvent3(val isRefreshDetail: Boolean) : BaseModel()
