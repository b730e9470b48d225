/*
 * Declares the listener that receives one loaded examination record.
 */
package com.zenlazo.yixiaoerguo.new_utils.learning

import com.zenlazo.yixiaoerguo.new_beans.ExaminationRecordInfo

interface ExaminationRecordCallback {
    fun onRecordLoaded(examinationRecordInfo:ExaminationRecordInfo)

}
