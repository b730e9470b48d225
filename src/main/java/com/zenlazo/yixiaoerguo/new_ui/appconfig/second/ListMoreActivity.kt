/*
 * Shows a paged, pull-to-refresh list of content cards for one data source, whose id, title and
 * list style arrive as intent extras from launch and are read back in initView. Each fetch goes
 * through requestPage to DataSourcePresenter, which reports back through onDataLoaded,
 * showEmptyView or onCourseUnlocked. The page counter and server timestamp are shared state:
 * onDataLoaded advances and stores them, and the next requestPage sends them. Clicks on cards open
 * course or book detail screens or a web page, and paid course buttons first go through login and
 * a presenter order check.
 */
package com.zenlazo.yixiaoerguo.new_ui.appconfig.second

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.analytics.StatisticsAction
import com.zenlazo.yixiaoerguo.analytics.StatisticsQualifier
import com.zenlazo.yixiaoerguo.analytics.joinWithHyphen
import com.zenlazo.yixiaoerguo.di.grayscale.CardActionListener
import com.zenlazo.yixiaoerguo.home.moudle.CourseEntity
import com.zenlazo.yixiaoerguo.new_beans.ComponentData
import com.zenlazo.yixiaoerguo.new_beans.LinkDetail
import com.zenlazo.yixiaoerguo.new_enum.ListStyle
import com.zenlazo.yixiaoerguo.new_enum.ProductType
import com.zenlazo.yixiaoerguo.new_enum.RefreshOrLoadType
import com.zenlazo.yixiaoerguo.new_enum.WebReFreshType
import com.zenlazo.yixiaoerguo.new_ui.appconfig.PageConfigAdapter
import com.zenlazo.yixiaoerguo.new_ui.course_detail.CourseDetailActivity
import com.zenlazo.yixiaoerguo.new_ui.web.WebActivity
import com.zenlazo.yixiaoerguo.new_widget.EmptyView
import com.zenlazo.yixiaoerguo.session.UserSession
import com.zenlazo.yixiaoerguo.utils.RefreshHelper
import com.zenlazo.yixiaoerguo.utils.ToastUtils2
import com.zenlazo.yixiaoerguo.utils.ViewUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.activity_more.*
import java.util.ArrayList
import java.util.HashMap
import javax.inject.Inject

@AndroidEntryPoint
class ListMoreActivity : Hilt_ListMoreActivity<DataSourcePresenter>() , ListMoreView {
    @Inject
    @StatisticsQualifier
    lateinit var statisticsAction: StatisticsAction
    private lateinit var pageConfigAdapter: PageConfigAdapter
    /**
     * Timestamp returned by the last successful load; it is sent with later requests and is not
     * cleared on refresh.
     */
    private var timestamp: Int? =null
    private var dataSourceId: String? = null
    /**
     * Next page to request, starting at 1; it only advances after a load succeeds.
     */
    var page = 1
    private var titleName :String?=null
    private lateinit var smartRefreshUtils: RefreshHelper
    private var listStyle: ListStyle?=null
    companion object {
        private const val SOURCE_ID = "sourceId"
        private const val TITLE = "title"
        private const val LIST_STYLE = "listStyle"
        /**
         * Page size sent as "length" in every request.
         */
        const val DEFAULT_LENGTH = 20
        @JvmStatic
        fun launch(activity: Activity, sourceId: String, title: String?, listStyle: ListStyle?) {
            val intent = Intent(activity, ListMoreActivity::class.java)
            intent.putExtra(SOURCE_ID, sourceId)
            intent.putExtra(TITLE, title)
            // ListStyle is an enum, so it travels as a Serializable extra and initView reads it
            // back with getSerializableExtra.
            intent.putExtra(LIST_STYLE, listStyle)
            activity.startActivity(intent)
        }

    }

    override fun createPresenter(): DataSourcePresenter {
        return DataSourcePresenter()
    }

    override fun initPresenterData() {
        requestPage(page, RefreshOrLoadType.REFRESH)

    }


    /**
     * Missing timestamp or source id are sent as empty strings, while the style key is omitted
     * entirely when no style was given.
     */
    private fun requestPage(page: Int, pageType: RefreshOrLoadType) {
        val map = HashMap<String, Any?>()
        map["length"] = DEFAULT_LENGTH
        map["page"] = page
        map["countTotal"] = false
        map["timestamp"] = this.timestamp ?: ""
        map["dataSourceId"] = this.dataSourceId ?: ""
        this.listStyle?.let { map["style"] = it.name }
        presenter.loadList(this,map,pageType,listStyle)
    }

    override fun onViewsBound() {
    }

    override fun onDataLoaded(
        cardData: ArrayList<ComponentData>,
        timestamp: Int,
        pageType: RefreshOrLoadType
    ) {
        // Advancing here rather than in requestPage means a failed load retries the same page; for
        // example, a refresh requests page 1, then page becomes 2 for the next load-more.
        page++
        this.loading_group.visibility = View.GONE
        this.smartRefreshUtils.finish()
        this.timestamp = timestamp

        // An empty page tells the refresh layout there is no more data, yet the page counter has
        // still been incremented above.
        if (cardData.size == 0) {
            this.smartRefreshUtils.noMoreData()
        }
        // Refresh replaces the adapter's items and load-more appends to them.
        if (pageType == RefreshOrLoadType.REFRESH) {
            this.pageConfigAdapter.setNewData(cardData)
        } else {
            this.pageConfigAdapter.addData(cardData)
        }

    }


    override fun showEmptyView() {
        this.loading_group.visibility = View.GONE
        // The empty view is installed only when nothing is shown, so a failure after some pages
        // keeps the existing items visible.
        if (this.pageConfigAdapter.data.size == 0) {
            this.pageConfigAdapter.setEmptyView(EmptyView(this))
        }
    }

    override fun onCourseUnlocked(position: Int, course: CourseEntity.ListBean) {
        // Guard against updating a row in an adapter that holds no items.
        if (this.pageConfigAdapter.data.size == 0) return
        course.setFreeCourseIsPay(true)
        pageConfigAdapter.notifyItemChanged(position)
    }
    override fun initView() {
        this.dataSourceId = intent.getStringExtra(SOURCE_ID)
        this.titleName = intent.getStringExtra(TITLE)
        this.listStyle = intent.getSerializableExtra(LIST_STYLE) as ListStyle?
        this.toolbarTitle.text = titleName
        this.srl.setRefreshFooter(ClassicsFooter(this))
        this.srl.setRefreshHeader(ClassicsHeader(this))

        this.smartRefreshUtils = RefreshHelper.with(this.srl).apply {
            setOnLoadMoreListener(object : RefreshHelper.OnLoadMoreListener {
                override fun onLoadMore() {
                    // Load-more does nothing without a source id, although pull-to-refresh still
                    // requests one.
                    dataSourceId ?: return
                    requestPage(this@ListMoreActivity.page, RefreshOrLoadType.LOAD)
                }
            })
            setOnRefreshListener(object : RefreshHelper.OnRefreshListener {
                override fun onRefresh() {
                    // Refresh restarts at page 1 so onDataLoaded's increment resumes paging from
                    // there.
                    this@ListMoreActivity.page = 1
                    this@ListMoreActivity.requestPage(this@ListMoreActivity.page, RefreshOrLoadType.REFRESH)
                }
            })
        }
        this.rv.layoutManager = LinearLayoutManager(this)
        pageConfigAdapter = PageConfigAdapter()
        pageConfigAdapter.setOnCourseClickListener(object : CardActionListener {
            override fun onCourseClick(position: Int, course: CourseEntity.ListBean, data: ComponentData?, index: Int?) {
                if (course.id == null) {
                    ToastUtils2.show("未找到课程")
                    return
                }
                openCourseDetail(course.id!!, course.type)
            }

        })
        pageConfigAdapter.setOnLinkClickListener(object : PageConfigAdapter.OnCardArticleListener {
            override fun onLinkClick(
                course: LinkDetail,
                type: Int,
                card: ComponentData,
                index: Int
            ) {
                // Debounces repeated taps before any navigation.
                if (ViewUtils.isFastClick()) return
                if (course.link == null) {
                    ToastUtils2.show("跳转链接为空")
                    return
                }
                // Only web links and in-app scheme links are opened
                if (course.link!!.startsWith("http") || course.link!!.startsWith("scinside")) {
                    WebActivity.start(
                        this@ListMoreActivity,
                        course.link!!, WebReFreshType.NONE.type, false, ""
                    )
                }

            }
        })
        pageConfigAdapter.setCourseActionListener(object : PageConfigAdapter.ItemActionListener {
            override fun onButtonClick(position: Int, course: CourseEntity.ListBean) {
                if (ViewUtils.isFastClick()) return
                // Course-type items go through the login and order check, book-type items open
                // their detail directly, and any other type is ignored.
                if (course.type == ProductType.Course.type)
                    handleCourseClick(course,position)
                if (course.type == ProductType.BOOK.type){
                    if (course.id == null) {
                        ToastUtils2.show("未找到课程")
                        return
                    }
                    openCourseDetail(course.id!!,course.type)
                }

            }

            override fun onItemClick(position: Int, course: CourseEntity.ListBean) {
                if (ViewUtils.isFastClick()) return
                if (course.id == null) {
                    ToastUtils2.show("未找到课程")
                    return
                }
                openCourseDetail(course.id!!, course.type)
            }

        })
        rv.adapter = this.pageConfigAdapter
    }

    override fun getLayoutId(): Int =R.layout.activity_more

    private fun handleCourseClick(course: CourseEntity.ListBean, position: Int) {
        // Stops here when the user is not logged in.
        if (!UserSession.requireLogin(this)) return

        // A course already marked paid or free skips the order check and opens its detail.
        if (course.isFreeCourseIsPay) {
            openCourseDetail(course.id?:return,course.type)
            return
        }

        val param = HashMap<String,Any>()
        // A null id ends the method before the presenter is called; both keys carry the same
        // course id.
        param["courseId"] = course.id ?: return
        param["fromCourseId"] = course.id!!
        // The position and course are passed along with the request parameters to loadLocalOrder.
        presenter?.loadLocalOrder(param,this,position,course)
    }

    private fun openCourseDetail(courseId: String,type :Int) {
        // Books and courses open the same detail screen through different launch methods, each
        // given this list's title through joinWithHyphen.
        if (type == ProductType.BOOK.type){
            CourseDetailActivity.launchBook(this,courseId, joinWithHyphen(titleName))
        }else{
            CourseDetailActivity.launch(this,courseId, joinWithHyphen(titleName))

        }

    }

}
