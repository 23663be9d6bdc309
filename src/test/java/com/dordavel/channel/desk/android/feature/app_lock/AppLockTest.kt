/*
 * Sets a four-digit PIN through the app lock settings, then checks that the lock screen accepts
 * only that PIN. The settings view model is called in order: open the set-password sheet, enter
 * the digits at the Set step, then enter them again at the ReEnter step. After that the sheet
 * closes and the lock switch is on. The lock screen's AppLockViewModel is then given a wrong code
 * and the right one.
 */
package com.dordavel.channel.desk.android.feature.app_lock

import androidx.lifecycle.ViewModelProvider
import app.lock.sheet.BottomSheetState
import com.dordavel.channel.desk.android.feature.dial.Dial
import com.dordavel.channel.desk.android.testing.awaitMain
import com.dordavel.channel.desk.android.testing.shownTexts
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppLockTest {

    @Test
    fun aPinSetInTheSettingsUnlocksTheLockScreenAndNoOtherDoes() {
        val screen = Robolectric.buildActivity(AppLockSettingActivity::class.java).setup().get()
        val settings = ViewModelProvider(screen)[AppLockSettingViewModel::class.java]
        settings.showSetPasswordSheet()
        // Digits are entered only once the sheet is at the Set step, so none arrive before the
        // sheet is ready.
        awaitStep(settings) { it is AppLockAction2.Set }
        "1379".forEach { settings.addInput(Dial.Label(it.toString(), {})) }
        awaitStep(settings) { it is AppLockAction2.ReEnter }
        "1379".forEach { settings.addInput(Dial.Label(it.toString(), {})) }
        awaitMain { settings.state.value.toIdle()?.takeIf { it.appLockSwitchState && it.bottomSheetState == BottomSheetState.None } }
        // With the lock on, the settings name the screen, the lock's switch and the code's row.
        val named = listOf("app_lock.title", "app_lock.globalSettingGroup.title", "app_lock.globalSection", "app_lock.appLockSection")
        awaitMain { shownTexts(screen.window.decorView).takeIf { it.containsAll(named) } }

        val lock = Robolectric.buildActivity(AppLockActivity::class.java).setup().get()
        val pad = ViewModelProvider(lock)[AppLockViewModel::class.java]
        "1397".forEach { pad.addInput(Dial.Label(it.toString(), {})) }
        awaitMain { pad.uiState.value.takeIf { it.isRetrying && it.inputString.isEmpty() } }
        assertFalse(lock.isFinishing)
        "1379".forEach { pad.addInput(Dial.Label(it.toString(), {})) }
        // Only the matching code 1379 makes the lock activity finish.
        awaitMain { lock.takeIf { it.isFinishing } }
    }

    /**
     * Returns the sheet's current step once step accepts it; returns null while the state is not
     * idle, no sheet is shown, or the step does not match.
     */
    private fun awaitStep(settings: AppLockSettingViewModel, step: (AppLockAction2) -> Boolean) = awaitMain {
        (settings.state.value.toIdle()?.bottomSheetState as? BottomSheetState.BottomSheet)?.currentPasswordInput?.takeIf(step)
    }
}
