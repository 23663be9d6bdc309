/*
 * Keeps a private placeholder TextRes, defaulting to its resource id.
 */
package app.ui.text

import app.res.ResourceIds

class PlaceholderOnlyText(private val placeholder: TextRes = TextRes(ResourceIds.placeholder_only_placeholder))
