/*
 * Supplies the saved search-history strings for a college search type by reading them from
 * AppPrefs under a separate key for each type.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.serch.history

import androidx.lifecycle.ViewModel
import com.zenlazo.yixiaoerguo.new_enum.CollegeSearchType
import com.zenlazo.yixiaoerguo.new_ui.college.data.repository.CollegeReposRepository
import com.zenlazo.yixiaoerguo.prefs.AppPrefs
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SearchHistoryViewModel @Inject constructor(
    private val repository: CollegeReposRepository
):ViewModel(){

    /**
     * A null type, or any type other than the three mapped here, returns a new empty list, so
     * callers always get a non-null list.
     */
    fun getHistory(type: CollegeSearchType?):ArrayList<String>{
        return when(type){
            CollegeSearchType.UNIVERSITY->AppPrefs.getHistoryListReversed(AppPrefs.UNIVERSITY_KEY)
            CollegeSearchType.MAJOR->AppPrefs.getHistoryListReversed(AppPrefs.MAJOR_KEY)
            CollegeSearchType.ADJUST_MAJOR->AppPrefs.getHistoryListReversed(AppPrefs.ADJUST_MAJOR_KEY)
            else->{
                ArrayList()
            }
        }
    }



}
