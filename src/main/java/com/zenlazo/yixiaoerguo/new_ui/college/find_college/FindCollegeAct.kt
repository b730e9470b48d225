/*
 * Hosts the college finder: a search bar that only forwards taps to the search screen, placed over
 * a container holding FindCollegeFrag. The static start method opens it from a context.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.find_college

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zenlazo.yixiaoerguo.R
import com.zenlazo.yixiaoerguo.binding.ActivityFindCollegeBinding
import com.zenlazo.yixiaoerguo.new_enum.CollegeSearchType
import com.zenlazo.yixiaoerguo.new_ui.college.serch.CollegeSearchActivity
import dagger.hilt.android.AndroidEntryPoint

/** The college finder: the search bar over the filtered college list. */
@AndroidEntryPoint
class FindCollegeAct : Hilt_FindCollegeAct<ActivityFindCollegeBinding>() {

    companion object {
        /**
         * This lets Java callers write FindCollegeAct.start without going through Companion.
         */
        @JvmStatic
        fun start(context: Context) {
            context.startActivity(Intent(context, FindCollegeAct::class.java))
        }
    }

    override val contentLayoutId: Int get() = R.layout.activity_find_college

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val searchBar = mOpenBinding.searchBar
        searchBar.ivBack.setOnClickListener { finish() }
        // A tap opens the search screen instead of starting text input here.
        searchBar.searchView.isFocusable = false
        // Both flags are cleared, so the field takes no focus even in touch mode.
        searchBar.searchView.isFocusableInTouchMode = false
        searchBar.searchView.hint = getString(R.string.college_search_college_hint)
        searchBar.searchView.setOnClickListener { CollegeSearchActivity.start(this, CollegeSearchType.UNIVERSITY) }
        // This runs only on a first creation. After recreation the fragment manager restores the
        // earlier fragment itself.
        if (savedInstanceState == null) {
            // commitNow runs the transaction at once, so the fragment is in place before onCreate
            // returns.
            supportFragmentManager.beginTransaction().replace(R.id.flContainer, FindCollegeFrag()).commitNow()
        }
    }
}
