/*
 * Pairs a description and a title, each defaulting to a new instance of its type built with no
 * arguments.
 */
package app.ui.text

data class TitledDescription4(
    val description: AiBotImageUpload = AiBotImageUpload(),
    val title: AlarmPermissionGuide = AlarmPermissionGuide(),
)
