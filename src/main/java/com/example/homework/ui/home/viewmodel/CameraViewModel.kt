/*
 * Builds a single-message chat request around the user's question, runs it through
 * CameraRepository and publishes each emitted Resource on answerResponse.
 */
package com.example.homework.ui.home.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.example.homework.data.AnswerRequest.AnswerRequest
import com.example.homework.data.AnswerRequest.Message
import com.example.homework.data.AnswerResponse.AnswerResponse
import com.example.homework.ui.home.repository.CameraRepository
import com.example.homework.utils.network.Resource
import javax.inject.Inject
import kotlinx.coroutines.launch

class CameraViewModel @Inject constructor(private val repository: CameraRepository) : ViewModel() {

    private val _answerResponse: MutableLiveData<Resource<AnswerResponse>> = MutableLiveData()
    val answerResponse: MutableLiveData<Resource<AnswerResponse>> get() = _answerResponse

    fun getAnswer(question: String) {
        viewModelScope.launch {
            // The question is embedded in a prompt that asks for a short answer plus a detailed
            // explanation, sent as one user-role message.
            val answerRequest = AnswerRequest(
                listOf(
                    Message(
                        content = "give Short answer and Detailed explanation of $question ",
                        role = "user"
                    )
                ),
                model = "gpt-3.5-turbo"
            )
            // Collection runs on viewModelScope's main dispatcher, so setting value directly is
            // allowed. Each call starts a new coroutine, so overlapping requests each write their
            // loading and result states, and the last write wins.
            repository.getAnswer(answerRequest).collect {
                _answerResponse.value=it
            }
        }
    }
}
