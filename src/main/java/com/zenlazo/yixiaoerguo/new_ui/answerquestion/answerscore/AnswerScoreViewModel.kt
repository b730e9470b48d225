/*
 * Wraps a reply's stars and comment into a JSON request body and sends it through
 * AnswerScoreRepository. It publishes every resource state the repository's flow emits through
 * result, which AnswerScoreActivity observes.
 */
package com.zenlazo.yixiaoerguo.new_ui.answerquestion.answerscore

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenlazo.yixiaoerguo.network.RequestBodyFactory
import com.zenlazo.yixiaoerguo.result.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

/**
 * Sends a reply's rating: its stars and the student's words.
 */
@HiltViewModel
class AnswerScoreViewModel @Inject constructor(private val repository: AnswerScoreRepository) : ViewModel() {

    /**
     * Kept private and mutable, and exposed only as read-only LiveData.
     */
    private val submitResult = MutableLiveData<Resource<Any>>()

    val result: LiveData<Resource<Any>>
        get() = submitResult

    fun submitScore(replyId: String, score: Int, content: String) {
        // The JSON object has exactly two keys, "score" and "content".
        val body = RequestBodyFactory.mapJsonBody(hashMapOf<String, Any>("score" to score, "content" to content))
        // viewModelScope runs on the main thread and is cancelled when the view model is cleared.
        // Each call starts its own collection.
        viewModelScope.launch {
            repository.pushAnswerScore(replyId, body).collect { submitResult.value = it }
        }
    }
}
