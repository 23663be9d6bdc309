/*
 * Renders the Naver orders card from a SummaryPanel state. Loading, Error and Hidden each
 * map to a Card-style SectionGroup2 built from a fixed label and content pair. A Loaded state
 * shows a WamPanel with the Naver icon, the title and the summary. That panel appears only once
 * WamPanelState holds a web view, and the loading card stays up until then.
 */
package app.chat.panel

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import app.bezier.component.SectionGroup as SectionGroup2
import app.bezier.component.SectionLabel as SectionLabel3
import app.bezier.component.SectionGroupType as SectionStyle
import app.icons.getNaverIcon
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.ThemeDefaults
import com.dordavel.channel.desk.android.feature.common.app_command.WamWebView
import com.dordavel.channel.desk.android.presentation.feature.user_chat_detail.NaverOrdersPanelState as SummaryPanel

@Composable
fun NaverOrdersPanel(
    state: SummaryPanel,
    wamPanelState: WamPanelState,
    modifier: Modifier = Modifier
) {
    when (state) {
        SummaryPanel.Loading -> LoadingPanel(modifier)
        SummaryPanel.Error -> ErrorPanel(modifier)
        SummaryPanel.Hidden -> NotAvailablePanel(modifier)
        is SummaryPanel.Loaded -> {
            // Copying the property into a local lets the null check below smart-cast it, since a
            // property of another object could change between the check and its use.
            val wamWebView: WamWebView? = wamPanelState.webView2
            if (wamWebView != null) {
                // Height and visibility come from wamPanelState rather than from state, so the web
                // view can resize or hide while the summary stays the same.
                WamPanel(
                    icon = rememberVectorPainter(ThemeDefaults.getNaverIcon.imageVector),
                    displayName = translate(Defaults.instance.userChat().panels().naverOrders().section().title()),
                    wamArgs = state.wamData,
                    wamWebView = wamWebView,
                    height = wamPanelState.height2,
                    visible = wamPanelState.isVisible,
                    modifier = modifier
                )
            } else {
                // The web view is not ready yet, so keep showing the loading panel
                LoadingPanel(modifier)
            }
        }
    }

}

@Composable
private fun LoadingPanel(modifier: Modifier = Modifier) {
    // The three private panels differ only in the label and content lambdas they pass; the style
    // is always Card.
    SectionGroup2(
        modifier,
        SectionStyle.Card,
        NaverOrdersComposables.cardLambda,
        content = NaverOrdersComposables.sectionSpacerLambda
    )
}

@Composable
private fun ErrorPanel(modifier: Modifier = Modifier) {
    SectionGroup2(
        modifier,
        SectionStyle.Card,
        NaverOrdersComposables.placeholderLambda,
        content = NaverOrdersComposables.titleLambda
    )
}

@Composable
private fun NotAvailablePanel(modifier: Modifier = Modifier) {
    SectionGroup2(
        modifier,
        SectionStyle.Card,
        NaverOrdersComposables.bodyLambda,
        content = NaverOrdersComposables.ordersLabelLambda
    )
}

@Composable
internal fun NaverOrdersSectionLabel() {
    // Uses the same translated title and Naver icon as the WamPanel header above, so a change to
    // either should be made in both places.
    SectionLabel3(
        translate(Defaults.instance.userChat().panels().naverOrders().section().title()),
        icon = rememberVectorPainter(ThemeDefaults.getNaverIcon.imageVector)
    )
}
