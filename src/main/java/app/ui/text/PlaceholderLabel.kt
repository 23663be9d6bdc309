/*
 * PlaceholderLabel exposes one placeholder TextRes, which defaults to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class PlaceholderLabel(val placeholder: TextRes = TextRes(ResourceIds.placeholderLabelPlaceholder))
