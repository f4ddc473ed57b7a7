/*
 * Drives the answer data source, built the way the app's DI modules build it, and checks how
 * replies and failures turn into Resource values. Each ask() builds a fresh Retrofit, so the API
 * key or connectivity state set just before it applies to that call. The second test feeds
 * hand-made replies to the helpers that split a reply into short answer and explanation.
 */
package com.example.homework.network

import android.net.ConnectivityManager
import com.sun.net.httpserver.HttpServer
import com.example.homework.AppTest
import com.example.homework.AppTestRunner
import com.example.homework.base.BaseErrorResponse
import com.example.homework.data.AnswerRequest.AnswerRequest
import com.example.homework.data.AnswerRequest.Message
import com.example.homework.data.AnswerResponse.AnswerResponse
import com.example.homework.data.AnswerResponse.Choice
import com.example.homework.data.AnswerResponse.Usage
import com.example.homework.data.TextToDisplay
import com.example.homework.datasource.HomeDataSource
import com.example.homework.di.AppModule
import com.example.homework.di.RepositoryModule
import com.example.homework.utils.PreferenceHelper
import com.example.homework.utils.SharedPref
import com.example.homework.utils.getFormattedDetailText
import com.example.homework.utils.getFormattedText
import com.example.homework.utils.network.Resource
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.example.homework.data.AnswerResponse.Message as Reply

@RunWith(AppTestRunner::class)
class NetworkTest : AppTest() {
    private val context = RuntimeEnvironment.getApplication()

    /** The data source wired as the app's modules wire it, against the local completions server. */
    private fun ask(vararg messages: Message, baseUrl: String? = null): Resource<AnswerResponse> {
        // newBuilder().baseUrl() swaps only the base URL and keeps the module's client and
        // converters, so the proxy case goes through the same error mapping.
        val retrofit = AppModule.provideRetrofit(PreferenceHelper(context), AppModule.getMoshi(), AppModule.provideFlipper(context), context)
            .let { if (baseUrl == null) it else it.newBuilder().baseUrl(baseUrl).build() }
        val source = HomeDataSource(RepositoryModule.providesHomeApiService(retrofit), context)
        return runBlocking { source.getAnswer(AnswerRequest(messages.toList(), model = "gpt-3.5-turbo")) }
    }

    private val question = Message(content = "give Short answer and Detailed explanation of 2 + 2 ", role = "user")

    @Test
    fun failuresBecomeErrorResources() {
        SharedPref.setApiKey(context, KEY)
        // With the right key, the reply's first line carries the "Short answer:" label that the
        // splitter test parses.
        assertEquals("Short answer: 4", ask(question).data!!.choices[0].message.content.lines()[0])

        val noQuestion = ask(Message(content = "be brief", role = "system"))
        assertEquals(Resource.Status.ERROR, noQuestion.status)
        assertEquals(BaseErrorResponse("400", "No user message.", "Failure"), noQuestion.responseError)

        SharedPref.setApiKey(context, "wrong")
        val expired = ask(question)
        assertEquals(Resource.Status.ERROR, expired.status)
        // A wrong key keeps the server's text in message, while responseError gets the app's own
        // session-expired text under 401.
        assertEquals("Incorrect API key provided.", expired.message)
        assertEquals(BaseErrorResponse("401", "Your session has been expired", "Failure"), expired.responseError)
        // A 401 whose body is no JSON (a proxy's page) is a session expiry too.
        val proxy = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0).apply {
            createContext("/") { it.sendResponseHeaders(401, 0); it.responseBody.use { body -> body.write("Unauthorized".toByteArray()) } }
            start()
        }
        // stop(0) runs once the call returns and closes at once, without waiting for open
        // exchanges.
        val refused = ask(question, baseUrl = "http://localhost:${proxy.address.port}/v1/").also { proxy.stop(0) }
        assertEquals(BaseErrorResponse("401", "Your session has been expired", "Failure"), refused.responseError)

        // With no active network, the error comes with code -1 and the same text in both message
        // and responseError.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        val offline = ask(question)
        assertEquals(Resource.Status.ERROR, offline.status)
        assertEquals("Check your internet connection.", offline.message)
        assertEquals(BaseErrorResponse("-1", "Check your internet connection.", "Failure"), offline.responseError)
    }

    @Test
    fun replyIsSplitIntoShortAnswerAndDetail() {
        // Wraps content in a one-choice response and trims each returned part.
        fun split(content: String) = getFormattedDetailText(
            TextToDisplay("q", AnswerResponse(listOf(Choice("stop", 0, Reply(content, "assistant"))), 0, "id", "m", "o", Usage(0, 0, 0)))
        )!!.map { it.trim() }
        val parts = split("Short answer: 42\nDetailed explanation: 12 + 30 = 42.")
        // The explanation part loses its label; the short answer part keeps it until
        // getFormattedText strips it to "42".
        assertEquals(listOf("Short answer: 42", "12 + 30 = 42."), parts)
        assertEquals("42", getFormattedText(parts[0]))
        // Labels match in any case and with a space before the colon, the blank line is trimmed
        // away, and only the first explanation label splits, so the later lower-case one stays in
        // the detail.
        assertEquals(listOf("Short Answer : x", "why: detailed explanation: y"), split("Short Answer : x\n\nDETAILED EXPLANATION:why: detailed explanation: y"))
        assertEquals("x", getFormattedText("Short Answer : x"))
        // Without an explanation label there is only one part.
        assertEquals(listOf("Short answer: 7"), split("Short answer: 7"))
        assertEquals("no label", getFormattedText("no label"))
        // No choices gives null, not an empty list.
        assertNull(getFormattedDetailText(TextToDisplay("q", AnswerResponse(emptyList(), 0, "id", "m", "o", Usage(0, 0, 0)))))
    }
}
