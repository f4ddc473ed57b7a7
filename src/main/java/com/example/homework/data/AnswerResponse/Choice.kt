/*
 * One returned choice, with its index, finish reason and reply message.
 */
package com.example.homework.data.AnswerResponse

data class Choice(
    val finish_reason: String,
    val index: Int,
    val message: Message
)
