/*
 * Pairs the question text with its full response so both can be displayed.
 */
package com.example.homework.data

import com.example.homework.data.AnswerResponse.AnswerResponse

data class TextToDisplay(
    val question: String,
    val answerResponse: AnswerResponse
)
