/*
 * Holds placeholder and title text resources, each defaulting to its own ResourceIds key.
 */
package app.ui.text

import app.res.ResourceIds

class PlaceholderTitles(
    val placeholder: TextRes = TextRes(ResourceIds.PLACEHOLDER_TITLES_PLACEHOLDER),
    val title: TextRes = TextRes(ResourceIds.PLACEHOLDER_TITLES_TITLE)
)
