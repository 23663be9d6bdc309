/*
 * Pairs a card description and title, each defaulting to its ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class DescriptionTitle7(
    private val description: TextRes = TextRes(ResourceIds.cardDescription),
    private val title: TextRes = TextRes(ResourceIds.cardTitle)
)
