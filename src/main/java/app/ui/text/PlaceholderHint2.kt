/*
 * Keeps one private placeholder text, defaulting to the placeholder hint resource.
 */
package app.ui.text

import app.res.ResourceIds

class PlaceholderHint2(private val placeholder: TextRes = TextRes(ResourceIds.placeholderHint))
