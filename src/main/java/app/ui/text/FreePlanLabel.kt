/*
 * Wraps the free plan item group, built by its default constructor.
 */
package app.ui.text

class FreePlanLabel(
    val freePlan: FreePlanItems = FreePlanItems(),
)
