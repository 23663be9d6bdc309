/*
 * Holds the noOperator text, defaulting to its own ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class NoOperatorLabel(
    val noOperator: TextRes = TextRes(ResourceIds.noOperatorLabelNoOperator)
)
