/*
 * Wraps one dateUnit TextRes, defaulting to its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

data class DateUnitHolder(
    val dateUnit: TextRes = TextRes(ResourceIds.dateUnitHolderDateUnit),
)
