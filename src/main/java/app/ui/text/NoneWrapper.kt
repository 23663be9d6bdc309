package app.ui.text

/**
 * Keeps a private none text group built by the ChatTitleText default constructor.
 */
class NoneWrapper(
    private val none: ChatTitleText = ChatTitleText()
)
