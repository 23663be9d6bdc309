package app.ui.text

class FirstMessageState(
    private val firstMessage: PlaceholderTitles = PlaceholderTitles(),
)
