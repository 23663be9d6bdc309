/*
 * Builds the not-paid variants of the outbound meet selection bottom sheet. Both public
 * composables open a baseBottomSheetDialog that forwards dismissal to onDismissRequest and lay out
 * a start-aligned Column. They fill it from the shared renderNotPaidMeetContentList and end with a
 * 16.dp spacer. The flags decide which call rows appear, while the audio and video rows always
 * appear. The scheme variant also turns on the test-call option and appends edit and copy rows
 * whose clicks go straight to the caller's callbacks.
 */
package app.meet.bottomsheet

import androidx.compose.foundation.layout.Column
import app.icons.Edit
import app.icons.Squares
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.component.baseBottomSheetDialog
import app.meet.selection.AudioMeetSelectionItem
import app.meet.selection.ObroDexSelectionNotPaidItem as CallMeetSelectionNotPaidItem
import app.meet.selection.MeetSelectionItemScaffold as IconSelectionItem
import app.meet.selection.VideoMeetSelectionItem
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierIcons

/**
 * Meet items listed in both not-paid bottom sheets.
 */
@Composable
private fun renderNotPaidMeetContentList(
    showCallItem: Boolean,
    showOtherMeetItem: Boolean,
    onCallItemClick: () -> Unit,
    onOtherMeetItemClick: () -> Unit,
    showTestCallItem: Boolean,
) {
    // Each flag adds one call row on its own, so with both true two call rows appear, and both
    // report to onCallItemClick. The audio and video rows below ignore the flags, share
    // onOtherMeetItemClick and are always passed isPaid = true.
    if (showCallItem) {
        CallMeetSelectionNotPaidItem(
            onClick = onCallItemClick,
            showTestCallItem,
        )
    }
    if (showOtherMeetItem) {
        CallMeetSelectionNotPaidItem(
            onClick = onCallItemClick,
            showTestCallItem,
        )
    }
    // 语音会议
    AudioMeetSelectionItem(
        onClick = onOtherMeetItemClick,
        needPaidBadge = true,
        showTestCallItem,
    )
    // 视讯会议
    VideoMeetSelectionItem(
        onClick = onOtherMeetItemClick,
        needPaidBadge = true,
        useIcon = showTestCallItem,
    )
}

// region [ NotPaid
@Composable
fun selectingOutboundMeetNotPaidBottomSheet(
    showCallItem: Boolean,
    showOtherMeetItem: Boolean,
    onCallItemClick: () -> Unit,
    onOtherMeetItemClick: () -> Unit,
    onDismissRequest: () -> Unit,
) = baseBottomSheetDialog(onDismissRequest = onDismissRequest) {
    // The plain sheet always hides the test-call option by passing false into the shared list.
    Column(
        horizontalAlignment = Alignment.Start,
    ) {
        // 列表
        renderNotPaidMeetContentList(
            showCallItem = showCallItem,
            showOtherMeetItem = showOtherMeetItem,
            onCallItemClick = onCallItemClick,
            onOtherMeetItemClick = onOtherMeetItemClick,
            showTestCallItem = false,
        )
        // Leaves 16.dp of empty space below the last item inside the sheet.
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * 带选择接通Scheme的功能
 */
@Composable
fun selectingOutboundMeetOrUserSchemeNotPaidBottomSheet(
    showCallItem: Boolean,
    showOtherMeetItem: Boolean,
    onCallItemClick: () -> Unit,
    onOtherMeetItemClick: () -> Unit,
    onEditSchemeClick: () -> Unit,
    onCopySchemeClick: () -> Unit,
    onDismissRequest: () -> Unit,
) = baseBottomSheetDialog(onDismissRequest = onDismissRequest) {
    // Unlike the plain sheet, this one passes true for the test-call option. The edit row carries
    // a fixed, untranslated trailing label, and the copy row has an empty trailing slot.
    Column(
        horizontalAlignment = Alignment.Start,
    ) {
        // 列表
        renderNotPaidMeetContentList(
            showCallItem = showCallItem,
            showOtherMeetItem = showOtherMeetItem,
            onCallItemClick = onCallItemClick,
            onOtherMeetItemClick = onOtherMeetItemClick,
            showTestCallItem = true,
        )
        // edit
        IconSelectionItem(
            onClick = onEditSchemeClick,
            icon = BezierIcons.Edit.imageVector,
            text = translate(Defaults.userScheme.editLabel()),
            rightContent = {
                Text(
                    text = "5G新功能",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall,
                )
            },
        )
        // copy
        IconSelectionItem(
            onClick = onCopySchemeClick,
            icon = BezierIcons.Squares.imageVector,
            text = translate(Defaults.userScheme.copyLabel()),
            rightContent = {},
        )
        // bot space
        Spacer(modifier = Modifier.height(16.dp))
    }
}

// endregion
