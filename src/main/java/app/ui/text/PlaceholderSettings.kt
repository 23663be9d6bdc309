/*
 * Exposes one placeholder label, which defaults to the ResourceIds.placeholder text resource.
 */
package app.ui.text

import app.res.ResourceIds

class PlaceholderSettings(
    val placeholder: TextRes = TextRes(ResourceIds.placeholder)
)
