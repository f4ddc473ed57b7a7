/*
 * Reply payload, where `object` is backtick-escaped because it is a Kotlin keyword.
 */
package com.example.homework.data.AnswerResponse

data class AnswerResponse(
    val choices: List<Choice>,
    val created: Int,
    val id: String,
    val model: String,
    val `object`: String,
    val usage: Usage
)
