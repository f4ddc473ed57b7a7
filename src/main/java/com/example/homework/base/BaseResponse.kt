/*
 * Turns a suspend Retrofit call into a Resource. getResult runs the call, routes a 401 response by
 * whether the request text contains the auth URL marker, and hands every other response to
 * responseErrorToJson. That method returns success for a non-null body, or else an error carrying
 * a BaseErrorResponse parsed from the error body with Moshi. Connectivity and other exceptions
 * become error resources with fixed codes, and error logs each message through Timber.
 */
package com.example.homework.base

import com.example.homework.utils.Constants
import com.example.homework.utils.network.NoConnectivityException
import com.example.homework.utils.network.Resource
import com.squareup.moshi.Moshi
import retrofit2.Response
import timber.log.Timber
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

abstract class BaseResponse {
    protected suspend fun <T> getResult(call: suspend () -> Response<T>): Resource<T> {
        return try {
            val response = call()
            // A 401 is matched on the request text. A 401 from the token endpoint gets normal
            // error parsing. Any other 401 is reported with a session-expired error body, and with
            // its body's message when the body has one.
            if (response.code().toString() == Constants.AUTH_FAILURE_CODE) {
                // response.toString() includes the request URL, so this checks which endpoint
                // answered.
                if (response.toString().contains(Constants.AUTH_URL_ERROR)) {
                    responseErrorToJson(response)
                } else {
                    // runCatching absorbs a missing or unparsable body and leaves the message
                    // null, while the fixed session-expired body is still returned.
                    error(
                        runCatching { responseErrorToJson(response).responseError?.errorMessage }.getOrNull(),
                        BaseErrorResponse(Constants.AUTH_FAILURE_CODE, Constants.SESSION_EXPIRED, Constants.REASON_FAILURE)
                    )
                }
            } else {
                responseErrorToJson(response)
            }
        }catch (ex: NoConnectivityException) {
            // This handler comes before the generic one, so the connectivity message is kept both
            // as the log message and in the error body.
            val errorResponse = BaseErrorResponse(Constants.GENERAL_ERROR_CODE, ex.message, Constants.REASON_FAILURE)
            error(
                ex.message, errorResponse
            )
        } catch (ex: Exception) {
            // Any other failure, including an error body that fails to parse, gets a generic body;
            // the exception text is kept only in the message.
            val errorResponse = BaseErrorResponse(Constants.GENERAL_ERROR_CODE, Constants.SOMETHING_WENT_WRONG, Constants.REASON_FAILURE)
            error(
                ex.message ?: ex.toString(),
                errorResponse
            )
        }
    }

    /**
     * Always returns an error with null data; the message may be null or empty.
     */
    private fun <T> error(message: String?, responseError: BaseErrorResponse): Resource<T> {
        Timber.d(message)
        return Resource.error(message, null, responseError)
    }

    private fun <T> responseErrorToJson(response: Response<T>): Resource<T> {
        return if (response.isSuccessful) {
            val body = response.body()
            // The return inside let exits the whole function, so the code below runs only for a
            // successful response with a null body.
            body?.let {
                return Resource.success(it)
            }
            error(
                "",
                Moshi.Builder().build().adapter(BaseErrorResponse::class.java)
                    .fromJson(errorBodyToString(response))!!
            )
        } else {
            error(
                "",
                Moshi.Builder().build().adapter(BaseErrorResponse::class.java)
                    .fromJson(errorBodyToString(response))!!
            )
        }
    }

    /**
     * Joins the error body's lines with no separators; an IOException stops reading and returns
     * the text gathered so far, which may be empty.
     */
    private fun <T> errorBodyToString(response: Response<T>): String {
        val responseBuilder = StringBuilder()
        try {
            val reader =
                BufferedReader(InputStreamReader(response.errorBody()?.byteStream()))
            var line = reader.readLine()
            try {
                while (line != null) {
                    responseBuilder.append(line)
                    line = reader.readLine()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
            reader.close()
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return responseBuilder.toString()
    }
}
