/*
 * Message-center screen. It lists one row per message class with its unread count, last message
 * and last time, and a row tap opens that class's detail list. The list reloads through
 * MessageClassifiesListViewModel on every resume and on every pull-to-refresh, and each load's
 * LiveData result replaces the adapter's data. Rows are data-bound: onCreateDefViewHolder inflates
 * a binding, and convert fills in its variables.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.message_center.classifies

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.ItemMessageClassifiesBinding
import com.zenlazo.yixiaoerguo.binding.MessageClassfiesBinding
import com.zenlazo.yixiaoerguo.new_beans.mine.message.MessageClassifiesData
import com.zenlazo.yixiaoerguo.new_ui.mine.message.MessageReadAction
import com.zenlazo.yixiaoerguo.new_ui.mine.message_center.classifies.viewmodel.MessageClassifiesListViewModel
import com.zenlazo.yixiaoerguo.new_ui.mine.message_center.detail.MessageDetailListActivity
import com.zenlazo.yixiaoerguo.utils.ViewUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Message center: one row per message class with its unread count; a row opens that class's
 * messages.
 */
@AndroidEntryPoint
class MessageClassifiesListActivity : Hilt_MessageClassifiesListActivity<MessageClassfiesBinding>() {

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, MessageClassifiesListActivity::class.java))
        }
    }

    /**
     * Injected by Hilt but not read anywhere in this class.
     */
    @Inject
    lateinit var messageCommonAction: MessageReadAction

    private val viewModel by viewModels<MessageClassifiesListViewModel>()
    private val classifiesAdapter = ClassifiesAdapter()

    override val contentLayoutId: Int get() = R.layout.activity_message_classfies

    /**
     * Setup only wires the views. The first load happens in onResume, which follows onCreate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mOpenBinding.titleBar.toolbar.title = "消息中心"
        mOpenBinding.titleBar.closeImage.setOnClickListener { finish() }
        mOpenBinding.refreshLayout.setRefreshHeader(ClassicsHeader(this))
        mOpenBinding.refreshLayout.setOnRefreshListener { loadClassifies() }
        mOpenBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mOpenBinding.recyclerView.adapter = classifiesAdapter
        classifiesAdapter.setOnItemClickListener { _, _, position ->
            val data = classifiesAdapter.getItem(position) ?: return@setOnItemClickListener
            // A null item or a tap that ViewUtils.isFastClick flags opens nothing. A null class
            // name is passed as an empty string.
            if (!ViewUtils.isFastClick()) MessageDetailListActivity.start(this, data.type, data.name ?: "")
        }
    }

    /**
     * Reloading on each resume brings the unread counts up to date after the user returns from a
     * detail list.
     */
    override fun onResume() {
        super.onResume()
        loadClassifies()
    }

    /**
     * The first callback shows the loading indicator, and the second hides it and ends the
     * pull-to-refresh animation. The other two callbacks do nothing.
     */
    private fun loadClassifies() {
        viewModel.queryMessageClassifiesList(
            { showLoading2() },
            {
                dismissLoading()
                mOpenBinding.refreshLayout.finishRefresh()
            },
            {},
            {}
        ).observe(this) { classifiesAdapter.setNewData(it) }
    }

    private class ClassifiesAdapter : BaseQuickAdapter<MessageClassifiesData, BaseViewHolder>(null) {

        /**
         * Inflating through the generated binding class is what lets convert find the binding
         * again with DataBindingUtil.getBinding.
         */
        override fun onCreateDefViewHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
            val binding = ItemMessageClassifiesBinding.inflate(LayoutInflater.from(mContext), parent, false)
            return BaseViewHolder(binding.root)
        }

        override fun convert(helper: BaseViewHolder, item: MessageClassifiesData?) {
            // If the row's view carries no binding, the row is left unfilled.
            val binding = DataBindingUtil.getBinding<ItemMessageClassifiesBinding>(helper.itemView) ?: return
            binding.setClassifiesData(item)
            binding.setName(item?.name)
            binding.setContent(item?.lastMessage)
            binding.setCount(item?.unreadCount)
            // lastTime is formatted with Date(long), which reads it as epoch milliseconds. A null,
            // zero or negative value gives a null time instead of the start-of-epoch date.
            binding.setTime(item?.lastTime?.takeIf { it > 0 }?.let { java.text.SimpleDateFormat("MM-dd HH:mm", java.util.Locale.CHINA).format(java.util.Date(it)) })
            // Applies the bindings immediately instead of on the next frame, so a recycled row
            // never shows the previous item's values.
            binding.executePendingBindings()
        }
    }
}
