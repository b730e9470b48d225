/*
 * Maps a MajorStudyType to a StudyFilterModel tagged STUDY_FILTER; only title and value are read
 * from the input.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.data.mapper

import com.zenlazo.yixiaoerguo.new_enum.CollegeFilterItemType
import com.zenlazo.yixiaoerguo.new_enum.MajorStudyType
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.StudyFilterModel
import com.zenlazo.yixiaoerguo.result.Mapper

/**
 * 高校筛选 学习阶段
 */
class StudyType2StudyFilterModel : Mapper<MajorStudyType, StudyFilterModel> {
    override fun map(input: MajorStudyType): StudyFilterModel {
        // With a null id, two mapped study types differ only by title and the trailing value.
        return StudyFilterModel(
            null, input.title, false, CollegeFilterItemType.STUDY_FILTER.value,
            input.value
        )
    }
}
