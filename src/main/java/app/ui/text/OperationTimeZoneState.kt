/*
 * The class is itself a TextRes with its own fixed resource id, and it also nests the operation
 * and timeZone text groups.
 */
package app.ui.text

import app.res.ResourceIds

class OperationTimeZoneState(
    private val operation: PlainTitleText = PlainTitleText(),
    val timeZone: DescriptionAndTitle4 = DescriptionAndTitle4()
) : TextRes(ResourceIds.Cp)
