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
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.CollegeFilterModel
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.MasterFilterModel
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.YearFilterModel
import com.zenlazo.yixiaoerguo.new_ui.college.data.mapper.MasterType2MasterFilterModel
import com.zenlazo.yixiaoerguo.new_ui.college.data.mapper.Years2YearFilterModel
import com.zenlazo.yixiaoerguo.new_ui.college.popup.common.CollegeCommonFilterPopup
import com.zenlazo.yixiaoerguo.new_ui.college.popup.common.PopupChildClickCallback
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
            setEnableLoadMore(false)
            setOnRefreshListener { viewModel.fetchNationalLine() }
        }

        val remark = TextView(this)
        mOpenBinding.includedHeader.root.addView(remark)
        viewModel.remarkUiState.observe(this) {
            remark.text = it.lineRemark ?: ""
            mOpenBinding.includedHeader.root.visibility = if (it.isRemarkGot) View.VISIBLE else View.GONE
        }
        viewModel.loadingEvent().observe(this) {
            it?.getContentIfNotHandled()?.let { isLoading -> if (isLoading) showLoading() else hideLoading() }
        }

        val menu = CollegeFilterMenuBinding.inflate(layoutInflater, mOpenBinding.tabLayout, true)
        menu.tvFilter1.setText(R.string.college_filter_year)
        menu.tvFilter2.setText(R.string.college_filter_master)
        menu.tabContainer3.visibility = View.GONE
        val years = FilterChoice<YearFilterModel>(menu.tvFilter1) { viewModel.setPerformFilterYearValue(it?.value ?: 0) }
        val masters = FilterChoice<MasterFilterModel>(menu.tvFilter2) { viewModel.setPerformFilterMasterValue(it?.value ?: 0) }
        menu.tabContainer1.setOnClickListener { years.popup.showPopupAtAnchor(mOpenBinding.tabLayout) }
        menu.tabContainer2.setOnClickListener { masters.popup.showPopupAtAnchor(mOpenBinding.tabLayout) }
        viewModel.yearMasterFilterModel.observe(this) { filter ->
            years.setEntities(filter.years.orEmpty().map { Years2YearFilterModel().map(it) })
            masters.setEntities(filter.masters.map { MasterType2MasterFilterModel().map(it) })
        }

        viewModel.fetchNationalLineFilter()
        viewModel.fetchNationalLine()
    }

    /**
     * A single-choice filter: a tap chooses that entry alone (a second tap on it clears the
     * choice), names it on [tab], hands it to [apply] and reloads the lines.
     */
    private inner class FilterChoice<T : CollegeFilterModel>(private val tab: TextView, private val apply: (T?) -> Unit) :
        PopupChildClickCallback<T> {

        private val title = tab.text

        private val entities = mutableListOf<T>()

        val popup = CollegeCommonFilterPopup<T>(this@NationalLineAct, true)

        init {
            popup.setOpenSingleClickDismiss(true)
            popup.setOnPopupChildClickCallback(this)
        }

        fun setEntities(list: List<T>) {
            entities.clear()
            entities.addAll(list)
            popup.setEntities(entities)
        }

        override fun onItemSelected(isSingleChoice: Boolean, itemEntity: T?, pos: Int) {
            val chosen = itemEntity?.takeUnless { it.isSelected }
            entities.forEach { it.isSelected = it === chosen }
            popup.setEntities(entities)
            tab.text = chosen?.name ?: title
            apply(chosen)
            viewModel.fetchNationalLine()
        }

        override fun onReset(entities: MutableList<T>) {}

        override fun onSure() {}
    }
}
