/*
 * Declares the callbacks a configured page implements: loads of components and of the data source
 * each pair a show method with a failure method, and getHomePageStages is the one member that
 * hands data back instead of receiving it.
 */
package com.zenlazo.yixiaoerguo.new_ui.appconfig

import com.zenlazo.yixiaoerguo.download.ContextView
import com.zenlazo.yixiaoerguo.home.moudle.CourseEntity
import com.zenlazo.yixiaoerguo.mine.moudle.GroupEntity
import com.zenlazo.yixiaoerguo.new_beans.ComponentData
import com.zenlazo.yixiaoerguo.new_beans.ComponentEntity
import com.zenlazo.yixiaoerguo.new_beans.HomePageStageStr
import com.zenlazo.yixiaoerguo.new_beans.RedPacketData
import com.zenlazo.yixiaoerguo.new_beans.SearchShowEntity
import com.zenlazo.yixiaoerguo.new_beans.StageEntity
import com.zenlazo.yixiaoerguo.new_beans.UserSectionLives
import com.zenlazo.yixiaoerguo.new_ui.adapter.RecentLiveAdapter

/**
 * What PageConfigPresenter hands back to the configured page.
 */
interface PageConfigView : ContextView {

    fun getHomePageStages(): MutableList<HomePageStageStr>

    fun showComponents(entity: ComponentEntity)

    fun onComponentsLoadFailed()

    /**
     * timestamp and needChageData arrive as plain Ints, and their meaning is left to the
     * implementing page.
     */
    fun showDataSource(list: ArrayList<ComponentData>, timestamp: Int, needChageData: Int)

    fun onDataSourceLoadFailed()

    /**
     * data is nullable, so the page must cope with having no red packet.
     */
    fun showRedPacket(data: RedPacketData?)

    fun onCourseOrderCreated(position: Int, course: CourseEntity.ListBean)

    fun onLiveOrderCreated(position: Int, userSectionLives: UserSectionLives, recentLiveAdapter: RecentLiveAdapter)

    fun showStage(data: StageEntity)

    fun showHomePageStage(stage: HomePageStageStr)

    fun showQqGroup(data: GroupEntity.ListBean, courseId: String)

    fun showSignState(isTodaySigned: Boolean)

    fun showSearchShows(list: List<SearchShowEntity>)
}
