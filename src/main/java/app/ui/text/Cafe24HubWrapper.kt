package app.ui.text

/**
 * Keeps a private cafe24Hub text group built by the CommandSettings default constructor.
 */
class Cafe24HubWrapper(
    private val cafe24Hub: CommandSettings = CommandSettings()
)
