/*
 * Holds one private placeholder TextRes, defaulting to ResourceIds.placeholderText8Placeholder
 * when omitted.
 */
package app.ui.text

import app.res.ResourceIds

class PlaceholderText8(private val placeholder: TextRes = TextRes(ResourceIds.placeholderText8Placeholder))
