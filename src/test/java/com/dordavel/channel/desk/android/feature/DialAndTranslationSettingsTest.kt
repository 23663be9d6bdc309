/*
 * Opens the dial pad and the message translation settings screens against DeskServer, for a
 * signed-in account whose passive translation is on and excludes ja. Every test starts from the
 * host activity made in signIn. One test checks that a copied number makes the dial view model
 * offer pasting. Another clicks the disabled option in the Compose settings and reads the PATCH
 * that the screen sends to the account.
 */
package com.dordavel.channel.desk.android.feature

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import app.dial.DialLauncher
import com.dordavel.channel.desk.android.feature.dial.DialInput
import com.dordavel.channel.desk.android.feature.dial.DialViewModel
import com.dordavel.channel.desk.android.model.api.Language
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.OpenedScreens
import com.dordavel.channel.desk.android.testing.awaitMain
import io.channel.desk.android.domain.model.Account
import messagetranslation.MessageTranslationSettingsLauncher
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.ClassRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.dordavel.channel.desk.android.testing.semanticsNodes

@RunWith(RobolectricTestRunner::class)
class DialAndTranslationSettingsTest {

    companion object {
        @ClassRule @JvmField val server = DeskServer()
    }

    @get:Rule val screens = OpenedScreens()

    private lateinit var host: ComponentActivity

    @Before
    fun signIn() {
        server.channel("c1", "m1", "acc-1")
        // The only language answered, ja, with the native name Nihongo that the settings test
        // waits for.
        server.answer("desk-api/desk/languages", listOf(Language("ja", "Japanese", "Nihongo")))
        // Passive translation starts enabled with ja excluded, so turning it off must send false.
        server.signIn(Account(id = "acc-1", email = "op@desk.test", passiveTranslationEnabled = true, passiveTranslationExcludedLanguages = listOf("ja")))
        host = screens.host()
    }

    @Test
    fun theDialAndTranslationSettingsScreensOpen() {
        // What the dial pad loads: my role (whether a typed number may be looked up) and the channel's call numbers.
        server.answer("desk-api/desk/channels/c1/my-role", """{"role":{"id":"r1","channelId":"c1","name":"Agent","permissions":[]},"managerIds":["m1"]}""")
        server.answer("desk-api/desk/channels/c1/brile-mex", """{"callNumbers":[]}""")
        // Both screens must open without failing; nothing else is asserted.
        screens.open(host, null) { DialLauncher.create(it, "c1", "m1").start() }
        screens.open(host, null) { MessageTranslationSettingsLauncher.prepare(it).start() }
    }

    @Test
    fun aNumberCopiedWhileTheDialPadIsOpenIsOfferedForPasting() {
        server.answer("desk-api/desk/channels/c1/brile-mex", """{"callNumbers":[]}""")
        val screen = screens.open(host, null) { DialLauncher.create(it, "c1", "m1").start() }

        // A plain-text number is copied to the system clipboard while the dial pad is already
        // open.
        screen.getSystemService(ClipboardManager::class.java)!!.setPrimaryClip(ClipData.newPlainText("number", "01012345678"))

        // ViewModelProvider on the screen returns the view model that the screen uses; the test
        // waits until its state becomes a Paste input.
        awaitMain { ViewModelProvider(screen)[DialViewModel::class.java].uiState.value as? DialInput.Paste }
    }

    @Test
    fun translationSettingsShowTheAccountsExcludedLanguagesAndSaveTurningTranslationOff() {
        val screen = screens.open(host, "Nihongo") { MessageTranslationSettingsLauncher.prepare(it).start() }

        // Finds the semantics node whose text is exactly the disabled-mode key.
        val off = awaitMain { semanticsNodes(screen.window.decorView).firstOrNull { text(it) == "messageTranslationSettings.translationMode.disabled" } }
        // The text node itself may not be clickable, so the walk goes up through its parents to
        // the first node with an OnClick action and invokes that action directly.
        generateSequence(off) { it.parent }.first { it.config.contains(SemanticsActions.OnClick) }.config[SemanticsActions.OnClick].action!!()
        // Runs pending main-thread work so the save request is sent.
        shadowOf(Looper.getMainLooper()).idle()

        // Takes the recorded PATCH to the account endpoint and parses its body as JSON.
        val body = Json.parseToJsonElement(server.takeRequest("PATCH desk-api/desk/account").body.readUtf8())
        assertEquals(false, body.jsonObject["passiveTranslationEnabled"]?.jsonPrimitive?.boolean)
    }

    /**
     * Joins the node's text segments, or returns null when the node has no Text property.
     */
    private fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }
}
