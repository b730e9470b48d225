package com.zenlazo.yixiaoerguo.new_ui.recent_live

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import com.zenlazo.yixiaoerguo.new_enum.RecentLiveItemType
import com.zenlazo.yixiaoerguo.new_ui.recent_live.data.RecentlyLiveFo
import com.zenlazo.yixiaoerguo.new_ui.recent_live.data.RecentlyLiveVo
import com.zenlazo.yixiaoerguo.result.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest

/**
 * The live sections of the user's courses that are coming up, grouped under their titles, as the
 * rows of the recent lives list.
 */
@HiltViewModel
class RecentlyLiveViewModel @Inject constructor(private val repository: RecentlyLiveRepository) : ViewModel() {

    fun fetchRecentLives(): LiveData<List<RecentlyLiveVo>> = liveData {
        repository.getLiveDataSourceAsync(hashMapOf("page" to 1, "length" to 50)).collectLatest { result ->
            if (result is Resource.Success) emit(toRows(result.data ?: emptyList()))
        }
    }

    /** A title row for each group, then a row for each of its sections. */
    fun toRows(groups: List<RecentlyLiveFo>): List<RecentlyLiveVo> {
        val rows = mutableListOf<RecentlyLiveVo>()
        for (group in groups) {
            rows.add(RecentlyLiveVo(RecentLiveItemType.TITLE, titleVo = RecentlyLiveVo.TitleVo(group.title)))
            group.userSectionLives?.forEach {
                rows.add(RecentlyLiveVo(RecentLiveItemType.SECTION, userSectionLiveVo = RecentlyLiveVo.UserSectionLiveVo(it)))
            }
        }
        return rows
    }
}
