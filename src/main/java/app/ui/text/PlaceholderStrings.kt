/*
 * Exposes the placeholder TextRes, built from ResourceIds.placeholder unless a caller replaces it.
 */
package app.ui.text

import app.res.ResourceIds

class PlaceholderStrings(val placeholder: TextRes = TextRes(ResourceIds.placeholder))
