/*
 * Reuses the college regulations layout, AdmissionsRegulationAdapter and
 * AdmissionsRegulationViewModel to list knowledge articles. Every request goes through fetch,
 * which passes null and TYPE_KNOWLEDGE to the view model, so refresh and load-more differ only in
 * isRefresh.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.knowledge

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.AdmissionsRegulationFragmentBinding
import com.zenlazo.yixiaoerguo.new_ui.college.college_home.adapter.AdmissionsRegulationAdapter
import com.zenlazo.yixiaoerguo.new_ui.college.college_home.viewmodel.AdmissionsRegulationViewModel
import com.zenlazo.yixiaoerguo.utils.RefreshHelper
import dagger.hilt.android.AndroidEntryPoint

/** 考研知识: the knowledge articles that belong to no college, a page at a time. */
@AndroidEntryPoint
class PostgraduateKnowledgeAct : Hilt_PostgraduateKnowledgeAct<AdmissionsRegulationFragmentBinding>() {

    companion object {
        /** The admission-info type of the knowledge articles (a college's regulations are type 1). */
        private const val TYPE_KNOWLEDGE = 2

        @JvmStatic
        fun start(context: Context) {
            // No extras: the screen needs nothing from its caller.
            context.startActivity(Intent(context, PostgraduateKnowledgeAct::class.java))
        }
    }

    private val viewModel: AdmissionsRegulationViewModel by viewModels()

    override val contentLayoutId: Int get() = R.layout.frag_admissions_regulation

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mOpenBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        // The adapter and view model are handed to the binding, which wires them to the list; the
        // activity keeps no reference to the adapter.
        mOpenBinding.setAdapter(AdmissionsRegulationAdapter(mutableListOf()))
        mOpenBinding.setViewModel(viewModel)
        // Pull-to-refresh restarts the list and load-more asks for the next page, both with the
        // same fixed filter.
        RefreshHelper.create(mOpenBinding.refreshLayout)
            .setOnRefreshListener { fetch(true) }
            .setOnLoadMoreListener { fetch(false) }
        // The first page is requested once on creation.
        fetch(true)
    }

    /**
     * The null middle argument together with TYPE_KNOWLEDGE selects the knowledge articles rather
     * than one college's regulations.
     */
    private fun fetch(isRefresh: Boolean) = viewModel.fetchRegulation(isRefresh, null, TYPE_KNOWLEDGE)
}
