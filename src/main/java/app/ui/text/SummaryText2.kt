/*
 * Exposes summary description and title text, each defaulting to a ResourceIds entry.
 */
package app.ui.text

import app.res.ResourceIds

class SummaryText2(
    val description: TextRes = TextRes(ResourceIds.summaryDescription),
    val title: TextRes = TextRes(ResourceIds.summaryTitle),
)
