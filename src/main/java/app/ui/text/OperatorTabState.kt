package app.ui.text

/**
 * Groups two public tab title holders and a private searchBar holder, each defaulting to a fresh
 * instance.
 */
class OperatorTabState(
    val currentMonthOperatorTab: HeaderTitleState = HeaderTitleState(),
    val currentOperatorTab: TitleBox = TitleBox(),
    private val searchBar: PlaceholderWrapper = PlaceholderWrapper(),
)
