/*
 * Picks the dark theme on ThemeSettingActivity, confirms it in the dialog that follows, and
 * reopens the screen with the same intent to check that Dark is selected. Setup clears AppCompat's
 * static record of open activities. Teardown resets both the night mode and BezierTheme, so the
 * mode change doesn't reach other tests' screens.
 */
package com.dordavel.channel.desk.android.feature.theme_setting

import android.app.Activity
import androidx.appcompat.app.AppCompatDelegate
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.resolveString
import app.ui.theme.BezierTheme
import com.dordavel.channel.desk.android.component.mondrian.button.Button
import com.dordavel.channel.desk.android.testing.DeskServer
import com.dordavel.channel.desk.android.testing.awaitMain
import com.dordavel.channel.desk.android.testing.viewsOf
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import ui.theme.ThemeSettingLauncher

@RunWith(RobolectricTestRunner::class)
class ThemeSettingActivityTest {

    companion object {
        @get:ClassRule
        @JvmStatic
        val desk = DeskServer()
    }

    /** AppCompat recreates each activity it still holds when the night mode changes, those that earlier test classes left open too. */
    @Before
    fun forgetEarlierTestsActivities() {
        // Reflection reaches AppCompat's private static set of delegates, which has no public way
        // to clear it.
        val delegates = AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
        (delegates.get(null) as MutableSet<*>).clear()
    }

    @After
    fun backToTheDefaultTheme() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED)
        BezierTheme.setDarkMode(false)
    }

    @Test
    fun aConfirmedDarkThemeShowsChosenWhenTheScreenOpensAgain() {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        ThemeSettingLauncher(host).start()
        val intent = shadowOf(host).nextStartedActivity
        val screen = Robolectric.buildActivity(ThemeSettingActivity::class.java, intent).setup().get()

        // The rows stand in the order Light, Dark.
        screen.binding.optionController.binding.controller.getChildAt(1).performClick()
        // The button's label is resolved from the translation key against the screen, so the
        // lookup follows the current locale.
        val confirm = Defaults.instance.common.confirm().resolveString(screen)
        val dialog = awaitMain { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing } }
        viewsOf(dialog.window!!.decorView, Button::class.java).first { it.text == confirm }.performClick()

        // Index 1 is Dark, so the reopened screen must read the confirmed choice.
        val again = Robolectric.buildActivity(ThemeSettingActivity::class.java, intent).setup().get()
        assertEquals(1, again.binding.optionController.selectedIndex)
    }
}
