/*
 * Wraps one DescriptionHeading2 as dialog, default-constructed when none is passed.
 */
package app.ui.text

class SecondaryDialogHolder(
    val dialog: DescriptionHeading2 = DescriptionHeading2()
)
