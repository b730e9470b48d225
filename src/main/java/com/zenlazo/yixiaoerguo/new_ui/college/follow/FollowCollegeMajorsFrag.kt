/*
 * Shows a pull-to-refresh, paged list of followed schools or followed majors, chosen by the "type"
 * argument that newInstance stores and initView reads back. Loading is started by lazyLoad, by
 * pull-to-refresh, by load-more and by matching FollowListEvent posts, all through
 * viewModel.loadFollowList. Results come back through the view model's LiveData in
 * observeViewModel, and the view model and adapter are also handed to the data binding. In major
 * mode, rows can be selected, and a compare button shows the selected count and opens the
 * comparison screen. initView must set type before the setup calls, and setupAdapter must run
 * before observeViewModel, because the binding receives the adapter.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.follow

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.analytics.EventReporter
import com.zenlazo.yixiaoerguo.binding.FragFollowCollegeMajorsBinding
import com.zenlazo.yixiaoerguo.event.FollowListEvent
import com.zenlazo.yixiaoerguo.new_enum.CollegeFollowType
import com.zenlazo.yixiaoerguo.new_enum.FollowItemType
import com.zenlazo.yixiaoerguo.new_ui.college.college_home.CollegeHomePageAct
import com.zenlazo.yixiaoerguo.new_ui.college.follow.compare.MajorCompareAct
import com.zenlazo.yixiaoerguo.new_ui.college.follow.viewmodel.FollowCollegeMajorViewModel
import com.zenlazo.yixiaoerguo.new_ui.college.major_detail.MajorDetailsAct
import com.zenlazo.yixiaoerguo.new_widget.EmptyView
import com.zenlazo.yixiaoerguo.utils.LinearDividerDecoration
import com.zenlazo.yixiaoerguo.utils.ViewUtils
import dagger.hilt.android.AndroidEntryPoint
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@AndroidEntryPoint
class FollowCollegeMajorsFrag : Hilt_FollowCollegeMajorsFrag<FragFollowCollegeMajorsBinding>(), View.OnClickListener {

    private val viewModel: FollowCollegeMajorViewModel by viewModels()

    /**
     * Defaults to SCHOOL until initView reads the argument; every later load and branch uses this
     * value.
     */
    private var type = CollegeFollowType.SCHOOL.value

    /**
     * Assigned in setupAdapter; showEmptyView and observeViewModel read it, so they only work
     * after that call.
     */
    private lateinit var adapter: FollowCollegeMajorsAdapter

    override fun getLayoutId(): Int = R.layout.frag_follow_college_majors

    override fun initView() {
        arguments?.let {
            // When the key is missing, getInt returns the SCHOOL default, so a fragment built
            // without newInstance lists schools.
            type = it.getInt("type", CollegeFollowType.SCHOOL.value)
        }

        // Only major mode shows the compare bar and registers the click, so in school mode onClick
        // is never reached for tvCompare.
        if (type == CollegeFollowType.MAJOR.value) {
            mOpenBinding.clCompare.visibility = View.VISIBLE
            mOpenBinding.tvCompare.setOnClickListener(this)
            updateCompareButton(0)
        }

        setupRefresh()
        setupAdapter()

        observeViewModel()
    }

    override fun lazyLoad() {
        super.lazyLoad()

        // The first argument is true here and on pull-to-refresh, and false only for load-more.
        viewModel.loadFollowList(true, type)
    }

    private fun setupRefresh() {
        mOpenBinding.refreshLayout.apply {
            setEnableLoadMore(true)//是否启用上拉刷新
            setEnableRefresh(true)
            setRefreshHeader(ClassicsHeader(context))
            setRefreshFooter(ClassicsFooter(context))
            setOnRefreshListener {
                viewModel.loadFollowList(true, type)
                if (type == CollegeFollowType.MAJOR.value) {
                    // A refresh reloads the rows, so the old selection is cleared and the label is
                    // reset to 0 to stay in step with the view model.
                    viewModel.resetSelection()
                    updateCompareButton(0)//更新按钮状态
                }
            }
            setOnLoadMoreListener {
                viewModel.loadFollowList(false, type)
            }
        }
    }

    private fun setupAdapter() {
        adapter = FollowCollegeMajorsAdapter(mutableListOf()).apply {
            // Each tapped row opens a screen chosen by the item's own type: a school opens the
            // college home page with its university id, and a major opens major details with its
            // major id. Any other type, or a null item, does nothing.
            setOnItemClickListener { adapter, view, position ->
                val item = (adapter as FollowCollegeMajorsAdapter).getItem(position) ?: return@setOnItemClickListener
                when (item.type) {
                    FollowItemType.SCHOOL.value -> {
                        context?.let {
                            CollegeHomePageAct.start(it, item.university?.id)
                        }
                    }
                    FollowItemType.MAJOR.value -> {
                        context?.let {
                            MajorDetailsAct.start(it, "major", item.major?.id, null)
                        }
                    }
                }
            }
            // Only ivSelect on a major row is handled. toggleSelect changes the selection in the
            // view model, and followItemChanged then redraws the row and the button.
            setOnItemChildClickListener { adapter, view, position ->
                val item = (adapter as FollowCollegeMajorsAdapter).getItem(position) ?: return@setOnItemChildClickListener
                when (item.type) {
                    FollowItemType.MAJOR.value -> {
                        when (view.id) {
                            R.id.ivSelect -> viewModel.toggleSelect(item, position)
                        }
                    }
                }
            }
        }
        // The layout manager and the divider are added only while a context is attached, but the
        // adapter is set either way.
        context?.let {
            mOpenBinding.rvFollowCollege.apply {
                layoutManager = LinearLayoutManager(it)
                addItemDecoration(
                    LinearDividerDecoration(
                        this@FollowCollegeMajorsFrag.context,
                        0,
                        this@FollowCollegeMajorsFrag.resources.getDimension(R.dimen.margin_middle).toInt(),
                        ContextCompat.getColor(it, R.color.color_f4f6fa),
                        true
                    )
                )
            }

        }
        mOpenBinding.rvFollowCollege.adapter = adapter
    }

    /**
     * 无关注项内容
     */
    private fun showEmptyView() {
        context?.let {
            val emptyView = EmptyView(it)
            emptyView.setTopPlaceholderVisibility(View.GONE)
            when (type) {
                CollegeFollowType.SCHOOL.value -> emptyView.setDescription("你还未关注任何院校哦")
                CollegeFollowType.MAJOR.value -> emptyView.setDescription("你还未关注任何专业哦")
                else -> emptyView.setDescription("")
            }

            // The data is cleared before the empty view is set, so the placeholder replaces any
            // rows left over from an earlier load.
            adapter.setNewData(null)
            adapter.emptyView = emptyView
        }
    }

    /**
     * 更新开始对比按钮状态
     *
     * @param count 选中数量
     */
    private fun updateCompareButton(count: Int) {
        // For example, a count of 2 gives "开始对比(2/5)" with the darker fill, and 0 gives the
        // lighter fill. The "/5" is fixed text, and no limit on count is applied here.
        val text = "开始对比($count/5)"
        if (count > 0) {
            ViewUtils.setSolidBackground(mOpenBinding.tvCompare, "#FF7F46", 22f)
        } else {
            ViewUtils.setSolidBackground(mOpenBinding.tvCompare, "#FFD8C7", 22f)
        }
        mOpenBinding.tvCompare.text = text
    }

    private fun observeViewModel() {
        mOpenBinding.apply {
            setViewModel(this@FollowCollegeMajorsFrag.viewModel)
            setAdapter(this@FollowCollegeMajorsFrag.adapter)
        }

        viewModel.loadingEvent().observe(viewLifecycleOwner, {
            // When getContentIfNotHandled yields null, the loading indicator is left as it is.
            it?.getContentIfNotHandled()?.let { isLoading ->
                if (isLoading) {
                    showLoading()
                } else {
                    hideLoading()
                }
            }
        })

        viewModel.followListResult().observe(viewLifecycleOwner, {
            if (it == null) return@observe
            // Only the empty flag acts here. When it is false, this observer changes no view.
            if (it.isShowEmptyView) {
                showEmptyView()
            }
            it.throwable
        })

        viewModel.followItemChanged().observe(viewLifecycleOwner, {
            // Replaces the single row at change.pos with the updated model.
            it?.let { change -> adapter.setData(change.pos, change.itemModel) }


            // The count is read again from the view model after every item change, so the label
            // follows each toggle.
            updateCompareButton(viewModel.selectedMajorIds().size)
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvCompare -> {
                val selectedMajors = viewModel.selectedMajorIds()
                // With nothing selected, the tap neither opens the compare screen nor reports the
                // click.
                if (selectedMajors.size < 1) return
                activity?.let {
                    // The selected major ids are passed to the compare screen, and the tracking
                    // call follows.
                    MajorCompareAct.start(it, selectedMajors as ArrayList<String>)
                }
                EventReporter.instance.trackCollegeLibraryClick("专业开始对比")
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshFollowListEvent(event: FollowListEvent) {
        // An event whose type differs from this fragment's type is ignored, so only the matching
        // list reloads.
        when (event.type) {
            CollegeFollowType.SCHOOL.value -> {
                if (type == CollegeFollowType.SCHOOL.value)
                    viewModel.loadFollowList(true, type)
            }
            CollegeFollowType.MAJOR.value -> {
                if (type == CollegeFollowType.MAJOR.value) {
                    viewModel.loadFollowList(true, type)
                    // Uses the same selection reset as pull-to-refresh, because the reloaded rows
                    // start unselected.
                    viewModel.resetSelection()
                    updateCompareButton(0)//更新按钮状态
                }
            }
        }
    }

    /**
     * Opts this fragment into the base class's EventBus handling, which refreshFollowListEvent
     * relies on.
     */
    override fun useEventBus(): Boolean = true

    companion object {
        /**
         * Stores the type under "type", the key initView reads. For example, passing MAJOR.value
         * yields the major list with the compare bar.
         */
        fun newInstance(type: Int) = FollowCollegeMajorsFrag().apply {
            Bundle().apply {
                putInt("type", type)
            }.also { arguments = it }
        }
    }
}
