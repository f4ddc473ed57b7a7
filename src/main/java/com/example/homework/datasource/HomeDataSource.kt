/*
 * Calls the remote answer endpoint with the API key read from shared preferences and wraps the
 * outcome through the inherited getResult helper.
 */
package com.example.homework.datasource

import android.content.Context
import com.example.homework.base.BaseResponse
import com.example.homework.data.AnswerRequest.AnswerRequest
import com.example.homework.data.AnswerResponse.AnswerResponse
import com.example.homework.network.HomeApiService
import com.example.homework.utils.SharedPref
import com.example.homework.utils.network.Resource
import javax.inject.Inject

class HomeDataSource @Inject constructor(
    private val apiService: HomeApiService,
    private val context: Context
) : BaseResponse() {

    suspend fun getAnswer(answerRequest: AnswerRequest): Resource<AnswerResponse> {
        return getResult {
            // The key is read on every call, so a changed key takes effect without rebuilding this
            // object.
            apiService.getAnswer(SharedPref.getApiKey(context), answerRequest)
        }
    }
}
