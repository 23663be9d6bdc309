/*
 * Exposes one input placeholder text, defaulting to ResourceIds.inputPlaceholder when omitted.
 */
package app.ui.text

import app.res.ResourceIds

class PlaceholderHolder2(
    val placeholder: TextRes = TextRes(ResourceIds.inputPlaceholder)
)
