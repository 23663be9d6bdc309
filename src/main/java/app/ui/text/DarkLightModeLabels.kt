/*
 * Holds dark mode, light mode and title text resources, each defaulting to a separate ResourceIds
 * key.
 */
package app.ui.text

import app.res.ResourceIds

class DarkLightModeLabels(
    val darkMode: TextRes = TextRes(ResourceIds.DARK_LIGHT_MODE_LABELS_DARK_MODE),
    val lightMode: TextRes = TextRes(ResourceIds.DARK_LIGHT_MODE_LABELS_LIGHT_MODE),
    val title: TextRes = TextRes(ResourceIds.DARK_LIGHT_MODE_LABELS_TITLE)
)
