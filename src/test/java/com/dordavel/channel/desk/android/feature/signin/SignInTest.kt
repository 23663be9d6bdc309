/*
 * Exercises SignInActivity's view model against the DeskServer rule, with the screen launched
 * afresh for each test through its fields. Each test stubs the sign-in or SAML channel route and
 * calls login. It then waits on the main looper for either the next started activity or a dialog
 * showing the server's message. The success case also reads the Hilt AppComponent to check what
 * was stored.
 */
package com.dordavel.channel.desk.android.feature.signin

import androidx.lifecycle.ViewModelProvider
import app.di2.AppComponent
import com.dordavel.channel.desk.android.feature.channels.ChannelsActivity
import com.dordavel.channel.desk.android.feature.multi_factor_auth.ElleZaActivity
import com.dordavel.channel.desk.android.model.response.AccountResponse
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.awaitMain
import com.dordavel.channel.desk.android.testing.shownTexts
import dagger.hilt.internal.GeneratedComponentManagerHolder
import io.channel.desk.android.domain.model.Account
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SignInTest {

    companion object {
        @ClassRule @JvmField val server = DeskServer()
    }

    /**
     * JUnit builds a new instance per test, so each test gets its own activity and view model.
     */
    private val screen = Robolectric.buildActivity(SignInActivity::class.java).setup().get()
    private val viewModel = ViewModelProvider(screen)[SignInViewModel::class.java]

    @Test
    fun signingInKeepsTheAccountAndOpensTheChannelList() {
        val account = Account(id = "acc-1", email = "op@desk.test", name = "Op", emailVerified = true, passiveTranslationExcludedLanguages = emptyList())
        server.answer(
            "POST desk-api/desk/account/sign-in",
            AccountResponse(account, null, "hash-1", false),
        )

        viewModel.login("op@desk.test", "Secret-123")

        val next = awaitMain { shadowOf(screen).nextStartedActivity }
        assertEquals(ChannelsActivity::class.java.name, next.component?.className)
        // The body must carry exactly email and password, both as string primitives.
        val sent = Json.parseToJsonElement(server.takeRequest("POST desk-api/desk/account/sign-in").body.readUtf8()).jsonObject
        assertEquals(mapOf("email" to "op@desk.test", "password" to "Secret-123"), sent.mapValues { it.value.jsonPrimitive.content })
        // The application's generated Hilt component gives the account repository and preference
        // store that the sign-in wrote to; getAccount is read inside runBlocking.
        val component = (screen.application as GeneratedComponentManagerHolder).generatedComponent() as AppComponent
        assertEquals(account, runBlocking { component.accountRepository().getAccount() })
        // The sign-in screen's "last used" badge reads this.
        assertEquals("email", component.getPreferenceStore().getLatestSignInMethod())
    }

    @Test
    fun anAccountWithMfaGoesOnToTheCodeScreen() {
        // With enableMfa on and the response's last argument true, the next screen is
        // ElleZaActivity rather than ChannelsActivity.
        val account = Account(id = "acc-1", email = "op@desk.test", enableMfa = true)
        server.answer(
            "POST desk-api/desk/account/sign-in",
            AccountResponse(account, null, "hash-1", true),
        )

        viewModel.login("op@desk.test", "Secret-123")

        val next = awaitMain { shadowOf(screen).nextStartedActivity }
        assertEquals(ElleZaActivity::class.java.name, next.component?.className)
    }

    @Test
    fun aRefusedSignInShowsTheServersMessage() {
        server.answer(
            "POST desk-api/desk/account/sign-in",
            """{"type":"signInFailureError","errors":[{"message":"The email or password is wrong."}]}""",
            code = 401,
        )

        viewModel.login("op@desk.test", "wrong")

        // Waits until the latest dialog's view tree shows the 401's message word for word; no
        // screen may start after it.
        awaitMain { ShadowDialog.getLatestDialog()?.takeIf { "The email or password is wrong." in shownTexts(it.window!!.decorView) } }
        assertEquals(null, shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun aServerErrorTheViewModelHandsOnShowsOnTheScreen() {
        server.answer(
            "POST desk-api/desk/account/sign-in",
            """{"type":"serverError","errors":[{"message":"The server is down."}]}""",
            code = 500,
        )

        viewModel.login("op@desk.test", "Secret-123")

        // startsWith lets the shown text carry more after the server's message.
        awaitMain { ShadowDialog.getLatestDialog()?.takeIf { shownTexts(it.window!!.decorView).any { it.startsWith("The server is down.") } } }
    }

    @Test
    fun aServerErrorLookingUpTheSamlChannelsShowsOnTheScreen() {
        // This route has no method prefix, unlike the sign-in routes.
        server.answer(
            "desk-api/desk/saml-channels",
            """{"type":"serverError","errors":[{"message":"The SSO lookup is down."}]}""",
            code = 500,
        )

        // In SAML mode, login with an empty password goes to the SAML channel lookup, and that
        // lookup's 500 must reach a dialog without any screen starting.
        viewModel.setSamlLoginMode(true)
        viewModel.login("op@desk.test", "")

        awaitMain { ShadowDialog.getLatestDialog()?.takeIf { shownTexts(it.window!!.decorView).any { it.startsWith("The SSO lookup is down.") } } }
        assertEquals(null, shadowOf(screen).nextStartedActivity)
    }
}
