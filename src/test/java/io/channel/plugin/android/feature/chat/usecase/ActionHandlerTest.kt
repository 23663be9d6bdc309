/*
 * Exercises ActionHandler against a fake server, reading each result from its
 * actionHandledSharedFlow. The first test checks chaining: a command action answered with another
 * command is followed until a wam answer, which is emitted as a single Wam result carrying an app
 * token. Its second run checks that the token from the first run is reused rather than requested
 * again. The second test checks refreshing: a token set by a wam event whose access token has
 * expired is refreshed before the next command uses it.
 */
package io.channel.plugin.android.feature.chat.usecase

import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.bootPlugin
import io.channel.desk.android.domain.model.Trigger
import io.channel.desk.android.domain.model.WamEvent
import io.channel.plugin.android.feature.chat.model.ActionHandledResult
import io.channel.plugin.android.util.AppearanceProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ActionHandlerTest {

    companion object {
        @ClassRule @JvmField val server = DeskServer()
    }

    /**
     * One hour from now in milliseconds. It serves as the expiry of tokens the server hands out,
     * so they stay valid for the whole test.
     */
    private val later = System.currentTimeMillis() + 3_600_000

    /**
     * Token JSON in the form the token endpoints answer, scoped to channel pc1 and user pu1.
     */
    private fun token(access: String, refresh: String) =
        """{"access_token":"$access","expires_at":$later,"refresh_token":"$refresh","refresh_token_expires_at":$later,"scope":["channel-pc1","user-pu1"]}"""

    /** What [handler] emits while [block] runs. */
    private fun results(handler: ActionHandler, block: suspend () -> Unit): List<ActionHandledResult> {
        val results = mutableListOf<ActionHandledResult>()
        // Dispatchers.Unconfined starts the collector on this thread at once, so it is already
        // subscribed when block runs.
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch { handler.actionHandledSharedFlow.collect { results += it } }
        runBlocking { block() }
        // Cancelling stops the collector, so the list holds only what was emitted while block ran.
        collecting.cancel()
        return results
    }

    @Test
    fun aChainedCommandOpensItsWamWithATokenThatTheNextCallReuses() {
        bootPlugin(server)
        // app1's open command answers with another command: form, on app2, with params step=2.
        server.answer("PUT front/v8/channels/pc1/apps/app1/commands/open", """{"type":"command","attributes":{"appId":"app2","name":"form","params":{"step":"2"}}}""")
        // The chained form command answers with a wam named formWam for app2.
        server.answer("PUT front/v8/channels/pc1/apps/app2/commands/form", """{"type":"wam","attributes":{"appId":"app2","name":"formWam","wamArgs":{"a":"b"}}}""")
        // app2's token endpoint answers with access token at1.
        server.answer("PUT front/v8/channels/pc1/apps/app2/token", token("at1", "rt1"))
        val handler = ActionHandler(AppearanceProvider(DeskApp.application))
        // The same suspend lambda runs twice, so both runs make identical calls.
        val open = suspend { handler.handleCommandAction("pc1", "pu1", "uc1", "app1", "open", Trigger.Manual, emptyMap()) }

        // single() shows the chain yields one result, the final Wam, rather than one per step.
        val wam = results(handler, open).single() as ActionHandledResult.Success.Wam
        val chained = server.takeRequest("PUT front/v8/channels/pc1/apps/app2/commands/form").body.readUtf8()
        // The params from the first answer are forwarded unchanged as the chained call's params.
        assertEquals("""{"step":"2"}""", Json.parseToJsonElement(chained).jsonObject["params"].toString())
        // The wam id in the result matches the one in its agent args, and the chat id is the uc1
        // passed in.
        assertEquals(listOf("app2", "formWam", "at1", "uc1", wam.wamId),
            listOf(wam.appId, wam.data.primitive.wamName, wam.data.primitive.accessToken, wam.data.primitive.chatId, wam.data.agentArgs.wamId))

        // The token endpoint now answers at2. Getting at1 back on the second run shows the first
        // run's token was reused.
        server.answer("PUT front/v8/channels/pc1/apps/app2/token", token("at2", "rt2"))
        val again = results(handler, open).single() as ActionHandledResult.Success.Wam
        assertEquals("at1", again.data.primitive.accessToken)
    }

    @Test
    fun aTokenThatAWamUpdatedAndThatHasExpiredIsRefreshed() {
        bootPlugin(server)
        server.answer("PUT front/v8/channels/pc1/apps/app3/commands/open", """{"type":"wam","attributes":{"appId":"app3","name":"w"}}""")
        server.answer("PUT front/v8/token/refresh", token("at3", "rt3"))
        val handler = ActionHandler(AppearanceProvider(DeskApp.application))
        // The access token old has expiry 1, which lies long in the past. The refresh token rt-old
        // expires one hour from now.
        val expired = WamEvent.AuthTokenUpdated("w1", WamEvent.AuthTokenUpdated.Attributes("old", 1, "rt-old", later))

        // Both calls run in one block, so the command sees the token stored by the wam event.
        val wam = results(handler) {
            handler.handleWamEvent("pc1", "pu1", null, "app3", expired)
            handler.handleCommandAction("pc1", "pu1", null, "app3", "open", Trigger.Manual, emptyMap())
        }.single() as ActionHandledResult.Success.Wam

        // The refresh request carries the wam's refresh token rt-old, and its answer at3 becomes
        // the wam's access token.
        assertEquals("at3", wam.data.primitive.accessToken)
        assertTrue(server.takeRequest("PUT front/v8/token/refresh").body.readUtf8().contains("rt-old"))
    }
}
