/*
 * Drives the thread screen under Robolectric, from its composer and view model down to the
 * requests the server records. The steps run in a fixed order: the class-rule server, the socket
 * rule, the answers() defaults, then openThread. openThread adds answers for one root message,
 * stores sign-in and my manager, connects the channel socket, launches ThreadActivity and waits
 * for its loaded Mobius state. It then builds the composer view model from that state. Tests send
 * through the composer or call joinThread and leaveThread, then check server requests or the error
 * events' replay cache.
 */
package com.dordavel.channel.desk.android.presentation.feature.thread

import android.os.Looper
import android.text.SpannableStringBuilder
import androidx.lifecycle.ViewModelProvider
import app.database.DatabaseProvider
import app.datasource.local.LocalManagerDataSourceImpl
import app.di2.AppComponent
import com.dordavel.channel.desk.android.global.ChannelDeskApplication
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.testing.ChannelSocket
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.awaitMain
import dagger.hilt.android.lifecycle.withCreationCallback
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Manager
import kotlinx.coroutines.runBlocking
import mobius.input.MobiusInputContainerViewModel
import mobius.input.MobiusInputContainerViewModelContract
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import thread.intent.ThreadIntentFactory

@RunWith(RobolectricTestRunner::class)
class ThreadSendTest {

    companion object {
        @ClassRule @JvmField val server = DeskServer()
        private const val GROUP = "desk-api/desk/channels/c1/groups/g1"
        /**
         * JSON of root message m1 with thread t1 and one reply; the tests build other messages
         * from it by string replacement.
         */
        private const val ROOT = """{"id":"m1","channelId":"c1","chatType":"group","chatId":"g1","chatKey":"group-g1",""" +
            """"personType":"manager","personId":"mg1","thread":{"id":"t1","chatType":"group","chatId":"g1",""" +
            """"managerIds":["mg1"],"replyCount":1,"rootMessageId":"m1"}}"""
    }

    /**
     * Cancels the socket's connection job after each test.
     */
    @get:Rule val socket = ChannelSocket(server)

    // The server: my role and manager, the thread of root message m1 in group g1 (I am among its
    // managers) with no replies yet.
    @Before
    fun answers() {
        // Gives mg1 as my manager in c1; aServerErrorReachesTheScreensErrorHandler replaces this
        // answer with a 500.
        server.answer("desk-api/desk/channels/c1/my-role", """{"role":{"id":"r1","channelId":"c1","name":"r","permissions":[]},"managerIds":["mg1"]}""")
        // Matches only a request whose path ends in that trailing slash, because DeskServer looks
        // answers up by exact key.
        server.answer("desk-api/desk/channels/c1/managers/", """{"manager":{"id":"mg1","channelId":"c1"}}""")
        server.answer("$GROUP/root-messages/m1/thread", """{"message":$ROOT,"chat":{"id":"g1","channelId":"c1","managerIds":["mg1"]}}""")
    }

    /** The thread screen of [rootMessageId] in group g1, its view model and the composer it draws. */
    private fun openThread(rootMessageId: String): Pair<ThreadViewModel, MobiusInputContainerViewModel> {
        // The thread starts with no replies.
        server.answer("$GROUP/root-messages/$rootMessageId/thread-messages", """{"messages":[]}""")
        // Replacing only the "m1" that comes before "channelId" changes the message id to m2 and
        // leaves the thread's rootMessageId as m1.
        server.answer("$GROUP/messages/$rootMessageId/thread-message", """{"message":${ROOT.replace("\"m1\",\"channelId\"", "\"m2\",\"channelId\"")}}""")
        val app = RuntimeEnvironment.getApplication() as ChannelDeskApplication
        // Signed in: the account's id where sign-in keeps it.
        (app.generatedComponent() as AppComponent).getPreferenceStore().setAppVersion("a1")
        // My manager in the channel, kept where the app keeps the channel's managers.
        runBlocking { LocalManagerDataSourceImpl(DatabaseProvider().provideManagerDao(app)).saveManagers(listOf(Manager("mg1", "c1"))) }
        // Stores a session token and account a1 in both preference stores.
        DeskApp.signIn("a1")
        // The server confirms the join of /groups/g1 only; joins of any other room stay
        // unconfirmed.
        socket.open("c1", "mg1", "/groups/g1")
        val intent = ThreadIntentFactory.buildIntent(app, "c1", "mg1", ChatType.Group, "g1").putExtra("rootMessageId", rootMessageId)
        // setup() takes the activity through create, start and resume.
        val activity = Robolectric.buildActivity(ThreadActivity::class.java, intent).setup().get()
        val thread = ViewModelProvider(activity)[ThreadViewModel::class.java]
        // Runs the main looper until loadState is an IdleState whose Mobius state is set, then
        // splits it into config and param.
        val (config, param) = awaitMain { thread.loadState.value.let { it as? IdleState }?.value?.mobiusState }
        // The composer the screen draws under the thread, under the key it is kept by.
        val composer = ViewModelProvider.create(
            activity.viewModelStore,
            activity.defaultViewModelProviderFactory,
            activity.defaultViewModelCreationExtras.withCreationCallback<MobiusInputContainerViewModelContract> {
                // Hilt's assisted creation hands config and param to the composer's factory; the
                // key includes both hash codes, so a different pair gives a different instance.
                it.map(config, param)
            },
        )["MobiusInputContainerViewModel:${config.hashCode()}:${param.hashCode()}", MobiusInputContainerViewModel::class]
        // Runs what the composer posted on the main thread while it was created.
        shadowOf(Looper.getMainLooper()).idle()
        return thread to composer
    }

    /**
     * Unlike the shared testing helper, this does not idle the looper; the following takeRequest
     * or awaitMain runs it.
     */
    private fun MobiusInputContainerViewModel.send(text: String) {
        // Start and end are both the text's length, so "hello" puts the cursor at 5, after the
        // last character.
        onTextChange(SpannableStringBuilder(text), text.length, text.length)
        submit()
    }

    @Test
    fun theThreadScreensComposerRepliesIntoTheOpenThread() {
        val (_, composer) = openThread("m1")

        composer.send("hello")
        val reply = server.takeRequest("POST $GROUP/messages/m1/thread-message")

        // encodedPath keeps its leading slash, unlike the paths takeRequest matches.
        assertEquals("/desk-api/desk/channels/c1/groups/g1/messages/m1/thread-message", reply.requestUrl!!.encodedPath)
        assertTrue(reply.body.readUtf8().contains("hello"))
    }

    @Test
    fun aFirstReplyOpensTheThreadOnceAndTheScreenFollowsIt() {
        // Root message m3 has no thread yet: it comes without its chat, which the group gives.
        server.answer("GET $GROUP/root-messages/m3/thread", """{"message":${ROOT.substringBefore(",\"thread\"").replace("m1", "m3")}}}""")
        // Opening the thread answers with m1's message, which carries thread t1.
        server.answer("POST $GROUP/root-messages/m3/thread", """{"message":$ROOT}""")
        server.answer(GROUP, """{"group":{"id":"g1","channelId":"c1","managerIds":["mg1"]}}""")
        val (thread, composer) = openThread("m3")

        composer.send("first")
        // takeRequest discards other requests it passes, so if the reply came before the thread
        // POST, the next line would time out. These two calls therefore check the order.
        server.takeRequest("POST $GROUP/root-messages/m3/thread")
        server.takeRequest("POST $GROUP/messages/m3/thread-message")
        // takeIf gives null while the flag is false, so awaitMain keeps looping until the screen
        // holds a thread.
        awaitMain { thread.hasThreadState.value.takeIf { it } }

        // The thread exists now: the next reply goes into it without opening it again.
        composer.send("second")
        // awaitMain's check throws IllegalStateException once 3 s pass with no second POST; the
        // exception shows the thread was not opened again.
        assertThrows(IllegalStateException::class.java) { server.takeRequest("POST $GROUP/root-messages/m3/thread", seconds = 3) }
    }

    @Test
    fun aServerErrorReachesTheScreensErrorHandler() {
        // Overrides the @Before answer with status 500 and an empty object.
        server.answer("desk-api/desk/channels/c1/my-role", "{}", 500)
        val (thread, _) = openThread("m1")

        // Returns once the replay cache holds an emitted error.
        awaitMain { thread.getErrorEvents().replayCache.firstOrNull() }
    }

    @Test
    fun aJoinTheServerRefusesReachesTheScreensErrorHandler() {
        // Only POSTs get the 500; the GET of the thread still uses the @Before answer, because
        // method-specific keys are checked first.
        server.answer("POST $GROUP/root-messages/m1/thread", "{}", 500)
        val (thread, _) = openThread("m1")
        // Opening the screen alone emits no error, so a later event comes from the join.
        assertTrue(thread.getErrorEvents().replayCache.isEmpty())

        thread.joinThread()

        awaitMain { thread.getErrorEvents().replayCache.firstOrNull() }
    }

    @Test
    fun joiningFollowsTheThreadAndLeavingUnfollowsIt() {
        val (thread, _) = openThread("m1")

        thread.joinThread()
        server.takeRequest("POST $GROUP/root-messages/m1/thread")
        thread.leaveThread()
        // Taken after the POST, so the join's request must come before the leave's.
        server.takeRequest("DELETE $GROUP/root-messages/m1/thread")
    }
}
