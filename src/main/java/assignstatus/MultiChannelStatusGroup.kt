/*
 * Draws a tappable summary card that shows an operator count and a seat count side by side under a
 * translated group title. MultiChannelStatusGroup lays out the title above a rounded surface row.
 * Each half of that row is a ChatStatusBox, which stacks a bold number over its translated label.
 * A tap anywhere on the row goes to the caller's onClick. A thin divider between the halves
 * stretches to the row's height.
 */
package assignstatus

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.SectionLabel as sectionLabel
import app.extensions.noRippleClickable
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme

/**
 * Must be called inside a RowScope because it uses weight(1f), so the two boxes in one row split
 * the free width equally; for example, 300 dp left beside the divider gives 150 dp each.
 */
@Composable
private fun RowScope.ChatStatusBox(
    count: Int, label: String
) {

    Column(
        modifier = Modifier
            .weight(1f)
            .wrapContentHeight(),
        verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Spacer(modifier = Modifier.height(20.dp))
        Text(
            text = count.toString(),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 4.dp),
            color = BezierTheme.colorsV3.textPrimary,
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            lineHeight = 32.sp,
        )
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = label,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 4.dp),
            color = BezierTheme.colorsV3.textSecondary,
            fontSize = 14.sp,
            textAlign = TextAlign.Center,
            lineHeight = 18.sp,
        )
        Spacer(modifier = Modifier.height(20.dp))
    }
}

@Composable
fun MultiChannelStatusGroup(
    operatorCount: Int,
    seatCount: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // IntrinsicSize.Min sizes the column to its children's minimum intrinsic height, which gives
    // the divider's fillMaxHeight a bounded height to fill.
    Column(
        modifier = modifier.height(IntrinsicSize.Min),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        sectionLabel(
            text = translate(Defaults.defaultMu2.groupTitle()),
            modifier = Modifier.padding(horizontal = 10.dp),
        )
        // Modifier order matters here: the outer padding comes before the background, so the
        // rounded surface is inset 10 dp. The click area then matches that surface, and the inner
        // 12 dp padding keeps the content away from the rounded edge.
        Row(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .padding(horizontal = 10.dp)
                .background(color = BezierTheme.colorsV3.surface, shape = RoundedCornerShape(12.dp))
                .noRippleClickable(onClick = onClick)
                .padding(12.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            ChatStatusBox(
                operatorCount, translate(
                    Defaults.defaultMu2.operatorStatus().resource
                )
            )
            // Stretches to the row's height between the two boxes, and its 6 dp padding shortens
            // it and adds space on each side.
            VerticalDivider(
                modifier = Modifier.fillMaxHeight().padding(6.dp),
                thickness = 1.dp,
                color = BezierTheme.colorsV3.divider,
            )
            ChatStatusBox(
                seatCount, translate(
                    Defaults.defaultMu2.seatStatus().resource
                )
            )
        }
    }
}
