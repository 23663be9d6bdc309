/*
 * Is itself a UiText for one resource id while also carrying a separate description text.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionResource(
    val description: UiText = UiText(ResourceIds.descriptionResourceDescription)
) : UiText(ResourceIds.descriptionResource)
