/*
 * Holds the upgrade header resource and one nested string group each for the lite, max and plus
 * entries.
 */
package app.ui.text

import app.res.ResourceIds

data class UpgradePlans(
    val header: TextRes = TextRes(ResourceIds.upgradePlansHeader),
    val lite: DescriptionTitle17 = DescriptionTitle17(),
    val max: DescriptionTitleText5 = DescriptionTitleText5(),
    val plus: DescriptionTitle = DescriptionTitle()
)
