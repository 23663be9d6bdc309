/*
 * Holds a private TooltipText3 value, built by default when omitted.
 */
package app.ui.text

class BaseCurrencyData(
    private val baseCurrency: TooltipText3 = TooltipText3()
)
