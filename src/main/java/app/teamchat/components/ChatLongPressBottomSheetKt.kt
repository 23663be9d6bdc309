/*
 * Builds the long-press action sheet for a team chat. The public entry opens a base bottom sheet
 * dialog, reduces the chat model to two flags, and passes those flags, the caller's section flags
 * and the click callbacks to a private content composable. The content lays out the items in a
 * fixed order: read, create or move, remove, and then leave. Each item invokes only its own
 * callback and never calls onDismissRequest, which reaches only the dialog.
 */
package app.teamchat.components

import androidx.compose.foundation.clickable
import app.icons.Out
import app.icons.AppCheck
import app.icons.Cancel
import app.icons.Plus
import app.icons.ArrowHookRightUp
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import app.component.baseBottomSheetDialog
import app.teamchat.model.TeamChatModel
import app.bezier.component.ButtonStyle as MobiusStatusMapper
import app.tag.IconActionListItem
import androidx.compose.ui.graphics.vector.rememberVectorPainter as rememberIconPainter
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.ThemeDefaults

/**
 * 톡을 길게 눌렀을 때 열리는 액션 시트.
 *
 * - 읽지 않은 메시지가 있으면 읽음 처리 항목 노출
 * - 섹션이 지정 안 된 톡 → 새 섹션 만들기
 * - 그 외에는 다른 섹션으로 이동, 섹션에 속해 있으면 섹션에서 제거도 노출
 * - 퇴장 가능하면 톡 나가기
 */
@Composable
fun ChatLongPressBottomSheet(
    teamChat: TeamChatModel,
    isSectionless: Boolean,
    isInSection: Boolean,
    onDismissRequest: () -> Unit,
    onReadChatClick: () -> Unit,
    onCreateSectionClick: () -> Unit,
    onMoveSectionClick: () -> Unit,
    onRemoveFromSectionClick: () -> Unit,
    onLeaveChatClick: () -> Unit,
) {
    baseBottomSheetDialog(onDismissRequest = onDismissRequest) {
        // Any positive unread count shows the read item. For example, unread 3 shows it and unread
        // 0 hides it.
        val hasUnreadMessage = teamChat.unread > 0
        // The leave item's visibility follows the model's removable flag directly.
        val canLeaveChat = teamChat.removable
        // Only booleans and callbacks cross into the content, so it renders without depending on
        // the model type.
        ChatLongPressBottomSheetContent(
            hasUnreadMessage = hasUnreadMessage,
            isSectionless = isSectionless,
            isInSection = isInSection,
            canLeaveChat = canLeaveChat,
            onReadChatClick = onReadChatClick,
            onCreateSectionClick = onCreateSectionClick,
            onMoveSectionClick = onMoveSectionClick,
            onRemoveFromSectionClick = onRemoveFromSectionClick,
            onLeaveChatClick = onLeaveChatClick,
        )
    }
}

@Composable
private fun ChatLongPressBottomSheetContent(
    hasUnreadMessage: Boolean,
    isSectionless: Boolean,
    isInSection: Boolean,
    canLeaveChat: Boolean,
    onReadChatClick: () -> Unit,
    onCreateSectionClick: () -> Unit,
    onMoveSectionClick: () -> Unit,
    onRemoveFromSectionClick: () -> Unit,
    onLeaveChatClick: () -> Unit,
) {
    // The full-width column stacks items top to bottom. On every item, clickable comes before
    // padding in the modifier chain, so the touch area includes the 10dp horizontal padding.
    Column(
        modifier = androidx.compose.ui.Modifier.fillMaxWidth(),
    ) {
        if (hasUnreadMessage) {
            IconActionListItem(
                title = Defaults.chatLongPress().actions().readChat().translate(),
                modifier = androidx.compose.ui.Modifier
                    .clickable(onClick = onReadChatClick)
                    .padding(horizontal = 10.dp),
                style = MobiusStatusMapper.M,
                icon = rememberIconPainter(ThemeDefaults.AppCheck.imageVector),
                selected = false,
            )
        }
        // isSectionless picks either create or move, never both. isInSection is read only in the
        // else branch, so when isSectionless and isInSection are both true, the remove item stays
        // hidden.
        if (isSectionless) {
            IconActionListItem(
                title = Defaults.chatLongPress().actions().createSection().translate(),
                modifier = androidx.compose.ui.Modifier
                    .clickable(onClick = onCreateSectionClick)
                    .padding(horizontal = 10.dp),
                style = MobiusStatusMapper.M,
                icon = rememberIconPainter(ThemeDefaults.Plus.imageVector),
                selected = true,
            )
        } else {
            // The move and create items are the only ones passed selected = true.
            IconActionListItem(
                title = Defaults.chatLongPress().actions().moveSection().translate(),
                modifier = androidx.compose.ui.Modifier
                    .clickable(onClick = onMoveSectionClick)
                    .padding(horizontal = 10.dp),
                style = MobiusStatusMapper.M,
                icon = rememberIconPainter(ThemeDefaults.ArrowHookRightUp.imageVector),
                selected = true,
            )
            if (isInSection) {
                IconActionListItem(
                    title = Defaults.chatLongPress().actions().removeFromSection().translate(),
                    modifier = androidx.compose.ui.Modifier
                        .clickable(onClick = onRemoveFromSectionClick)
                        .padding(horizontal = 10.dp),
                    style = MobiusStatusMapper.M,
                    icon = rememberIconPainter(ThemeDefaults.Cancel.imageVector),
                    selected = false,
                )
            }
        }
        if (canLeaveChat) {
            IconActionListItem(
                title = Defaults.chatLongPress().actions().leaveChat().translate(),
                modifier = androidx.compose.ui.Modifier
                    .clickable(onClick = onLeaveChatClick)
                    .padding(horizontal = 10.dp),
                style = MobiusStatusMapper.M,
                icon = rememberIconPainter(ThemeDefaults.Out.imageVector),
                selected = false,
            )
        }
        // Either create or move is always present, so the sheet never has zero items. This 12dp
        // gap trails whichever item ends up last.
        Spacer(modifier = androidx.compose.ui.Modifier.height(12.dp))
    }
}
