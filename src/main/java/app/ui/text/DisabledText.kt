/*
 * Is a text resource itself and also carries a nested text for the disabled state.
 */
package app.ui.text

import app.res.ResourceIds

class DisabledText(
    val disabled: TextRes = TextRes(ResourceIds.disabledTextDisabled)
) : TextRes(
    ResourceIds.disabledText
)
