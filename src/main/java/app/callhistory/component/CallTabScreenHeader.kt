/*
 * Builds the header of the call tab as a full-width column: a one-line title, then an optional
 * enterprise plan banner, then an optional tutorial banner. The caller decides which banners
 * appear through isEnterpriseNeeded and tutorialStage. channelId and managerId are used only to
 * fill the tutorial banner's content.
 */
package app.callhistory.component

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.localizedString
import app.ui.theme.BezierTheme
import feature.main2.ui.EnterpriseServicePlanNeededBanner
import feature.main2.ui.TutorialBanner
import feature.main2.ui.rememberOnClickTutorialBannerLambda

@Composable
public fun CallTabScreenHeader(
    channelId: String,
    managerId: String,
    isEnterpriseNeeded: Boolean,
    tutorialStage: Float,
) {
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // The title is kept to one line at 30sp and is cut with an ellipsis when it is wider than
        // the space left inside the 16dp side padding.
        Text(
            text = localizedString(Defaults.callHistoryPageTitle().value().text()),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 16.dp,
                    end = 16.dp,
                    top = 12.dp,
                    bottom = 8.dp,
                ),
            color = BezierTheme.getColors().textColor,
            fontSize = 30.sp,
            fontWeight = FontWeight.Companion.Medium,
            overflow = TextOverflow.Companion.Ellipsis,
            maxLines = 1,
        )
        // When shown, this banner always sits between the title and the tutorial banner, because
        // the column lays out its children in call order.
        if (isEnterpriseNeeded) {
            EnterpriseServicePlanNeededBanner(
                modifier = Modifier.padding(
                    start = 16.dp,
                    end = 16.dp,
                    top = 4.dp,
                    bottom = 8.dp,
                )
            )
        }
        // -1 means no tutorial banner is shown
        if (tutorialStage != -1f) {
            // The step comes from scaling tutorialStage by 100 and truncating it with toInt, so
            // 0.25 gives 25 and 0.999 gives 99. The check above compares exactly against -1f, so
            // every other value shows the banner, and -0.5 would give step -50.
            TutorialBanner(
                progress = (tutorialStage * 100).toInt(),
                onClick = rememberOnClickTutorialBannerLambda(
                    channelId = channelId,
                    managerId = managerId,
                ),
                modifier = Modifier.padding(
                    start = 16.dp,
                    top = 10.dp,
                    end = 16.dp,
                )
            )
        }
    }
}
