/*
 * Bundles a button resource with the nested navigation and subject string groups, all built from
 * defaults.
 */
package app.ui.text

import app.res.ResourceIds

data class NavigationButtons(
    val button: TextRes = TextRes(ResourceIds.navigationButtonsButton),
    val navigation: TitleLabel17 = TitleLabel17(),
    val subject: LabelPlaceholderText = LabelPlaceholderText()
)
