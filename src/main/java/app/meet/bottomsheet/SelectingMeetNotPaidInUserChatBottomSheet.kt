/*
 * Renders the same arrangement of call, front and private meet choices, driven only by presence
 * flags, so no phone number is shown or passed on. Every call row fires the same onCallItemClick,
 * and every audio or video row fires onOtherItemClick, so a caller cannot tell which row in a
 * group was tapped. All audio and video rows are drawn with paid set to true.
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
import app.meet.selection.ObroDexSelectionNotPaidItem
import app.meet.selection.MeetSelectionSectionLabel
import app.meet.selection.VideoMeetSelectionItem
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

@Composable
public fun SelectingMeetNotPaidInUserChatBottomSheet(
    hasMobileNumber: Boolean,
    hasLandlineNumber: Boolean,
    isPaid: Boolean,
    onCallItemClick: () -> Unit,
    onOtherItemClick: () -> Unit,
    onDismissRequest: () -> Unit,
) {
    BaseBottomSheetDialog(onDismissRequest = onDismissRequest) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 전화 옵션
            if (!(!hasMobileNumber && !hasLandlineNumber && isPaid)) {
                // This label is skipped only when neither number exists and isPaid is true. With
                // no numbers and isPaid false, it still heads the front rows.
                MeetSelectionSectionLabel(label = translate(Defaults.meetSelectionKeys.mobileSection.label))
            }

            // Each present number adds one identical call row, so when both flags are true the
            // sheet shows two rows with the same callback.
            if (hasMobileNumber) {
                ObroDexSelectionNotPaidItem(onClick = onCallItemClick, selected = false)
            }

            if (hasLandlineNumber) {
                ObroDexSelectionNotPaidItem(onClick = onCallItemClick, selected = false)
            }

            // Front audio and video rows are shown only when isPaid is false. The private rows
            // below appear in every case.
            if (!isPaid) {
                // 전면 옵션
                AudioMeetSelectionItem(onClick = onOtherItemClick, paid = true, selected = false)
                VideoMeetSelectionItem(onClick = onOtherItemClick, paid = true, selected = false)
            }

            // 프라이빗 옵션
            MeetSelectionSectionLabel(translate(Defaults.meetSelectionKeys.privateSection.label))

            AudioMeetSelectionItem(onClick = onOtherItemClick, paid = true, selected = false)
            VideoMeetSelectionItem(onClick = onOtherItemClick, paid = true, selected = false)

            Spacer(Modifier.height(16.dp))
        }
    }
}
