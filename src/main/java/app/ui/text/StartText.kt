/*
 * Holds one private call privacy state as start, defaulted when omitted.
 */
package app.ui.text

class StartText(
    private val start: CallPrivacyState = CallPrivacyState()
)
