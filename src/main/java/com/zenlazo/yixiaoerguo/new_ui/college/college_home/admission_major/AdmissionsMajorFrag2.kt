/*
 * Drives a searchable, filterable, paged list of one college's admitted majors. Search text, the
 * year choice and the study type choice go to the view model through setters. A trigger LiveData
 * from the view model then reloads the list from the first page. The result LiveData says whether
 * to replace or append rows and whether more pages remain. The year and study type popups are
 * filled from filter data that is fetched for the university on first load.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.college_home.admission_major

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.MajorSearchBindingBase
import com.zenlazo.yixiaoerguo.new_enum.MajorStudyType
import com.zenlazo.yixiaoerguo.new_enum.RefreshOrLoadType
import com.zenlazo.yixiaoerguo.new_ui.college.data.MAJOR_SOURCE
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.StudyFilterModel
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.UniversityMajor
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.YearFilterModel
import com.zenlazo.yixiaoerguo.new_ui.college.data.mapper.StudyType2StudyFilterModel
import com.zenlazo.yixiaoerguo.new_ui.college.data.mapper.Years2YearFilterModel
import com.zenlazo.yixiaoerguo.new_ui.college.major_detail.MajorDetailsAct
import com.zenlazo.yixiaoerguo.new_ui.college.popup.common.FilterChoice
import com.zenlazo.yixiaoerguo.utils.RefreshHelper
import dagger.hilt.android.AndroidEntryPoint

/**
 * The college home's majors tab: the majors the college admits to, searched by name and narrowed
 * by year and study type, a page at a time; a row opens the major's details.
 */
@AndroidEntryPoint
class AdmissionsMajorFrag2 : Hilt_AdmissionsMajorFrag2<MajorSearchBindingBase>() {

    private val viewModel: AdmissionsMajorViewModel by viewModels()

    /**
     * Each row reads name(code), with any missing part left blank: a name of Law with no code
     * shows Law().
     */
    private val adapter = object : BaseQuickAdapter<UniversityMajor, BaseViewHolder>(R.layout.item_rv_find_major_admissions_major, mutableListOf()) {
        override fun convert(helper: BaseViewHolder, item: UniversityMajor?) {
            helper.setText(R.id.tvAdmissionsMajor, "${item?.name ?: ""}(${item?.code ?: ""})")
        }
    }

    companion object {
        fun newInstance(universityId: String?) = AdmissionsMajorFrag2().apply {
            arguments = Bundle().apply { putString("universityId", universityId) }
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_admissions_major

    override fun initView() {
        viewModel.setUniversityId(arguments?.getString("universityId"))
        mOpenBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mOpenBinding.recyclerView.adapter = adapter
        // A position with no item is ignored; otherwise the major's id opens its details.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position)?.let { MajorDetailsAct.start(requireContext(), MAJOR_SOURCE, it.id, null) }
        }
        mOpenBinding.tvFilterYear.setText(R.string.college_filter_year)
        mOpenBinding.tvFilterProfession.setText(R.string.college_filter_study)
        // With no choice the view model receives null as the year; a chosen year goes over as its
        // string form.
        val years = FilterChoice<YearFilterModel>(requireContext(), mOpenBinding.tvFilterYear) { viewModel.setYear(it?.value?.toString()) }
        val studyTypes = FilterChoice<StudyFilterModel>(requireContext(), mOpenBinding.tvFilterProfession) { viewModel.setStudyType(it?.value) }
        mOpenBinding.tvFilterYear.setOnClickListener { years.popup.showPopupAtAnchor(mOpenBinding.llFilterContainer) }
        mOpenBinding.tvFilterProfession.setOnClickListener { studyTypes.popup.showPopupAtAnchor(mOpenBinding.llFilterContainer) }
        viewModel.getYearFilter().observe(this) { list -> years.setEntities(list.orEmpty().map { Years2YearFilterModel().map(it) }) }
        // Each study type string from the server is matched against the string form of the
        // MajorStudyType values. Strings that match none are dropped, so the popup can hold fewer
        // entries than the server sent.
        viewModel.getMajorTypeFilter().observe(this) { list ->
            studyTypes.setEntities(list.orEmpty().mapNotNull { type -> MajorStudyType.values().firstOrNull { it.value.toString() == type } }
                .map { StudyType2StudyFilterModel().map(it) })
        }
        RefreshHelper.create(mOpenBinding.srlMajor)
            .setOnRefreshListener { viewModel.fetchAdmissionsMajor(type = RefreshOrLoadType.REFRESH) }
            .setOnLoadMoreListener { viewModel.fetchAdmissionsMajor(type = RefreshOrLoadType.LOAD) }
        // A blank query is sent as null. Returning false leaves the action unconsumed, so the
        // editor's own handling of it still runs.
        mOpenBinding.etSearch.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) viewModel.setSearchKeyword(view.text.toString().ifBlank { null })
            false
        }
        // Each emission restarts the list from the first page.
        viewModel.getFetchMajorLiveDataExposed().observe(this) { viewModel.fetchAdmissionsMajor(type = RefreshOrLoadType.REFRESH) }
        viewModel.getExposedUniversityMajorVoLiveData().observe(this) {
            val list = it.universityMajorList ?: emptyList()
            if (it.loadType == RefreshOrLoadType.REFRESH) adapter.setNewData(list.toMutableList()) else adapter.addData(list)
            // Both are finished because the same result arrives for either gesture.
            mOpenBinding.srlMajor.finishRefresh()
            mOpenBinding.srlMajor.finishLoadMore()
            // Load more stays on unless the result says end is true; a null end keeps it on.
            mOpenBinding.srlMajor.setEnableLoadMore(it.end != true)
        }
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // Filters are fetched only when an id is present, while the majors list is fetched either
        // way.
        arguments?.getString("universityId")?.let { viewModel.fetchMajorsFilter(it) }
        viewModel.fetchAdmissionsMajor(type = RefreshOrLoadType.REFRESH)
    }
}
