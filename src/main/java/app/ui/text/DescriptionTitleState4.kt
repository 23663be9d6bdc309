/*
 * Pairs a description model with a title model, each built with its defaults.
 */
package app.ui.text

class DescriptionTitleState4(
    val description: PeriodMemberModel = PeriodMemberModel(),
    val title: PlanChoice = PlanChoice()
)
