/*
 * Combines month-usage text: two direct resources plus four nested holders, one of them private;
 * all have defaults, so MonthUsageSummary() builds the full tree.
 */
package app.ui.text

import app.res.ResourceIds

data class MonthUsageSummary(
    val activeCount: TextRes = TextRes(ResourceIds.monthUsageActiveCount),
    val banner: NoOperatorSettings = NoOperatorSettings(),
    val deletedOperators: TeamMemberText10 = TeamMemberText10(),
    val input: PlaceholderState5 = PlaceholderState5(),
    private val monthUsage: UnlimitedText = UnlimitedText(),
    val title: TextRes = TextRes(ResourceIds.monthUsageTitle)
)
