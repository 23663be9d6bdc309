/*
 * Provides the call meet option rows for a selection list: one showing the user's contact number
 * with an optional chevron, and one showing a paid badge in its place. Each public composable
 * branches on useIcon between a vector-icon row and a drawable row, with the same title, click
 * handler and trailing content in both. UserContactNumber is the trailing content for both
 * branches of the first row.
 */
package app.meet.selection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.icons.ObroDex
import app.icons.ChevronSmallRight
import app.res.Drawables
import app.ui.paidbadge.NeedPaidBadge
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme

/**
 * Call meet selection item.
 *
 * @param onClick The click listener.
 * @param userContactNumber The user contact number.
 * @param showArrow Whether an arrow is shown after the contact number.
 * @param useIcon Whether a vector icon is shown instead of a drawable.
 */
@Composable
fun ObroDexSelectionItem(
    onClick: () -> Unit,
    userContactNumber: String,
    showArrow: Boolean,
    useIcon: Boolean,
) {
    if (useIcon) {
        MeetSelectionItemScaffold(
            onClick = onClick,
            icon = BezierIcons.ObroDex.imageVector,
            text = translate(Defaults.obroDex.selectionTitle),
            rightContent = {
                UserContactNumber(userContactNumber, showArrow)
            },
        )
    } else {
        MeetSelectionItemScaffold(
            onClick = onClick,
            painter = painterResource(Drawables.ic_meet_call),
            text = translate(Defaults.obroDex.selectionTitle),
            rightContent = {
                UserContactNumber(userContactNumber, showArrow)
            },
        )
    }
}

/**
 * Call meet selection not paid item.
 *
 * Differs from the [ObroDexSelectionItem] in that the trailing
 * shows a [NeedPaidBadge] instead of [UserContactNumber].
 *
 * @param onClick The click listener.
 * @param useIcon Whether a vector icon is shown instead of a drawable.
 */
@Composable
fun ObroDexSelectionNotPaidItem(
    onClick: () -> Unit,
    useIcon: Boolean,
) {
    // Takes no contact number; the trailing slot is fixed to the paid badge in both branches.
    if (useIcon) {
        MeetSelectionItemScaffold(
            onClick = onClick,
            icon = BezierIcons.ObroDex.imageVector,
            text = translate(Defaults.obroDex.selectionTitle),
            rightContent = {
                NeedPaidBadge()
            },
        )
    } else {
        MeetSelectionItemScaffold(
            onClick = onClick,
            painter = painterResource(Drawables.ic_meet_call),
            text = translate(Defaults.obroDex.selectionTitle),
            rightContent = {
                NeedPaidBadge()
            },
        )
    }
}

@Composable
private fun UserContactNumber(userContactNumber: String, showArrow: Boolean) {
    // Children start at the leading edge and are centered vertically, so the 16 sp text and the 24
    // dp chevron line up on their midlines.
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The number is shown exactly as passed, with no formatting, at 16 sp in the theme's
        // default text color.
        Text(
            text = userContactNumber,
            color = BezierTheme.getColorsV3().textDefault,
            fontSize = 16.sp,
        )
        // The spacer is added whether or not the arrow shows, so without the arrow 6 dp of empty
        // space follows the number.
        Spacer(modifier = Modifier.width(6.dp))
        if (showArrow) {
            // With a null content description, accessibility services skip the chevron; it is 24
            // dp and tinted with the theme's default icon color.
            Icon(
                BezierIcons.ChevronSmallRight.imageVector,
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = BezierTheme.getColorsV3().iconDefault,
            )
        }
    }
}
