/*
 * Checks two ways into ShareChannelsActivity. The first is a plain-text share launched with no
 * signed-in account, which must finish the screen and start SignInActivity. The second is the
 * manifest's matching of a plain-text ACTION_SEND intent.
 */
package com.dordavel.channel.desk.android.feature.share_channels

import android.content.Intent
import com.dordavel.channel.desk.android.feature.signin.SignInActivity
import com.dordavel.channel.desk.android.global.ChannelDeskPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShareChannelsActivityTest {

    @Test
    fun sharedTextWhileSignedOutLeadsToSignIn() {
        // The preferences get a push token and no app locale before the screen starts from a text
        // share.
        ChannelDeskPreferences.setAppLocale(null)
        ChannelDeskPreferences.setPushToken("push-token")
        val share = Intent(RuntimeEnvironment.getApplication(), ShareChannelsActivity::class.java)
            .setAction(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, "hello")

        val screen = Robolectric.buildActivity(ShareChannelsActivity::class.java, share).setup().get()

        assertTrue(screen.isFinishing)
        assertEquals(SignInActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    @Test
    fun sharingTextFromAnotherAppOffersTheShareScreen() {
        val share = Intent(Intent.ACTION_SEND).setType("text/plain")

        // single() throws unless exactly one activity answers the intent, so a second plain-text
        // share target also fails the test.
        val target = RuntimeEnvironment.getApplication().packageManager.queryIntentActivities(share, 0).single().activityInfo

        assertEquals(ShareChannelsActivity::class.java.name, target.name)
    }
}
