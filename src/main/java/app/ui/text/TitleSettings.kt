/*
 * Keeps one private title TextRes, which defaults to the ResourceIds.titleSettingsTitle resource.
 */
package app.ui.text

import app.res.ResourceIds

class TitleSettings(
    private val title: TextRes = TextRes(ResourceIds.titleSettingsTitle)
)
