/*
 * Hosts one configured page and routes every tap on it. initView reads the arguments, sets up the
 * list and pull-to-refresh, and registers every PageConfigAdapter listener. initAfterViewCreated
 * then asks PageConfigPresenter for the components and, on home only, the header data and the
 * poll. The presenter replies through the PageConfigView overrides at the bottom, which replace or
 * splice the adapter data and update the header. Any queryType except SUBPAGE, including none at
 * all, counts as home.
 */
package com.zenlazo.yixiaoerguo.new_ui.appconfig

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.analytics.StatisticsAction
import com.zenlazo.yixiaoerguo.analytics.StatisticsQualifier
import com.zenlazo.yixiaoerguo.binding.ConfigFragmentBinding
import com.zenlazo.yixiaoerguo.di.ActionHandler
import com.zenlazo.yixiaoerguo.di.grayscale.CardActionListener
import com.zenlazo.yixiaoerguo.AppUrls
import com.zenlazo.yixiaoerguo.event.CategoryChangedEvent
import com.zenlazo.yixiaoerguo.event.HoverIconEvent
import com.zenlazo.yixiaoerguo.global.BaseActivity
import com.zenlazo.yixiaoerguo.home.activity.LinkActivity
import com.zenlazo.yixiaoerguo.home.moudle.CourseEntity
import com.zenlazo.yixiaoerguo.mine.moudle.GroupEntity
import com.zenlazo.yixiaoerguo.new_beans.ComponentData
import com.zenlazo.yixiaoerguo.new_beans.ComponentEntity
import com.zenlazo.yixiaoerguo.new_beans.HomePageStageStr
import com.zenlazo.yixiaoerguo.new_beans.LinkDetail
import com.zenlazo.yixiaoerguo.new_beans.NavDetail
import com.zenlazo.yixiaoerguo.new_beans.RedPacketData
import com.zenlazo.yixiaoerguo.new_beans.SearchShowEntity
import com.zenlazo.yixiaoerguo.new_beans.StageEntity
import com.zenlazo.yixiaoerguo.new_beans.TabDetail
import com.zenlazo.yixiaoerguo.new_beans.TitleDetail
import com.zenlazo.yixiaoerguo.new_beans.UserSectionLives
import com.zenlazo.yixiaoerguo.new_enum.ConfigAdType
import com.zenlazo.yixiaoerguo.new_enum.ConfigPageType
import com.zenlazo.yixiaoerguo.new_enum.HomePageStageType
import com.zenlazo.yixiaoerguo.new_enum.MoreType
import com.zenlazo.yixiaoerguo.new_enum.PageQueryType
import com.zenlazo.yixiaoerguo.new_enum.WebReFreshType
import com.zenlazo.yixiaoerguo.new_ui.adapter.RecentLiveAdapter
import com.zenlazo.yixiaoerguo.new_ui.appconfig.page.ConfigPageActivity
import com.zenlazo.yixiaoerguo.new_ui.appconfig.second.ListMoreActivity
import com.zenlazo.yixiaoerguo.new_ui.classify.ChoiceRequest
import com.zenlazo.yixiaoerguo.new_ui.course_detail.CourseDetailActivity
import com.zenlazo.yixiaoerguo.new_ui.recent_live.RecentlyLiveActivity
import com.zenlazo.yixiaoerguo.new_ui.web.WebActivity
import com.zenlazo.yixiaoerguo.new_utils.MiniProgramUtils
import com.zenlazo.yixiaoerguo.session.UserSession
import com.zenlazo.yixiaoerguo.utils.ImageLoader
import com.zenlazo.yixiaoerguo.utils.ToastUtils2
import com.zenlazo.yixiaoerguo.utils.ViewUtils
import com.zenlazo.yixiaoerguo.video.activity.SignInActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * A configured page: the home tab (no arguments, components of the chosen categories) or a sub
 * page of ConfigPageActivity (its page id). Each component row is drawn by PageConfigAdapter.
 */
@AndroidEntryPoint
class PageConfigFragment : Hilt_PageConfigFragment<PageConfigPresenter>(), PageConfigView {

    @Inject
    @StatisticsQualifier
    lateinit var statisticsAction: StatisticsAction

    @Inject
    lateinit var commonAction: ActionHandler

    /**
     * Kept from createPresenter so callbacks can reach it. While it is null, every presenter call
     * is skipped.
     */
    private var presenter: PageConfigPresenter? = null
    private var binding: ConfigFragmentBinding? = null
    /**
     * One adapter for the fragment's life. Every PageConfigView update goes through its data.
     */
    private val pageConfigAdapter = PageConfigAdapter()
    private var queryType: PageQueryType? = null
    private var pageId: String? = null
    /**
     * Stays PAGE when the argument is missing.
     */
    private var configPageType = ConfigPageType.PAGE
    private var pageName: String? = null

    /** Stage, CET and postgraduate texts that the header notice cycles through. */
    private val homePageStages = mutableListOf(
        HomePageStageStr(HomePageStageType.STAGE, ""),
        HomePageStageStr(HomePageStageType.CET, ""),
        HomePageStageStr(HomePageStageType.POSTGRADUATE, "")
    )

    /**
     * requireActivity throws when the fragment is not attached, and the cast fails unless the
     * activity is a BaseActivity.
     */
    private val host: BaseActivity
        get() = requireActivity() as BaseActivity

    companion object {
        private const val KEY_QUERY_TYPE = "queryType"
        private const val KEY_PAGE_ID = "pageId"
        private const val KEY_CONFIG_PAGE_TYPE = "configPageType"
        private const val KEY_NAME = "name"

        @JvmStatic
        fun newInstance(queryType: PageQueryType, pageId: String, configPageType: ConfigPageType, name: String?): PageConfigFragment {
            val fragment = PageConfigFragment()
            fragment.arguments = Bundle().apply {
                putSerializable(KEY_QUERY_TYPE, queryType)
                putString(KEY_PAGE_ID, pageId)
                putSerializable(KEY_CONFIG_PAGE_TYPE, configPageType)
                putString(KEY_NAME, name)
            }
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_config

    override fun createPresenter(): PageConfigPresenter {
        presenter = PageConfigPresenter()
        return presenter!!
    }

    override fun initView() {
        arguments?.let {
            // Without arguments, queryType stays null and the page counts as home.
            queryType = it.getSerializable(KEY_QUERY_TYPE) as PageQueryType?
            pageId = it.getString(KEY_PAGE_ID)
            configPageType = it.getSerializable(KEY_CONFIG_PAGE_TYPE) as ConfigPageType? ?: ConfigPageType.PAGE
            pageName = it.getString(KEY_NAME)
        }
        // Binds to the view that already exists, so this must run after the view is created.
        val binding = ConfigFragmentBinding.bind(requireView())
        this.binding = binding
        // A sub page sits under ConfigPageActivity's own tab bar, so only the home tab has a header.
        binding.headerItem.root.visibility = if (isHome()) View.VISIBLE else View.GONE
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = pageConfigAdapter
        // A pull reloads the components. On home, a logged-in user's red packet is also fetched
        // again.
        binding.refreshLayout.setOnRefreshListener {
            loadPage()
            if (isHome() && UserSession.isLoggedIn()) presenter?.fetchRedPacket(host)
        }
        // Opens sign-in only when UserSession.requireLogin returns true for the host.
        binding.headerItem.iconRight.setOnClickListener { if (UserSession.requireLogin(host)) host.navigateTo(SignInActivity::class.java) }
        bindListeners()
    }

    override fun initAfterViewCreated() {
        loadPage()
        if (isHome()) {
            presenter?.loadSearchShows(host)
            presenter?.loadStage(host)
            presenter?.loadExamTime(host)
            // The poll runs in the view's lifecycle scope, so it is cancelled when the view is
            // destroyed.
            presenter?.startPoll(viewLifecycleOwner.lifecycleScope)
        }
    }

    /** The sign state is asked each time home shows, so a sign-in made meanwhile shows at once. */
    override fun onResume() {
        super.onResume()
        if (isHome() && UserSession.isLoggedIn()) presenter?.loadSignInfo(host)
    }

    override fun isRegisterEventBus(): Boolean = true

    /** The red packet session's floating icon, shown or hidden as the main screen's session says. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onHoverIcon(event: HoverIconEvent) {
        // A hide event passes a null icon, which hides the icon.
        if (isHome()) showHoverIcon(if (event.show) event.hoverIcon else null, event.sessionId)
    }

    /** The categories chosen at sign-in: the home page loads theirs. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCategoryChanged(event: CategoryChangedEvent) {
        // Events with changed false are ignored, and so are all events on sub pages.
        if (isHome() && event.changed) loadPage()
    }

    private fun showHoverIcon(icon: String?, sessionId: String?) {
        val ivAd = binding?.ivAd ?: return
        // Both the icon and the session id are needed. For example, an icon with no session hides
        // the view and returns before loading anything.
        ivAd.visibility = if (icon == null || sessionId == null) View.GONE else View.VISIBLE
        if (icon == null || sessionId == null) return
        ImageLoader.load(icon, ivAd)
        // The session id is appended as the id query parameter of the rain page URL.
        ivAd.setOnClickListener { WebActivity.start(host, AppUrls.RED_ENVELOPE_RAIN_URL + "?id=" + sessionId) }
    }

    private fun isHome() = queryType != PageQueryType.SUBPAGE

    private fun loadPage() {
        // The id is copied to a local so the null check holds.
        val id = pageId
        if (isHome()) {
            // Home always loads the components of the chosen categories, whatever pageId holds.
            presenter?.loadCategoryComponents(host, ChoiceRequest)
        } else if (id != null) {
            // A sub page without a page id loads nothing.
            presenter?.loadPageConfig(host, id, configPageType)
        }
    }

    private fun bindListeners() {
        pageConfigAdapter.setOnMoreListListener(object : PageConfigAdapter.OnMoreListListener {
            override fun onMoreClick(detail: TitleDetail, data: ComponentData) {
                if (ViewUtils.isFastClick()) return
                // A recent live "more" link is checked first and needs no data source.
                if (data.moreType == MoreType.RECENTLIVE) {
                    host.navigateTo(RecentlyLiveActivity::class.java)
                    return
                }
                // Any other "more" link needs a data source id and does nothing without one.
                val sourceId = detail.dataSourceId ?: return
                ListMoreActivity.launch(host, sourceId, detail.name, detail.style)
            }
        })
        pageConfigAdapter.setOnNavListener(object : PageConfigAdapter.OnNavListener {
            override fun onNavItemClick(item: NavDetail.Item, position: Int, data: ComponentData, type: Int) {
                if (ViewUtils.isFastClick()) return
                // A nav item with a page id opens that page; only items without one fall back to
                // their link.
                val pageId = item.pageId
                if (pageId != null) {
                    ConfigPageActivity.openWithNav(host, pageId, item.name, ConfigPageType.PAGE)
                } else {
                    openLink(item.link)
                }
            }
        })
        pageConfigAdapter.setOnTabListener(object : PageConfigAdapter.OnTabListener {
            override fun onTabClick(position: Int, item: TabDetail.Item) {
                val sourceId = item.dataSourceId ?: return
                // Always asks for the first page without a total count; style is added only when
                // the tab has one.
                val request = hashMapOf<String, Any>("dataSourceId" to sourceId, "page" to 1, "length" to ListMoreActivity.DEFAULT_LENGTH, "countTotal" to false)
                item.style?.let { request["style"] = it.name }
                // tabRow() tells the presenter where the tab's list should be spliced in.
                presenter?.loadComponentList(host, request, tabRow(), item.style)
            }
        })
        pageConfigAdapter.setOnLinkClickListener(object : PageConfigAdapter.OnCardArticleListener {
            override fun onLinkClick(course: LinkDetail, type: Int, card: ComponentData, index: Int) {
                if (ViewUtils.isFastClick()) return
                openLink(course.link)
            }
        })
        pageConfigAdapter.setCourseActionListener(object : PageConfigAdapter.ItemActionListener {
            override fun onButtonClick(position: Int, course: CourseEntity.ListBean) {
                if (ViewUtils.isFastClick()) return
                onCourseAction(position, course)
            }

            override fun onItemClick(position: Int, course: CourseEntity.ListBean) {
                if (ViewUtils.isFastClick()) return
                openCourse(course.id)
            }
        })
        pageConfigAdapter.setOnCourseClickListener(object : CardActionListener {
            override fun onCourseClick(position: Int, course: CourseEntity.ListBean, data: ComponentData?, index: Int?) {
                if (ViewUtils.isFastClick()) return
                openCourse(course.id)
            }
        })
        pageConfigAdapter.setRecentLiveListener(object : PageConfigAdapter.RecentLiveListener {
            override fun onUnreservedClick(courseId: String?, position: Int, data: UserSectionLives, adapter: RecentLiveAdapter) {
                // Needs a logged-in user and a course id; the same id is sent as both courseId and
                // fromCourseId.
                if (!UserSession.requireLogin(host) || courseId == null) return
                val request = hashMapOf<String, Any>("courseId" to courseId, "fromCourseId" to courseId)
                presenter?.loadRecentLives(request, host, position, data, adapter)
            }

            override fun onReservedClick(courseId: String?, position: Int, data: UserSectionLives, adapter: RecentLiveAdapter) {
                ToastUtils2.show("已预约")
            }

            override fun onReplayClick(id: String?, courseId: String?, position: Int, data: UserSectionLives, hasReservation: Boolean?, adapter: RecentLiveAdapter) {
                // Replay and section taps are handled the same way.
                openSection(id, courseId, hasReservation)
            }

            override fun onSectionClick(hasReservation: Boolean?, id: String?, courseId: String?, position: Int, data: UserSectionLives, adapter: RecentLiveAdapter) {
                openSection(id, courseId, hasReservation)
            }

            override fun onItemClick(courseId: String?) {
                openCourse(courseId)
            }
        })
        pageConfigAdapter.setOnAdClickListener(object : PageConfigAdapter.OnAdClickListener {
            override fun onAdClick(index: Int, data: ComponentData) {
                if (ViewUtils.isFastClick()) return
                // Reads the ad by the same index the adapter reported. Any type not listed below
                // gets the upgrade prompt.
                val ad = data.ad?.items?.getOrNull(index) ?: return
                when (ad.type) {
                    // Link goes through openLink's routing by prefix, while Internal always opens
                    // the link in WebActivity.
                    ConfigAdType.Link -> openLink(ad.link)
                    ConfigAdType.Course -> openCourse(ad.courseId)
                    ConfigAdType.Internal -> ad.link?.let { WebActivity.start(host, it) } ?: ToastUtils2.show("链接为空")
                    // A mini program needs both the link and the app id; if either is missing, a
                    // toast is shown instead.
                    ConfigAdType.WxApp -> if (ad.link == null || ad.appId == null) {
                        ToastUtils2.show("未找到链接 || 未找到appId")
                    } else {
                        MiniProgramUtils.MiniProgramOpener.open(host, ad.appId, ad.link)
                    }
                    ConfigAdType.NoLink -> ToastUtils2.show("未找到链接")
                    else -> ToastUtils2.show("请将APP升级到最新版")
                }
            }
        })
    }

    /** Row of the first tab group; the tab's list replaces every row after it. */
    private fun tabRow(): Int = pageConfigAdapter.data.indexOfFirst { it.showType == com.zenlazo.yixiaoerguo.new_enum.ShowType.TAB_GROUP }

    /**
     * A null link shows a toast and opens nothing.
     */
    private fun openLink(link: String?) {
        if (link == null) {
            ToastUtils2.show("跳转链接为空")
            return
        }
        if (link.startsWith("http") || link.startsWith("scinside")) {
            WebActivity.start(host, link, WebReFreshType.NONE.type, false, "")
        } else {
            // Any other link goes to LinkActivity under the "url" key.
            host.navigateToWithBundle(LinkActivity::class.java, Bundle().apply { putString("url", link) })
        }
    }

    private fun openCourse(courseId: String?) {
        if (courseId == null) {
            ToastUtils2.show("未找到课程")
            return
        }
        CourseDetailActivity.start(host, courseId)
    }

    private fun openSection(sectionId: String?, courseId: String?, hasReservation: Boolean?) {
        // Without a section id, nothing happens.
        if (sectionId == null) return
        // Only an explicit true plays the section video; false or null opens the course page
        // instead.
        if (hasReservation == true) presenter?.openSectionVideo(host, sectionId) else openCourse(courseId)
    }

    /**
     * A free course that is not yet owned is claimed through an order; a live one opens its
     * section, and an owned one its detail page.
     */
    private fun onCourseAction(position: Int, course: CourseEntity.ListBean) {
        // The live section is checked first, so a course with one opens it even if it is owned or
        // free.
        val liveSectionId = course.liveSection?.id
        if (liveSectionId != null) {
            presenter?.openSectionVideo(host, liveSectionId)
            return
        }
        // An owned course, or one not shown in the free style, opens its detail page without an
        // order.
        if (course.isFreeCourseIsPay || !course.isShowFreeStyle) {
            openCourse(course.id)
            return
        }
        // Ordering requires a logged-in user and a course id.
        if (!UserSession.requireLogin(host)) return
        val courseId = course.id ?: return
        // The course id is sent twice, as courseId and as fromCourseId.
        val request = hashMapOf<String, Any>("courseId" to courseId, "fromCourseId" to courseId)
        presenter?.loadCourseOrder(request, host, position, course)
    }

    /**
     * Returns the same list object, so the presenter sees the stage text showStage writes.
     */
    override fun getHomePageStages(): MutableList<HomePageStageStr> = homePageStages

    override fun showComponents(entity: ComponentEntity) {
        // The refresh indicator stops before the new rows replace the whole list.
        binding?.refreshLayout?.finishRefresh()
        pageConfigAdapter.setNewData(entity.getComponets())
    }

    override fun onComponentsLoadFailed() {
        // On failure, only the indicator stops and the old rows stay.
        binding?.refreshLayout?.finishRefresh()
    }

    override fun showDataSource(list: ArrayList<ComponentData>, timestamp: Int, needChageData: Int) {
        // A negative row index, as when no tab group exists, leaves the list unchanged.
        if (needChageData < 0) return
        // Keeps rows 0 through needChageData and appends the new list. For example, 2 keeps three
        // rows and drops the rest; the index must be below the current row count.
        val rows = ArrayList(pageConfigAdapter.data.subList(0, needChageData + 1))
        rows.addAll(list)
        pageConfigAdapter.setNewData(rows)
    }

    override fun onDataSourceLoadFailed() {
        ToastUtils2.show("加载失败")
    }

    override fun showRedPacket(data: RedPacketData?) {
        showHoverIcon(data?.hoverIcon, data?.session?.id)
    }

    override fun onCourseOrderCreated(position: Int, course: CourseEntity.ListBean) {
        // The row is drawn again as owned, so the next tap takes the detail branch in
        // onCourseAction.
        course.setFreeCourseIsPay(true)
        pageConfigAdapter.notifyItemChanged(position)
        // The course's group is fetched next, and the answer arrives in showQqGroup.
        course.id?.let { presenter?.loadQqGroup(host, it) }
    }

    override fun onLiveOrderCreated(position: Int, userSectionLives: UserSectionLives, recentLiveAdapter: RecentLiveAdapter) {
        userSectionLives.hasReservation = true
        // Only the nested live adapter's row is refreshed, not the outer page row.
        recentLiveAdapter.notifyItemChanged(position)
    }

    override fun showStage(data: StageEntity) {
        // Index 0 is the STAGE slot set up in homePageStages.
        homePageStages[0] = HomePageStageStr(HomePageStageType.STAGE, data.name)
        binding?.headerItem?.titleText?.text = data.name
    }

    override fun showHomePageStage(stage: HomePageStageStr) {
        // Shows whichever stage text the presenter picks.
        binding?.headerItem?.noticeLabel?.text = stage.text
    }

    override fun showQqGroup(data: GroupEntity.ListBean, courseId: String) {
        host.showGroupQrPopup(data, courseId)
    }

    override fun showSignState(isTodaySigned: Boolean) {
        val icon = binding?.headerItem?.iconRight ?: return
        // Today signed shows a static icon; otherwise the animated sign-in image loads.
        if (isTodaySigned) icon.setImageResource(R.mipmap.icon_entrance_sign_in) else ImageLoader.load(R.drawable.gif_sign_in, icon)
    }

    override fun showSearchShows(list: List<SearchShowEntity>) {
        // The first entry's name becomes the search field text, and an empty list leaves the field
        // unchanged.
        list.firstOrNull()?.let { binding?.headerItem?.searchView?.text = it.name }
    }
}
