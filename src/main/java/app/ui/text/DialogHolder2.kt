/*
 * Wraps one DescriptionTitleCard, created with its own defaults when the caller passes none.
 */
package app.ui.text

class DialogHolder2(
    val dialog: DescriptionTitleCard = DescriptionTitleCard()
)
