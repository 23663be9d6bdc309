/*
 * Holds one public label, noOperator, which defaults to the ResourceIds.noOperator text resource.
 */
package app.ui.text

import app.res.ResourceIds

class NoOperatorSettings(
    val noOperator: TextRes = TextRes(ResourceIds.noOperator)
)
