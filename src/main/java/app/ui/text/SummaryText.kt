/*
 * Pairs a summary's title with its description, and each has a default id.
 */
package app.ui.text

import app.res.ResourceIds

class SummaryText(
    val description: TextRes = TextRes(ResourceIds.summaryTextDescription),
    val title: TextRes = TextRes(ResourceIds.summaryTextTitle)
)
