package com.dordavel.channel.desk.android.presentation.feature.thread

import android.os.Looper
import android.text.SpannableStringBuilder
import androidx.lifecycle.ViewModelProvider
import app.database.DatabaseProvider
import app.datasource.local.LocalManagerDataSourceImpl
import app.di2.AppComponent
import com.dordavel.channel.desk.android.global.ChannelDeskApplication
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.awaitMain
import dagger.hilt.android.lifecycle.withCreationCallback
import io.channel.desk.android.domain.enumerate.ChatType
import io.channel.desk.android.domain.model.Manager
import kotlinx.coroutines.runBlocking
import mobius.input.MobiusInputContainerViewModel
import mobius.input.MobiusInputContainerViewModelContract
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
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
        private const val ROOT = """{"id":"m1","channelId":"c1","chatType":"group","chatId":"g1","chatKey":"group-g1",""" +
            """"personType":"manager","personId":"mg1","thread":{"id":"t1","chatType":"group","chatId":"g1",""" +
            """"managerIds":["mg1"],"replyCount":1,"rootMessageId":"m1"}}"""
    }

    @Test
    fun theThreadScreensComposerRepliesIntoTheOpenThread() {
        // The server: my role and manager, the thread of root message m1 in group g1 (I am among
        // its managers) with no replies yet.
        val group = "desk-api/desk/channels/c1/groups/g1"
        server.answer("desk-api/desk/channels/c1/my-role", """{"role":{"id":"r1","channelId":"c1","name":"r","permissions":[]},"managerIds":["mg1"]}""")
        server.answer("desk-api/desk/channels/c1/managers/", """{"manager":{"id":"mg1","channelId":"c1"}}""")
        server.answer("$group/root-messages/m1/thread", """{"message":$ROOT,"chat":{"id":"g1","channelId":"c1","managerIds":["mg1"]}}""")
        server.answer("$group/root-messages/m1/thread-messages", """{"messages":[]}""")
        server.answer("$group/messages/m1/thread-message", """{"message":${ROOT.replace("\"m1\",\"channelId\"", "\"m2\",\"channelId\"")}}""")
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
        val reply = server.takeRequest("POST $group/messages/m1/thread-message")

        assertEquals("/desk-api/desk/channels/c1/groups/g1/messages/m1/thread-message", reply.requestUrl!!.encodedPath)
        assertTrue(reply.body.readUtf8().contains("hello"))
    }
}
