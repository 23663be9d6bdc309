/*
 * Wraps one UpgradeMobileState as description, default-constructed unless a caller supplies one.
 */
package app.ui.text

class DescriptionHolder7(
    private val description: UpgradeMobileState = UpgradeMobileState()
)
