/*
 * Renders a bottom sheet for choosing how to meet. A call section lists the mobile and landline
 * numbers, followed by front audio and video rows when isPaid is false. A private audio and video
 * section always follows. Each number is passed through formatNumber and then masked for display,
 * but its click callback receives the raw, unformatted number. No state is held here: every choice
 * is reported through the callbacks, and dismissal is left to BaseBottomSheetDialog.
 */
package app.meet.bottomsheet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.component.baseBottomSheetDialog as BaseBottomSheetDialog
import app.meet.selection.AudioMeetSelectionItem
import app.meet.selection.ObroDexSelectionItem
import app.meet.selection.MeetSelectionSectionLabel
import app.meet.selection.VideoMeetSelectionItem
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.util2.PhoneFormat
import app.util2.SensitiveDataMasker
import io.channel.desk.android.domain.enumerate.MeetMode

@Composable
public fun SelectingMeetInUserChatBottomSheet(
    mobileNumber: String?,
    landlineNumber: String?,
    isCallSelected: Boolean,
    isPaid: Boolean,
    onMobileNumberClick: (String) -> Unit,
    onLandlineNumberClick: (String) -> Unit,
    onFrontMeetClick: (MeetMode) -> Unit,
    onPrivateMeetClick: (MeetMode) -> Unit,
    onDismissRequest: () -> Unit,
    formatNumber: (String) -> String = { it.toDisplayText() },
) {
    BaseBottomSheetDialog(onDismissRequest = onDismissRequest) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {

            // The call section label is hidden only when both numbers are null and isPaid is true.
            // For example, with no numbers and isPaid false, the label still heads the front audio
            // and video rows.
            if (!(mobileNumber == null && landlineNumber == null && isPaid)) {
                MeetSelectionSectionLabel(label = translate(Defaults.meetSelectionKeys.mobileSection.label))
            }

            // Both call rows take the same isCallSelected flag, so when both numbers are present
            // they appear selected or unselected together.
            mobileNumber?.let { number ->
                val displayText = formatNumber(number)
                    .let { SensitiveDataMasker.maskPhoneNumber(it) }

                ObroDexSelectionItem(
                    onClick = { onMobileNumberClick(number) },
                    phoneNumberText = displayText,
                    selected = isCallSelected,
                    paid = false,
                )
            }

            landlineNumber?.let { number ->
                val displayText = formatNumber(number)
                    .let { SensitiveDataMasker.maskPhoneNumber(it) }

                ObroDexSelectionItem(
                    onClick = { onLandlineNumberClick(number) },
                    phoneNumberText = displayText,
                    selected = isCallSelected,
                    paid = false,
                )
            }

            // Front rows appear only when isPaid is false, and they report the chosen MeetMode
            // through onFrontMeetClick rather than onPrivateMeetClick.
            if (!isPaid) {
                AudioMeetSelectionItem(
                    onClick = { onFrontMeetClick(MeetMode.Audio) },
                    paid = false,
                    selected = false,
                )
                VideoMeetSelectionItem(
                    onClick = { onFrontMeetClick(MeetMode.Video) },
                    paid = false,
                    selected = false,
                )
            }

            // The private section is drawn for every combination of numbers and isPaid.
            MeetSelectionSectionLabel(translate(Defaults.meetSelectionKeys.privateSection.label))

            AudioMeetSelectionItem(
                onClick = { onPrivateMeetClick(MeetMode.Audio) },
                paid = false,
                selected = false,
            )
            VideoMeetSelectionItem(
                onClick = { onPrivateMeetClick(MeetMode.Video) },
                paid = false,
                selected = false,
            )

            Spacer(Modifier.height(16.dp))
        }
    }
}

/**
 * Formats with the international formatter. A null result becomes an empty string, which is then
 * masked and shown as the row's text.
 */
private fun String.toDisplayText(): String {
    return PhoneFormat
        .formatWithFormatter(
            source = this,
            formatter = PhoneFormat
                .internationalFormatter
        )
        ?: ""
}
