/*
 * The app's server in tests: a MockWebServer on this machine that the `desk.server` setting points
 * at. Each path answers what the test gave for it (404 otherwise), and every request is kept. Start
 * it before the Application is created (the Application builds its API clients in onCreate), e.g.
 * from a @BeforeClass.
 */
package com.dordavel.channel.desk.android.testing

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import app.di2.AppComponent
import app.util2.ReportingJson
import com.dordavel.channel.desk.android.model.response.AccountResponse
import dagger.hilt.internal.GeneratedComponentManagerHolder
import io.channel.desk.android.domain.model.Account
import java.time.Duration
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import network.api.ServerAddress
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class TestServer {
    private val answers = ConcurrentHashMap<String, MockResponse>()
    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                answers["${request.method} ${request.requestUrl?.encodedPath}"] ?: MockResponse().setResponseCode(404)
        }
    }

    fun start() {
        server.start()
        System.setProperty(ServerAddress.PROPERTY, server.url("/").toString())
    }

    /** Answers "METHOD /path" (the path without its query) with the body and status code. */
    fun answer(call: String, body: String, code: Int = 200) {
        answers[call] = MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json").setBody(body)
    }

    /** Signs the account in as the app does, through its account repository. */
    fun signIn(account: Account) {
        answer("POST /desk-api/desk/account/sign-in", ReportingJson.json.encodeToString(AccountResponse.serializer(), AccountResponse(account, null, "hash-1", false)))
        val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManagerHolder).generatedComponent() as AppComponent
        runBlocking { component.accountRepository().signIn(account.email, "Secret-123") }
    }

    /** The next request made to "METHOD /path", waiting for it up to ten seconds. */
    fun request(call: String): RecordedRequest {
        while (true) {
            val request = server.takeRequest(10, TimeUnit.SECONDS) ?: error("no request $call")
            if ("${request.method} ${request.requestUrl?.encodedPath}" == call) return request
        }
    }
}

/** Runs the main looper (its clock too) until value gives something, for up to ten seconds. */
fun <T : Any> awaitMain(value: () -> T?): T {
    val end = System.currentTimeMillis() + 10_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        value()?.let { return it }
        check(System.currentTimeMillis() < end) { "timed out" }
        Thread.sleep(10)
    }
}

/** The texts a window shows: its text views' and its Compose nodes'. */
fun shownTexts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is ViewRootForTest -> shownTexts(view.semanticsOwner.unmergedRootSemanticsNode)
    view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
    view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
    else -> emptyList()
}

private fun shownTexts(node: SemanticsNode): List<String> =
    node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
        node.children.flatMap { shownTexts(it) }
