package com.zenlazo.yixiaoerguo.new_ui.college.college_home.admission_major

import android.os.Bundle
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.MajorSearchBindingBase
import com.zenlazo.yixiaoerguo.new_enum.RefreshOrLoadType
import com.zenlazo.yixiaoerguo.new_ui.college.data.bean.UniversityMajor
import com.zenlazo.yixiaoerguo.utils.RefreshHelper
import dagger.hilt.android.AndroidEntryPoint

/** The college home's majors tab: the majors the college admits to, searched by name, a page at a time. */
@AndroidEntryPoint
class AdmissionsMajorFrag2 : Hilt_AdmissionsMajorFrag2<MajorSearchBindingBase>() {

    private val viewModel: AdmissionsMajorViewModel by viewModels()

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
        RefreshHelper.create(mOpenBinding.srlMajor)
            .setOnRefreshListener { viewModel.fetchAdmissionsMajor(type = RefreshOrLoadType.REFRESH) }
            .setOnLoadMoreListener { viewModel.fetchAdmissionsMajor(type = RefreshOrLoadType.LOAD) }
        mOpenBinding.etSearch.setOnEditorActionListener { view, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) viewModel.setSearchKeyword(view.text.toString().ifBlank { null })
            false
        }
        viewModel.getFetchMajorLiveDataExposed().observe(this) { viewModel.fetchAdmissionsMajor(type = RefreshOrLoadType.REFRESH) }
        viewModel.getExposedUniversityMajorVoLiveData().observe(this) {
            val list = it.universityMajorList ?: emptyList()
            if (it.loadType == RefreshOrLoadType.REFRESH) adapter.setNewData(list.toMutableList()) else adapter.addData(list)
            mOpenBinding.srlMajor.finishRefresh()
            mOpenBinding.srlMajor.finishLoadMore()
            mOpenBinding.srlMajor.setEnableLoadMore(it.end != true)
        }
    }

    override fun lazyLoad() {
        super.lazyLoad()
        viewModel.fetchAdmissionsMajor(type = RefreshOrLoadType.REFRESH)
    }
}
