/*
 * Tests that opening an invitation to a channel the manager has already joined leads to that
 * channel's main screen. The test signs in, registers channel c1 on the stub server and answers
 * the invitation lookup for key k1 with joined = true. It starts the join screen through its
 * intent builder from a host activity and waits for an intent to MainActivity carrying c1 as
 * channelId.
 */
package com.dordavel.channel.desk.android.feature.join_invited_channel

import android.app.Activity
import com.dordavel.channel.desk.android.feature.main2.MainActivity
import com.dordavel.channel.desk.android.model.response.InvitationResponse
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.awaitMain
import io.channel.desk.android.domain.model.Channel
import io.channel.desk.android.domain.model.Manager
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class JoinInvitedChannelActivityTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val desk = DeskServer()
    }

    @Test
    fun anInvitationToAChannelAlreadyJoinedOpensThatChannel() {
        DeskApp.signIn("acc-1")
        desk.channel("c1", "m1", "acc-1")
        // joined = true is the case under test, and the invitation's channel is c1, the one just
        // registered.
        desk.answer(
            "desk-api/desk/invitations/k1",
            InvitationResponse(Channel("c1", defaultName = "Shop"), null, Manager("m9", "c1", "Lee"), joined = true),
        )
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        // start() is recorded on the host; the screen is built from the host's next started
        // activity.
        JoinInvitedChannelIntentBuilder(host).withInvitation(InvitationKey.LocalInvitationKey("k1")).start()
        val screen = Robolectric.buildActivity(JoinInvitedChannelActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        // Each call consumes one started intent and takeIf drops those for other classes, so
        // awaitMain polls until MainActivity's intent appears.
        val next = awaitMain { shadowOf(screen).nextStartedActivity?.takeIf { it.component?.className == MainActivity::class.java.name } }
        assertEquals("c1", next.getStringExtra("channelId"))
    }
}
