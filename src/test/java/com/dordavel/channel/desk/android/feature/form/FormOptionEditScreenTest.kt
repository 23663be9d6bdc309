/*
 * Tests the form option edit screen for two value types. Tapping a mobile number's country code
 * should open the country selector dialog, and a date picked in the date dialog should appear in
 * the option's row. Each test calls open, which registers the channel, signs in, turns animations
 * off, launches the screen from a plain ComponentActivity through the intent factory, and builds
 * the screen from the started intent. Every controller built is recorded in opened, so that close
 * can dismiss dialogs and tear the screens down after each test.
 */
package com.dordavel.channel.desk.android.feature.form

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.ui.semantics.SemanticsActions
import app.country2.CountrySelectorDialog
import app.formintent.FormOptionEditIntentFactory
import com.dordavel.channel.desk.android.enumerate.ValueType
import com.dordavel.channel.desk.android.testing.DeskApp
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.act
import com.dordavel.channel.desk.android.testing.animationsOff
import com.dordavel.channel.desk.android.testing.awaitMain
import com.dordavel.channel.desk.android.testing.shownTexts
import org.junit.After
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class FormOptionEditScreenTest {

    companion object {
        @ClassRule @JvmField val server = DeskServer()
    }

    /**
     * Controllers in build order, host first and then the edit screen; close destroys them in
     * reverse.
     */
    private val opened = mutableListOf<ActivityController<out ComponentActivity>>()

    @After
    fun close() {
        // Shown dialogs are dismissed first, while the activities they sit over still exist.
        ShadowDialog.getShownDialogs().forEach { it.dismiss() }
        opened.reversed().forEach { it.pause().stop().destroy() }
        // Drains the main-looper work queued by the teardown, so none of it runs into the next
        // test.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The form option edit screen for an option of [type] holding [value]. */
    private fun open(type: ValueType, value: String): FormOptionEditActivity {
        server.channel("c1", "m1", "a1")
        DeskApp.signIn("a1")
        animationsOff()
        val host = Robolectric.buildActivity(ComponentActivity::class.java).also { opened += it }.setup().get()
        val forResult = host.activityResultRegistry.register("open", ActivityResultContracts.StartActivityForResult()) {}
        // Robolectric records the launched intent rather than starting the activity, so the screen
        // is built below from the host's next started activity.
        FormOptionEditIntentFactory.create(host, "c1", "m1").launch(forResult, FormOptionEditIntent("o1", true, type, value))
        return Robolectric.buildActivity(FormOptionEditActivity::class.java, shadowOf(host).nextStartedActivity).also { opened += it }.setup().get()
    }

    @Test
    fun aMobileNumbersCountryCodeOpensTheCountrySelector() {
        val screen = open(ValueType.MobileNumber, "+821012345678")

        // act finds the node showing "+82", the country code of +821012345678, and runs its click
        // action.
        act(screen, "+82", SemanticsActions.OnClick)
        awaitMain { ShadowDialog.getLatestDialog() as? CountrySelectorDialog }
    }

    @Test
    fun aDatePickedForADateOptionShowsInItsRow() {
        val screen = open(ValueType.Date, "1990-01-01")

        act(screen, "1990-01-01", SemanticsActions.OnClick)
        val picker = awaitMain { ShadowDialog.getLatestDialog() as? DatePickerDialog }
        // updateDate takes a zero-based month, so month 4 is May and the row is expected to show
        // 2024-05-17.
        picker.updateDate(2024, 4, 17)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // takeIf yields null until the text is on screen, so awaitMain keeps retrying until the
        // row shows the new date.
        awaitMain { "2024-05-17".takeIf { it in shownTexts(screen.window.decorView) } }
    }
}
