/*
 * Keeps an AutoShippingConfirm value in a private property, built by default.
 */
package app.ui.text

class ToggleData(
    private val toggle: AutoShippingConfirm = AutoShippingConfirm()
)
