/*
 * Flattens a list of configured page components into display components, giving each a ShowType
 * and dropping ones with nothing to show. expandComponents is the entry point and walks the input
 * in order. It inserts generated title and gap components, and it splits limited lists either into
 * one component per item (via createListItemComponent and resolveShowType) or into grid rows (via
 * groupItemsIntoRows and createGridComponent). Input components have their showType set in place
 * and are reused in the output rather than rebuilt. applySubscriptionState runs on an already
 * expanded list and changes course and live flags in place for one course id.
 */
package com.zenlazo.yixiaoerguo.new_ui.appconfig

import com.blankj.utilcode.util.DeviceUtils
import com.zenlazo.yixiaoerguo.di.ChoiceCache
import com.zenlazo.yixiaoerguo.new_beans.ComponentData
import com.zenlazo.yixiaoerguo.new_beans.ListDetail
import com.zenlazo.yixiaoerguo.new_beans.ListItem
import com.zenlazo.yixiaoerguo.new_beans.ListItemThree
import com.zenlazo.yixiaoerguo.new_beans.ListItemTwo
import com.zenlazo.yixiaoerguo.new_beans.TitleDetail
import com.zenlazo.yixiaoerguo.new_enum.ComponentType
import com.zenlazo.yixiaoerguo.new_enum.DataSourceIndex
import com.zenlazo.yixiaoerguo.new_enum.ItemType
import com.zenlazo.yixiaoerguo.new_enum.ListStyle
import com.zenlazo.yixiaoerguo.new_enum.MoreType
import com.zenlazo.yixiaoerguo.new_enum.ShowType

object ComponentFactory {

    // 封装区域数据源
    fun createListItemComponent(
        item: ListItem,
        style: ListStyle,
        dataSourceIndex: DataSourceIndex,
        eventPosition: Int,
        areaVar: String?,
    ): ComponentData {
        // When item.type is null the let block is skipped, so the result is a bare ComponentData
        // with no showType, list, eventPosition or eventAreaVar.
        return ComponentData().apply {
            item.type?.let {
                showType = resolveShowType(it, style)
                list = ListDetail()?.apply {
                    this.item = item
                }
                this.eventPosition = eventPosition
                this.eventAreaVar = areaVar
                list?.index = dataSourceIndex // 更新 dataSourceIndex
                list?.name = areaVar // 更新区域名字
            }
        }
    }

    // 解析 ShowType
    private fun resolveShowType(type: ItemType, style: ListStyle): ShowType {
        // Both the outer and inner when are used as expressions over enums, so each must cover
        // every value. LINK items share the JOINT show type in every style, and NONE maps to
        // ShowType.NONE whatever the item type.
        return when (style) {
            ListStyle.LIST -> when (type) {
                ItemType.COURSE -> ShowType.LIST_COURSE_ONE
                ItemType.JOINT -> ShowType.LIST_JOINT_ONE
                ItemType.ARTICLE -> ShowType.LIST_ARTICLE_ONE
                ItemType.LINK -> ShowType.LIST_JOINT_ONE
            }
            ListStyle.CARD -> when (type) {
                ItemType.COURSE -> ShowType.CARD_COURSE_ONE
                ItemType.JOINT -> ShowType.CARD_JOINT_ONE
                ItemType.ARTICLE -> ShowType.CARD_ARTICLE_ONE
                ItemType.LINK -> ShowType.CARD_JOINT_ONE
            }
            ListStyle.COMPACT -> when (type) {
                // COMPACT courses resolve to the second card layout; compact lists only reach this
                // method if a caller passes COMPACT directly, because expandComponents turns
                // compact lists into grid rows instead.
                ItemType.COURSE -> ShowType.CARD_COURSE_TWO
                ItemType.JOINT -> ShowType.CARD_JOINT_ONE
                ItemType.ARTICLE -> ShowType.CARD_ARTICLE_ONE
                ItemType.LINK -> ShowType.CARD_JOINT_ONE
            }
            ListStyle.NONE -> ShowType.NONE
        }
    }

    // 创建标题组件
    private fun createTitleComponent(
        titleName: String?,
        dataSourceId: String?,
        style: ListStyle?,
        hideMore: Boolean?,
        eventAreaVar: String?,
        moreType: MoreType,
    ): ComponentData {
        // The generated title is always tagged as a LIST-type component with ShowType.TITLE, even
        // when it heads a live recommendation block; a null name becomes an empty string.
        return ComponentData().apply {
            val detail = TitleDetail().apply {
                name = titleName ?: ""
                this.dataSourceId = dataSourceId
                this.style = style
                this.hideMore = hideMore
            }
            type = ComponentType.LIST.type
            this.moreType = moreType
            showType = ShowType.TITLE
            this.eventAreaVar = eventAreaVar
            this.titleDetail = detail
        }
    }

    // 原样返回样式
    fun checkStyle(style: ListStyle): ListStyle {
        // Returns the argument unchanged.
        return style
    }

    // 展开组织数据源中的不同类型
    fun expandComponents(targetComponents: List<ComponentData>): List<ComponentData> {
        // Components are checked in input order and output keeps that order; a break in a branch
        // ends expansion there, so every later input component is left out.
        val components = mutableListOf<ComponentData>()
        try {
            for (component in targetComponents) {
                when (component.type) {
                    ComponentType.GAP.type -> {
                        // showType is set before the height check, so an input gap with null or
                        // zero height is still changed in place even though it is left out of the
                        // output.
                        component.showType = ShowType.GAP
                        if (component.gapHeight != 0 && component.gapHeight != null) {
                            components.add(component)
                        }
                    }
                    ComponentType.TAB_GROUP.type -> {
                        component.showType = ShowType.TAB_GROUP
                        if (component.tab?.items != null) {
                            // The null check just above makes the forced unwrap hold; a tab group
                            // with no items is dropped, but the loop still stops after it.
                            if (component.tab?.items?.size!! > 0) {
                                components.add(component)
                            }
                        }
                        // 标签组之后的组件不再展开
                        break
                    }
                    ComponentType.LIVE_RECOMMENDATION.type -> {
                        component.showType = ShowType.LIVE_RECOMMENDATION
                        val hideHeader = component.live?.hideHeader
                        val hideMore = component.live?.hideMore
                        val liveList = component.live?.userSectionLives
                        // A live block with a null or empty userSectionLives list is dropped along
                        // with its title.
                        if (liveList.isNullOrEmpty()) continue
                        // The header shows unless hideHeader is explicitly true. The title gets no
                        // style, an empty eventAreaVar and MoreType.RECENTLIVE, and it is added
                        // before the live component itself.
                        if (hideHeader == false || hideHeader == null) {
                            val titleComponent = createTitleComponent(
                                component.live?.name,
                                component.live?.liveDataSourceId,
                                null,
                                hideMore,
                                "",
                                MoreType.RECENTLIVE
                            )
                            components.add(titleComponent)
                        }
                        components.add(component)
                    }
                    ComponentType.LIST.type -> {
                        val listComponent = component.list?.listItems
                        val eventAreaVar = component.list?.name
                        val style = component.list?.style
                        val hideHead = component.list?.hideHeader
                        val hideMore = component.list?.hideMore
                        // The title is added before the style and item checks below, so a list
                        // that is skipped for a null style or no items can still leave its title
                        // in the output.
                        if (hideHead == false || hideHead == null) {
                            // 处理普通列表数据源
                            val titleComponent = createTitleComponent(
                                component.list?.name,
                                component.list?.dataSourceId,
                                component.list?.style,
                                hideMore,
                                eventAreaVar,
                                MoreType.SECOND
                            )
                            components.add(titleComponent)
                        }
                        if (component.list?.style == null) continue
                        // A limit of false or null means unlimited. The whole list component is
                        // added as it is, with no showType set here.
                        if (component.list?.limit != true) {
                            // 未限制条数：整体添加并停止展开
                            components.add(component)
                            break
                        }
                        if (component.list?.listItems == null) continue
                        if (component.list?.listItems?.isEmpty() == true) continue

                        // Compact lists become grid rows, and DeviceUtils.isTablet() chooses between three-column
                        // and two-column rows.
                        if (style == ListStyle.COMPACT) {
                            val showType = if (DeviceUtils.isTablet()) {
                                ShowType.GRID_RECYCLER_COURSE_THREE
                            } else {
                                ShowType.GRID_RECYCLER_COURSE_TWO
                            }
                            components.addAll(groupItemsIntoRows(component.list?.listItems, showType))
                        } else {
                            // Example: three items give FIRST, MIDDLE and LAST, and a single item
                            // gives FIRSTANDLAST. The item's index becomes its eventPosition, and
                            // the list name is passed on as the area name.
                            listComponent?.forEachIndexed { index, listItem ->
                                val dataSourceIndex = when {
                                    listComponent.size == 1 -> DataSourceIndex.FIRSTANDLAST
                                    index == 0 -> DataSourceIndex.FIRST
                                    index == listComponent.size - 1 -> DataSourceIndex.LAST
                                    else -> DataSourceIndex.MIDDLE
                                }
                                components.add(
                                    createListItemComponent(
                                        listItem,
                                        component.list!!.style!!,
                                        dataSourceIndex,
                                        index,
                                        eventAreaVar,
                                    )
                                )
                                // CARD lists get a gap after every item; other styles get one gap
                                // only after the last item. So three LIST items yield item, item,
                                // item, gap, while three CARD items yield item, gap three times.
                                if (component.list?.style == ListStyle.CARD || index == listComponent.size - 1) {
                                    val gapComponent = ComponentData().apply {
                                        type = ComponentType.GAP.type
                                        showType = ShowType.GAP
                                        gapHeight = ChoiceCache.defaultGapHeight() // 添加间距高度
                                    }
                                    components.add(gapComponent)
                                }
                            }
                        }
                    }
                    ComponentType.LOOP_AD_GROUP.type -> {
                        component.showType = ShowType.LOOP_AD
                        components.add(component)
                    }
                    ComponentType.BANNER_AD_GROUP.type -> {
                        component.showType = ShowType.BANNER_AD
                        components.add(component)
                    }
                    ComponentType.PROMOTION_AD.type -> {
                        // Only promotion ads with exactly two or three items are kept, and the
                        // size picks the layout; any other count drops the component.
                        if (component.ad?.items?.size == 3) {
                            component.showType = ShowType.THREE_PROMOTION_AD
                            components.add(component)
                        }
                        if (component.ad?.items?.size == 2) {
                            component.showType = ShowType.TWO_PROMOTION_AD
                            components.add(component)
                        }
                    }
                    ComponentType.NAVIGATION_GROUP.type -> {
                        component.showType = ShowType.NAV
                        if (component.navDetail?.items?.isNotEmpty() == true) {
                            components.add(component)
                        }
                    }
                    else -> {
                        // A component of any unlisted type is replaced by a fresh UPDATE
                        // component, and the original is not added.
                        val updateComponent = ComponentData().apply {
                            showType = ShowType.UPDATE
                        }
                        components.add(updateComponent)
                    }
                }
            }
        } catch (e: Error) {
        }

        // If an Error is thrown inside the loop, the components collected so far are returned.
        // Exceptions that are not Errors are not caught here and reach the caller.
        return components
    }

    // 汇总成条数不同行
    fun groupItemsIntoRows(
        list: List<ListItem>?,
        showType: ShowType
    ): List<ComponentData> {
        // Two-column and three-column rows are built side by side, and the showType then picks
        // which list is returned.
        val result = mutableListOf<ComponentData>()
        val resultThree = mutableListOf<ComponentData>()
        var currentRow = ListItemTwo()
        var currentThreeRow = ListItemThree()

        // Each grid component is created before its row is filled and keeps a reference to the row
        // object, so later writes to currentRow or currentThreeRow show up in the component
        // already added. Because the first component is added up front, an empty list, or one that
        // holds only LINK items, still returns one component with an empty row.
        result.add(createGridComponent(currentRow, currentThreeRow, showType))
        resultThree.add(createGridComponent(currentRow, currentThreeRow, showType))
        list?.forEach { item ->
            if (item.type == ItemType.LINK) return@forEach // 跳过 LINK 类型
            if (currentRow.item1 != null && currentRow.item2 != null) {
                // 当前行已满，开始新行
                currentRow = ListItemTwo()
                result.add(createGridComponent(currentRow, currentThreeRow, showType))
            }

            // The item2 check comes before the item1 check, so each item fills exactly one slot;
            // in the other order, the item just put in item1 would also be copied into item2.
            if (currentRow.item1 != null && currentRow.item2 == null) {
                currentRow.item2 = item
            }

            if (currentRow.item1 == null) {
                currentRow.item1 = item
            }

            // Example with five items: the two-column pass makes rows [1,2], [3,4] and [5,empty],
            // and the three-column pass makes [1,2,3] and [4,5,empty].
            if (currentThreeRow.item1 != null && currentThreeRow.item2 != null && currentThreeRow.item3 != null) {
                // 当前行已满，开始新行
                currentThreeRow = ListItemThree()
                resultThree.add(createGridComponent(currentRow, currentThreeRow, showType))
            }

            // Slots are checked from item3 down to item1 so that each item lands in the first free
            // slot only.
            if (currentThreeRow.item1 != null && currentThreeRow.item2 != null && currentThreeRow.item3 == null) {
                currentThreeRow.item3 = item
            }
            if (currentThreeRow.item1 != null && currentThreeRow.item2 == null) {
                currentThreeRow.item2 = item
            }
            if (currentThreeRow.item1 == null) {
                currentThreeRow.item1 = item
            }
        }
        when (showType) {
            ShowType.GRID_RECYCLER_COURSE_TWO -> {
                return result
            }
            ShowType.GRID_RECYCLER_COURSE_THREE -> {
                return resultThree
            }
            else -> {
                // For any other showType the three-column list is returned, but
                // createGridComponent then set neither a row nor a showType on its components.
                return resultThree
            }
        }
    }

    // 创建 GridComponent 并设置类型
    private fun createGridComponent(
        itemTwo: ListItemTwo,
        itemThree: ListItemThree,
        showType: ShowType
    ): ComponentData {
        // The data label lets the inner ListDetail block set showType on the outer ComponentData.
        return ComponentData().apply data@{
            list = ListDetail().apply {
                when (showType) {
                    ShowType.GRID_RECYCLER_COURSE_TWO -> {
                        this.itemTwo = itemTwo
                        this@data.showType = ShowType.GRID_RECYCLER_COURSE_TWO
                    }
                    ShowType.GRID_RECYCLER_COURSE_THREE -> {
                        this.itemThree = itemThree
                        this@data.showType = ShowType.GRID_RECYCLER_COURSE_THREE
                    }
                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Only grid rows and live recommendations are updated. Components with a null showType are
     * skipped by the early return, and every other show type is left as it is. Every matching
     * course or live entry has its isFreeCourseIsPay or hasReservation flag set to isSubscribe,
     * and no value is returned.
     */
    fun applySubscriptionState(targetComponents: List<ComponentData>, isSubscribe: Boolean,courseId: String) {
        targetComponents.forEach {
            when (it.showType ?: return@forEach) {
                ShowType.GRID_RECYCLER_COURSE_TWO -> {
                    val course1 = it.list?.itemTwo?.item1?.course
                    val course2 = it.list?.itemTwo?.item2?.course
                    if (course1?.id == courseId) course1?.isFreeCourseIsPay = isSubscribe
                    if (course2?.id == courseId) course2?.isFreeCourseIsPay = isSubscribe
                }
                ShowType.GRID_RECYCLER_COURSE_THREE -> {
                    val course1 = it.list?.itemThree?.item1?.course
                    val course2 = it.list?.itemThree?.item2?.course
                    val course3 = it.list?.itemThree?.item3?.course
                    if (course1?.id == courseId) course1?.isFreeCourseIsPay = isSubscribe
                    if (course2?.id == courseId) course2?.isFreeCourseIsPay = isSubscribe
                    if (course3?.id == courseId) course3?.isFreeCourseIsPay = isSubscribe
                }
                ShowType.LIVE_RECOMMENDATION -> {
                    it.live?.userSectionLives?.forEach { live ->
                        if (live.courseId == courseId) live.hasReservation = isSubscribe
                    }
                }
                else -> {}
            }
        }
    }
}
