/*
 * Shows the national score lines in a pull-to-refresh list, with year and degree-kind filters in
 * the tab bar and a remark above the list. NationalLineViewModel holds the state. This activity
 * observes its remark, loading events and filter options. Each filter pick or pull stores values
 * there and calls fetchNationalLine again. The filter options and the lines are both requested
 * once at the end of onCreate.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.national_line

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.CollegeFilterMenuBinding
import com.zenlazo.yixiaoerguo.binding.ItemHeaderNationalLineBinding
import com.zenlazo.yixiaoerguo.binding.NationalLineBinding
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.MasterFilterModel
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.YearFilterModel
import com.zenlazo.yixiaoerguo.new_ui.college.data.mapper.MasterType2MasterFilterModel
import com.zenlazo.yixiaoerguo.new_ui.college.data.mapper.Years2YearFilterModel
import com.zenlazo.yixiaoerguo.new_ui.college.popup.common.FilterChoice
import dagger.hilt.android.AndroidEntryPoint

/**
 * The national score lines of the majors, by year and degree kind (one choice each), with the
 * line's remark.
 */
@AndroidEntryPoint
class NationalLineAct : Hilt_NationalLineAct<NationalLineBinding>() {

    private val viewModel: NationalLineViewModel by viewModels()

    private val adapter = NationalLineAdapter(R.layout.item_rv_national_line, mutableListOf())

    companion object {
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, NationalLineAct::class.java))
        }
    }

    override val contentLayoutId: Int get() = R.layout.activity_national_line

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = getString(R.string.college_national_line)
        mOpenBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter.addHeaderView(ItemHeaderNationalLineBinding.inflate(layoutInflater).root)
        mOpenBinding.setAdapter(adapter)
        mOpenBinding.setViewModel(viewModel)
        mOpenBinding.refreshLayout.apply {
            setRefreshHeader(ClassicsHeader(context))
            // Only pull-down refresh is enabled; a pull calls fetchNationalLine with the filter
            // values already stored in the view model.
            setEnableLoadMore(false)
            setOnRefreshListener { viewModel.fetchNationalLine() }
        }

        // The remark TextView is made in code and added to the included header. The header's
        // visibility then follows isRemarkGot, and a null lineRemark shows as empty text.
        val remark = TextView(this)
        mOpenBinding.includedHeader.root.addView(remark)
        viewModel.remarkUiState.observe(this) {
            remark.text = it.lineRemark ?: ""
            mOpenBinding.includedHeader.root.visibility = if (it.isRemarkGot) View.VISIBLE else View.GONE
        }
        viewModel.loadingEvent().observe(this) {
            // A null event, or one whose content getContentIfNotHandled does not return, leaves
            // the loading view as it is.
            it?.getContentIfNotHandled()?.let { isLoading -> if (isLoading) showLoading() else hideLoading() }
        }

        val menu = CollegeFilterMenuBinding.inflate(layoutInflater, mOpenBinding.tabLayout, true)
        menu.tvFilter1.setText(R.string.college_filter_year)
        menu.tvFilter2.setText(R.string.college_filter_master)
        // Only two filters are used here, so the third tab is hidden.
        menu.tabContainer3.visibility = View.GONE
        val years = FilterChoice<YearFilterModel>(this, menu.tvFilter1) {
            // Clearing a choice passes null here, which is stored as 0. For example, tapping the
            // chosen year again sets the year value to 0 and fetches the lines once more.
            viewModel.setPerformFilterYearValue(it?.value ?: 0)
            viewModel.fetchNationalLine()
        }
        val masters = FilterChoice<MasterFilterModel>(this, menu.tvFilter2) {
            viewModel.setPerformFilterMasterValue(it?.value ?: 0)
            viewModel.fetchNationalLine()
        }
        menu.tabContainer1.setOnClickListener { years.popup.showPopupAtAnchor(mOpenBinding.tabLayout) }
        menu.tabContainer2.setOnClickListener { masters.popup.showPopupAtAnchor(mOpenBinding.tabLayout) }
        // Each time filter options arrive, both popups get freshly mapped entities; a null year
        // list becomes empty, leaving the year popup with no entries.
        viewModel.yearMasterFilterModel.observe(this) { filter ->
            years.setEntities(filter.years.orEmpty().map { Years2YearFilterModel().map(it) })
            masters.setEntities(filter.masters.map { MasterType2MasterFilterModel().map(it) })
        }

        viewModel.fetchNationalLineFilter()
        viewModel.fetchNationalLine()
    }
}
