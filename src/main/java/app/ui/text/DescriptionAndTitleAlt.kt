/*
 * DescriptionAndTitleAlt exposes description and title TextRes entries, each with its own default
 * id.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionAndTitleAlt(
        val description: TextRes = TextRes(ResourceIds.descriptionAndTitleAltDescription),
        val title: TextRes = TextRes(ResourceIds.descriptionAndTitleAltTitle))
