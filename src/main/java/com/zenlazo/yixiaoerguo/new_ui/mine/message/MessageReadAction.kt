/*
 * Marks messages as read through an injected repository and reports results through optional
 * callbacks. Single-message marking runs in a given coroutine scope, and bulk marking by message
 * type runs in an activity's lifecycle scope. Callbacks fire only when the repository flow emits a
 * success result.
 */
package com.zenlazo.yixiaoerguo.new_ui.mine.message

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.zenlazo.yixiaoerguo.result.Resource
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

/**
 * 消息已读操作
 */
@Singleton
class MessageReadAction @Inject constructor() {

    /**
     * While this is null, every method launches a coroutine that does nothing and fires no
     * callback.
     */
    var repository: MessageCommonRepository? = null
        @Inject
        set

    private fun markReadInScope(
        scope: CoroutineScope,
        id: String,
        onSuc: (() -> Unit)? = null,
    ) {
        // onSuc runs once for each success emission, and the work stops when the scope is
        // cancelled.
        scope.launch {
            repository?.
            putInformationRead(id)?.
            collectLatest {
            if (it is Resource.Success) {
                it.data
                onSuc?.invoke()
            }
        }
        }
    }

    fun markAllRead(
        messageType: Int,
        onStart: (() -> Unit)? = null,
        onComp: (() -> Unit)? = null,
        onSuc: (() -> Unit)? = null,
        activity: AppCompatActivity,
    ) {
        // Because of the IO dispatcher, all three callbacks run off the main thread; the empty
        // catch swallows flow errors, but onComp still runs.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            repository?.putInformationReadAll(messageType)?.onStart {
                onStart?.invoke()
            }
                ?.onCompletion {
                    onComp?.invoke()
                }?.catch {
                }?.collectLatest {
                if (it is Resource.Success) {
                    it.data
                    onSuc?.invoke()
                }
            }
        }
    }

    fun markReadInActivity(
        activity: AppCompatActivity,
        id: String,
        onSuc: () -> Unit,
    ) {
        markReadInScope(activity.lifecycleScope, id, onSuc)
    }

    fun markReadById(id: String) {
        // GlobalScope is tied to no screen, so the request can outlive the screen that started it.
        markReadInScope(GlobalScope, id)
    }
}
