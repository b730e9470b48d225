package com.zenlazo.yixiaoerguo.event

import android.os.Bundle

/**
 * Opens a paper's questions; type 2 goes to the last question.
 */
class GoQuestionEvent(val type: Int, val bundle: Bundle?) : BaseModel()
