package com.dordavel.channel.desk.android.feature.app_lock

import androidx.lifecycle.ViewModelProvider
import app.lock.sheet.BottomSheetState
import com.dordavel.channel.desk.android.feature.dial.Dial
import com.dordavel.channel.desk.android.testing.awaitMain
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppLockTest {

    @Test
    fun aPinSetInTheSettingsUnlocksTheLockScreenAndNoOtherDoes() {
        val settings = ViewModelProvider(Robolectric.buildActivity(AppLockSettingActivity::class.java).setup().get())[AppLockSettingViewModel::class.java]
        settings.showSetPasswordSheet()
        awaitStep(settings) { it is AppLockAction2.Set }
        "1379".forEach { settings.addInput(Dial.Label(it.toString(), {})) }
        awaitStep(settings) { it is AppLockAction2.ReEnter }
        "1379".forEach { settings.addInput(Dial.Label(it.toString(), {})) }
        awaitMain { settings.state.value.toIdle()?.takeIf { it.appLockSwitchState && it.bottomSheetState == BottomSheetState.None } }

        val lock = Robolectric.buildActivity(AppLockActivity::class.java).setup().get()
        val pad = ViewModelProvider(lock)[AppLockViewModel::class.java]
        "1397".forEach { pad.addInput(Dial.Label(it.toString(), {})) }
        awaitMain { pad.uiState.value.takeIf { it.isRetrying && it.inputString.isEmpty() } }
        assertFalse(lock.isFinishing)
        "1379".forEach { pad.addInput(Dial.Label(it.toString(), {})) }
        awaitMain { lock.takeIf { it.isFinishing } }
    }

    private fun awaitStep(settings: AppLockSettingViewModel, step: (AppLockAction2) -> Boolean) = awaitMain {
        (settings.state.value.toIdle()?.bottomSheetState as? BottomSheetState.BottomSheet)?.currentPasswordInput?.takeIf(step)
    }
}
