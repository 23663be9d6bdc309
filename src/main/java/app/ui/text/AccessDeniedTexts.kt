package app.ui.text

/**
 * Data class containing text resources for AccessDenied components.
 */
data class AccessDeniedTexts(
    val noAccessibleContent: ButtonDescriptionState2 = ButtonDescriptionState2(),
    val permissionDenied: ButtonDescription = ButtonDescription(),
)
