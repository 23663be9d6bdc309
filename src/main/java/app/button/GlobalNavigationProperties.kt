/*
 * Settings for renderNavigation: which back icon to show, and whether to show a divider.
 */
package app.button

data class GlobalNavigationProperties(
    val backType: BackType = BackType.Chevron,
    val showDivider: Boolean = false
)
