/*
 * Holds description and title TextRes values, each defaulting to its own ResourceIds entry, and a
 * caller may pass either one.
 */
package app.ui.text

import app.res.ResourceIds

data class DescriptionTitleStrings2(
    val description: TextRes = TextRes(ResourceIds.descriptionTitleStringsDescription),
    val title: TextRes = TextRes(ResourceIds.descriptionTitleStringsTitle),
)
