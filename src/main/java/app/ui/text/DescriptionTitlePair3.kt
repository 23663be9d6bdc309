/*
 * Pairs a private description with a public title, each from its own resource id.
 */
package app.ui.text

import app.res.ResourceIds

data class DescriptionTitlePair3(
    private val description: TextRes = TextRes(ResourceIds.xs),
    val title: TextRes = TextRes(ResourceIds.ys),
)
