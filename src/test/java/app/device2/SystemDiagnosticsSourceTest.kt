/*
 * Drives the shadowed NotificationManager through Robolectric and checks what
 * SystemDiagnosticsSource reports. Notifications must count as disabled only after they are
 * switched off. The source is created once and queried twice, so each call must read the current
 * setting rather than one captured when the source was built.
 */
package app.device2

import android.app.NotificationManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SystemDiagnosticsSourceTest {

    /** Push diagnostics reports the device's notifications as they are: allowed, then blocked. */
    @Test
    fun theNotificationsCheckFollowsTheDevicesSetting() {
        val app = RuntimeEnvironment.getApplication()
        val source = SystemDiagnosticsSource(app)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The enabled flag and the importance are set together, so both describe the same state
        // whichever one the source reads.
        notifications.setNotificationsEnabled(true)
        notifications.setImportance(NotificationManager.IMPORTANCE_DEFAULT)
        assertEquals(false, source.getNotificationsDisabledState().disabled)

        // Both are switched at once: notifications off, and importance NONE.
        notifications.setNotificationsEnabled(false)
        notifications.setImportance(NotificationManager.IMPORTANCE_NONE)

        assertEquals(true, source.getNotificationsDisabledState().disabled)
    }
}
