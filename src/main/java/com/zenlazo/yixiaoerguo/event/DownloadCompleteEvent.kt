/*
 * A field-less EventBus event that post() delivers to the default bus.
 */
package com.zenlazo.yixiaoerguo.event

class DownloadCompleteEvent : BaseModel()
