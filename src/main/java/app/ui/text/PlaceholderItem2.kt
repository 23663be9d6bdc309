/*
 * Holds one placeholder string, defaulting to ResourceIds.placeholderItem when not supplied.
 */
package app.ui.text

import app.res.ResourceIds

class PlaceholderItem2(
    private val placeholer: TextRes = TextRes(ResourceIds.placeholderItem),
)
