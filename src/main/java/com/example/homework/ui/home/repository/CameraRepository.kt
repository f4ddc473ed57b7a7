/*
 * Wraps the data source's answer call in a cold Flow that first emits a loading state and then
 * whatever Resource the data source returns. flowOn runs the emission and the call on the IO
 * dispatcher.
 */
package com.example.homework.ui.home.repository

import com.example.homework.data.AnswerRequest.AnswerRequest
import com.example.homework.data.AnswerResponse.AnswerResponse
import com.example.homework.datasource.HomeDataSource
import com.example.homework.utils.network.Resource
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class CameraRepository @Inject constructor(
    private val dataSource: HomeDataSource
) {

    fun getAnswer(answerRequest: AnswerRequest): Flow<Resource<AnswerResponse>> {
        return flow {
            // Loading goes out before the request starts so observers can show progress. Success
            // or error comes from the data source's own Resource.
            emit(Resource.loading())
            val response = dataSource.getAnswer(answerRequest)
            emit(response)
        }.flowOn(Dispatchers.IO)
    }
}
