/*
 * Takes a major's id and its MajorParams from the intent, writes the header texts from those
 * params, and hands the list to MajorUniversityViewModel, whose pages of colleges fill the adapter
 * bound into the layout. The major id goes into the view model's shared query map once, before the
 * first fetch, so every later refresh and load-more carries it too. Pull-to-refresh asks for the
 * list again from the start, load-more asks for the next page, and a tapped row opens that
 * college's home page.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.find_majors.find

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.MajorUniversityBinding
import com.zenlazo.yixiaoerguo.new_beans.college_repos.MajorParams
import com.zenlazo.yixiaoerguo.new_enum.MasterType
import com.zenlazo.yixiaoerguo.new_ui.college.college_home.CollegeHomePageAct
import com.zenlazo.yixiaoerguo.utils.RefreshHelper
import dagger.hilt.android.AndroidEntryPoint

/** The colleges that admit students to one major, a page at a time, opened from the major finder. */
@AndroidEntryPoint
class MajorUniversityAct : Hilt_MajorUniversityAct<MajorUniversityBinding>() {

    private val viewModel: MajorUniversityViewModel by viewModels()

    private val adapter = MajorUniversityAdapter(R.layout.item_rv_major_university, mutableListOf())

    companion object {
        @JvmStatic
        fun start(context: Context, majorId: String?, params: MajorParams) {
            // The keys "majorId" and "params" are the ones onCreate reads back, so both sides must
            // change together.
            val intent = Intent(context, MajorUniversityAct::class.java)
            intent.putExtra("majorId", majorId)
            intent.putExtra("params", params)
            context.startActivity(intent)
        }
    }

    override val contentLayoutId: Int get() = R.layout.activity_major_university

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no params every header text below falls back to empty strings; the name and code
        // line then reads "()".
        val params = intent.getSerializableExtra("params") as MajorParams?
        mOpenBinding.tvHint.text = "${params?.majorName ?: ""}(${params?.majorCode ?: ""})"
        // Shows the title of the first MasterType whose value equals params.master; no match, or
        // no params at all, leaves the label empty.
        mOpenBinding.tvEmpty.text = MasterType.values().firstOrNull { it.value == params?.master }?.title ?: ""
        mOpenBinding.tvTitle.text = params?.disciplineName ?: ""
        mOpenBinding.tvSubtitle.text = params?.firstDisciplineName ?: ""
        mOpenBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        // Only a row that has an item opens a page; the college id passed on may still be null.
        adapter.setOnItemClickListener { _, _, position ->
            adapter.getItem(position)?.let { CollegeHomePageAct.start(this, it.university?.id) }
        }
        mOpenBinding.adapter = adapter
        mOpenBinding.viewModel = viewModel
        // Stored before the first fetch below so the initial request already names the major; with
        // no extra the key is simply not set.
        intent.getStringExtra("majorId")?.let { viewModel.loadRefreshQuesMap["majorId"] = it }
        RefreshHelper.create(mOpenBinding.refreshLayout)
            .setOnRefreshListener { viewModel.fetchMajorUniversityList(true) }
            .setOnLoadMoreListener { viewModel.fetchMajorUniversityList(false) }
        // The first page is requested once on creation; after that only the refresh layout
        // triggers fetches.
        viewModel.fetchMajorUniversityList(true)
    }
}
