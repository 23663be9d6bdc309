/*
 * Exposes the placeholder text resource, which defaults to placeholderText4Placeholder.
 */
package app.ui.text

import app.res.ResourceIds

class PlaceholderText4(val placeholder: TextRes = TextRes(ResourceIds.placeholderText4Placeholder))
