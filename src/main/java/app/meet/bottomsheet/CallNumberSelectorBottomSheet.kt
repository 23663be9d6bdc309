/*
 * Two bottom sheets let the user pick a call number, each built as a LazyColumn of sticky section
 * labels and rows inside a BaseBottomSheetDialog. Every row is drawn by CallNumberItem, which
 * formats the primary number and an optional secondary number and shows a spinner or check mark on
 * the right. The sheets keep no state of their own: which row is selected or loading is decided by
 * comparing each CallNumber with the selectedCallNumber and loadingCallNumber passed in, so the
 * caller must update those values after a click for the change to show.
 */
package app.meet.bottomsheet

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.ListItemContainer
import app.bezier.component.SectionLabel
import app.bezier.component.addListItemPadding
import app.component.baseBottomSheetDialog as BaseBottomSheetDialog
import app.component.HorizontalSpacer
import app.component.VerticalSpacer
import app.icons.Check
import app.ui.text.TranslationKeys as Messages
import app.ui.text.translate
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme
import app.util2.PhoneNumberFormatter
import com.dordavel.channel.desk.android.model.api.CallNumber
import com.dordavel.channel.desk.android.model.api.RepresentativeNumberConnectedState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf

/**
 * A single sample entry in the Connected state that also carries a representative number.
 */
private val PreviewCallNumber = CallNumber(
    "1",
    RepresentativeNumberConnectedState.Connected,
    0L,
    0L,
    false,
    "+821012345678",
    representativeNumber = "+8216000000",
)

/**
 * Three sample entries: only the first has a representative number, so the list holds rows both
 * with and without that value.
 */
private val PreviewCallNumbers: PersistentList<CallNumber> = persistentListOf(
    CallNumber(
        "1",
        RepresentativeNumberConnectedState.Connected,
        0L,
        0L,
        false,
        "+821012345678",
        representativeNumber = "+8216000000",
    ),
    CallNumber(
        "1",
        RepresentativeNumberConnectedState.Available,
        0L,
        0L,
        false,
        "+821012345678",
    ),
    CallNumber(
        "1",
        RepresentativeNumberConnectedState.Available,
        0L,
        0L,
        false,
        "+821012345678",
    ),
)

/**
 * Shows an optional section for the number that continues in the user chat, then a section for the
 * other numbers, and each section has its own click callback. A section is left out when its input
 * is null or empty. If both are absent, only the bottom inset spacer is shown.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CallNumberSelectorInUserChatBottomSheet(
    callNumberForContinueInUserChat: CallNumber?,
    otherCallNumbers: ImmutableList<CallNumber>,
    onCallNumberForContinueInUserChatClick: (CallNumber) -> Unit,
    onOtherCallNumberClick: (CallNumber) -> Unit,
    callNumberFormatter: PhoneNumberFormatter,
    selectedCallNumber: CallNumber? = null,
    onDismiss: () -> Unit,
    loadingCallNumber: CallNumber? = null,
) {
    // Dismissal is handed to the caller through onDismiss; this sheet never closes itself.
    BaseBottomSheetDialog(
        onDismissRequest = onDismiss,
    ) {
        LazyColumn {
            if (callNumberForContinueInUserChat != null) {
                // stickyHeader is why the ExperimentalFoundationApi opt-in is needed. The opaque
                // backgroundPrimary fill hides rows that scroll under the pinned label.
                stickyHeader {
                    SectionLabel(
                        text = translate(Messages.meet.call.selector.continueInUserChatHeaderText),
                        modifier = Modifier
                            .background(color = BezierTheme.colors.backgroundPrimary)
                            .padding(horizontal = 10.dp),
                    )
                }

                // Header and row sit inside the same null check, so this label never appears
                // without its row.
                item {
                    CallNumberItem(
                        number = callNumberForContinueInUserChat,
                        onClick = onCallNumberForContinueInUserChatClick,
                        formatter = callNumberFormatter,
                        isSelected = callNumberForContinueInUserChat == selectedCallNumber,
                        isLoading = callNumberForContinueInUserChat == loadingCallNumber,
                    )
                    // The gap sits in the same item as the row and separates it from the next
                    // section's header. It is added even when otherCallNumbers is empty.
                    VerticalSpacer(height = 8.dp)
                }
            }

            if (otherCallNumbers.isNotEmpty()) {
                stickyHeader {
                    SectionLabel(
                        text = translate(Messages.meet.call.selector.otherCallNumbersHeaderText),
                        modifier = Modifier
                            .background(color = BezierTheme.colors.backgroundPrimary)
                            .padding(horizontal = 10.dp),
                    )
                }

                // Every row in this section reports clicks through onOtherCallNumberClick, not the
                // continue-in-chat callback.
                items(otherCallNumbers) { number ->
                    CallNumberItem(
                        number = number,
                        onClick = onOtherCallNumberClick,
                        formatter = callNumberFormatter,
                        isSelected = number == selectedCallNumber,
                        isLoading = number == loadingCallNumber,
                    )
                }
            }

            // The last item is as tall as the navigation bar inset, so the final row can scroll
            // clear of the system bar.
            item {
                Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
            }
        }
    }
}

/**
 * Lists callNumbers under a header that is always shown, even when the list is empty. An optional
 * connected number is placed above it in its own section.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CallNumberSelectorBottomSheet(
    callNumbers: ImmutableList<CallNumber>,
    onCallNumberClick: (CallNumber) -> Unit,
    callNumberFormatter: PhoneNumberFormatter,
    onDismiss: () -> Unit,
    selectedCallNumber: CallNumber? = null,
    connectedCallNumber: CallNumber? = null,
    onConnectedCallNumberClick: (CallNumber) -> Unit = {},
    loadingCallNumber: CallNumber? = null,
) {
    BaseBottomSheetDialog(
        onDismissRequest = onDismiss,
    ) {
        LazyColumn {
            if (connectedCallNumber != null) {
                stickyHeader {
                    SectionLabel(
                        text = translate(Messages.meet.call.selector.connectedCallNumberHeaderText),
                        modifier = Modifier
                            .background(color = BezierTheme.colors.backgroundPrimary)
                            .padding(horizontal = 10.dp),
                    )
                }

                item {
                    // onConnectedCallNumberClick defaults to an empty lambda, so tapping this row
                    // does nothing unless the caller supplies a handler.
                    CallNumberItem(
                        number = connectedCallNumber,
                        onClick = onConnectedCallNumberClick,
                        formatter = callNumberFormatter,
                        isSelected = connectedCallNumber == selectedCallNumber,
                        isLoading = connectedCallNumber == loadingCallNumber,
                    )
                    VerticalSpacer(height = 8.dp)
                }
            }

            // The label depends on whether a connected number exists: null uses
            // callNumberHeaderConnectText, otherwise callNumberHeaderText.
            stickyHeader {
                SectionLabel(
                    text = if (connectedCallNumber == null) {
                        translate(Messages.meet.call.selector.callNumberHeaderConnectText)
                    } else {
                        translate(Messages.meet.call.selector.callNumberHeaderText)
                    },
                    modifier = Modifier
                        .background(color = BezierTheme.colors.backgroundPrimary)
                        .padding(horizontal = 10.dp, vertical = 0.dp),
                )
            }

            // Rows are matched to selection and loading by equality, so a number equal to both
            // loadingCallNumber and selectedCallNumber shows only the spinner.
            items(callNumbers) { number ->
                CallNumberItem(
                    number = number,
                    onClick = onCallNumberClick,
                    formatter = callNumberFormatter,
                    isSelected = number == selectedCallNumber,
                    isLoading = number == loadingCallNumber,
                )
            }

            // Same bottom inset spacer as in the in-chat sheet.
            item {
                Spacer(modifier = Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
            }
        }
    }
}

/**
 * Draws one tappable row: the primary number, an optional secondary number in secondary text
 * color, and a right-side indicator chosen from isLoading and isSelected.
 */
@Composable
private fun CallNumberItem(
    number: CallNumber,
    onClick: (CallNumber) -> Unit,
    formatter: PhoneNumberFormatter,
    isSelected: Boolean,
    isLoading: Boolean = false,
) {
    // clickable comes before addListItemPadding, so the padded area also responds to taps. The
    // background comes first, so it fills the whole row.
    ListItemContainer(
        modifier = Modifier
            .background(color = BezierTheme.colors.backgroundPrimary)
            .clickable { onClick(number) }
            .addListItemPadding(),
        content = {
            Row {
                // format returns a nullable result, and the raw number is shown when it returns
                // null.
                Text(
                    text = formatter.formatString(number.primaryNumber) ?: number.primaryNumber,
                    color = BezierTheme.colors.textPrimary,
                    fontSize = 16.sp,
                    maxLines = 1,
                )

                // The representative number is shown only while connected; otherwise the toll-free number is used.
                val subNumber = number.representativeNumber
                    ?.takeIf { number.isRepresentativeNumberConnected }
                    ?: number.tollFreeNumber

                // Example: with a representative number set, the connection flag false and
                // tollFreeNumber null, subNumber is null, so neither the spacer nor the second
                // text is drawn.
                if (subNumber != null) {
                    HorizontalSpacer(8.dp)
                    // The secondary number is cut to one line with an ellipsis when the Row has
                    // too little width left after the primary number.
                    Text(
                        text = formatter.formatString(subNumber) ?: subNumber,
                        color = BezierTheme.colors.textSecondary,
                        fontSize = 16.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                    )
                }
            }
        },
        trailing = {
            if (isLoading) {
                // Loading is checked before selection, so a loading row shows the spinner instead
                // of the check mark.
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    color = BezierTheme.colors.primary,
                    strokeWidth = 2.dp,
                )
            } else if (isSelected) {
                // contentDescription is null, so screen readers give the check mark no label of
                // its own.
                Icon(
                    imageVector = BezierIcons.Check.imageVector,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint = BezierTheme.colors.primary,
                )
            }
        },
    )
}
