/*
 * One chat message in a request, made of its text content and its role string.
 */
package com.example.homework.data.AnswerRequest

data class Message(
    val content: String,
    val role: String
)
