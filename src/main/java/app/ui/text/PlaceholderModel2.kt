/*
 * Keeps one private placeholder TextRes, which defaults to placeholderModel2Placeholder.
 */
package app.ui.text

import app.res.ResourceIds

class PlaceholderModel2(private val placeholder: TextRes = TextRes(ResourceIds.placeholderModel2Placeholder))
