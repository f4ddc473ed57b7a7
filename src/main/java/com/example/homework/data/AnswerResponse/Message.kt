/*
 * Reply message content and role, a separate type from the request Message.
 */
package com.example.homework.data.AnswerResponse

data class Message(
    val content: String,
    val role: String
)
