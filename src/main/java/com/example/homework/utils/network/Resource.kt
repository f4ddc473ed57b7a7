/*
 * Wraps a result together with the state of its request: success carries only data, error carries
 * a message, optional data and a parsed error body, and loading may carry earlier data.
 */
package com.example.homework.utils.network

import com.example.homework.base.BaseErrorResponse

data class Resource<out T>(
    var status: Status,
    val data: T?,
    val message: String?,
    val responseError: BaseErrorResponse?
) {
    enum class Status {
        SUCCESS,
        ERROR,
        LOADING
    }

    companion object {
        fun <T> success(data: T): Resource<T> = Resource(Status.SUCCESS, data, null, null)

        fun <T> error(message: String?, data: T?, responseError: BaseErrorResponse?): Resource<T> =
            Resource(Status.ERROR, data, message, responseError)

        fun <T> loading(data: T? = null): Resource<T> = Resource(Status.LOADING, data, null, null)
    }
}
