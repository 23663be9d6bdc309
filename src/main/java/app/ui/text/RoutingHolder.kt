/*
 * Holds a private AlfConfigHolder under routing, built with no arguments.
 */
package app.ui.text

data class RoutingHolder(
    private val routing: AlfConfigHolder = AlfConfigHolder(),
)
