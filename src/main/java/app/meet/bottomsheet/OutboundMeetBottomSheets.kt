/*
 * Builds bottom sheets for choosing an outbound contact: dial a stored mobile or landline number,
 * or start an audio or video meet. A second variant adds actions to edit or copy a scheme. Both
 * public sheets wrap one shared private row list in BaseBottomSheetDialog2 and differ only in the
 * isEnabled flag they pass and the extra scheme rows. No state is held here: every click goes
 * straight to a caller lambda, and dismissal is left to onDismissRequest. Each phone number is
 * shown after passing through localize and then the masker, but click handlers receive the raw
 * string.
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
import app.component.baseBottomSheetDialog as BaseBottomSheetDialog2
import app.ui.theme.BezierIcons
import app.icons.Edit
import app.icons.Squares
import app.meet.selection.AudioMeetSelectionItem
import app.meet.selection.ObroDexSelectionItem
import app.meet.selection.MeetSelectionItemScaffold as IconSelectionItem
import app.meet.selection.VideoMeetSelectionItem
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.util2.PhoneFormat
import app.util2.SensitiveDataMasker
import io.channel.desk.android.domain.enumerate.MeetMode

/**
 * No-op default so callers can leave out the mobile handler, in which case tapping that row does
 * nothing.
 */
private val defaultMobileMeetSelectionClick: (String) -> Unit = {}

private val defaultLandlineMeetSelectionClick: (String) -> Unit = {}

/**
 * No-op default for audio and video taps, shared by both sheets.
 */
private val defaultFrontMeetSelectionClick: (MeetMode) -> Unit = {}

/**
 * Emits rows in a fixed order: mobile, landline, audio, then video. A phone row appears only when
 * its number is non-null, while the audio and video rows always appear. isSelected reaches only
 * the phone rows, and the meet rows are always drawn with isOutlined false.
 */
@Composable
private fun renderOutboundMeetContentList(
    mobileNumber: String?,
    landlineNumber: String?,
    isSelected: Boolean,
    isEnabled: Boolean,
    onMobileNumberClick: (String) -> Unit,
    onLandlineNumberClick: (String) -> Unit,
    onFrontMeetClick: (MeetMode) -> Unit,
    localize: (String) -> String
) {
    // Display text is built in two steps, localize and then mask, so the masker sees the formatted
    // string. The click handler still receives mobileNumberText, the unformatted input. If
    // localize returns an empty string, the masker receives that empty string.
    mobileNumber?.let { mobileNumberText ->
        ObroDexSelectionItem(
            userContactNumber = localize(mobileNumberText)
                .let { phoneNumber ->
                    SensitiveDataMasker.maskPhoneNumber(phoneNumber)
                },
            showArrow = isSelected,
            useIcon = isEnabled,
            onClick = {
                onMobileNumberClick(mobileNumberText)
            }
        )
    }
    // Uses the same pipeline as the mobile row. An empty but non-null number still produces a row.
    landlineNumber?.let { landlineNumberText ->
        ObroDexSelectionItem(
            userContactNumber = localize(landlineNumberText)
                .let { phoneNumber ->
                    SensitiveDataMasker.maskPhoneNumber(phoneNumber)
                },
            showArrow = isSelected,
            useIcon = isEnabled,
            onClick = {
                onLandlineNumberClick(landlineNumberText)
            }
        )
    }

    // The isEnabled flag is shared with the phone rows, so one flag governs every row in the list.
    AudioMeetSelectionItem(
        needPaidBadge = false,
        useIcon = isEnabled,
        onClick = {
            onFrontMeetClick(MeetMode.Audio)
        }
    )
    VideoMeetSelectionItem(
        needPaidBadge = false,
        useIcon = isEnabled,
        onClick = {
            onFrontMeetClick(MeetMode.Video)
        }
    )
}

/**
 * Offers phone and meet rows only, with every row given isEnabled false.
 */
@Composable
fun renderSelectingOutboundMeetBottomSheet(
    mobileNumber: String? = null,
    landlineNumber: String? = null,
    isSelected: Boolean = false,
    onMobileNumberClick: (String) -> Unit = defaultMobileMeetSelectionClick,
    onLandlineNumberClick: (String) -> Unit = defaultLandlineMeetSelectionClick,
    onFrontMeetClick: (MeetMode) -> Unit = defaultFrontMeetSelectionClick,
    onDismissRequest: () -> Unit,
    localize: (String) -> String = { it ->
        PhoneFormat.formatWithFormatter(
            number = it,
            formatter = PhoneFormat.internationalFormatter
        ).orEmpty()
    }
) {
    BaseBottomSheetDialog2(
        onDismissRequest = onDismissRequest,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Passes isEnabled false, which is the only difference from the list used in the
            // scheme variant.
            renderOutboundMeetContentList(
                mobileNumber = mobileNumber,
                landlineNumber = landlineNumber,
                isSelected = isSelected,
                isEnabled = false,
                onMobileNumberClick = onMobileNumberClick,
                onLandlineNumberClick = onLandlineNumberClick,
                onFrontMeetClick = onFrontMeetClick,
                localize = localize
            )

            // Bottom padding of 16 dp below the last row.
            Spacer(
                modifier = Modifier
                    .height(16.dp)
            )
        }
    }
}

/**
 * Same rows as the plain sheet but with isEnabled true, followed by edit and copy scheme actions.
 * The default localize turns a null formatter result into an empty string through orEmpty.
 */
@Composable
fun renderSelectingOutboundMeetOrUserSchemeBottomSheet(
    mobileNumber: String? = null,
    landlineNumber: String? = null,
    isSelected: Boolean = false,
    onMobileNumberClick: (String) -> Unit = defaultMobileMeetSelectionClick,
    onLandlineNumberClick: (String) -> Unit = defaultLandlineMeetSelectionClick,
    onFrontMeetClick: (MeetMode) -> Unit = defaultFrontMeetSelectionClick,
    onEditSchemeClick: () -> Unit,
    onCopySchemeClick: () -> Unit,
    onDismissRequest: () -> Unit,
    localize: (String) -> String = { it ->
        PhoneFormat.formatWithFormatter(
            number = it,
            formatter = PhoneFormat.internationalFormatter
        ).orEmpty()
    }
) {
    BaseBottomSheetDialog2(
        onDismissRequest = onDismissRequest,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Passes isEnabled true, so this sheet's meet and phone rows get the opposite flag
            // from the plain sheet.
            renderOutboundMeetContentList(
                mobileNumber = mobileNumber,
                landlineNumber = landlineNumber,
                isSelected = isSelected,
                isEnabled = true,
                onMobileNumberClick = onMobileNumberClick,
                onLandlineNumberClick = onLandlineNumberClick,
                onFrontMeetClick = onFrontMeetClick,
                localize = localize
            )
            // The scheme actions come after the meet rows. Their labels come from translate on
            // Defaults keys, with nothing at the end of the row.
            IconSelectionItem(
                onClick = onEditSchemeClick,
                icon = BezierIcons.Edit.imageVector,
                text = translate(Defaults.scheme.editScheme),
                rightContent = {}
            )

            IconSelectionItem(
                onClick = onCopySchemeClick,
                icon = BezierIcons.Squares.imageVector,
                text = translate(Defaults.scheme.copyScheme),
                rightContent = {}
            )
            // Trailing 16 dp padding, matching the plain sheet.
            Spacer(
                modifier = Modifier
                    .height(16.dp)
            )
        }
    }
}
