/*
 * Pairs description and title UiText values, each defaulting to its own ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionAndTitle(
    val description: UiText = UiText(ResourceIds.descriptionAndTitleDescription),
    val title: UiText = UiText(ResourceIds.descriptionAndTitleTitle)
)
