package app.ui.text

/**
 * Holds a DescriptionLabel3 under modal, which is default-constructed unless one is passed.
 */
class ModalConfig(
    val modal: DescriptionLabel3 = DescriptionLabel3(),
)
