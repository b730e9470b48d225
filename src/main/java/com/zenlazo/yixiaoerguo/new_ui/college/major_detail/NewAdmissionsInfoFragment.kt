/*
 * Shows a horizontal row of years above a paged list of yearly applicant and admission counts. The
 * years come from MajorHomeViewModel obtained from the parent fragment, and each emission resets
 * the row and reloads the list. NewAdmissionsInfoViewModel fetches pages for the major and the
 * selected year; its LiveData either replaces or appends rows by load type, writes the total into
 * the header view and ends load-more after the last page. The selected year is held only in the
 * select flags of the year adapter's items.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.major_detail

import android.graphics.Color
import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.FragmentNewAdmissionsInfoBinding
import com.zenlazo.yixiaoerguo.new_enum.RefreshOrLoadType
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.MajorResearch
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.NewMajorYearFilterInfoVo
import com.zenlazo.yixiaoerguo.new_ui.college.major_detail.view.HeaderNewAdmissionsSignUpNumber
import com.zenlazo.yixiaoerguo.new_ui.college.major_detail.viewmodel.MajorHomeViewModel
import com.zenlazo.yixiaoerguo.new_ui.college.major_detail.viewmodel.NewAdmissionsInfoViewModel
import com.zenlazo.yixiaoerguo.utils.RefreshHelper
import dagger.hilt.android.AndroidEntryPoint

/**
 * The major's applicants and admitted students, a page at a time, for the year chosen in the row
 * of years that MajorHomeFrag's view model builds from the major's detail.
 */
@AndroidEntryPoint
class NewAdmissionsInfoFragment : Hilt_NewAdmissionsInfoFragment<FragmentNewAdmissionsInfoBinding>() {

    companion object {
        fun newInstance(majorId: String?): NewAdmissionsInfoFragment {
            val frag = NewAdmissionsInfoFragment()
            frag.arguments = Bundle().apply { putString("majorId", majorId) }
            return frag
        }
    }

    private val viewModel: NewAdmissionsInfoViewModel by viewModels()

    /**
     * Scoped to the parent fragment so this is the same instance MajorHomeFrag loads;
     * requireParentFragment throws when there is no parent.
     */
    private val homeViewModel: MajorHomeViewModel by viewModels({ requireParentFragment() })

    /**
     * Created in initView; load's completion callback uses it, so load must not run before
     * initView.
     */
    private lateinit var refreshHelper: RefreshHelper

    private lateinit var header: HeaderNewAdmissionsSignUpNumber

    private val yearAdapter = object : BaseQuickAdapter<NewMajorYearFilterInfoVo, BaseViewHolder>(R.layout.item_new_admissions_year, mutableListOf()) {
        override fun convert(helper: BaseViewHolder, item: NewMajorYearFilterInfoVo?) {
            // A null year gives an empty label.
            helper.setText(R.id.tvYear, "${item?.year ?: ""}")
            // The selected year is drawn dark, every other year grey.
            helper.getView<android.widget.TextView>(R.id.tvYear).setTextColor(if (item?.select == true) Color.parseColor("#333333") else Color.parseColor("#999999"))
        }
    }

    private val researchAdapter = object : BaseQuickAdapter<MajorResearch, BaseViewHolder>(R.layout.item_new_admission_major_info, mutableListOf()) {
        override fun convert(helper: BaseViewHolder, item: MajorResearch?) {
            // Missing counts show as 0 and a missing year as just the suffix.
            helper.setText(R.id.tvResearchArea, "${item?.year ?: ""}年")
            helper.setText(R.id.tvExamSubject, "报考人数：${item?.applyNumber ?: 0}")
            helper.setText(R.id.tvAdmissionsNumber, "录取人数：${item?.admitNumber ?: 0}")
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_new_admissions_info

    private fun majorId(): String? = arguments?.getString("majorId")

    /**
     * The first item flagged select; null when none is flagged, for instance before the years
     * arrive, and then null is sent as the year.
     */
    private fun selectedYear(): String? = yearAdapter.data.firstOrNull { it.select }?.year?.toString()

    private fun load(type: RefreshOrLoadType) {
        // The refresh helper is told to finish both refresh and load-more after each fetch.
        viewModel.fetchMajorsResearch(majorId(), selectedYear(), type, onCompletion = { refreshHelper.finishRefreshAndLoad() })
    }

    override fun initView() {
        mOpenBinding.admissionsRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mOpenBinding.admissionsRecycler.adapter = yearAdapter
        // deselectAllYears gets the adapter's own list before the tapped item is flagged; the
        // whole row is redrawn and the list restarts for that year.
        yearAdapter.setOnItemClickListener { _, _, position ->
            viewModel.deselectAllYears(yearAdapter.data)
            yearAdapter.data[position].select = true
            yearAdapter.notifyDataSetChanged()
            load(RefreshOrLoadType.REFRESH)
        }
        // The total line sits above the rows as the adapter's header view and is updated by
        // setNumber.
        header = HeaderNewAdmissionsSignUpNumber(requireContext())
        researchAdapter.addHeaderView(header)
        mOpenBinding.infoRecycler.layoutManager = LinearLayoutManager(context)
        mOpenBinding.infoRecycler.adapter = researchAdapter
        refreshHelper = RefreshHelper.create(mOpenBinding.refreshLayout)
            .setOnRefreshListener { load(RefreshOrLoadType.REFRESH) }
            .setOnLoadMoreListener { load(RefreshOrLoadType.LOAD) }

        homeViewModel.sharedNewMajorFilterInfoLiveData.observe(viewLifecycleOwner) {
            // A detail without years empties the row; the reload then runs with whatever year the
            // new items flag, possibly none.
            yearAdapter.setNewData(it.years?.toMutableList() ?: mutableListOf())
            load(RefreshOrLoadType.REFRESH)
        }
        viewModel._NewMajorResearchLiveData.observe(viewLifecycleOwner) {
            // A result without a list is ignored entirely: no rows, no total and no end-of-data
            // change.
            val list = it.majorResearchs ?: return@observe
            // REFRESH replaces the rows; any other load type appends them.
            if (it.loadType == RefreshOrLoadType.REFRESH) researchAdapter.setNewData(list.toMutableList()) else researchAdapter.addData(list)
            // A total of 12 shows as "共12条"; a null total leaves the previous text.
            it.totalLength?.let { total -> header.setNumber("共${total}条") }
            // Once the server reports the end, the refresh helper is told there is no more data to
            // load.
            if (it.end == true) refreshHelper.setNoMoreData()
        }
    }
}
