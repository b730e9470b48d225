/*
 * Builds the parameters of a home-page resource-click statistics event from a ComponentData and an
 * integer view type that is compared against ShowType codes. Each helper is a `when` over those
 * codes and returns a String or null. Banner ads, loop ads, nav and the search, service, clock-in
 * and more entries get labels from string resources, content blocks get fields read from the
 * component's ad, nav or list item, and a field that does not apply to a type gives null.
 * statisticsParams calls every helper with the same inputs, pairs each result with a
 * HomePageResourceClick key and passes all eleven pairs to StatisticsAction. The helpers share no
 * mutable state in this file, so the order they run in does not change their results.
 */
package com.zenlazo.yixiaoerguo.homestatistics

import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.analytics.StatisticsAction
import com.zenlazo.yixiaoerguo.global.ScApplication
import com.zenlazo.yixiaoerguo.new_beans.ComponentData
import com.zenlazo.yixiaoerguo.new_enum.HomePageResourceClick
import com.zenlazo.yixiaoerguo.new_enum.ShowType

/**
 * homePage统计
 */

fun resolveArea(data: ComponentData?, type: Int) = when {
    // Banner ads, loop ads and nav entries get their area label from string resources without
    // reading data, so these branches work even when data is null.
    ShowType.BANNER_AD.type == type -> ScApplication.getApplication().resources.getString(R.string.capsule)
    ShowType.LOOP_AD.type == type -> ScApplication.getApplication().resources.getString(R.string.home_banner)
    ShowType.NAV.type == type -> ScApplication.getApplication().resources.getString(R.string.king_kong_senior)
    // Content blocks and MORE take the area from the component itself, so the result is null when
    // data or its eventAreaVar is null.
    ShowType.LIST_ARTICLE_ONE.type == type
            || ShowType.LIST_JOINT_ONE.type == type
            || ShowType.CARD_JOINT_ONE.type == type
            || ShowType.CARD_ARTICLE_ONE.type == type
            || ShowType.LIST_COURSE_ONE.type == type
            || ShowType.CARD_COURSE_ONE.type == type
            || ShowType.MORE.type == type -> data?.eventAreaVar
    ShowType.SEARCH.type == type -> ScApplication.getApplication().resources.getString(R.string.search)
    ShowType.CLOCK_IN.type == type -> ScApplication.getApplication().resources.getString(R.string.clock_in)
    ShowType.SERVICE.type == type -> ScApplication.getApplication().resources.getString(R.string.service)
    else -> null
}

/**
 * Builds the one-based position label sent with the event, either from the passed position or from
 * the component's own eventPosition, depending on the type.
 */
fun position(type: Int, position: Int?, data: ComponentData?) = when {
    // The passed position is shifted up by one before it is turned into text, e.g. a banner item
    // at position 0 is reported as "1".
    ShowType.BANNER_AD.type == type -> position?.let { it + 1 }.toString()

    ShowType.LOOP_AD.type == type -> position?.let { it + 1 }.toString()
    ShowType.NAV.type == type -> position?.let { it + 1 }.toString()

    // Content blocks ignore the passed position and use the component's eventPosition plus one:
    // eventPosition 2 gives "3". A missing eventPosition gives null rather than a string.
    ShowType.LIST_ARTICLE_ONE.type == type || ShowType.LIST_JOINT_ONE.type == type || ShowType.CARD_JOINT_ONE.type == type || ShowType.CARD_ARTICLE_ONE.type == type || ShowType.LIST_COURSE_ONE.type == type || ShowType.CARD_COURSE_ONE.type == type ->
        if (data?.eventPosition != null) {
            "" + (data.eventPosition?.let { it + 1 })
        } else null

    // The single-entry areas search, service and clock-in always report "1".
    ShowType.SEARCH.type == type -> "1"
    ShowType.SERVICE.type == type -> "1"
    ShowType.CLOCK_IN.type == type -> "1"
    // MORE is reported as "0" and does not read eventPosition, even though resolveArea takes its
    // area from the component.
    ShowType.MORE.type == type -> "0"

    else -> null
}

/**
 * Names the clicked entry: the ad item's topIc, the nav item's name, the course or link name, or a
 * resource label for search, service, clock-in and more.
 */
fun flowName(data: ComponentData?, type: Int, position: Int?): String? {
    when {
        ShowType.BANNER_AD.type == type ||
                ShowType.LOOP_AD.type == type -> {
            // takeIf keeps the item list only when position is set and below its size, so with 3
            // items position 3 gives null and position 1 gives the topIc of items[1]. The `?: 0`
            // fallback is never used, because the check has already proved position is non-null.
            return data?.ad?.items?.takeIf { position != null && position < it.size }
                ?.get(position ?: 0)
                ?.topIc
        }

        // Gives null when position, navDetail or its items is null; otherwise it gives the name of
        // the nav item at that index.
        ShowType.NAV.type == type -> {
            return position?.let { pos ->
                data?.navDetail?.items?.get(pos)?.name
            }
        }

        // Joint and course blocks reuse courseName, so flowName and courseName report the same
        // value for these types.
        ShowType.LIST_JOINT_ONE.type == type ||
                ShowType.LIST_COURSE_ONE.type == type ||
                ShowType.CARD_JOINT_ONE.type == type ||
                ShowType.CARD_COURSE_ONE.type == type -> {
            return courseName(data, type)
        }

        // Both article layouts go through linkName, which returns a link name only for
        // CARD_ARTICLE_ONE.
        ShowType.LIST_ARTICLE_ONE.type == type -> {
            return linkName(data, type)
        }

        ShowType.CARD_ARTICLE_ONE.type == type -> {
            return linkName(data, type)
        }

        ShowType.SEARCH.type == type -> {
            return ScApplication.getApplication().resources.getString(R.string.search)
        }

        ShowType.SERVICE.type == type -> {
            return ScApplication.getApplication().resources.getString(R.string.service)
        }

        ShowType.CLOCK_IN.type == type -> {
            return ScApplication.getApplication().resources.getString(R.string.clock_in)
        }

        ShowType.MORE.type == type -> {
            return ScApplication.getApplication().resources.getString(R.string.more)
        }

        else -> return null
    }
}

/**
 * Gives the pricing label of a course block; every type outside the course group gives null.
 */
fun payCategoryName(data: ComponentData?, type: Int): String? {
    when {
        ShowType.BANNER_AD.type == type ||
                ShowType.LOOP_AD.type == type -> {
            return null
        }

        ShowType.NAV.type == type -> {
            return null
        }

        ShowType.LIST_ARTICLE_ONE.type == type ||
                ShowType.LIST_COURSE_ONE.type == type ||
                ShowType.LIST_JOINT_ONE.type == type ||
                ShowType.CARD_JOINT_ONE.type == type ||
                ShowType.CARD_COURSE_ONE.type == type -> {
            // A null at any step of list.item.course ends the chain with null before any label is
            // chosen.
            return data?.list?.item?.course?.let {
                // Courses flagged isShowFreeStyle report the R.string.wu text; all other courses
                // take their label from getStatusText.
                if (it.isShowFreeStyle) {
                    ScApplication.getApplication().getString(R.string.wu)
                } else {
                    getStatusText(it)
                }
            }
        }

        ShowType.CARD_ARTICLE_ONE.type == type -> {
            return null
        }

        ShowType.SEARCH.type == type -> {
            return null
        }

        ShowType.SERVICE.type == type -> {
            return null
        }

        ShowType.CLOCK_IN.type == type -> {
            return null
        }

        ShowType.MORE.type == type -> {
            return null
        }

        else -> return null
    }
}

/**
 * Reads the course name from the component's list item. LIST_ARTICLE_ONE is grouped with the
 * course types here, while CARD_ARTICLE_ONE returns null.
 */
fun courseName(data: ComponentData?, type: Int): String? {
    when {
        ShowType.BANNER_AD.type == type ||
                ShowType.LOOP_AD.type == type -> {
            return null
        }

        ShowType.NAV.type == type -> {
            return null
        }

        ShowType.LIST_ARTICLE_ONE.type == type ||
                ShowType.LIST_JOINT_ONE.type == type ||
                ShowType.LIST_COURSE_ONE.type == type ||
                ShowType.CARD_JOINT_ONE.type == type ||
                ShowType.CARD_COURSE_ONE.type == type -> {
            return data?.list?.item?.course?.name
        }

        ShowType.CARD_ARTICLE_ONE.type == type -> {
            return null
        }

        ShowType.SEARCH.type == type -> {
            return null
        }

        ShowType.SERVICE.type == type -> {
            return null
        }

        ShowType.CLOCK_IN.type == type -> {
            return null
        }

        ShowType.MORE.type == type -> {
            return null
        }

        else -> return null
    }
}

/**
 * Uses the same type grouping as courseName but returns the course id.
 */
fun courseId(data: ComponentData?, type: Int): String? {
    when {
        ShowType.BANNER_AD.type == type ||
                ShowType.LOOP_AD.type == type -> {
            return null
        }

        ShowType.NAV.type == type -> {
            return null
        }

        ShowType.LIST_ARTICLE_ONE.type == type ||
                ShowType.LIST_JOINT_ONE.type == type ||
                ShowType.LIST_COURSE_ONE.type == type ||
                ShowType.CARD_JOINT_ONE.type == type ||
                ShowType.CARD_COURSE_ONE.type == type -> {
            return data?.list?.item?.course?.id
        }

        ShowType.CARD_ARTICLE_ONE.type == type -> {
            return null
        }

        ShowType.SEARCH.type == type -> {
            return null
        }

        ShowType.SERVICE.type == type -> {
            return null
        }

        ShowType.CLOCK_IN.type == type -> {
            return null
        }

        ShowType.MORE.type == type -> {
            return null
        }

        else -> return null
    }
}

/**
 * Only the first category is reported. takeIf turns an empty list into null before get(0), so
 * get(0) is never called on an empty list.
 */
fun categoryName(data: ComponentData?, type: Int): String? {
    when {
        ShowType.BANNER_AD.type == type ||
                ShowType.LOOP_AD.type == type -> {
            return null
        }

        ShowType.NAV.type == type -> {
            return null
        }

        ShowType.LIST_ARTICLE_ONE.type == type ||
                ShowType.LIST_JOINT_ONE.type == type ||
                ShowType.LIST_COURSE_ONE.type == type ||
                ShowType.CARD_JOINT_ONE.type == type ||
                ShowType.CARD_COURSE_ONE.type == type -> {
            return data?.list?.item?.course?.categories?.takeIf { it.isNotEmpty() }
                ?.get(0)?.name
        }

        ShowType.CARD_ARTICLE_ONE.type == type -> {
            return null
        }

        ShowType.SEARCH.type == type -> {
            return null
        }

        ShowType.SERVICE.type == type -> {
            return null
        }

        ShowType.CLOCK_IN.type == type -> {
            return null
        }

        ShowType.MORE.type == type -> {
            return null
        }

        else -> return null
    }
}

/**
 * Mirrors categoryName but returns the first category's id instead of its name.
 */
fun categoryId(data: ComponentData?, type: Int): String? {
    when {
        ShowType.BANNER_AD.type == type ||
                ShowType.LOOP_AD.type == type -> {
            return null
        }

        ShowType.NAV.type == type -> {
            return null
        }

        ShowType.LIST_ARTICLE_ONE.type == type ||
                ShowType.LIST_JOINT_ONE.type == type ||
                ShowType.LIST_COURSE_ONE.type == type ||
                ShowType.CARD_JOINT_ONE.type == type ||
                ShowType.CARD_COURSE_ONE.type == type -> {
            return data?.list?.item?.course?.categories?.takeIf { it.isNotEmpty() }
                ?.get(0)?.id
        }

        ShowType.CARD_ARTICLE_ONE.type == type -> {
            return null
        }

        ShowType.SEARCH.type == type -> {
            return null
        }

        ShowType.SERVICE.type == type -> {
            return null
        }

        ShowType.CLOCK_IN.type == type -> {
            return null
        }

        ShowType.MORE.type == type -> {
            return null
        }

        else -> return null
    }
}

/**
 * Reports the name of the first listed teacher; an empty or missing teachers list gives null.
 */
fun teacherName(data: ComponentData?, type: Int): String? {
    when {
        ShowType.BANNER_AD.type == type ||
                ShowType.LOOP_AD.type == type -> {
            return null
        }

        ShowType.NAV.type == type -> {
            return null
        }

        ShowType.LIST_ARTICLE_ONE.type == type ||
                ShowType.LIST_JOINT_ONE.type == type ||
                ShowType.LIST_COURSE_ONE.type == type ||
                ShowType.CARD_JOINT_ONE.type == type ||
                ShowType.CARD_COURSE_ONE.type == type -> {
            return data?.list?.item?.course?.teachers?.takeIf { it.isNotEmpty() }
                ?.get(0)?.name
        }

        ShowType.CARD_ARTICLE_ONE.type == type -> {
            return null
        }

        ShowType.SEARCH.type == type -> {
            return null
        }

        ShowType.SERVICE.type == type -> {
            return null
        }

        ShowType.CLOCK_IN.type == type -> {
            return null
        }

        ShowType.MORE.type == type -> {
            return null
        }

        else -> return null
    }
}

/**
 * Same lookup as teacherName but returns the first teacher's id.
 */
fun teacherId(data: ComponentData?, type: Int): String? {
    when {
        ShowType.BANNER_AD.type == type ||
                ShowType.LOOP_AD.type == type -> {
            return null
        }

        ShowType.NAV.type == type -> {
            return null
        }

        ShowType.LIST_ARTICLE_ONE.type == type ||
                ShowType.LIST_JOINT_ONE.type == type ||
                ShowType.LIST_COURSE_ONE.type == type ||
                ShowType.CARD_JOINT_ONE.type == type ||
                ShowType.CARD_COURSE_ONE.type == type -> {
            return data?.list?.item?.course?.teachers?.takeIf { it.isNotEmpty() }
                ?.get(0)?.id
        }

        ShowType.CARD_ARTICLE_ONE.type == type -> {
            return null
        }

        ShowType.SEARCH.type == type -> {
            return null
        }

        ShowType.SERVICE.type == type -> {
            return null
        }

        ShowType.CLOCK_IN.type == type -> {
            return null
        }

        ShowType.MORE.type == type -> {
            return null
        }

        else -> return null
    }
}

/**
 * Returns a name only for CARD_ARTICLE_ONE, taken from the list item's link; every other code,
 * LIST_ARTICLE_ONE included, gives null. It is private and is reached from flowName and
 * statisticsParams.
 */
private fun linkName(data: ComponentData?, type: Int): String? {
    when {
        ShowType.BANNER_AD.type == type ||
                ShowType.LOOP_AD.type == type -> {
            return null
        }

        ShowType.NAV.type == type -> {
            return null
        }

        ShowType.LIST_ARTICLE_ONE.type == type -> {
            return null
        }

        ShowType.LIST_JOINT_ONE.type == type ||
                ShowType.CARD_JOINT_ONE.type == type ||
                ShowType.LIST_COURSE_ONE.type == type ||
                ShowType.CARD_COURSE_ONE.type == type -> {
            return null
        }

        ShowType.CARD_ARTICLE_ONE.type == type -> {
            return data?.list?.item?.link?.name
        }

        ShowType.SEARCH.type == type -> {
            return null
        }

        ShowType.SERVICE.type == type -> {
            return null
        }

        ShowType.CLOCK_IN.type == type -> {
            return null
        }

        ShowType.MORE.type == type -> {
            return null
        }

        else -> return null
    }
}

/**
 * Builds every click parameter from the same position, component and view type, and forwards them
 * to logHomePageResourceClick.
 */
fun statisticsParams(
    position: Int?,
    componentData: ComponentData?,
    itemViewType: Int,
    statisticsAction: StatisticsAction?
): Array<out Pair<String, Any>>? {
    // The second value of each pair may be null. All pairs are built even when statisticsAction is
    // null, so the resource lookups run whether or not anything is logged.
    val area = HomePageResourceClick.area_var.desId to resolveArea(
        componentData, itemViewType
    )
    val positionParam = HomePageResourceClick.position_var.desId to position(
        itemViewType, position, componentData
    )
    // flowName and position are the only helpers that read the position argument; the rest depend
    // only on the component and its type.
    val flowNameParam = HomePageResourceClick.flowName_var.desId to flowName(
        componentData, itemViewType, position
    )
    val teacherIdParam = HomePageResourceClick.teacherID_var.desId to teacherId(
        componentData, itemViewType
    )

    val teacherNameParam = HomePageResourceClick.teacherName_var.desId to teacherName(
        componentData, itemViewType
    )
    val courseIdParam =
        HomePageResourceClick.courseID_var.desId to courseId(componentData, itemViewType)
    val courseNameParam = HomePageResourceClick.courseName_var.desId to courseName(
        componentData, itemViewType
    )
    val courseCategoriesIdParam = HomePageResourceClick.courseCategoriesID_var.desId to categoryId(
        componentData, itemViewType
    )
    val courseCategoriesNameParam = HomePageResourceClick.courseCategoriesName_var.desId to categoryName(
        componentData, itemViewType
    )
    val payCategoryNameParam = HomePageResourceClick.payCourseCategoriesName_var.desId to payCategoryName(
        componentData, itemViewType
    )
    // informationName comes from linkName, so it is filled only for CARD_ARTICLE_ONE.
    val informationNameParam = HomePageResourceClick.informationName_var.desId to linkName(
        componentData, itemViewType
    )

    // When statisticsAction is null, the safe call skips logging and reports nothing.
    statisticsAction?.logHomePageResourceClick(
        area,
        positionParam,
        flowNameParam,
        teacherIdParam,
        teacherNameParam,
        courseIdParam,
        courseNameParam,
        courseCategoriesIdParam,
        courseCategoriesNameParam,
        payCategoryNameParam,
        informationNameParam
    )
    // Returns null on every path, so callers get nothing back from the declared array type; the
    // pairs leave this function only through the logging call.
    return null
}
