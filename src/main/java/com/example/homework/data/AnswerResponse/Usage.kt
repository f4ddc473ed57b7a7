/*
 * Token counts reported for the prompt, the completion and in total.
 */
package com.example.homework.data.AnswerResponse

data class Usage(
    val completion_tokens: Int,
    val prompt_tokens: Int,
    val total_tokens: Int
)
