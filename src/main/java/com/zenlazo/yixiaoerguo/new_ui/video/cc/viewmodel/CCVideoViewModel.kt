package com.zenlazo.yixiaoerguo.new_ui.video.cc.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.bokecc.sdk.mobile.live.pojo.ChatMessage
import com.bokecc.sdk.mobile.live.pojo.PrivateChatInfo
import com.zenlazo.yixiaoerguo.new_beans.SectionPlayEntity
import com.zenlazo.yixiaoerguo.new_enum.NewVideoType
import com.zenlazo.yixiaoerguo.new_ui.video.cc.data.VideoRepository
import com.zenlazo.yixiaoerguo.new_ui.video.cc.view.VideoRoomCallback
import com.zenlazo.yixiaoerguo.result.Resource
import com.zenlazo.yixiaoerguo.utils.SpUtils
import com.zenlazo.yixiaoerguo.video.moudle.AnsEntity
import com.zenlazo.yixiaoerguo.video.moudle.ClocksEntity
import com.zenlazo.yixiaoerguo.video.view.FloatText
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.launch
import javax.inject.Inject

/** The CC video screen's state: its section, announcements, clock-in reminder and player. */
@HiltViewModel
class CCVideoViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val repository: VideoRepository
) : ViewModel() {

    var sectionId: String = ""

    /** The screen sets the type after the section: then the section's announcements and clock-in load. */
    var videoType: Int = -1
        set(value) {
            field = value
            loadAnnouncements()
            loadClock()
        }

    /** The clock dialog submits the section id with the clock. */
    val sectionInfo: String? get() = sectionId

    val sectionPlayLiveData = MutableLiveData<SectionPlayEntity>()
    val ansLiveData = MutableLiveData<AnsEntity>()
    val clocksLiveData = MutableLiveData<ClocksEntity?>()
    val clocksEntity: ClocksEntity? get() = clocksLiveData.value

    /** The live room's chat, as its chat listener hears it: the chat tab shows it. */
    val historyChatData = MutableLiveData<ArrayList<ChatMessage>>()
    val publicChatData = MutableLiveData<ChatMessage>()
    val silenceUserChatData = MutableLiveData<ChatMessage>()
    val privateChatData = MutableLiveData<PrivateChatInfo>()
    val privateChatSelfData = MutableLiveData<PrivateChatInfo>()
    val banChatData = MutableLiveData<Int>()
    val unBanChatData = MutableLiveData<Int>()

    /** The recommended courses, page by page. */
    val courses by lazy { repository.fetchCourses(hashMapOf<String, Any>("sectionId" to sectionId)).cachedIn(viewModelScope) }

    /** The room's player, set by the room fragment that shows it. */
    var videoPlayer: VideoRoomCallback? = null

    /** The floating mark over the video: the user's id. */
    val floatTextContent: String get() = SpUtils[context, "findYouId", ""] as? String ?: ""

    fun startFloatText(floatText: FloatText) {
        floatText.start()
    }

    fun stopFloatText(floatText: FloatText) {
        floatText.stop()
    }

    private fun loadAnnouncements() = viewModelScope.launch {
        repository.fetchAns(hashMapOf("length" to 0, "countTotal" to 1, "sectionId" to sectionId)).collect {
            if (it is Resource.Success && it.data != null) ansLiveData.value = it.data
        }
    }

    private fun loadClock() = viewModelScope.launch {
        val type = if (videoType == NewVideoType.LIVE.type) "LIVE" else "PLAYBACK"
        repository.fetchClock(hashMapOf("sectionId" to sectionId, "type" to type)).collect {
            if (it is Resource.Success && it.data != null) clocksLiveData.value = it.data
        }
    }

    /** The section the end-of-live evaluation rates. */
    fun evaluateKey(): String = sectionId

    fun submitClock(params: HashMap<String, Any>) = viewModelScope.launch {
        repository.setClock(params).collect {
            if (it is Resource.Success) loadClock()
        }
    }
}
