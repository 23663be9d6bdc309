/*
 * PlaceholderOnly keeps one private placeholder TextRes, which defaults to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class PlaceholderOnly(private val placeholder: TextRes = TextRes(ResourceIds.placeholderOnlyPlaceholder))
