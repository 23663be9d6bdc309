/*
 * Whether the device's do-not-disturb mode is on, as the system diagnostics source reads it from
 * the notification manager's interruption filter.
 */
package diagnostics

data class DoNotDisturbState(val active: Boolean)
