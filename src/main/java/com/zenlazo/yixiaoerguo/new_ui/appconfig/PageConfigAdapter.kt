/*
 * Renders a configured page from a flat list of ComponentData, one row per component. The
 * multi-type delegate turns each item's showType into a view type and a layout. convert then sends
 * the row to a binder object or to a local bind method for grids, live lists, banners and ad
 * images. Each of those gets the listener the fragment registered through the setters. Several
 * show types share a layout but use different binders, so the layout alone does not decide how a
 * row is filled.
 */
package com.zenlazo.yixiaoerguo.new_ui.appconfig

import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.util.MultiTypeDelegate
import com.stx.xhb.androidx.XBanner
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.di.grayscale.CardActionListener
import com.zenlazo.yixiaoerguo.di.grayscale.CourseCardBinder as GrayCourseCardBinder
import com.zenlazo.yixiaoerguo.home.moudle.CourseEntity
import com.zenlazo.yixiaoerguo.new_beans.ComponentData
import com.zenlazo.yixiaoerguo.new_beans.LinkDetail
import com.zenlazo.yixiaoerguo.new_beans.NavDetail
import com.zenlazo.yixiaoerguo.new_beans.TabDetail
import com.zenlazo.yixiaoerguo.new_beans.TitleDetail
import com.zenlazo.yixiaoerguo.new_beans.UserSectionLives
import com.zenlazo.yixiaoerguo.new_enum.ShowType
import com.zenlazo.yixiaoerguo.new_ui.adapter.GridCourseAdapter
import com.zenlazo.yixiaoerguo.new_ui.adapter.RecentLiveAdapter
import com.zenlazo.yixiaoerguo.new_ui.appconfig.article.ArticleCardBinder
import com.zenlazo.yixiaoerguo.new_ui.appconfig.article.CardArticleBinder
import com.zenlazo.yixiaoerguo.new_ui.appconfig.article.CourseCardBinder
import com.zenlazo.yixiaoerguo.new_ui.appconfig.article.GapBinder
import com.zenlazo.yixiaoerguo.new_ui.appconfig.article.NavScrollBinder
import com.zenlazo.yixiaoerguo.new_ui.appconfig.article.ListCourseBinder
import com.zenlazo.yixiaoerguo.new_ui.appconfig.article.TabBinder
import com.zenlazo.yixiaoerguo.new_ui.appconfig.article.TitleBinder
import com.zenlazo.yixiaoerguo.utils.ImageLoader

/**
 * The configured page: one row per expanded component, its layout chosen by the component's
 * showType and filled by the binder of that type.
 */
class PageConfigAdapter : BaseQuickAdapter<ComponentData, BaseViewHolder>(null) {

    /**
     * Gets the title row's detail and the whole component, so the handler can check the
     * component's moreType.
     */
    interface OnMoreListListener {
        fun onMoreClick(detail: TitleDetail, data: ComponentData)
    }

    /**
     * type is the numeric showType of the nav row the item belongs to.
     */
    interface OnNavListener {
        fun onNavItemClick(item: NavDetail.Item, position: Int, data: ComponentData, type: Int)
    }

    interface OnTabListener {
        fun onTabClick(position: Int, item: TabDetail.Item)
    }

    /**
     * type is the row's numeric showType and index is its adapter position.
     */
    interface OnCardArticleListener {
        fun onLinkClick(course: LinkDetail, type: Int, card: ComponentData, index: Int)
    }

    /**
     * Shared by the list course, two-card course and grid course rows.
     */
    interface ItemActionListener {
        fun onButtonClick(position: Int, course: CourseEntity.ListBean)
        fun onItemClick(position: Int, course: CourseEntity.ListBean)
    }

    /**
     * Each call gets the nested RecentLiveAdapter and the row position in it, so the handler can
     * update that one live row.
     */
    interface RecentLiveListener {
        fun onUnreservedClick(courseId: String?, position: Int, data: UserSectionLives, adapter: RecentLiveAdapter)
        fun onReservedClick(courseId: String?, position: Int, data: UserSectionLives, adapter: RecentLiveAdapter)
        fun onReplayClick(id: String?, courseId: String?, position: Int, data: UserSectionLives, hasReservation: Boolean?, adapter: RecentLiveAdapter)
        fun onSectionClick(hasReservation: Boolean?, id: String?, courseId: String?, position: Int, data: UserSectionLives, adapter: RecentLiveAdapter)
        fun onItemClick(courseId: String?)
    }

    /**
     * index points into data.ad.items, in the same order the ad views or banner pages were filled.
     */
    interface OnAdClickListener {
        fun onAdClick(index: Int, data: ComponentData)
    }

    private var moreListener: OnMoreListListener? = null
    private var navListener: OnNavListener? = null
    private var tabListener: OnTabListener? = null
    private var linkListener: OnCardArticleListener? = null
    private var actionListener: ItemActionListener? = null
    private var courseClickListener: CardActionListener? = null
    private var recentLiveListener: RecentLiveListener? = null
    private var adListener: OnAdClickListener? = null

    /**
     * Each binder is created once and reused for every row of its type.
     */
    private val titleBinder = TitleBinder()
    private val gapBinder = GapBinder()
    private val navBinder = NavScrollBinder()
    /**
     * Public, unlike the other binders; bindTab is also given this adapter.
     */
    val tabBinder = TabBinder()
    private val listCourseBinder = ListCourseBinder()
    private val courseBinder = CourseCardBinder()
    private val cardCourseBinder = GrayCourseCardBinder()
    private val articleBinder = ArticleCardBinder()
    private val cardArticleBinder = CardArticleBinder()

    init {
        // A null item or a null showType falls back to NONE's type and so gets the gap layout.
        multiTypeDelegate = object : MultiTypeDelegate<ComponentData>() {
            override fun getItemType(data: ComponentData?): Int = (data?.showType ?: ShowType.NONE).type
        }
        // Every type getItemType can return needs a layout registered here, including NONE for the
        // fallback above.
        multiTypeDelegate!!.registerItemType(ShowType.TITLE.type, R.layout.item_component_title)
        multiTypeDelegate!!.registerItemType(ShowType.GAP.type, R.layout.item_gap)
        multiTypeDelegate!!.registerItemType(ShowType.NAV.type, R.layout.item_nav_group)
        multiTypeDelegate!!.registerItemType(ShowType.TAB_GROUP.type, R.layout.item_config_tab)
        multiTypeDelegate!!.registerItemType(ShowType.LIST_COURSE_ONE.type, R.layout.item_list_coure_one)
        // Uses the same layout as LIST_COURSE_ONE but is filled by courseBinder.
        multiTypeDelegate!!.registerItemType(ShowType.CARD_COURSE_TWO.type, R.layout.item_list_coure_one)
        multiTypeDelegate!!.registerItemType(ShowType.CARD_COURSE_ONE.type, R.layout.item_card_course)
        multiTypeDelegate!!.registerItemType(ShowType.LIST_ARTICLE_ONE.type, R.layout.item_list_article_one)
        // Four article and joint types share one layout. convert sends the LIST ones to
        // articleBinder and the CARD ones to cardArticleBinder.
        multiTypeDelegate!!.registerItemType(ShowType.LIST_JOINT_ONE.type, R.layout.item_list_article_one)
        multiTypeDelegate!!.registerItemType(ShowType.CARD_ARTICLE_ONE.type, R.layout.item_list_article_one)
        multiTypeDelegate!!.registerItemType(ShowType.CARD_JOINT_ONE.type, R.layout.item_list_article_one)
        // The two grid types and the live list all use a layout holding a nested RecyclerView.
        multiTypeDelegate!!.registerItemType(ShowType.GRID_RECYCLER_COURSE_TWO.type, R.layout.item_rv)
        multiTypeDelegate!!.registerItemType(ShowType.GRID_RECYCLER_COURSE_THREE.type, R.layout.item_rv)
        multiTypeDelegate!!.registerItemType(ShowType.LIVE_RECOMMENDATION.type, R.layout.item_rv)
        multiTypeDelegate!!.registerItemType(ShowType.LOOP_AD.type, R.layout.view_loop_ad)
        multiTypeDelegate!!.registerItemType(ShowType.BANNER_AD.type, R.layout.view_banner)
        multiTypeDelegate!!.registerItemType(ShowType.TWO_PROMOTION_AD.type, R.layout.item_two_ad)
        multiTypeDelegate!!.registerItemType(ShowType.THREE_PROMOTION_AD.type, R.layout.item_three_ad)
        // UPDATE and NONE have layouts, but convert binds nothing for them.
        multiTypeDelegate!!.registerItemType(ShowType.UPDATE.type, R.layout.item_config_update)
        multiTypeDelegate!!.registerItemType(ShowType.NONE.type, R.layout.item_gap)
    }

    override fun convert(helper: BaseViewHolder, item: ComponentData?) {
        // A row with no showType was given the gap layout and is left unbound here.
        if (item == null) return
        val showType = item.showType ?: return
        // This holder position is what the binders and listeners receive as position.
        val position = helper.adapterPosition
        when (showType) {
            ShowType.TITLE -> titleBinder.bindTitle(helper, item, moreListener)
            ShowType.GAP -> gapBinder.bindGap(mContext, helper, item)
            ShowType.NAV -> navBinder.bindNav(helper, item, mContext, showType.type, navListener)
            ShowType.TAB_GROUP -> tabBinder.bindTab(helper, item, mContext, this, tabListener)
            ShowType.LIST_COURSE_ONE -> listCourseBinder.bind(helper, item, mContext, showType.type, actionListener)
            ShowType.CARD_COURSE_TWO -> courseBinder.bindCourse(helper, item, mContext, position, actionListener)
            // Binds only when the nested course exists; otherwise the row is not filled.
            ShowType.CARD_COURSE_ONE -> item.list?.item?.course?.let {
                cardCourseBinder.bindCard(helper.itemView, it, position, item, item.eventPosition, courseClickListener, mContext)
            }
            ShowType.LIST_ARTICLE_ONE, ShowType.LIST_JOINT_ONE ->
                articleBinder.bindItem(helper, item, mContext, position, showType.type, linkListener)
            ShowType.CARD_ARTICLE_ONE, ShowType.CARD_JOINT_ONE ->
                cardArticleBinder.bind(helper, item, mContext, position, showType.type, linkListener)
            // Grids are bound here rather than by a binder, so the column count can follow the
            // show type.
            ShowType.GRID_RECYCLER_COURSE_TWO, ShowType.GRID_RECYCLER_COURSE_THREE -> bindGrid(helper, item, showType)
            ShowType.LIVE_RECOMMENDATION -> bindLives(helper, item)
            // A loop ad shows only the first ad item.
            ShowType.LOOP_AD -> bindAdImage(helper.getView(R.id.ivAd), item, 0)
            ShowType.BANNER_AD -> bindBanner(helper, item)
            // Two ad slots are filled for both types, and the third only for THREE_PROMOTION_AD.
            // For example, a three-ad row with only two ad items leaves the third image unbound.
            ShowType.TWO_PROMOTION_AD, ShowType.THREE_PROMOTION_AD -> {
                bindAdImage(helper.getView(R.id.ivImgAdOne), item, 0)
                bindAdImage(helper.getView(R.id.ivImgAdTwo), item, 1)
                if (showType == ShowType.THREE_PROMOTION_AD) bindAdImage(helper.getView(R.id.ivImgAdThree), item, 2)
            }
            else -> {
            }
        }
    }

    private fun bindGrid(helper: BaseViewHolder, item: ComponentData, showType: ShowType) {
        val rv = helper.getView<RecyclerView>(R.id.recyclerView)
        // listOfNotNull drops missing cells. An itemThree with item2 absent gives two courses in a
        // three-column grid, so the last column is empty.
        val row = if (showType == ShowType.GRID_RECYCLER_COURSE_TWO) {
            listOfNotNull(item.list?.itemTwo?.item1, item.list?.itemTwo?.item2)
        } else {
            listOfNotNull(item.list?.itemThree?.item1, item.list?.itemThree?.item2, item.list?.itemThree?.item3)
        }
        // A new GridCourseAdapter is built on each bind, with actionListener attached before its
        // data is set.
        val gridAdapter = GridCourseAdapter()
        gridAdapter.setItemListener(actionListener)
        // The column count matches the show type: 2 for two-course grids and 3 otherwise.
        rv.layoutManager = GridLayoutManager(mContext, if (showType == ShowType.GRID_RECYCLER_COURSE_TWO) 2 else 3)
        rv.adapter = gridAdapter
        gridAdapter.setNewData(row)
    }

    private fun bindLives(helper: BaseViewHolder, item: ComponentData) {
        val rv = helper.getView<RecyclerView>(R.id.recyclerView)
        // Each bind builds a new live adapter and gives it the recent live listener before setting
        // the data.
        val liveAdapter = RecentLiveAdapter(null)
        liveAdapter.setRecentLiveListener(recentLiveListener)
        rv.layoutManager = LinearLayoutManager(mContext)
        rv.adapter = liveAdapter
        // The component's live sections, or null when it has no live data.
        liveAdapter.setNewData(item.live?.userSectionLives)
    }

    private fun bindBanner(helper: BaseViewHolder, item: ComponentData) {
        val banner = helper.getView<XBanner>(R.id.banner)
        // Banner pages are the ad image URLs in item order, so a page index maps straight back to
        // data.ad.items.
        val urls = item.ad?.items?.map { it.imageUrl } ?: emptyList()
        banner.setBannerData(urls)
        // Each banner model is one of the URL strings set above.
        banner.loadImage { _, model, view, _ -> ImageLoader.load(model as String?, view as ImageView) }
        banner.setOnItemClickListener { _, _, _, index -> adListener?.onAdClick(index, item) }
    }

    private fun bindAdImage(view: ImageView, item: ComponentData, index: Int) {
        // Returns when there is no ad at this index, so a component with fewer ads than slots
        // leaves the extra views as they are.
        val ad = item.ad?.items?.getOrNull(index) ?: return
        ImageLoader.load(ad.imageUrl, view)
        // Clicking reports the slot index and the component; the handler looks the ad up again by
        // that index.
        view.setOnClickListener { adListener?.onAdClick(index, item) }
    }

    /**
     * The listeners stored by these setters are read in convert when a row is bound.
     */
    fun setOnMoreListListener(listener: OnMoreListListener?) {
        moreListener = listener
    }

    fun setOnNavListener(listener: OnNavListener?) {
        navListener = listener
    }

    fun setOnTabListener(listener: OnTabListener?) {
        tabListener = listener
    }

    fun setOnLinkClickListener(listener: OnCardArticleListener?) {
        linkListener = listener
    }

    fun setCourseActionListener(listener: ItemActionListener?) {
        actionListener = listener
    }

    fun setOnCourseClickListener(listener: CardActionListener?) {
        courseClickListener = listener
    }

    fun setRecentLiveListener(listener: RecentLiveListener?) {
        recentLiveListener = listener
    }

    fun setOnAdClickListener(listener: OnAdClickListener?) {
        adListener = listener
    }
}
