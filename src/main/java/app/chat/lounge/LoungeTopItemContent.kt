/*
 * Builds the top block of the lounge list as one lazy-list item. It shows a large translated
 * header title, then an enterprise-plan banner and a tutorial banner when their State values
 * allow, then a search bar button. Because the banner checks read Compose State, any change to
 * those values recomposes this item. A click on the search bar launches a coroutine in the given
 * scope. That coroutine logs an analytics event and, when an activity is available, opens the
 * search lounge for the view model's current channel and manager.
 */
package app.chat.lounge

import android.app.Activity
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.component.SearchBarButton
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme
import app.util2.Analytics
import com.dordavel.channel.desk.android.feature.search.SearchLoungeBuilder
import com.dordavel.channel.desk.android.feature.search.SearchLoungeType
import feature.main2.ui.EnterpriseServicePlanNeededBanner
import feature.main2.ui.TutorialBanner
import io.channel.desk.android.domain.model.local.SearchCommandHistory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
internal fun LazyItemScope.LoungeTopItemContent(
    showEnterpriseBanner: State<Boolean>,
    tutorialProgress: State<Float>,
    onTutorialClick: (() -> Unit)?,
    scope: CoroutineScope,
    prevActivity: Activity?,
    viewModel: UserChatsLoungeViewModel
) {
    Text(
        translate(Defaults.lounge().header().title()),
        modifier = Modifier.padding(
            start = 16.dp,
            top = 12.dp,
            bottom = 8.dp,
        ),
        color = BezierTheme.getColorsV3().textPrimary,
        fontSize = 30.sp,
        fontWeight = FontWeight.Bold,
    )
    // The banner state is read here during composition, so flipping it recomposes this item and
    // adds or removes the banner.
    if (showEnterpriseBanner.value) {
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
    if (tutorialProgress.value != -1f) {
        // The progress value is multiplied by 100 and truncated to a whole number, so 0.456 gives
        // 45. A null onTutorialClick becomes an empty handler, so a tap on the banner does
        // nothing.
        TutorialBanner(
            (tutorialProgress.value * 100).toInt(),
            onTutorialClick ?: {},
            Modifier.padding(
                start = 16.dp,
                top = 10.dp,
                end = 16.dp,
            )
        )
    }
    // The click lambda is remembered with scope, prevActivity and viewModel as keys, so it is
    // rebuilt only when one of those changes.
    SearchBarButton(
        Modifier.padding(
            start = 16.dp,
            top = 6.dp,
            end = 16.dp,
            bottom = 10.dp,
        ),
        remember(scope, prevActivity, viewModel) {
            {
                scope.launch {
                    Analytics.logClickEvent("CH_EVENT_CLICK_SEARCH")
                    // The analytics event is logged even when prevActivity is null; in that case
                    // the search screen is not opened.
                    prevActivity?.let {
                        val (currentChannelId, currentManagerId) = viewModel.getCurrentManager()
                        SearchLoungeBuilder(it)
                            .setChannelId(currentChannelId)
                            .setManagerId(currentManagerId)
                            .withSearchType(SearchLoungeType.User)
                            .withInitialPageType(SearchCommandHistory.Type.User.Message)
                            .start()
                    }
                }
            }
        }
    )
}
