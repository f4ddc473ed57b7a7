/*
 * Request payload holding a model name and a list of role-tagged chat messages.
 */
package com.example.homework.data.AnswerRequest

data class AnswerRequest(
    val messages: List<Message>,
    val model: String
)
