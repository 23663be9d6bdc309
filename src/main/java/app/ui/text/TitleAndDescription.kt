/*
 * Pairs a private description with a public title, both defaulting to resource ids.
 */
package app.ui.text

import app.res.ResourceIds

class TitleAndDescription(
    private val description: TextRes = TextRes(ResourceIds.title_and_description_description),
    val title: TextRes = TextRes(ResourceIds.title_and_description_title)
)
