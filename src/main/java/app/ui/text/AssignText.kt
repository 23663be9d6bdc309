/*
 * Holds the assign label, whose default comes from a fixed resource id.
 */
package app.ui.text

import app.res.ResourceIds

class AssignText(
    val assign: TextRes = TextRes(ResourceIds.kJ)
)
