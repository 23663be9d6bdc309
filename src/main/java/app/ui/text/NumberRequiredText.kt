/*
 * Exposes the number-required text resource, which defaults to its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class NumberRequiredText(
    val numberRequired: TextRes = TextRes(ResourceIds.numberRequiredTextNumberRequired)
)
