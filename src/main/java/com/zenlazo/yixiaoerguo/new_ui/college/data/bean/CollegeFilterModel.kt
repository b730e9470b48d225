/*
 * Defines the shape shared by every college filter choice, plus one data class per filter kind.
 * Each carries an id, a label, a mutable selection flag, and the row type that picks its layout.
 * The master, study, type and year kinds also carry an Int value, and the address kind carries its
 * area type and that area's name. Because isSelected is a var inside data classes, a choice's
 * equality and hashCode change when it is toggled.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.data.bean

/**
 * One choice of a college filter popup: what it shows, whether it is chosen, and the row type
 * (CollegeFilterItemType) that picks its layout.
 */
interface CollegeFilterModel {
    /**
     * This is nullable, so a choice with no id can still be listed. The finder's toggle ignores
     * such a choice.
     */
    val id: String?
    val name: String?
    var isSelected: Boolean
    val itemType: Int
}

/** A province; type is its examination area (UniversityAreaType) and typeName that area's name. */
data class AddressFilterModel(
    override val id: String?,
    override val name: String?,
    override var isSelected: Boolean,
    override val itemType: Int,
    val type: String?,
    val typeName: String?
) : CollegeFilterModel

data class AiAddressFilterModel(
    override val id: String?,
    override val name: String?,
    override var isSelected: Boolean,
    override val itemType: Int
) : CollegeFilterModel

data class LevelFilterModel(
    override val id: String?,
    override val name: String?,
    override var isSelected: Boolean,
    override val itemType: Int
) : CollegeFilterModel

data class DisciplinesFilterModel(
    override val id: String?,
    override val name: String?,
    override var isSelected: Boolean,
    override val itemType: Int
) : CollegeFilterModel

data class MasterFilterModel(
    override val id: String?,
    override val name: String?,
    override var isSelected: Boolean,
    override val itemType: Int,
    val value: Int
) : CollegeFilterModel

data class StudyFilterModel(
    override val id: String?,
    override val name: String?,
    override var isSelected: Boolean,
    override val itemType: Int,
    val value: Int
) : CollegeFilterModel

data class TypeFilterModel(
    override val id: String?,
    override val name: String?,
    override var isSelected: Boolean,
    override val itemType: Int,
    val value: Int
) : CollegeFilterModel

data class YearFilterModel(
    override val id: String?,
    override val name: String?,
    override var isSelected: Boolean,
    override val itemType: Int,
    val value: Int
) : CollegeFilterModel
