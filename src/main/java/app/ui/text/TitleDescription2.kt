/*
 * Pairs a description and a title, each defaulting to its own ResourceIds TextRes.
 */
package app.ui.text

import app.res.ResourceIds

data class TitleDescription2(
    val description: TextRes = TextRes(ResourceIds.titleDescription2Description),
    val title: TextRes = TextRes(ResourceIds.titleDescription2Title),
)
