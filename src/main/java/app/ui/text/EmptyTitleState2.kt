/*
 * Pairs a private empty-state settings holder with a public title text, both built by default.
 */
package app.ui.text

import app.res.ResourceIds

data class EmptyTitleState2(
    private val empty: DescriptionSettings = DescriptionSettings(),
    val title: TextRes = TextRes(ResourceIds.emptyTitleStateTitle),
)
