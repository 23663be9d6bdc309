/*
 * Implements StateChecker by reporting whether the held Context is in power-save mode, using the
 * isPowerSaveMode extension.
 */
package app.device

import android.content.Context
import app.util.isPowerSaveMode

class PowerSaveChecker (
        private val context: Context
    ): StateChecker {
    override fun isAvailable(): Boolean {
        return context.isPowerSaveMode()
    }
}
