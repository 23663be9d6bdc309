/*
 * Shows a bottom-sheet dialog where the user picks an audio or a video meeting, and optionally
 * copies a meeting link. Two public overloads wrap one of two private content columns in
 * BaseBottomSheetDialog2 with a 14dp corner radius. The overload the caller picks decides whether
 * the link header appears. Every option runs the caller's action first and then onDismissRequest,
 * so the sheet closes after any choice. The audio and video rows share MeetSelectionItemScaffold
 * and differ only in their icon and translated label.
 */
package chat.bottomsheet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.ButtonColor2
import app.bezier.component.ButtonSize
import app.bezier.component.ButtonType2
import app.bezier.component.Button2
import app.bezier.component.ListItemContainer
import app.bezier.component.SectionLabel
import app.bezier.component.addListItemPadding
import app.component.baseBottomSheetDialog as BaseBottomSheetDialog2
import app.icons.Link
import app.icons.VideocamFilled
import app.icons.VoiceWave
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults

/**
 * Overload with the meeting-link header; onCopyMeetLinkClick is wired only to the header's copy
 * button.
 */
@Composable
fun TeamChatSolmeNexBottomSheet(
    onAudioMeetClick: () -> Unit,
    onVideoMeetClick: () -> Unit,
    onCopyMeetLinkClick: () -> Unit,
    onDismissRequest: () -> Unit
) {
    BaseBottomSheetDialog2(
        onDismissRequest = onDismissRequest,
        cornerRadius = 14.dp,
        content = {
            TeamChatSolmeNexBottomSheetContent(
                onAudioMeetClick = onAudioMeetClick,
                onVideoMeetClick = onVideoMeetClick,
                onCopyMeetLinkClick = onCopyMeetLinkClick,
                onDismissRequest = onDismissRequest
            )
        }
    )
}

/**
 * Overload without the link header, chosen by leaving out the copy callback. onDismissRequest goes
 * both to the dialog and to every row, so either path may call it.
 */
@Composable
fun TeamChatSolmeNexBottomSheet(
    onAudioMeetClick: () -> Unit,
    onVideoMeetClick: () -> Unit,
    onDismissRequest: () -> Unit
) {
    BaseBottomSheetDialog2(
        onDismissRequest = onDismissRequest,
        cornerRadius = 14.dp,
        content = {
            TeamChatSolmeNexWithoutMeetLinkBottomSheetContent(
                onAudioMeetClick = onAudioMeetClick,
                onVideoMeetClick = onVideoMeetClick,
                onDismissRequest = onDismissRequest
            )
        }
    )
}

@Composable
private fun TeamChatSolmeNexBottomSheetContent(
    onAudioMeetClick: () -> Unit,
    onVideoMeetClick: () -> Unit,
    onCopyMeetLinkClick: () -> Unit,
    onDismissRequest: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        // The header shows the translated meet-link title, with a small monochrome secondary
        // button carrying only the link icon; a click copies the link and then dismisses the
        // sheet.
        SectionLabel(
            text = translate(Defaults.meetLinkKeys().title()),
            modifier = Modifier.padding(horizontal = 10.dp),
            trailing = {
                Button2(
                    size = ButtonSize.S,
                    type = ButtonType2.Secondary,
                    color = ButtonColor2.MonochromeLight,
                    onClick = {
                        onCopyMeetLinkClick()
                        onDismissRequest()
                    },
                    leadingIcon = rememberVectorPainter(ThemeDefaults.Link.imageVector)
                )
            }
        )
        // The action runs before the dismiss call; if the action throws, onDismissRequest is
        // skipped.
        AudioMeetItem {
            onAudioMeetClick()
            onDismissRequest()
        }
        VideoMeetItem {
            onVideoMeetClick()
            onDismissRequest()
        }
        // Adds 16dp of space below the last row so it does not sit on the sheet's bottom edge.
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * Same rows as the content with the link header, minus that header; a change to the rows here
 * should be made there too.
 */
@Composable
private fun TeamChatSolmeNexWithoutMeetLinkBottomSheetContent(
    onAudioMeetClick: () -> Unit,
    onVideoMeetClick: () -> Unit,
    onDismissRequest: () -> Unit
) {
    Column(
        modifier = Modifier.fillMaxWidth()
    ) {
        AudioMeetItem {
            onAudioMeetClick()
            onDismissRequest()
        }
        VideoMeetItem {
            onVideoMeetClick()
            onDismissRequest()
        }
        Spacer(modifier = Modifier.height(16.dp))
    }
}

/**
 * The voice-wave icon and the audio label are both resolved from the shared theme and text
 * defaults.
 */
@Composable
private fun AudioMeetItem(
    onClick: () -> Unit
) {
    MeetSelectionItemScaffold(
        onClick = onClick,
        icon = ThemeDefaults.VoiceWave.imageVector,
        text = translate(Defaults.meetKeys().meet().audio())
    )
}

@Composable
private fun VideoMeetItem(
    onClick: () -> Unit
) {
    MeetSelectionItemScaffold(
        onClick = onClick,
        icon = ThemeDefaults.VideocamFilled.imageVector,
        text = translate(Defaults.meetKeys().meet().video())
    )
}

/**
 * Shared row layout: a 24dp tinted icon as the avatar and 16sp text as the title.
 */
@Composable
private fun MeetSelectionItemScaffold(
    onClick: () -> Unit,
    icon: ImageVector,
    text: String,
) {
    // The whole row is clickable. The icon's null contentDescription leaves the title text as the
    // row's only spoken label, and both colors are read from BezierTheme.getColorsV3() during
    // composition.
    ListItemContainer(
        modifier = Modifier
            .clickable(onClick = onClick)
            .addListItemPadding(),
        leading = {
            Icon(
                imageVector = icon,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = BezierTheme.getColorsV3().iconColor
            )
        },
        center = {
            Text(
                text = text,
                color = BezierTheme.getColorsV3().textColor,
                fontSize = 16.sp
            )
        }
    )
}
