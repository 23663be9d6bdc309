/*
 * Tests signing out through the logout screen. The first test signs in through the stub server,
 * reads the boot info from the Hilt application component, and opens the logout screen. It checks
 * that sign-in is started next and that the boot info is cleared. The second test opens the main
 * screen for c1, logs out and clears that screen's view models. It then opens the main screen for
 * c2 and waits for its teams request.
 */
package com.dordavel.channel.desk.android.feature.logout

import app.di2.AppComponent
import app.main.MainLauncher
import com.dordavel.channel.desk.android.feature.signin.SignInActivity
import com.dordavel.channel.desk.android.model.etc.BootInfo
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.awaitMain
import com.dordavel.channel.desk.android.testing.openTheMainScreen
import dagger.hilt.internal.GeneratedComponentManagerHolder
import io.channel.desk.android.domain.model.Account
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LogoutTest {

    companion object {
        @ClassRule @JvmField val server = DeskServer()
    }

    @Test
    fun loggingOutForgetsTheSessionAndReturnsToSignIn() {
        server.signIn(Account(id = "acc-1", email = "op@desk.test"))
        // The test application is Hilt's generated component holder, so its component can be cast
        // to AppComponent to reach the account repository directly.
        val component = (RuntimeEnvironment.getApplication() as GeneratedComponentManagerHolder).generatedComponent() as AppComponent
        // Precondition: a session is stored before the logout screen runs.
        assertEquals(BootInfo("acc-1", "hash-1"), component.accountRepository().getBootInfo())

        val screen = Robolectric.buildActivity(LogoutActivity::class.java).setup().get()

        // awaitMain polls until the logout screen has started its next activity.
        val next = awaitMain { shadowOf(screen).nextStartedActivity }
        assertEquals(SignInActivity::class.java.name, next.component?.className)
        // Both fields null means the stored session is gone.
        assertEquals(BootInfo(null, null), component.accountRepository().getBootInfo())
    }

    @Test
    fun signedInAgainTheMainScreenOpensTheChannelChosenNext() {
        val first = server.openTheMainScreen("c1", MainLauncher.create(DeskApp.application).intentFor("c1"))
        // Taking the teams request for c1 confirms the first main screen loaded before the logout.
        server.takeRequest("desk-api/desk/channels/c1/teams")
        val logout = Robolectric.buildActivity(LogoutActivity::class.java).setup().get()
        // Waiting for the started activity means the logout has run before the next sign-in.
        awaitMain { shadowOf(logout).nextStartedActivity }
        // Signing out clears the main screen's task, and with it its view models.
        first.viewModelStore.clear()

        // The teams request below is for c2, not c1, so the second main screen follows the channel
        // asked for.
        val next = server.openTheMainScreen("c2", MainLauncher.create(DeskApp.application).intentFor("c2"))
        server.takeRequest("desk-api/desk/channels/c2/teams")
        // Clears the second screen's view models too, so they stop loading after the test.
        next.viewModelStore.clear()
    }
}
