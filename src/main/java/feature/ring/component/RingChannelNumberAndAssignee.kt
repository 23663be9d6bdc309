/*
 * Draws one centered row: an arrow icon, then the phone number formatted in national style, then
 * the assignee name, with each text left out when its value is null.
 */
package feature.ring.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.icons.ArrowRight
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme
import app.util2.PhoneFormat
import com.google.i18n.phonenumbers.PhoneNumberUtil

@Composable
fun RingChannelNumberAndAssignee(number: String?, assignee: String?) {
    // Padding is 24dp horizontal and 10dp vertical; children sit 4dp apart, and the group is
    // centered when it is narrower than the row.
    Row(
        modifier = Modifier.fillMaxWidth().padding(24.dp, 10.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = BezierIcons.ArrowRight.imageVector,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = BezierTheme.colors.iconTint,
        )

        // When formatting returns null, the raw number is shown instead. A weight with fill false
        // lets the number shrink and ellipsize to make room, but never stretches it when short.
        number?.also { number ->
            Text(
                text = PhoneFormat.formatNumber(number, PhoneNumberUtil.PhoneNumberFormat.NATIONAL) ?: number,
                modifier = Modifier.weight(1f, false),
                fontSize = 15.sp,
                color = BezierTheme.colors.textColor,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }

        // Unweighted, so the Row measures it before the number; it stays on one line and is never
        // ellipsized.
        assignee?.also {
            Text(
                text = assignee,
                fontSize = 15.sp,
                color = BezierTheme.colors.textColor,
                maxLines = 1,
            )
        }
    }
}
