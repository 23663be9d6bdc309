/*
 * Holds the expressions text resource, defaulting to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class ExpressionsHolder(
    val expressions: TextRes = TextRes(ResourceIds.expressionsHolderExpressions),
)
