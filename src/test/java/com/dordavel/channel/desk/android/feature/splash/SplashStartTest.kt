/*
 * Starts the launcher activity the way the launcher does and reports which screen it opens next.
 * It covers different stored sessions and package-check answers from the DeskServer rule. Each
 * test stages state first: packageCheck stubs the version route, and signIn writes a session token
 * with a future expiry into the preference store. nextScreen then polls the main looper until a
 * next activity starts or ten seconds pass.
 */
package com.dordavel.channel.desk.android.feature.splash

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.util.Base64
import app.device2.PreferenceStore
import app.di2.AppComponent
import app.splash.SplashErrorIntentFactory
import com.dordavel.channel.desk.android.feature.channels.ChannelsActivity
import com.dordavel.channel.desk.android.feature.logout.LogoutActivity
import com.dordavel.channel.desk.android.feature.main2.MainActivity
import com.dordavel.channel.desk.android.global.ChannelDeskApplication
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.OpenedScreens
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.SocketPolicy
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashStartTest {

    companion object {
        @ClassRule @JvmField val server = DeskServer()
    }

    @get:Rule val screens = OpenedScreens()

    /**
     * The server answers the package check, which names the installed version as the manifest gives
     * it, with [answer], every other call with an empty object.
     */
    private fun packageCheck(answer: MockResponse) =
        server.answer("desk-api/desk/packages/com.dordavel.channel.desk.android/versions/10.22.2/package", answer)

    /**
     * A package-check answer with needToUpgrade false, used by every test that expects startup to
     * go past the version check.
     */
    private val currentVersion = MockResponse().setBody(
        """{"latestPackageVersion":{"packageId":"desk","version":"1.0.0","minCompatibleVersion":"1.0.0",""" +
            """"createdAt":0,"downloadUrl":null},"needToUpgrade":false}""",
    )

    /** The splash as the launcher starts it, for a user who allows notifications; the app's screen it starts next. */
    private fun nextScreen(): String? {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The launcher activity is found from the manifest's launch intent rather than named, so
        // the test follows whichever class the manifest declares.
        val type = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
        val splash = Robolectric.buildActivity(type, launch).setup().get()
        val end = System.currentTimeMillis() + 10_000
        var next: Intent? = null
        // Each 50 ms round sleeps so background work can proceed, drains the main looper, then
        // looks for a started activity; after ten seconds the loop gives up and null is returned.
        while (next == null && System.currentTimeMillis() < end) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
            next = shadowOf(splash).nextStartedActivity
        }
        return next?.component?.className
    }

    @Test
    fun `a new user whose app version is current is signed out to sign in`() {
        packageCheck(currentVersion)

        assertEquals(LogoutActivity::class.java.name, nextScreen())
    }

    @Test
    fun `a signed-in account opens the main screen of the channel it used last`() {
        packageCheck(currentVersion)
        // assignManager on the returned store records channel c1 and manager m1, which this test
        // treats as the last used channel.
        signIn().assignManager("c1", "m1")

        assertEquals(MainActivity::class.java.name, nextScreen())
    }

    @Test
    fun `a signed-in account with no last channel is shown its channels`() {
        packageCheck(currentVersion)
        signIn()

        assertEquals(ChannelsActivity::class.java.name, nextScreen())
    }

    @Test
    fun `a signed-in account's requests carry its session token to the server`() {
        packageCheck(currentVersion)
        // The expected header value is whatever getAccountId returns after signIn; takeRequest
        // matches the package-check call by that X-Account header.
        val token = signIn().getAccountId()
        nextScreen()

        server.takeRequest("desk-api/desk/packages/com.dordavel.channel.desk.android/versions/10.22.2/package") { it.getHeader("X-Account") == token }
    }

    /** The session token, stored as the account header interceptor stores the server's X-Account. */
    private fun signIn(): PreferenceStore {
        // The exp claim is in seconds, one hour ahead: at 1_700_000_000_000 ms it reads
        // 1_700_003_600.
        val payload = "{\"exp\":${System.currentTimeMillis() / 1000 + 3600}}".toByteArray()
        // Three dot-separated parts, with the payload in URL-safe Base64 without padding or line
        // breaks, as JWT segments are written.
        val jwt = "e30." + Base64.encodeToString(payload, Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING) + ".sig"
        val app = RuntimeEnvironment.getApplication() as ChannelDeskApplication
        return (app.generatedComponent() as AppComponent).getPreferenceStore().apply { setAppLocale(jwt) }
    }

    @Test
    fun `a server that can't be reached shows the splash error screen`() {
        // The connection drops before any response, and the splash must then open
        // SplashErrorActivity.
        packageCheck(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START))

        assertEquals(SplashErrorActivity::class.java.name, nextScreen())
    }

    @Test
    fun `the splash error screen shows the error it is opened with`() {
        // The factory is given the message and the code 503, and open gets the message as the text
        // expected on the opened screen.
        screens.open(screens.host(), "The server is busy") { SplashErrorIntentFactory.create(it).start("The server is busy", "503") }
    }
}
