/*
 * Bundles the settings menu's texts, nesting other text groups such as TooltipPair and
 * CancelQuestionDialog beside plain TextRes entries; every field has a default, so SettingsMenu()
 * builds the whole tree at once.
 */
package app.ui.text

import app.res.ResourceIds

class SettingsMenu(
    val command: TemplateSuggestionState = TemplateSuggestionState(),
    val form: EditInputLabel = EditInputLabel(),
    val groupScope: TooltipPair = TooltipPair(),
    val groupSetting: TextRes = TextRes(ResourceIds.settingsMenuGroupSetting),
    val invite: GroupItem = GroupItem(),
    val inviteMember: CreateDescriptionTitle = CreateDescriptionTitle(),
    val leaveChat: CancelQuestionDialog = CancelQuestionDialog(),
    val macro: BookmarkState = BookmarkState(),
    val mobileCommand: EmptyStateText = EmptyStateText(),
    private val moveSection: TextRes = TextRes(ResourceIds.settingsMenuMoveSection),
    val notification: TextRes = TextRes(ResourceIds.settingsMenuNotification),
)
