/*
 * Builds the college tab in code by inflating its sections, one after another, into the root
 * layout. The sections are a search bar that only opens the search screen, four action entries,
 * and a two-page pager of followed colleges and majors with a tab indicator. The last section is
 * the hot college list, bound to CollegeReposViewModel. The follow lists flow from the view
 * model's LiveData into their adapters, while the hot list reaches the layout binding together
 * with the view model. Data is fetched in lazyLoad, and a follow event from the event bus
 * refetches both follow lists.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.college_repos

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.AbstractHotCollegeBinding
import com.zenlazo.yixiaoerguo.binding.ActionCollegeReposBinding
import com.zenlazo.yixiaoerguo.binding.FollowCollegeContainerBinding
import com.zenlazo.yixiaoerguo.binding.SearchBarCollegeReposBinding
import com.zenlazo.yixiaoerguo.binding.ViewFollowCollegeMajorsBinding
import com.zenlazo.yixiaoerguo.binding.ViewFollowMajorsContainerBinding
import com.zenlazo.yixiaoerguo.databinding.FragCollegeRepositoryBinding
import com.zenlazo.yixiaoerguo.event.FollowListEvent
import com.zenlazo.yixiaoerguo.new_enum.CollegeFollowType
import com.zenlazo.yixiaoerguo.new_enum.CollegeSearchType
import com.zenlazo.yixiaoerguo.new_ui.college.a_base.MagicIndicatorAdapter
import com.zenlazo.yixiaoerguo.new_ui.college.ai_college.AiCollegeCoverActivity
import com.zenlazo.yixiaoerguo.new_ui.college.college_home.CollegeHomePageAct
import com.zenlazo.yixiaoerguo.new_ui.college.college_repos.adapter.FollowCollegeAdapter
import com.zenlazo.yixiaoerguo.new_ui.college.college_repos.adapter.FollowMajorAdapter
import com.zenlazo.yixiaoerguo.new_ui.college.college_repos.adapter.HotDoubleNonAdapter
import com.zenlazo.yixiaoerguo.new_ui.college.college_repos.adapter.ViewListPagerAdapter
import com.zenlazo.yixiaoerguo.new_ui.college.data.MAJOR_SOURCE
import com.zenlazo.yixiaoerguo.new_ui.college.find_college.FindCollegeAct
import com.zenlazo.yixiaoerguo.new_ui.college.find_majors.FindMajorsAct
import com.zenlazo.yixiaoerguo.new_ui.college.follow.CollegeFollowAct
import com.zenlazo.yixiaoerguo.new_ui.college.national_line.NationalLineAct
import com.zenlazo.yixiaoerguo.new_ui.college.serch.CollegeSearchActivity
import dagger.hilt.android.AndroidEntryPoint
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The main screen's college tab: the search bar, the entries to the college and major finders,
 * the followed colleges and majors, and the hottest colleges.
 */
@AndroidEntryPoint
class CollegeRepositoryFrag : Hilt_CollegeRepositoryFrag<FragCollegeRepositoryBinding>() {

    private val viewModel: CollegeReposViewModel by viewModels()

    /**
     * This is set in initView, and reading it before then throws.
     */
    private lateinit var hotBinding: AbstractHotCollegeBinding

    /**
     * All three adapters start with empty lists. They are filled only when data arrives.
     */
    private val followCollegeAdapter = FollowCollegeAdapter(R.layout.item_rv_follow_college, mutableListOf())

    private val followMajorAdapter = FollowMajorAdapter(R.layout.item_rv_follow_majors, mutableListOf())

    private val hotAdapter = HotDoubleNonAdapter(R.layout.item_rv_hot_college, mutableListOf())

    override fun getLayoutId(): Int = R.layout.frag_college_repository

    override fun initView() {
        // Each inflate with attach set to true appends a child to this root, so the order of the
        // calls below fixes the child order: search, actions, follows, hot list.
        val root = mOpenBinding.root as android.view.ViewGroup
        val inflater = LayoutInflater.from(root.context)

        val search = SearchBarCollegeReposBinding.inflate(inflater, root, true)
        search.ivBack.visibility = View.GONE
        // The field is not focusable, so a tap reaches the click listener that opens the search
        // screen instead of starting text input.
        search.searchView.isFocusable = false
        search.searchView.hint = getString(R.string.college_search_hint)
        search.searchView.setOnClickListener { CollegeSearchActivity.start(requireContext(), CollegeSearchType.UNIVERSITY) }

        val actions = ActionCollegeReposBinding.inflate(inflater, root, true)
        // The containers are filled in the call order 1, 4, 2, 3. Each title still lands in its
        // own container, so only the order of the calls differs.
        addAction(actions.actionContainer1.root as android.view.ViewGroup, R.string.college_find_majors) {
            FindMajorsAct.start(requireContext(), MAJOR_SOURCE)
        }
        addAction(actions.actionContainer4.root as android.view.ViewGroup, R.string.ai_college_title) {
            AiCollegeCoverActivity.start(requireContext())
        }
        addAction(actions.actionContainer2.root as android.view.ViewGroup, R.string.college_find_colleges) {
            FindCollegeAct.start(requireContext())
        }
        addAction(actions.actionContainer3.root as android.view.ViewGroup, R.string.college_national_line) {
            NationalLineAct.start(requireContext())
        }

        val follow = ViewFollowCollegeMajorsBinding.inflate(inflater, root, true)
        // This is inflated without a parent, because the root becomes a pager page and not a child
        // of the tab's root.
        val followColleges = FollowCollegeContainerBinding.inflate(inflater)
        followColleges.followCollege.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        followColleges.followCollege.adapter = followCollegeAdapter
        val followMajors = ViewFollowMajorsContainerBinding.inflate(inflater)
        followMajors.rvFollowMajors.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        followMajors.rvFollowMajors.adapter = followMajorAdapter
        // Page 0 holds the followed colleges and page 1 the followed majors. The moreFollow
        // listener below depends on this order.
        follow.pager.adapter = ViewListPagerAdapter(listOf(followColleges.root, followMajors.root))
        val navigator = CommonNavigator(context)
        navigator.adapter = MagicIndicatorAdapter(
            listOf(getString(R.string.college_follow_colleges), getString(R.string.college_follow_majors)),
            R.color.color_999999, R.color.color_333333, false, null, follow.pager, -1, 0.0
        )
        follow.indicator.navigator = navigator
        // "All" opens the full list of the page shown: the followed colleges or the followed majors.
        follow.moreFollow.setOnClickListener {
            // Page 1 opens the majors list. Any other page, including 0, opens the colleges list.
            CollegeFollowAct.start(requireContext(),
                if (follow.pager.currentItem == 1) CollegeFollowType.MAJOR.value else CollegeFollowType.SCHOOL.value)
        }
        // Binds the indicator to the pager so swiping the pages moves the selected tab.
        ViewPagerHelper.bind(follow.indicator, follow.pager)

        // A hot college's row (or one of its labels, which the adapter hands on as a row tap) opens its home.
        hotAdapter.setOnItemClickListener { _, _, position ->
            hotAdapter.getItem(position)?.let { CollegeHomePageAct.start(requireContext(), it.id) }
        }
        hotBinding = AbstractHotCollegeBinding.inflate(inflater, root, true)
        // Uses the view's lifecycle owner when one is set, and otherwise the fragment, so the
        // layout's bound LiveData has an owner to observe with.
        hotBinding.lifecycleOwner = viewLifecycleOwnerLiveData.value ?: this
        hotBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The hot list is filled through the layout's own bindings with these two values, not by
        // an observer in this class.
        hotBinding.setAdapter(hotAdapter)
        hotBinding.setViewModel(viewModel)

        // These are observed with the fragment as owner, not the view lifecycle. Each list is
        // copied because setNewData takes a mutable list.
        viewModel.followCollegesLiveData().observe(this) { followCollegeAdapter.setNewData(it.toMutableList()) }
        viewModel.followMajorsLiveData().observe(this) { followMajorAdapter.setNewData(it.toMutableList()) }
    }

    /**
     * Adds a 15sp title with 24px padding on every side. The tap listener sits on the container,
     * so the whole container opens the screen. Calling this twice on one container adds a second
     * title.
     */
    private fun addAction(container: android.view.ViewGroup, title: Int, open: () -> Unit) {
        val text = TextView(container.context)
        text.setText(title)
        text.textSize = 15f
        text.setPadding(24, 24, 24, 24)
        container.addView(text)
        container.setOnClickListener { open() }
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // Both follow lists and the first page of hot colleges are requested together. The hot
        // list is fetched as a refresh.
        viewModel.fetchFollows()
        viewModel.fetchHotUniversity(true)
    }

    /** A follow or unfollow elsewhere refreshes the followed colleges and majors. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshFollowListEvent(event: FollowListEvent) {
        // Other event types are ignored. A change of either type refetches both lists.
        if (event.type == CollegeFollowType.SCHOOL.value || event.type == CollegeFollowType.MAJOR.value) {
            viewModel.fetchFollows()
        }
    }

    /**
     * Returns true to opt this fragment into the base class's event bus handling, which
     * refreshFollowListEvent relies on.
     */
    override fun useEventBus(): Boolean = true
}
