/*
 * Groups offer texts for the free, growth-enterprise and trial plans.
 */
package app.ui.text

class PlanOffers(
    val freeEarly: DescriptionHolderTwo = DescriptionHolderTwo(),
    val growthEnterprise: DescriptionLabel2 = DescriptionLabel2(),
    val trial: DescriptionHolder5 = DescriptionHolder5(),
)
