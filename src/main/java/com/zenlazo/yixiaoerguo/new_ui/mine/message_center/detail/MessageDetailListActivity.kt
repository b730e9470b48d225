/*
 * Shows a paged, pull-to-refresh list of messages of one type, with the type and toolbar title
 * taken from the launching intent. onCreate reads those extras, passes the type to the view model,
 * then builds the toolbar, the refresh layout with its adapter, and finally sets the empty view,
 * starts the first load and marks the messages read. The field queryPage is shared: every load
 * requests it, refresh resets it, and the view model's page callback overwrites it. Tapping an
 * item parses its scheme URL and dispatches a jump, first fetching a course expire time for gift
 * pack document updates.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.message_center.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.course.api.FileApi
import com.zenlazo.yixiaoerguo.databinding.ActivityMessageDetailBinding
import com.zenlazo.yixiaoerguo.new_beans.mine.message.MessageDetailItemData
import com.zenlazo.yixiaoerguo.new_enum.WebOrder
import com.zenlazo.yixiaoerguo.new_ui.course_knowledge_list.base.BaseSupportActivity
import com.zenlazo.yixiaoerguo.new_ui.mine.message.MessageConstants
import com.zenlazo.yixiaoerguo.new_ui.mine.message.MessageReadAction
import com.zenlazo.yixiaoerguo.new_ui.mine.message_center.detail.adapter.MessageDetailListAdapter
import com.zenlazo.yixiaoerguo.new_ui.mine.message_center.detail.viewmodel.MessageDetailListViewModel
import com.zenlazo.yixiaoerguo.new_utils.JumpRouter
import com.zenlazo.yixiaoerguo.new_widget.EmptyView
import com.zenlazo.yixiaoerguo.utils.RefreshHelper
import javax.inject.Inject
import kotlin.properties.Delegates

/**
 * Des 消息中心-消息详情
 */
@dagger.hilt.android.AndroidEntryPoint
class MessageDetailListActivity : Hilt_MessageDetailListActivity<ActivityMessageDetailBinding>() {
    companion object {
        const val MESSAGE_TYPE = "messageType"
        const val TOOLBAR_TITLE = "toolbarTitle"
        @JvmStatic
        fun start(activity: Activity, type: Int, toolbarTitle: String) {
            val intent = Intent(activity, MessageDetailListActivity::class.java)
            intent.putExtra(MESSAGE_TYPE, type)
            intent.putExtra(TOOLBAR_TITLE, toolbarTitle)
            activity.startActivity(intent)
        }
    }

    override val contentLayoutId: Int get() {
        return R.layout.activity_message_detail
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        com.leaf.library.StatusBarUtil.setLightMode(this)
        // A missing extra gives type 0. messageType is a notNull delegate, so it must be assigned
        // here before initMessageType or any load reads it, or the read throws.
        messageType = intent.getIntExtra(MESSAGE_TYPE, 0)
        toolbarTitle = intent.getStringExtra(TOOLBAR_TITLE)
        viewModel.initMessageType(messageType)
        // Order matters: setupRefresh creates smartRefreshUtils and messageDetailAdapter, which
        // setupAdapter and loadData use, so it must run before setupAdapter.
        setupToolbar()
        setupRefresh()
        setupAdapter()
    }


    private val viewModel by viewModels<MessageDetailListViewModel>()
    /**
     * The page the next load requests; it starts at FIRST_PAGE and moves only through the refresh
     * reset or the view model's page callback.
     */
    private var queryPage = MessageConstants.FIRST_PAGE
    private var messageType: Int by Delegates.notNull()
    /**
     * Nullable because getStringExtra returns null when the title extra is absent.
     */
    private var toolbarTitle: String? = ""
    private lateinit var smartRefreshUtils: RefreshHelper
    private lateinit var messageDetailAdapter: MessageDetailListAdapter
    private fun setupAdapter() {
        messageDetailAdapter.setEmptyView(createEmptyView())
        // queryPage is still FIRST_PAGE here, so the first request is for the first page.
        loadData(queryPage)
        markAllRead()
    }

    private fun setupToolbar() {
        mOpenBinding.messageDetailToolbar.toolbar.title = toolbarTitle
        mOpenBinding.messageDetailToolbar.closeImage.setOnClickListener { finish() }
    }

    private fun createEmptyView(): EmptyView {
        val emptyView = EmptyView(this)
        emptyView.setDescription("暂无消息记录")
        emptyView.setTopPlaceholderVisibility(View.GONE)
        emptyView.setMatchParent()
        return emptyView
    }

    /**
     * Hilt injects this field during super.onCreate, so it is ready by the time markAllRead runs.
     */
    @Inject
    lateinit var messageCommonAction: MessageReadAction
    private fun setupRefresh() {
        mOpenBinding.refreshLayout.setRefreshFooter(ClassicsFooter(this))
        mOpenBinding.refreshLayout.setRefreshHeader(ClassicsHeader(this))
        val utils = RefreshHelper.with(mOpenBinding.refreshLayout).apply {
            setup()
            setOnRefreshListener(object : RefreshHelper.OnRefreshListener {
                override fun onRefresh() {
                    // Resetting to the first page makes the view model report a fresh load, so the
                    // adapter's data is replaced rather than appended.
                    queryPage = MessageConstants.FIRST_PAGE
                    loadData(queryPage)
                }
            })
            setOnLoadMoreListener(object : RefreshHelper.OnLoadMoreListener {
                override fun onLoadMore() {
                    // Requests whatever page the previous load's page callback stored.
                    loadData(queryPage)
                }
            })
        }
        smartRefreshUtils = utils
        val linearLayoutManager = LinearLayoutManager(this)
        messageDetailAdapter = MessageDetailListAdapter().apply { setItemClickListener(object : MessageDetailListAdapter.OnItemClickListener {
            override fun onItemClick(position: Int, messageDetailItemData: MessageDetailItemData) {
                val jumpEntity = JumpRouter.parseSchemeEntity(null, messageDetailItemData.scUrl, false, true)
                // Tags the jump with the list's message type before dispatching.
                jumpEntity.setMessageType(messageType)
                // For this jump type the jump is deferred until the expire time callback returns;
                // if it never calls back, nothing opens.
                if (WebOrder.GIFT_PACK_DOCUMENT_UPDATE.order == jumpEntity.jumpType) {
                    FileApi.getCourseExpireTime(this@MessageDetailListActivity, jumpEntity.courseId, object : FileApi.ExpireTimeCallback{
                        override fun onCallback(expired: String) {
                            jumpEntity.setPlaybackExpird(expired)
                            JumpRouter.dispatchJump(this@MessageDetailListActivity, jumpEntity, null)
                        }
                    })
                } else {
                    JumpRouter.dispatchJump(this@MessageDetailListActivity, jumpEntity, null)
                }
            }
        }) }
        val dividerItemDecoration = DividerItemDecoration(this, DividerItemDecoration.VERTICAL)
        dividerItemDecoration.setDrawable(resources.getDrawable(R.drawable.line_gray_10))
        mOpenBinding.messageDetailRv.addItemDecoration(dividerItemDecoration)
        mOpenBinding.messageDetailRv.layoutManager = linearLayoutManager
        mOpenBinding.messageDetailRv.adapter = messageDetailAdapter
    }

    private fun markAllRead() {
        messageCommonAction.markAllRead(messageType = this.messageType, activity = this)
    }


    private fun loadData(page: Int) {
        // Lambdas in order: show loading, hide loading, store the next page, set the footer to no
        // more data or more data, end the refresh or load-more animation, and deliver the list
        // with a flag for load-more.
        viewModel.loadMessageList(
            messageType,
            page,
            { showLoading2() },
            { dismissLoading() },
            { queryPage = it },
            { isEnd -> if (isEnd) smartRefreshUtils.finishNoMoreData() else smartRefreshUtils.finishWithMoreData() },
            { smartRefreshUtils.finishLoading() },
            { list, isLoadMore ->
                if (isLoadMore) {
                    // On load-more the new items are appended; a null list leaves the adapter
                    // unchanged.
                    list?.let { messageDetailAdapter.addData(it) }
                } else {
                    // On a first or refreshed load the adapter's items are replaced, and a null
                    // list keeps the old items.
                    list?.let { messageDetailAdapter.setNewData(it) }
                }
            }
        )
    }
}
