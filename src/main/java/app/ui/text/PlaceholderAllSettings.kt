/*
 * Exposes one placeholderAll label, which defaults to the ResourceIds.placeholderAll text
 * resource.
 */
package app.ui.text

import app.res.ResourceIds

class PlaceholderAllSettings(
    val placeholderAll: TextRes = TextRes(ResourceIds.placeholderAll)
)
