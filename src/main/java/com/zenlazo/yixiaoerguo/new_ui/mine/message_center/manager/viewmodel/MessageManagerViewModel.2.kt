/*
 * Keeps two push-notification switches, weekly report and document messages, as LiveData and syncs
 * them with MessageRepository. The load methods launch a coroutine in viewModelScope, collect a
 * repository flow and post the returned flags; on failure they post true. The save methods build a
 * map body with the chosen flags plus the user id from SPModule and wrap the request with optional
 * onStart/onCompletion callbacks. On success they post the value that was sent, and on failure
 * they post its negation. All methods read and write the same two private MutableLiveData.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.message_center.manager.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenlazo.yixiaoerguo.new_ui.mine.message_center.data.MessageRepository
import com.zenlazo.yixiaoerguo.prefs.SPModule
import com.zenlazo.yixiaoerguo.result.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

@HiltViewModel
class MessageManagerViewModel @Inject constructor (
    private val messageRepository: MessageRepository
): ViewModel() {
    // 周报推送状态
    private val weeklyReportState = MutableLiveData<Boolean>()
    // 文档消息推送状态
    private val documentMessageState = MutableLiveData<Boolean>()

    /**
     * Both getters return the private MutableLiveData objects themselves, so outside code can
     * observe and also write the shared state.
     */
    val _DocumentMessageState: MutableLiveData<Boolean>
        get() = documentMessageState

    val _WeeklyReportState: MutableLiveData<Boolean>
        get() = weeklyReportState

    /**
     * 获取消息中心的配置(信息)
     */
    fun loadMessageConfig(){
        viewModelScope.launch {
            val flow = messageRepository.getMessageConfig()
            // collectLatest cancels handling of an earlier emission when a newer one arrives.
            // Emissions that are neither Success nor Failure leave both states unchanged.
            flow.collectLatest{
                if(it is Resource.Success){
                    val messageConfig = it.data
                    // postValue hands the value to the main thread, so if several posts happen
                    // before it runs, observers may see only the last one.
                    weeklyReportState.postValue(messageConfig.hasWeeklyReportMessage)
                    documentMessageState.postValue(messageConfig.hasDocumentMessage)
                }
                if(it is Resource.Failure){
                    val error = it.error
                    // 请求失败时默认为开启状态
                    weeklyReportState.postValue(true)
                    documentMessageState.postValue(true)
                }

            }
        }
    }

    /**
     * 获取周报推送状态
     */
    fun loadWeeklyReport(){

        viewModelScope.launch {
            messageRepository.getWeeklyReport().collectLatest {
                if(it is Resource.Success){
                    weeklyReportState.postValue(it.data.hasWeeklyReportMessage)
                }
                if(it is Resource.Failure){
                    val error = it.error
                    // Only the weekly state falls back to true here; the document state is left
                    // untouched.
                    weeklyReportState.postValue(true)
                }
            }
        }
    }

    /**
     * 更新消息中心推送
     */
    fun putMessageConfig(hasWeeklyReportMessage: Boolean?,
                         hasDocumentMessage: Boolean?,
                         onStart:(()->Unit)? = null,
                         onCompletion:(()-> Unit)? = null){

        val requestBody = HashMap<String, Any>()
        // A null flag is left out of the body, so only the flags being changed are sent. For
        // example, (true, null) produces {hasWeeklyReportMessage=true, userId=...}.
        hasWeeklyReportMessage?.let { requestBody.put("hasWeeklyReportMessage",it) }
        hasDocumentMessage?.let { requestBody.put("hasDocumentMessage",it) }
        val userId = SPModule.getUserId()
        requestBody.put("userId", userId)
        viewModelScope.launch {

            // onStart runs before the repository flow starts emitting. onCompletion runs once it
            // ends, whether normally, by exception or by cancellation.
            messageRepository.putMessageConfig(requestBody)
                .onStart { onStart?.invoke() }
                .onCompletion { onCompletion?.invoke() }
                .collectLatest {
                    if(it is Resource.Success){
                        hasWeeklyReportMessage?.let { state -> weeklyReportState.postValue(state) }
                        hasDocumentMessage?.let { state -> documentMessageState.postValue(state) }
                    }
                    if(it is Resource.Failure){
                        // 请求失败时恢复界面状态
                        hasWeeklyReportMessage?.let { state -> weeklyReportState.postValue(!state) }
                        hasDocumentMessage?.let { state -> documentMessageState.postValue(!state) }
                    }
                }

        }
    }

    /**
     * 更新周报推送
     */
    fun saveWeeklyReport(hasWeeklyReportMessage: Boolean,
                         onStart:(()->Unit)? = null,
                         onCompletion:(()-> Unit)? = null){
        val requestBody = HashMap<String, Any>()
        requestBody["hasWeeklyReportMessage"] = hasWeeklyReportMessage
        val userId = SPModule.getUserId()
        requestBody.put("userId", userId)
        viewModelScope.launch {
            messageRepository.putWeeklyReport(requestBody)
                .onStart { onStart?.invoke() }
                .onCompletion { onCompletion?.invoke() }
                .collectLatest({
                    if(it is Resource.Success){
                        val data = it.data
                        // The posted state comes from the argument, not from the response data.
                        weeklyReportState.postValue(hasWeeklyReportMessage)
                    }
                    if(it is Resource.Failure){
                        val error = it.error
                        // 请求失败时恢复界面状态
                        weeklyReportState.postValue(!hasWeeklyReportMessage)
                    }
                })
        }
    }
}
