package app.ui.text

/**
 * Keeps a private menu text group built by the CopyUrlActions default constructor.
 */
class MenuWrapper(
    private val menu: CopyUrlActions = CopyUrlActions()
)
