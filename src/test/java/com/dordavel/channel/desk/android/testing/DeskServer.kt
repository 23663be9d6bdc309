/*
 * The app's server in a test: a MockWebServer on localhost that the desk.server setting points at
 * while the test runs. Each request is answered with what was set for its method and path, else for
 * its path ("{}" when none), and every request is kept. The channel socket's address leads back to
 * it, where it speaks as much socket.io (engine.io 4 over a web socket) as the app's socket needs:
 * open, namespace connect, the ready event, the joins of the rooms a test names and the events a
 * test sends. A class rule: the app reads the setting when it starts, before a test's own rules run.
 */
package com.dordavel.channel.desk.android.testing

import app.util2.ReportingJson
import com.dordavel.channel.desk.android.model.api.RouteInfo
import com.dordavel.channel.desk.android.model.response.AccountResponse
import com.dordavel.channel.desk.android.model.response.BillSettingResponse
import com.dordavel.channel.desk.android.model.response.ChannelOperationResponse
import com.dordavel.channel.desk.android.model.response.ChannelResponse
import com.dordavel.channel.desk.android.model.response.FeatureAvailabilitiesResponse
import com.dordavel.channel.desk.android.model.response.ManagerResponse
import com.dordavel.channel.desk.android.model.response.ManagersResponse
import com.dordavel.channel.desk.android.model.response.MediumsResponse
import com.dordavel.channel.desk.android.model.response.OnlinesResponse
import com.dordavel.channel.desk.android.model.response.OperatorStatusTypePresetsResponse
import com.dordavel.channel.desk.android.model.response.PrimitiveMediumsResponse
import com.dordavel.channel.desk.android.model.response.RolesResponse
import com.dordavel.channel.desk.android.model.response.SectionizedZalsaNiaResponse
import com.dordavel.channel.desk.android.model.response.TeamChatSectionsResponse
import com.dordavel.channel.desk.android.model.response.TeamsResponse
import com.dordavel.channel.desk.android.model.response.ZalviLixLimitResponse
import com.dordavel.channel.desk.android.model.response.RouteInfoResponse
import io.channel.desk.android.domain.model.Account
import io.channel.desk.android.domain.model.BillSetting
import io.channel.desk.android.domain.model.Channel
import io.channel.desk.android.domain.model.ChannelOperation
import io.channel.desk.android.domain.model.Manager
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.LinkedBlockingQueue
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.encodeToString
import network.api.ServerAddress
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.rules.ExternalResource

class DeskServer : ExternalResource() {
    private val server = MockWebServer()
    private val answers = ConcurrentHashMap<String, MockResponse>()
    private val requests = LinkedBlockingQueue<RecordedRequest>()
    private var started = false

    /** The socket rooms whose joins the server confirms (e.g. "/managers/mg1/meet-event-history"); others stay unjoined. */
    val rooms: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** The channel sockets the app has opened and that are ready. */
    private val channelSockets: MutableSet<WebSocket> = ConcurrentHashMap.newKeySet()

    /** The plug-in's sockets (their connect names a jwt) that are ready. */
    private val pluginSockets: MutableSet<WebSocket> = ConcurrentHashMap.newKeySet()

    /** The events the app has sent on its sockets, as they came. */
    private val socketEvents = LinkedBlockingQueue<String>()

    override fun before() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.requestUrl!!.encodedPath.removePrefix("/")
                if (path.startsWith("socket.io")) return MockResponse().withWebSocketUpgrade(SocketIo())
                // The answer is picked before the request is seen, so a test that answers anew once it
                // sees the request changes the next answer only.
                val answer = answers["${request.method} $path"] ?: answers[request.path!!.removePrefix("/")] ?: answers[path] ?: json("{}")
                requests.add(request)
                return answer
            }
        }
        // A test that failed runs again with the same class rule (surefire's rerun): the server is up.
        if (!started) {
            server.start()
            started = true
        }
        System.setProperty(ServerAddress.PROPERTY, server.url("/").toString())
        forgetPluginServices()
        // The channel socket asks the gateway where to connect: here.
        answer("gw/desk/routes/info/channel", RouteInfoResponse(RouteInfo(server.url("/").toString()), ""))
    }

    // The server itself stays up: the app's background work (its socket, its session) outlives the
    // test in this JVM, and the server can't shut down while the app's socket is open.
    override fun after() {
        System.clearProperty(ServerAddress.PROPERTY)
    }

    /**
     * Answers requests for [path] (under the server, e.g. "desk-api/desk/channels/c1", or
     * "POST desk-api/desk/account/sign-in" for one method, or "desk-api/desk/x?y=1" for one query)
     * with [value] as the app's JSON.
     */
    inline fun <reified T> answer(path: String, value: T) = answer(path, ReportingJson.json.encodeToString(value))

    fun answer(path: String, body: String, code: Int = 200) = answer(path, json(body).setResponseCode(code))

    fun answer(path: String, response: MockResponse) {
        answers[path] = response
    }

    /** Signs [account] in as the app does, through its account repository. */
    fun signIn(account: Account) {
        answer("POST desk-api/desk/account/sign-in", AccountResponse(account, null, "hash-1", false))
        runBlocking { DeskApp.component.accountRepository().signIn(account.email, "Secret-123") }
    }

    /**
     * The next request for [path] (or "METHOD path") that [where] accepts, running the main looper
     * meanwhile; earlier other requests are skipped.
     */
    fun takeRequest(path: String, seconds: Long = 20, where: (RecordedRequest) -> Boolean = { true }): RecordedRequest =
        awaitMain(seconds) {
            generateSequence { requests.poll() }.firstOrNull {
                val at = it.requestUrl!!.encodedPath.removePrefix("/")
                (path == at || path == "${it.method} $at") && where(it)
            }
        }

    /**
     * The channel the signed-in manager works in, and what the main screen loads for it when it
     * opens: its bill setting, its default operation (open), no teams, roles, features, mediums or
     * team chat sections; the manager itself on its own; this app version as current.
     */
    fun channel(channelId: String, managerId: String, accountId: String) {
        val base = "desk-api/desk/channels/$channelId"
        val manager = Manager(managerId, channelId, "Kim", accountId = accountId)
        answer(base, ChannelResponse(Channel(channelId, defaultName = "Shop"), manager, null))
        answer("$base/managers/$managerId", ManagerResponse(manager))
        answer("desk-api/desk/account/touch", AccountResponse(null, null, null, null))
        answer("$base/teams", TeamsResponse(emptyList()))
        answer("$base/roles", RolesResponse(emptyList()))
        answer("$base/bill-setting", BillSettingResponse(BillSetting("b1", channelId)))
        answer("$base/operation", ChannelOperationResponse(ChannelOperation("o-$channelId", "Default", channelId, true, true, "Asia/Seoul", "+09:00",
            false, customBlockReplyingAfterClosed = false, blockReplyingAfterClosed = false, blockReplyingAfterClosedTime = null)))
        answer("$base/zalvi-lix-limits", ZalviLixLimitResponse(null))
        answer("$base/feature-availabilities", FeatureAvailabilitiesResponse(emptyList()))
        answer("$base/primitive-mediums", PrimitiveMediumsResponse(emptyMap()))
        answer("$base/managers", ManagersResponse())
        answer("$base/all-managers-online-status", OnlinesResponse())
        answer("$base/app-mediums", MediumsResponse(emptyList()))
        answer("$base/team-chat-sections", TeamChatSectionsResponse(emptyList()))
        answer("$base/sectionized-zalsa-nia", SectionizedZalsaNiaResponse(emptyList()))
        answer("desk-api/desk/operator-status-types", OperatorStatusTypePresetsResponse(emptyList()))
        answer("api/v0/features", emptyList<String>())
        // This version is current: the main screen checks it when it opens.
        answer("desk-api/desk/packages/com.dordavel.channel.desk.android/versions/10.22.2/package",
            """{"latestPackageVersion":{"packageId":"desk","version":"1.0.0","minCompatibleVersion":"1.0.0","createdAt":0,"downloadUrl":null},"needToUpgrade":false}""")
    }

    /** Sends [event] with [payload] (a JSON object) on each ready channel socket, once one is open. */
    fun emit(event: String, payload: String) {
        awaitMain { channelSockets.takeIf { it.isNotEmpty() } }.forEach { it.send("42[\"$event\",$payload]") }
    }

    /** Sends [event] with [payload] (a JSON object) on the plug-in's socket, once it is open. */
    fun emitToPlugin(event: String, payload: String) {
        awaitMain { pluginSockets.takeIf { it.isNotEmpty() } }.forEach { it.send("42[\"$event\",$payload]") }
    }

    /** The next event named [event] that the app sends on a socket ("42[\"typing\",{...}]"), running the main looper meanwhile. */
    fun takeSocketEvent(event: String, seconds: Long = 20): String =
        awaitMain(seconds) { generateSequence { socketEvents.poll() }.firstOrNull { Regex("""^42\d*\["$event"""").containsMatchIn(it) } }

    private fun json(body: String) = MockResponse().setHeader("Content-Type", "application/json").setBody(body)

    private inner class SocketIo : WebSocketListener() {
        // The app's socket waits for the close it asks for to be answered, holding one of the
        // socket library's shared connections meanwhile (a minute, then it gives up).
        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            pluginSockets -= webSocket
            webSocket.close(1000, null)
        }

        override fun onOpen(webSocket: WebSocket, response: Response) {
            webSocket.send("0{\"sid\":\"e1\",\"upgrades\":[],\"pingInterval\":600000,\"pingTimeout\":600000,\"maxPayload\":1000000}")
        }

        override fun onMessage(webSocket: WebSocket, text: String) {
            socketEvents += text
            if (text.startsWith("40")) {
                webSocket.send("40{\"sid\":\"s1\"}")
                webSocket.send("42[\"ready\"]")
                if ("channelId" in text) channelSockets += webSocket
                if ("\"jwt\"" in text) pluginSockets += webSocket
            }
            Regex("""^42\d*\["join","(.+?)"""").find(text)?.groupValues?.get(1)?.replace("\\/", "/")?.takeIf { it in rooms }
                ?.let { webSocket.send("42[\"joined\",\"$it\"]") }
        }
    }
}
