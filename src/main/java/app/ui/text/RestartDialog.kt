/*
 * Pairs a nested restart description with the theme title string.
 */
package app.ui.text

import app.res.ResourceIds

class RestartDialog(
    val restart: DescriptionNote = DescriptionNote(),
    val title: TextRes = TextRes(ResourceIds.themeTitle),
)
