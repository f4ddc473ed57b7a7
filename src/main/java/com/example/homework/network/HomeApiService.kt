/*
 * Defines a Retrofit endpoint that posts a chat completion request and returns the answer
 * response.
 */
package com.example.homework.network

import com.example.homework.data.AnswerRequest.AnswerRequest
import com.example.homework.data.AnswerResponse.AnswerResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

interface HomeApiService {
    @Headers(
        "Content-Type: application/json"
    )
    /**
     * Relative to the Retrofit base URL; the caller passes the complete Authorization header
     * value, and the raw Response lets it check the status code itself.
     */
    @POST("chat/completions")
    suspend fun getAnswer(
        @Header("Authorization") apiKey: String,
        @Body answerRequest: AnswerRequest
    ):Response<AnswerResponse>
}
