/*
 * Supplies the basic, mu and operator labels. Each is a TextRes read from a separate ResourceIds
 * entry and can be overridden by name.
 */
package app.ui.text

import app.res.ResourceIds

class BasicOperatorSettings(
    val basic: TextRes = TextRes(ResourceIds.basicOperatorBasic),
    val mu: TextRes = TextRes(ResourceIds.basicOperatorMu),
    val operator: TextRes = TextRes(ResourceIds.basicOperatorOperator)
)
