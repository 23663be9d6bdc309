/*
 * Drives the account settings and account deletion screens under Robolectric against one
 * DeskServer; each test signs in before building its activity. Two tests get the screen's
 * AccountSettingViewModel through ViewModelProvider and send it events directly instead of tapping
 * views. Each test then waits on one of three things: the shown texts, the view model's
 * uiStateFlow, or the next started activity. Answers for the server are registered before the
 * event that sends the request, and takeRequest confirms that the request arrived.
 */
package com.dordavel.channel.desk.android.feature.account_settings

import android.app.Activity
import androidx.lifecycle.ViewModelProvider
import com.dordavel.channel.desk.android.feature.delete_account.DeleteAccountActivity
import com.dordavel.channel.desk.android.feature.logout.LogoutActivity
import com.dordavel.channel.desk.android.feature.set_password.SetPasswordActivity
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.response.AccountResponse
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.await
import com.dordavel.channel.desk.android.testing.awaitMain
import com.dordavel.channel.desk.android.testing.shownTexts
import deleteaccount.DeleteAccountLauncher
import io.channel.bezier.component.Checkbox
import io.channel.desk.android.domain.model.Account
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AccountSettingsTest {

    companion object {
        @ClassRule @JvmField val server = DeskServer()
    }

    /**
     * The first test relies on this account having passwordInitialized = false when it expects the
     * change-password event to open SetPasswordActivity.
     */
    private val me = Account(id = "acc-1", email = "op@desk.test", name = "Op Erator", passwordInitialized = false)

    @Test
    fun theSignedInAccountIsShownAndAnAccountWithoutPasswordIsOfferedToSetOne() {
        server.signIn(me)
        val screen = Robolectric.buildActivity(AccountSettingsActivity::class.java).setup().get()

        // takeIf yields null until both the email and the name are among the shown texts.
        awaitMain { shownTexts(screen.window.decorView).takeIf { "op@desk.test" in it && "Op Erator" in it } }
        // Fetches the view model from the activity's ViewModelProvider and hands it the
        // change-password event directly.
        ViewModelProvider(screen)[AccountSettingViewModel::class.java].handleEvent(AccountSettingsEvent.OnChangePasswordClick)

        val next = awaitMain { shadowOf(screen).nextStartedActivity }
        assertEquals(SetPasswordActivity::class.java.name, next.component?.className)
    }

    @Test
    fun allowingNightPushSoundShowsItAllowed() {
        // An account of its own: the device's store outlives a test, and later tests sign in as acc-1.
        val me = me.copy(id = "acc-2")
        server.signIn(me)
        val screen = Robolectric.buildActivity(AccountSettingsActivity::class.java).setup().get()
        val settings = ViewModelProvider(screen)[AccountSettingViewModel::class.java]
        // Waits for the first load to reach IdleState before registering the PATCH answer and
        // sending the change.
        settings.uiStateFlow.await { it is IdleState }
        // The PATCH answer returns the account with nightPushSoundAllowed = true, which is the
        // value the last wait looks for in the idle state.
        server.answer("PATCH desk-api/desk/account", AccountResponse(me.copy(nightPushSoundAllowed = true), null, "hash-1", false))

        settings.handleEvent(AccountSettingsEvent.OnNightPushSoundAllowedChanged(true))

        settings.uiStateFlow.await { (it as? IdleState)?.value?.isNightPushSoundAllowed == true }
    }

    @Test
    fun theAccountIsDeletedOnlyOnceTheAgreementIsTicked() {
        server.signIn(me)
        // A plain Activity launches the deletion screen; the intent it would have started is taken
        // from Robolectric, so the screen gets whatever extras DeleteAccountLauncher puts in.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        DeleteAccountLauncher(host).start()
        val screen = Robolectric.buildActivity(DeleteAccountActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()

        // The delete button has to stay disabled until the agreement checkbox is on.
        assertFalse(screen.binding.button.isEnabled)
        screen.binding.checkbox.updateState(Checkbox.CheckboxState.On)
        assertTrue(screen.binding.button.isEnabled)
        screen.binding.button.performClick()

        // Passes only once the DELETE on the account reaches the server; the logout screen is
        // checked after that.
        server.takeRequest("DELETE desk-api/desk/account")
        val next = awaitMain { shadowOf(screen).nextStartedActivity }
        assertEquals(LogoutActivity::class.java.name, next.component?.className)
    }
}
