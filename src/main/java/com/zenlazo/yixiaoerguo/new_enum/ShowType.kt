/*
 * Twenty-four display kinds numbered 0 to 23 in declaration order, so each type equals its
 * ordinal. NONE sits at 11 rather than at either end, so adding a kind in the middle would shift
 * every number after it.
 */
package com.zenlazo.yixiaoerguo.new_enum

enum class ShowType(val type: Int) {
    GRID_RECYCLER_COURSE_THREE(0),
    GRID_RECYCLER_COURSE_TWO(1),
    GAP(2),
    LIVE_RECOMMENDATION(3),
    LIST_COURSE_ONE(4),
    LIST_JOINT_ONE(5),
    LIST_ARTICLE_ONE(6),
    CARD_COURSE_ONE(7),
    CARD_JOINT_ONE(8),
    CARD_ARTICLE_ONE(9),
    CARD_COURSE_TWO(10),
    NONE(11),
    TITLE(12),
    TAB_GROUP(13),
    LOOP_AD(14),
    BANNER_AD(15),
    THREE_PROMOTION_AD(16),
    TWO_PROMOTION_AD(17),
    NAV(18),
    UPDATE(19),
    MORE(20),
    SEARCH(21),
    CLOCK_IN(22),
    SERVICE(23)
}
