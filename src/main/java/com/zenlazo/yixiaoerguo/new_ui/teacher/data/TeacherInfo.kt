package com.zenlazo.yixiaoerguo.new_ui.teacher.data

import androidx.databinding.ObservableField
import java.io.Serializable

/** A teacher's page: name, title, introduction and portrait. */
data class TeacherInfo(
    var id: String? = null,
    var name: String? = null,
    var title: String? = null,
    var description: String? = null,
    var figureImage: FigureImage? = null
) : Serializable {
    fun name(): String = name ?: ""

    /** The portrait's address, null when the teacher has none. */
    fun image(): String? = figureImage?.url
}

data class FigureImage(var url: String? = null) : Serializable

/** The teacher page's tab bar: whether it has drawn its background yet. */
class NavParam(val hasBackground: ObservableField<Boolean> = ObservableField(false))
