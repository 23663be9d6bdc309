/*
 * Checks that a signed-in account whose stored record is email-verified can name and create a
 * channel. The account row is written to the local account database before the screen opens. The
 * channel endpoint is stubbed with the new channel and its manager, then the name field is filled
 * and the button clicked. The test takes two requests on the same path, asserts the second body
 * carries the name and expects the next screen to be EvneMexActivity for the new channel.
 */
package com.dordavel.channel.desk.android.feature.create_channel

import app.datasource.local.LocalAccountDataSourceImpl
import app.ui.createchannel.CreateChannelIntentFactory
import com.dordavel.channel.desk.android.feature.create_channel_complete.EvneMexActivity
import com.dordavel.channel.desk.android.model.response.ChannelResponse
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.awaitMain
import io.channel.desk.android.database.database.AccountDatabase
import io.channel.desk.android.domain.model.Account
import io.channel.desk.android.domain.model.Channel
import io.channel.desk.android.domain.model.Manager
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CreateChannelActivityTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val desk = DeskServer()
    }

    @Test
    fun aVerifiedAccountCreatesTheNamedChannelAndOpensIt() {
        DeskApp.signIn("acc-1")
        // runBlocking makes the save finish before the screen is built, so the screen sees
        // emailVerified = true for acc-1.
        runBlocking {
            LocalAccountDataSourceImpl(AccountDatabase.getDao(DeskApp.application))
                .saveAccount(Account(id = "acc-1", email = "op@desk.test", emailVerified = true))
        }
        desk.answer("desk-api/desk/channel", ChannelResponse(Channel("c9", defaultName = "Shop"), Manager("m9", "c9", "Kim"), null))
        val screen = Robolectric.buildActivity(CreateChannelActivity::class.java, CreateChannelIntentFactory.createIntent(DeskApp.application)).setup().get()

        screen.binding.textField1.text = "Shop"
        screen.binding.button.performClick()

        // The server checks the name first, then creates the channel.
        desk.takeRequest("desk-api/desk/channel")
        // The first request taken is the name check; this second one is the creation, whose body
        // is asserted.
        val created = desk.takeRequest("desk-api/desk/channel").body.readUtf8()
        // Stripping whitespace makes the match work with spaced or compact JSON; passing the body
        // as the message shows it when the check fails.
        assertTrue(created, created.filterNot { it.isWhitespace() }.contains("\"name\":\"Shop\""))
        // The next screen starts only after the creation response arrives, hence the wait on the
        // main looper.
        val next = awaitMain { shadowOf(screen).nextStartedActivity }
        assertEquals(EvneMexActivity::class.java.name, next.component?.className)
        assertEquals("c9", next.getStringExtra("channelId"))
    }
}
