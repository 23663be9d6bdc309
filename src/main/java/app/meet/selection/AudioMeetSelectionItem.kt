/*
 * Shows the audio meet option in a selection list, choosing between an icon-based and a
 * drawable-based row by useIcon while keeping the same title, click handler and trailing slot.
 */
package app.meet.selection

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import app.icons.VoiceWave
import app.res.Drawables
import app.ui.paidbadge.NeedPaidBadge
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierIcons

/**
 * Audio meet selection item.
 *
 * @param onClick The click listener.
 * @param needPaidBadge Whether the paid badge is needed.
 * @param useIcon Whether a vector icon is shown instead of a drawable.
 */
@Composable
fun AudioMeetSelectionItem(
    onClick: () -> Unit,
    needPaidBadge: Boolean,
    useIcon: Boolean,
) {
    // Only the icon source and the row composable differ between the two branches.
    if (useIcon) {
        MeetSelectionItemScaffold(
            onClick = onClick,
            icon = BezierIcons.VoiceWave.imageVector,
            text = translate(Defaults.audioMeet.selection.title),
            rightContent = {
                if (needPaidBadge) {
                    NeedPaidBadge()
                }
            },
        )
    } else {
        MeetSelectionItemScaffold(
            onClick = onClick,
            painter = painterResource(Drawables.ic_meet_audio),
            text = translate(Defaults.audioMeet.selection.title),
            rightContent = {
                if (needPaidBadge) {
                    NeedPaidBadge()
                }
            },
        )
    }
}
