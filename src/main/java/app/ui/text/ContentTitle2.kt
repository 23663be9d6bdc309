/*
 * Pairs a public content TextRes and title TextRes, each defaulting to its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

class ContentTitle2(
    val content: TextRes = TextRes(ResourceIds.contentTitle2Content),
    val title: TextRes = TextRes(ResourceIds.contentTitle2Title)
)
