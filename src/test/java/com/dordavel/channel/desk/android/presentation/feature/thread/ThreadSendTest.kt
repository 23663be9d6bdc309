package com.dordavel.channel.desk.android.presentation.feature.thread

import android.os.Looper
import android.text.SpannableStringBuilder
import androidx.lifecycle.ViewModelProvider
import app.database.DatabaseProvider
import app.datasource.local.LocalManagerDataSourceImpl
import app.di2.AppComponent
import com.dordavel.channel.desk.android.global.ChannelDeskApplication
import com.dordavel.channel.desk.android.model.loading.IdleState
import dagger.hilt.android.lifecycle.withCreationCallback
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Manager
import kotlinx.coroutines.runBlocking
import java.util.concurrent.LinkedBlockingQueue
import mobius.input.MobiusInputContainerViewModel
import mobius.input.MobiusInputContainerViewModelContract
import network.api.ServerAddress
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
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
        // The server: my role and manager, the thread of root message m1 in group g1 (I am among
        // its managers) with no replies yet, and every post the app makes, kept in order. The app
        // reads the server's address when it starts, before the test's own set-up.
        private val posts = LinkedBlockingQueue<RecordedRequest>()
        private val server = MockWebServer()
        private const val ROOT = """{"id":"m1","channelId":"c1","chatType":"group","chatId":"g1","chatKey":"group-g1",""" +
            """"personType":"manager","personId":"mg1","thread":{"id":"t1","chatType":"group","chatId":"g1",""" +
            """"managerIds":["mg1"],"replyCount":1,"rootMessageId":"m1"}}"""

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse {
                    val path = request.requestUrl!!.encodedPath
                    if (request.method == "POST") posts.add(request)
                    return MockResponse().setBody(
                        when {
                            path.endsWith("/my-role") ->
                                """{"role":{"id":"r1","channelId":"c1","name":"r","permissions":[]},"managerIds":["mg1"]}"""
                            path.endsWith("/thread-messages") -> """{"messages":[]}"""
                            path.contains("/managers/") -> """{"manager":{"id":"mg1","channelId":"c1"}}"""
                            path.endsWith("/thread-message") -> """{"message":${ROOT.replace("\"m1\",\"channelId\"", "\"m2\",\"channelId\"")}}"""
                            else -> """{"message":$ROOT,"chat":{"id":"g1","channelId":"c1","managerIds":["mg1"]}}"""
                        }
                    )
                }
            }
            server.start()
            System.setProperty(ServerAddress.PROPERTY, server.url("/").toString())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            server.shutdown()
            System.clearProperty(ServerAddress.PROPERTY)
        }
    }

    @Test
    fun theThreadScreensComposerRepliesIntoTheOpenThread() {
        val app = RuntimeEnvironment.getApplication() as ChannelDeskApplication
        // Signed in: the account's id where sign-in keeps it.
        (app.generatedComponent() as AppComponent).getPreferenceStore().setAppVersion("a1")
        // My manager in the channel, kept where the app keeps the channel's managers.
        runBlocking { LocalManagerDataSourceImpl(DatabaseProvider().provideManagerDao(app)).saveManagers(listOf(Manager("mg1", "c1"))) }
        val intent = ThreadIntentFactory.buildIntent(app, "c1", "mg1", ChatType.Group, "g1").putExtra("rootMessageId", "m1")
        val activity = Robolectric.buildActivity(ThreadActivity::class.java, intent).setup().get()
        val thread = ViewModelProvider(activity)[ThreadViewModel::class.java]
        val (config, param) = awaitMain { thread.loadState.value.let { it as? IdleState }?.value?.mobiusState }
        // The composer the screen draws under the thread, under the key it is kept by.
        val composer = ViewModelProvider.create(
            activity.viewModelStore,
            activity.defaultViewModelProviderFactory,
            activity.defaultViewModelCreationExtras.withCreationCallback<MobiusInputContainerViewModelContract> {
                it.map(config, param)
            },
        )["MobiusInputContainerViewModel:${config.hashCode()}:${param.hashCode()}", MobiusInputContainerViewModel::class]
        shadowOf(Looper.getMainLooper()).idle()

        composer.onTextChange(SpannableStringBuilder("hello"), 5, 5)
        composer.submit()
        val reply = awaitMain { posts.poll() }

        assertEquals("/desk-api/desk/channels/c1/groups/g1/messages/m1/thread-message", reply.requestUrl!!.encodedPath)
        assertTrue(reply.body.readUtf8().contains("hello"))
    }

    // The view models work on the main looper and their repositories off it: runs both until the
    // value is there.
    private fun <T : Any> awaitMain(value: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            value()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out")
    }
}
