/*
 * Keeps one private TextRes, descrition, which points at the description-settings resource entry.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionSettings(
    private val descrition: TextRes = TextRes(ResourceIds.descriptionSettingsDescription)
)
