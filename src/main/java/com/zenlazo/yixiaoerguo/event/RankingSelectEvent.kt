/*
 * Sends an integer type and a position through BaseModel.post().
 */
package com.zenlazo.yixiaoerguo.event

class RankingSelectEvent(val type: Int, val position: Int) : BaseModel()
