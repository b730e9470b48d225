/*
 * Loads followed schools or majors page by page through CollegeReposRepository and tracks which
 * majors are picked for comparison. The selection is kept in two places that toggleSelect changes
 * together: the isSelected flag on each row and the id list returned by selectedMajorIds. Every
 * accepted toggle emits a FollowItemChange carrying the row's position, so the screen can redraw
 * that row alone.
 */
package com.zenlazo.yixiaoerguo.new_ui.college.follow.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zenlazo.yixiaoerguo.core.list.PagedListViewModel
import com.zenlazo.yixiaoerguo.new_beans.college_repos.CollegeMajorFollow
import com.zenlazo.yixiaoerguo.new_beans.college_repos.CollegeMajorFollowBean
import com.zenlazo.yixiaoerguo.new_enum.CollegeFollowType
import com.zenlazo.yixiaoerguo.new_enum.FollowItemType
import com.zenlazo.yixiaoerguo.new_ui.college.data.repository.CollegeReposRepository
import com.zenlazo.yixiaoerguo.result.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The followed schools or majors a page at a time, and the majors chosen for comparison (at most
 * five).
 */
@HiltViewModel
class FollowCollegeMajorViewModel @Inject constructor(
    private val repository: CollegeReposRepository
) : PagedListViewModel<CollegeMajorFollowBean, CollegeMajorFollow>() {

    /** A row whose selection changed, at its position. */
    class FollowItemChange(val pos: Int, val itemModel: CollegeMajorFollow)

    /**
     * Major ids in the order they were picked, never more than MAX_COMPARE.
     */
    private val selected = ArrayList<String>()

    private val itemChanged = MutableLiveData<FollowItemChange>()

    /**
     * Exposes the inherited paging state as read-only LiveData.
     */
    fun followListResult(): LiveData<LoadRefreshResult<List<CollegeMajorFollow>>> = loadRefreshUiState

    fun followItemChanged(): LiveData<FollowItemChange> = itemChanged

    /**
     * Returns the live list itself, not a copy, so later toggles show through a reference taken
     * earlier.
     */
    fun selectedMajorIds(): List<String> = selected

    /**
     * fillQueryParams runs first and the type is written afterwards, so every call, refresh or
     * load-more, sends the current type.
     */
    fun loadFollowList(isRefresh: Boolean, type: Int) {
        fillQueryParams(isRefresh)
        // Maps the screen's CollegeFollowType onto the server's FollowItemType: MAJOR to MAJOR,
        // anything else to SCHOOL.
        loadRefreshQuesMap["type"] =
            if (type == CollegeFollowType.MAJOR.value) FollowItemType.MAJOR.value else FollowItemType.SCHOOL.value
        viewModelScope.launch {
            repository.fetchMajorOrCollegeFollows(loadRefreshQuesMap)
                .onStart { setLoading(true) }
                .onCompletion { setLoading(false) }
                .collect {
                    // Only Success and Failure change the list state; any other Resource is
                    // ignored.
                    when (it) {
                        is Resource.Success -> dealLoadRefreshSuccess(isRefresh, it.data)
                        is Resource.Failure -> onLoadRefreshFailed(isRefresh, it.exception)
                        else -> {}
                    }
                }
        }
    }

    /** Selects or deselects a major; a sixth one is not taken. */
    fun toggleSelect(item: CollegeMajorFollow, position: Int) {
        // A row without a major id cannot be picked: nothing changes and no update is emitted.
        val id = item.major?.id ?: return
        if (item.isSelected) {
            item.isSelected = false
            selected.remove(id)
        } else {
            // With five already picked, a sixth is refused silently, with no flag change and no
            // FollowItemChange.
            if (selected.size >= MAX_COMPARE) return
            item.isSelected = true
            selected.add(id)
        }
        // Emitted for both selecting and deselecting; setting value requires the main thread, so
        // toggleSelect must be called there.
        itemChanged.value = FollowItemChange(position, item)
    }

    fun resetSelection() {
        selected.clear()
    }

    companion object {
        /**
         * The bound checked in toggleSelect: with ids a to e picked, picking f returns early.
         */
        const val MAX_COMPARE = 5
    }
}
