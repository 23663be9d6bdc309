/*
 * Drives the set-password screen through its view model against the DeskServer rule. Each test
 * answers the password PUT route, launches SetPasswordActivity, types matching passwords, waits
 * for the state to turn valid, then calls setPassword. One test checks the request body and the
 * move to LogoutActivity. The other feeds back a 422 validation error and checks that it lands on
 * the confirmation field.
 */
package com.dordavel.channel.desk.android.feature.set_password

import androidx.lifecycle.ViewModelProvider
import com.dordavel.channel.desk.android.feature.logout.LogoutActivity
import com.dordavel.channel.desk.android.model.response.AccountResponse
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.awaitMain
import io.channel.desk.android.domain.model.Account
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SetPasswordTest {

    companion object {
        @ClassRule @JvmField val server = DeskServer()
    }

    /**
     * An account whose password is not yet initialized; the same object is the PUT answer and,
     * through its account, the signed-in account.
     */
    private val account = AccountResponse(Account(id = "acc-1", email = "op@desk.test", passwordInitialized = false), null, "hash-1", false)

    @Before
    fun signIn() = server.signIn(account.account!!)

    @Test
    fun aNewPasswordIsSentAndTheAccountSignsOut() {
        server.answer("PUT desk-api/desk/account/password", account)
        val screen = Robolectric.buildActivity(SetPasswordActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(screen)[SetPasswordViewModel::class.java]

        viewModel.onNewPasswordChanged("Tr7#mKp9qz")
        // After only the first field changes, the confirmation stays empty, so each setter writes
        // just its own field.
        assertEquals("Tr7#mKp9qz" to "", viewModel.uiState.value.run { newPassword to confirmPassword })
        viewModel.onConfirmPasswordChanged("Tr7#mKp9qz")
        // setPassword is called only once the state reports isValid for the matching pair.
        awaitMain { viewModel.uiState.value.takeIf { it.isValid } }
        viewModel.setPassword()

        val next = awaitMain { shadowOf(screen).nextStartedActivity }
        assertEquals(LogoutActivity::class.java.name, next.component?.className)
        // The body must hold exactly these two string fields: an extra field fails the map
        // comparison, and a non-primitive value makes jsonPrimitive throw.
        val sent = Json.parseToJsonElement(server.takeRequest("PUT desk-api/desk/account/password").body.readUtf8()).jsonObject
        assertEquals(
            mapOf("newPassword" to "Tr7#mKp9qz", "newPasswordConfirmation" to "Tr7#mKp9qz"),
            sent.mapValues { it.value.jsonPrimitive.content },
        )
    }

    @Test
    fun theServersObjectionToTheConfirmationShowsUnderIt() {
        server.answer(
            "PUT desk-api/desk/account/password",
            """{"type":"validationError","errors":[{"field":"newPasswordConfirmation","message":"Passwords differ."}]}""",
            code = 422,
        )
        val screen = Robolectric.buildActivity(SetPasswordActivity::class.java).setup().get()
        val viewModel = ViewModelProvider(screen)[SetPasswordViewModel::class.java]

        viewModel.onNewPasswordChanged("Tr7#mKp9qz")
        viewModel.onConfirmPasswordChanged("Tr7#mKp9qz")
        awaitMain { viewModel.uiState.value.takeIf { it.isValid } }
        viewModel.setPassword()

        // The server's error for newPasswordConfirmation must surface as confirmPasswordError with
        // loading ended and no screen started.
        val state = awaitMain { viewModel.uiState.value.takeIf { it.confirmPasswordError != null } }
        assertEquals("Passwords differ.", state.confirmPasswordError)
        assertEquals(false, state.isLoading)
        assertEquals(null, shadowOf(screen).nextStartedActivity)
    }
}
