/*
 * Pairs a manual limit holder with a system limit plan-offer group, both built with defaults.
 */
package app.ui.text

class LimitPair(
    val manual_limit : DescriptionHolder = DescriptionHolder(),
    val system_limit : PlanOffers = PlanOffers()
)
