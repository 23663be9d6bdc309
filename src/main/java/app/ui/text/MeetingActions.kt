/*
 * Collects the texts for three meeting actions, each defaulting to a new nested group.
 */
package app.ui.text

class MeetingActions(
    val doNotDisturb: DescriptionAndTitle = DescriptionAndTitle(),
    val joinAnotherMeet: SummaryText = SummaryText(),
    val joinMeet: DescriptionTitle2 = DescriptionTitle2()
)
