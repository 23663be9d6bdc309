/*
 * Renders call diagnostics as three swipeable tabs. RentaNorScreen collects the view
 * model's UI state and passes its audio, video and screen-share lists to a stateless content
 * composable. That composable pairs a tab row with a horizontal pager that share one PagerState.
 * Each page maps its index back to a tab and shows that tab's list as spaced cards.
 */
package com.dordavel.channel.desk.android.presentation.feature.meet.diagnostics

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.bezier.component.Tab
import app.button.GlobalNavigation
import app.ui.theme.BezierTheme as AppTheme
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import kotlinx.collections.immutable.ImmutableList
import rentanor.RentaNorData
import rentanor.RentaNorItemCard

@Composable
fun RentaNorScreen(
    onBackPressed: () -> Unit,
    viewModel: RentaNorViewModel = viewModel()
) {
    // Collection runs only while the lifecycle is at least STARTED, so state updates reach the
    // screen only while it is visible.
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    RentaNorScreenContent(
        onBackPressed,
        audioDiagnosticsData = uiState.audioDiagnosticsData,
        videoDiagnosticsData = uiState.videoDiagnosticsData,
        screenShareDiagnosticsData = uiState.screenShareDiagnosticsData,
    )
}

/**
 * The pager starts on the index of tab in entries, which is 0 for the default Audio. pageCount
 * always equals the enum size of 3, so page numbers and tabs stay aligned.
 */
@Composable
private fun RentaNorScreenContent(
    onBackPressed: () -> Unit,
    audioDiagnosticsData: ImmutableList<RentaNorData>,
    videoDiagnosticsData: ImmutableList<RentaNorData>,
    screenShareDiagnosticsData: ImmutableList<RentaNorData>,
    tab: RentaNorTab = RentaNorTab.Audio,
    pagerState: PagerState = rememberPagerState(
        initialPage = RentaNorTab.entries.indexOf(tab),
        pageCount = { RentaNorTab.entries.size }
    ),
) {
    Column {
        GlobalNavigation(
            onBackClick = onBackPressed,
            title = {
                Text(translate(Defaults.rentaNor.title))
            },
        )

        // Titles follow entries order, the same order fromIndex uses, so title n labels page n.
        // The title row and the pager receive the same pagerState.
        Tab(items = RentaNorTab.entries.map { it.getTranslatedName() }, pagerState = pagerState)
        // fromIndex turns the page number back into a tab, and any out-of-range page shows the
        // Audio list.
        HorizontalPager(state = pagerState) { page ->
            when (RentaNorTab.fromIndex(page)) {
                RentaNorTab.Audio -> {
                    RentaNorTabContent(
                        diagnostics = audioDiagnosticsData
                    )
                }

                RentaNorTab.Video -> {
                    RentaNorTabContent(
                        diagnostics = videoDiagnosticsData
                    )
                }

                RentaNorTab.ScreenShare -> {
                    RentaNorTabContent(
                        diagnostics = screenShareDiagnosticsData
                    )
                }
            }
        }
    }
}

@Composable
private fun RentaNorTabContent(
    diagnostics: ImmutableList<RentaNorData>
) {
    // Cards fill the width on the theme background, with 16dp of vertical content padding and 12dp
    // gaps between them.
    LazyColumn(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.background)
            .padding(horizontal = 12.dp),
        contentPadding = PaddingValues(vertical = 16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // Items are keyed by each entry's hashCode rather than its position, so a key follows the
        // item's data when the list changes.
        items(
            count = diagnostics.size,
            key = { index ->
                diagnostics[index].hashCode()
            }
        ) { index ->
            RentaNorItemCard(diagnostics[index])
        }
    }
}
