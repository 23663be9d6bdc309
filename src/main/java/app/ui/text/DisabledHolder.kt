/*
 * Wraps the disabled string group, built with its own defaults when omitted.
 */
package app.ui.text

data class DisabledHolder(
    val disabled: SmsLabel = SmsLabel()
)
