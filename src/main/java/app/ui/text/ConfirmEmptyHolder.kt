/*
 * Pairs confirmation-button texts with empty-state description and title texts.
 */
package app.ui.text

class ConfirmEmptyHolder(
    val confirm: ContinueText = ContinueText(),
    val empty: DescriptionTitleText2 = DescriptionTitleText2(),
)
