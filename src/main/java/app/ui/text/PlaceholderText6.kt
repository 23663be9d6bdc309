/*
 * Exposes one field placeholder text, defaulting to ResourceIds.fieldPlaceholder when omitted.
 */
package app.ui.text

import app.res.ResourceIds

class PlaceholderText6(
    val placeholder: TextRes = TextRes(ResourceIds.fieldPlaceholder)
)
