/*
 * Whether the app's notification channel is turned off on the device, as the system diagnostics
 * source reads it.
 */
package diagnostics

data class NotificationsDisabledState(val disabled: Boolean)
