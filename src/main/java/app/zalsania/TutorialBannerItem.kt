/*
 * Renders the header block at the top of the team chats list. In order it shows the translated
 * title, an optional plan banner, an optional tutorial progress banner and a search button. The
 * two flags given at construction decide which banners appear. The click callbacks are forwarded
 * unchanged, except that a missing progress callback becomes a no-op.
 */
package app.zalsania

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.component.SearchBarButton
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme
import feature.main2.ui.EnterpriseServicePlanNeededBanner
import feature.main2.ui.TutorialBanner

class TutorialBannerItem(
    private val showBadge: Boolean,
    private val progress: Float,
    private val onProgressClick: (() -> Unit)?,
    private val onClick: () -> Unit
) {
    @Composable
    fun LazyItemScope.Item() {
        // Top gap of 12dp before the title.
        Spacer(modifier = Modifier.height(12.dp))
        // The title is limited to one line, so a long translation is cut off instead of wrapping.
        Text(
            modifier = Modifier.padding(horizontal = 16.dp),
            text = translate(Defaults.instance.zalsaNia().title().key()),
            color = BezierTheme.getColorsV3().textPrimary,
            fontSize = 30.sp,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
        Spacer(modifier = Modifier.height(8.dp))
        // The plan banner appears only when showBadge is true. It sits between the title and the
        // tutorial banner.
        if (showBadge) {
            EnterpriseServicePlanNeededBanner(
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 4.dp,
                    end = 16.dp,
                    bottom = 8.dp
                )
            )
        }
        // -1 means there is no tutorial progress to show
        if (progress != -1f) {
            // The banner takes a percentage. For example, a progress of 0.457 becomes 45.7 and
            // then 45, because toInt drops the fraction. A null onProgressClick is replaced with
            // an empty lambda, so tapping the banner does nothing.
            TutorialBanner(
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 10.dp,
                    end = 16.dp
                ),
                progress = (progress * 100).toInt(),
                onClick = onProgressClick ?: {}
            )
        }
        // Always shown, whatever the banner flags are. Its bottom padding of 10dp ends the header
        // block.
        SearchBarButton(
            modifier = Modifier.padding(
                start = 16.dp,
                top = 6.dp,
                end = 16.dp,
                bottom = 10.dp
            ),
            onClick = { onClick.invoke() }
        )
    }
}
