/*
 * Forwards every ViewConfiguration member to the wrapped instance, except for the double-tap
 * timeout.
 */
package app.component

import androidx.compose.ui.platform.ViewConfiguration

// Delegates to the given configuration, only replacing the double-tap timeout.
internal class DoubleTapViewConfiguration(
    private val viewConfiguration: ViewConfiguration,
) : ViewConfiguration by viewConfiguration {

    /**
     * The value is fixed at 200 ms, whatever the wrapped configuration reports.
     */
    override val doubleTapTimeoutMillis: Long = 200L
}
