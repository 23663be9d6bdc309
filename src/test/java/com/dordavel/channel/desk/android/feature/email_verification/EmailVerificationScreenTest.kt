/*
 * Checks, under Robolectric, that the email verification screen closes when its back control is
 * tapped in the change-email flow with back enabled. The test signs in and has OpenedScreens start
 * the screen from a host activity through the verification launcher. It then finds the first
 * clickable Compose semantics node in the screen's window, invokes that node's click action,
 * drains the main looper and asserts that the screen is finishing.
 */
package com.dordavel.channel.desk.android.feature.email_verification

import android.os.Looper
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.semantics.SemanticsActions
import app.emailverification.launch.EmailVerificationIntents
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.OpenedScreens
import com.dordavel.channel.desk.android.testing.awaitMain
import com.dordavel.channel.desk.android.testing.semanticsNodes
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EmailVerificationScreenTest {

    companion object {
        /**
         * As a class rule, the server is set up once and shared by every test in the class.
         */
        @ClassRule @JvmField val server = DeskServer()
    }

    @get:Rule val screens = OpenedScreens()

    @Test
    fun theBackArrowOfAnEmailChangeLeavesTheScreen() {
        DeskApp.signIn("acc-ev1")
        // As the email edit screen starts it: a changed address, back allowed.
        val screen = screens.open(screens.host(), null) { host ->
            val results = host.activityResultRegistry.register("verify", ActivityResultContracts.StartActivityForResult()) {}
            EmailVerificationIntents.createLauncher(host).launch(results, "new@desk.test", VerificationPurpose.ChangeEmail, disableBack = false)
        }

        // The navigation bar's chevron comes first on the screen.
        val back = awaitMain { semanticsNodes(screen.window.decorView).firstOrNull { SemanticsActions.OnClick in it.config } }
        // The node's click lambda is called directly, without a touch event; the !! fails the test
        // if the node holds no action.
        back.config[SemanticsActions.OnClick].action!!()
        // Runs the main-thread work the click posted, so any finish it triggers has happened
        // before the assertion.
        shadowOf(Looper.getMainLooper()).idle()

        // isFinishing is true once finish() has been called, even before the activity is
        // destroyed.
        assertTrue(screen.isFinishing)
    }
}
