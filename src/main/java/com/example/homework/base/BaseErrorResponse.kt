/*
 * Error body read from the JSON keys code, message and status; status defaults to null when
 * absent.
 */
package com.example.homework.base

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BaseErrorResponse(
    @param:Json(name = "code") val code: String?,
    @param:Json(name = "message") val errorMessage: String?,
    @param:Json(name = "status") val status: String? = null,
)
