/*
 * Exposes a public placeholder TextRes, defaulting to its resource id.
 */
package app.ui.text

import app.res.ResourceIds

class PlaceholderValue(val placeholder: TextRes = TextRes(ResourceIds.placeholder_value_placeholder))
