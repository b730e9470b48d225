/*
 * Hosts the search bar and one fragment slot, tied to the search fragments through
 * CollegeSearchViewModel. The search kind arrives as a serialized extra and is stored in the view
 * model first. The history fragment fills the slot at once and is swapped for the matching result
 * list when showListFragmentLiveData first turns true. Each typed or pushed word goes through
 * search, which saves it and starts a refreshed load.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.serch

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.CollegeSearchBaseBinding
import com.zenlazo.yixiaoerguo.new_enum.CollegeSearchType
import com.zenlazo.yixiaoerguo.new_enum.RefreshOrLoadType
import com.zenlazo.yixiaoerguo.new_ui.college.serch.history.SearchHistoryFragment
import com.zenlazo.yixiaoerguo.new_ui.college.serch.search_list.major.SearchMajorListFragment
import com.zenlazo.yixiaoerguo.new_ui.college.serch.search_list.university.SearchUniversityListFragment
import com.zenlazo.yixiaoerguo.prefs.AppPrefs
import dagger.hilt.android.AndroidEntryPoint

/**
 * Search of colleges or majors: the earlier search words first, then, once a search answers, the
 * list of what was found. Each search word joins the history of its kind.
 */
@AndroidEntryPoint
class CollegeSearchActivity : Hilt_CollegeSearchActivity<CollegeSearchBaseBinding>() {

    private val viewModel: CollegeSearchViewModel by viewModels()

    companion object {
        @JvmStatic
        fun start(context: Context, type: CollegeSearchType) {
            val intent = Intent(context, CollegeSearchActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    override val contentLayoutId: Int get() = R.layout.activity_college_search

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra gives null, which search and the fragment choice both treat as a college
        // search.
        viewModel.searchType = intent.getSerializableExtra("type") as CollegeSearchType?
        val bar = mOpenBinding.searchBar
        bar.ivBack.setOnClickListener { finish() }
        bar.searchView.setOnEditorActionListener { v, _, _ ->
            search(v.text.toString())
            // Returning true marks every editor action as handled, whichever action key was
            // pressed.
            true
        }
        // commitNow puts the history fragment in place synchronously, so the findFragmentById
        // check below can already see it.
        supportFragmentManager.beginTransaction().replace(R.id.flContainer, SearchHistoryFragment()).commitNow()
        viewModel.searchBarTextLiveData.observe(this) { text ->
            text?.let {
                bar.searchView.setText(it)
                search(it)
            }
        }
        viewModel.showListFragmentLiveData.observe(this) { show ->
            if (show == true && supportFragmentManager.findFragmentById(R.id.flContainer) is SearchHistoryFragment) {
                val list = if (viewModel.searchType == CollegeSearchType.MAJOR) SearchMajorListFragment() else SearchUniversityListFragment()
                supportFragmentManager.beginTransaction().replace(R.id.flContainer, list).commitNow()
            }
        }
    }

    private fun search(text: String) {
        val keyword = text.trim()
        // Blank input, such as three spaces, trims to empty and starts nothing.
        if (keyword.isEmpty()) return
        val historyKey = when (viewModel.searchType) {
            CollegeSearchType.MAJOR -> AppPrefs.MAJOR_KEY
            // ADJUST_MAJOR keeps its own history key, but the branch below sends it to
            // loadUniversities like a college search.
            CollegeSearchType.ADJUST_MAJOR -> AppPrefs.ADJUST_MAJOR_KEY
            else -> AppPrefs.UNIVERSITY_KEY
        }
        AppPrefs.addHistoryItem(historyKey, keyword)
        viewModel.refreshHistoryData.value = keyword
        if (viewModel.searchType == CollegeSearchType.MAJOR) {
            viewModel.loadSearchMajors(RefreshOrLoadType.REFRESH, keyword)
        } else {
            viewModel.loadUniversities(RefreshOrLoadType.REFRESH, keyword)
        }
    }
}
