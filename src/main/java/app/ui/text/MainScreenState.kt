/*
 * Forms the root of the main screen's text tree, with one nested holder per screen area, each
 * built with its own defaults. A no-argument call therefore gives the full tree, and callers
 * override single areas by named arguments. The main holder is private, so it can only be set
 * through the constructor.
 */
package app.ui.text

class MainScreenState(
    val answer: McpToolHolder = McpToolHolder(),
    val categories: AnnouncementGuide = AnnouncementGuide(),
    val history: UndoBar = UndoBar(),
    val input: AttachmentPlaceholder = AttachmentPlaceholder(),
    private val main: TitleItem2 = TitleItem2(),
    val message: ErrorProcessing = ErrorProcessing(),
    val model: UpgradePlans = UpgradePlans(),
    val prompts: NotificationTypes = NotificationTypes(),
    val scope: ExternalInternalTexts = ExternalInternalTexts(),
    val setting: SettingState2 = SettingState2(),
    val snsPlatforms: SocialLinkStrings = SocialLinkStrings(),
    val toast: FileLimits = FileLimits(),
)
