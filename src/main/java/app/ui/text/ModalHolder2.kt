/*
 * Holds a DescriptionTitleText3 group under modal, built with defaults if omitted.
 */
package app.ui.text

class ModalHolder2(
    val modal: DescriptionTitleText3 = DescriptionTitleText3(),
)
