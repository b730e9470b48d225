/*
 * Posts one integer position over EventBus through BaseModel.post().
 */
package com.zenlazo.yixiaoerguo.event

class WrongPaperDeletedEvent(val position: Int) : BaseModel()
