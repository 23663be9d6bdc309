/*
 * Exposes the title summary text, which defaults to titleSummaryTitle.
 */
package app.ui.text

import app.res.ResourceIds

class TitleSummary(val title: TextRes = TextRes(ResourceIds.titleSummaryTitle))
