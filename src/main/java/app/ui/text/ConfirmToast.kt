/*
 * Bundles the confirm and toast string groups, each built with defaults unless given.
 */
package app.ui.text

data class ConfirmToast(
    val confirm: ReasonPlaceholderTitle = ReasonPlaceholderTitle(),
    val toast: HandledText = HandledText()
)
