/*
 * Exposes one toggle holder, a SuccessHolder4 built with its defaults.
 */
package app.ui.text

class ToggleState(
    val toggle: SuccessHolder4 = SuccessHolder4()
)
