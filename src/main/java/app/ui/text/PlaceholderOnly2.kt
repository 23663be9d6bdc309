/*
 * Holds a single placeholder string, defaulting to ResourceIds.placeholderOnly when omitted.
 */
package app.ui.text

import app.res.ResourceIds

class PlaceholderOnly2(
    val placeholder: TextRes = TextRes(ResourceIds.placeholderOnly),
)
