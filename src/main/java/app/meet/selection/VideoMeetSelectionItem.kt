/*
 * Builds the video meeting row on top of MeetSelectionItemScaffold, choosing between the vector
 * and drawable overloads with `useIcon` and showing the paid badge in the trailing slot when
 * `needPaidBadge` is set.
 */
package app.meet.selection

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import app.icons.VideocamFilled
import app.ui.paidbadge.NeedPaidBadge

import app.res.Drawables

import app.ui.text.TranslationKeys as AppLocale
import app.ui.text.localizedString
import app.ui.theme.BezierIcons

/**
 * Selection item for video meetings. Shows a vector icon when [useIcon] is set, a drawable
 * otherwise, and a paid badge when [needPaidBadge] is set.
 */
@Composable
internal fun VideoMeetSelectionItem(
    onClick: () -> Unit,
    needPaidBadge: Boolean,
    useIcon: Boolean,
) {
    if (useIcon) {
        // Both branches use the same localized label and badge rule, so the only thing `useIcon`
        // changes is the leading graphic.
        MeetSelectionItemScaffold(
            onClick = onClick,
            icon = BezierIcons.VideocamFilled.imageVector,
            text = localizedString(AppLocale.Meet.VIDEO_MEETINGS.key),
            rightContent = {
                if (needPaidBadge) {
                    // When `needPaidBadge` is false this lambda emits nothing, so the trailing
                    // slot stays empty.
                    NeedPaidBadge()
                }
            }
        )
    } else {
        // painterResource runs only in this branch, so the drawable is loaded only when `useIcon`
        // is false.
        MeetSelectionItemScaffold(
            onClick = onClick,
            painter = painterResource(Drawables.videoMeet),
            text = localizedString(AppLocale.Meet.VIDEO_MEETINGS.key),
            rightContent = {
                if (needPaidBadge) {
                    NeedPaidBadge()
                }
            }
        )
    }
}
