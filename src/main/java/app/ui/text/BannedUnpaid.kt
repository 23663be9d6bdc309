/*
 * Groups a public SummaryText2 for banned and a private DescriptionTitle8 for unpaid, both
 * defaulted.
 */
package app.ui.text

class BannedUnpaid(
    val banned: SummaryText2 = SummaryText2(),
    private val unpaid: DescriptionTitle8 = DescriptionTitle8()
)
