/*
 * Shows one college's admission regulations as a paged list. The university id sits in the
 * fragment arguments and is read again on each fetch. It goes to the view model together with the
 * fixed regulation type and a flag that says whether to start over or add a page, while the layout
 * binding holds the adapter and the view model.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.college_home

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.AdmissionsRegulationFragmentBinding
import com.zenlazo.yixiaoerguo.new_ui.college.college_home.adapter.AdmissionsRegulationAdapter
import com.zenlazo.yixiaoerguo.new_ui.college.college_home.viewmodel.AdmissionsRegulationViewModel
import com.zenlazo.yixiaoerguo.utils.RefreshHelper
import dagger.hilt.android.AndroidEntryPoint

/** The college home's regulations tab: the college's admission regulations, a page at a time. */
@AndroidEntryPoint
class AdmissionsRegulationFragment : Hilt_AdmissionsRegulationFragment<AdmissionsRegulationFragmentBinding>() {

    private val viewModel: AdmissionsRegulationViewModel by viewModels()

    /**
     * Created with an empty list and handed to the binding in initView; the fragment adds no rows
     * itself.
     */
    private val adapter = AdmissionsRegulationAdapter(mutableListOf())

    companion object {
        /** The type the admission info asks for to get regulations rather than knowledge articles. */
        private const val TYPE_REGULATION = 1

        // A null id is stored as it is and is later passed to the view model as null.
        fun newInstance(universityId: String?) = AdmissionsRegulationFragment().apply {
            arguments = Bundle().apply { putString("universityId", universityId) }
        }
    }

    override fun getLayoutId(): Int = R.layout.frag_admissions_regulation

    override fun initView() {
        mOpenBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mOpenBinding.setAdapter(adapter)
        mOpenBinding.setViewModel(viewModel)
        RefreshHelper.create(mOpenBinding.refreshLayout)
            .setOnRefreshListener { fetch(true) }
            .setOnLoadMoreListener { fetch(false) }
    }

    private fun fetch(isRefresh: Boolean) =
        viewModel.fetchRegulation(isRefresh, arguments?.getString("universityId"), TYPE_REGULATION)

    /**
     * This is the same call a pull to refresh makes, so the first load and a refresh behave alike.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        fetch(true)
    }
}
