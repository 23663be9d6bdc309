package app.ui.text

class WarningModalsState(
    val warningModals: ReactionLimitMessage = ReactionLimitMessage(),
)
