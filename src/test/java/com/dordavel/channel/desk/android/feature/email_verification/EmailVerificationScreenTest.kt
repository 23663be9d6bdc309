package com.dordavel.channel.desk.android.feature.email_verification

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.semantics.SemanticsActions
import app.emailverification.launch.EmailVerificationIntents
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.animationsOff
import com.dordavel.channel.desk.android.testing.awaitMain
import com.dordavel.channel.desk.android.testing.semanticsNodes
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class EmailVerificationScreenTest {

    companion object {
        @ClassRule @JvmField val server = DeskServer()
    }

    private val opened = mutableListOf<ActivityController<out ComponentActivity>>()

    @After
    fun close() {
        opened.reversed().forEach { it.pause().stop().destroy() }
    }

    @Test
    fun theBackArrowOfAnEmailChangeLeavesTheScreen() {
        DeskApp.signIn("acc-ev1")
        animationsOff()
        val host = Robolectric.buildActivity(ComponentActivity::class.java).also { opened += it }.setup().get()
        val results = host.activityResultRegistry.register("verify", ActivityResultContracts.StartActivityForResult()) {}
        // As the email edit screen starts it: a changed address, back allowed.
        EmailVerificationIntents.createLauncher(host).launch(results, "new@desk.test", VerificationPurpose.ChangeEmail, disableBack = false)
        val screen = Robolectric.buildActivity(EmailVerificationActivity::class.java, shadowOf(host).nextStartedActivity)
            .also { opened += it }.setup().get()

        // The navigation bar's chevron comes first on the screen.
        val back = awaitMain { semanticsNodes(screen.window.decorView).firstOrNull { SemanticsActions.OnClick in it.config } }
        back.config[SemanticsActions.OnClick].action!!()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(screen.isFinishing)
    }
}
