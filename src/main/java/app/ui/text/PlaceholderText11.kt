/*
 * Is itself a TextRes for the label resource and also exposes a separate placeholder text.
 */
package app.ui.text

import app.res.ResourceIds

class PlaceholderText11(val placeholder: TextRes = TextRes(ResourceIds.placeholderTextPlaceholder)) : TextRes(ResourceIds.placeholderTextLabel)
