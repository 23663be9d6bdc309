/*
 * Checks that the key a push token is registered under is the same key used later, both when
 * logout deletes the token and when push diagnostics send a request. registeredKey reads that key
 * from the PUT request recorded by the fake server. Each test then runs a second flow and looks
 * for the same key in its request.
 */
package app.channel.remote

import com.dordavel.channel.desk.android.feature.logout.LogoutActivity
import com.dordavel.channel.desk.android.feature.push_diagnostics.EvraDexViewModel
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import io.channel.desk.android.domain.model.Account
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PushTokenKeysTest {

    companion object {
        @ClassRule @JvmField val server = DeskServer()
    }

    // The device registers its push token as the app does when it refreshes the account; the key it was registered under.
    private fun registeredKey(): String {
        // The token is stored before the refresh so that the refresh has a token to register.
        DeskApp.component.getPreferenceStore().setPushToken("fcm-1")
        runBlocking { DeskApp.component.trackingService().refreshAccount() }
        // Takes the recorded PUT request; its JSON body holds the key the token was registered
        // under.
        return JSONObject(server.takeRequest("PUT desk-api/desk/account/push-tokens").body.readUtf8()).getString("key")
    }

    @Test
    fun loggingOutDeletesThePushTokenUnderTheKeyItWasRegisteredWith() {
        server.signIn(Account(id = "acc-push", email = "push@desk.test"))
        val key = registeredKey()

        // setup() runs the logout screen through create, start and resume.
        Robolectric.buildActivity(LogoutActivity::class.java).setup()

        // Expects a DELETE request whose path ends in the registered key.
        server.takeRequest("DELETE desk-api/desk/account/push-tokens/$key")
    }

    @Test
    fun pushDiagnosticsTestsThePushTokenUnderTheKeyItWasRegisteredWith() {
        server.channel("c1", "m1", "a1")
        DeskApp.signIn("a1")
        val key = registeredKey()

        // Starts diagnostics for channel c1 and manager m1; the request they send must carry the
        // same key in its body.
        DeskApp.viewModel<EvraDexViewModel>().start("c1", "m1")

        val body = JSONObject(server.takeRequest("POST desk-api/desk/channels/c1/evra-dex").body.readUtf8())
        assertEquals(key, body.getString("pushTokenKey"))
    }
}
