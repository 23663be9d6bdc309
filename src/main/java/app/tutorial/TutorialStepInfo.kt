package app.tutorial

data class TutorialStepInfo(
    val title: String,
    val description: String,
    val imageRes: Int,
    val guideText: String,
    val actionText: String,
    val actionImageRes: Int? = null,
    val hasCancelAction: Boolean = false
)
