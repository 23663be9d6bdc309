package app.ui.text

/**
 * Keeps the bottom tab's panel title model as a private property built with defaults.
 */
class BottomTabState(
    private val bottomTab: PanelTitleModel = PanelTitleModel()
)
