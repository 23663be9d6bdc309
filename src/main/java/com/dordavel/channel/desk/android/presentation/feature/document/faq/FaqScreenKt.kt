/*
 * Renders a FAQ document screen from FaqViewModel's UI state, showing a loading box, a
 * deleted-document notice, or the document's space, categories and author under a navigation bar
 * with language and copy-link actions. The state flow is collected as Compose state, so each
 * emission recomposes the screen. One-off effects arrive separately on the view model's events
 * flow and go to ToastEffectCollector inside a LaunchedEffect. The language bottom sheet is drawn
 * apart from the main content, only for an Exists state with a Shown selection. User actions go
 * back to the view model, which answers with new state.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.faq

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme
import com.dordavel.channel.desk.android.model.api.document.PublishedState
import app.component.VerticalSpacer as HeightSpacer
import app.component.DefaultProgressContent
import app.component.HorizontalSpacer as WidthSpacer
import document.component.DocumentGnb
import document.component.PublishedStateBadge
import app.button.GlobalNavigation
import app.icons.Globe
import app.icons.Link
import app.document.spaceselection.LanguageSelectionBottomSheet
import app.ui.text.Strings
import app.ui.text.localizedString
import app.bezier.component.SectionGroup
import app.bezier.component.SectionLabel as SingleLineText

@Composable
fun FaqScreen(
    onBackPressed: () -> Unit,
    viewModel: FaqViewModel = viewModel(),
) {
    val currentContext = LocalContext.current
    // Delegated with by, so reading state here subscribes this composition and recomposes it on
    // every new emission.
    val state by viewModel.uiStateFlow.collectAsState()

    // 토스트
    LaunchedEffect(Unit) {
        // Keyed on Unit, the effect starts once when the screen enters composition and keeps
        // collecting until it leaves; the collector keeps the context read at first composition.
        viewModel.eventFlow.collect(ToastEffectCollector(currentContext))
    }

    // The safe cast yields null for Loading and Removed, so those states never show the sheet; a
    // Shown selection is drawn alongside the content from the second when.
    when (val languageSelection = (state as? FaqState.Exists)?.bottomSheetState) {
        is FaqState.Exists.BottomSheetState.LanguageSelection -> {
            // Arguments are positional: default, selected and available languages, an empty list,
            // then callbacks; picking a language passes only its code to changeLanguage, the next
            // callback does nothing, and the last hides the selection.
            LanguageSelectionBottomSheet(
                languageSelection.defaultLanguage,
                languageSelection.selectedLanguage,
                languageSelection.supportedLanguages,
                emptyList(),
                { viewModel.selectLanguage(it.code) },
                {},
                { viewModel.hideLanguageSelectionBottomSheet() },
            )
        }

        // Hidden, and the null from any non-Exists state, draw nothing.
        FaqState.Exists.BottomSheetState.Hide, null -> Unit
    }

    // Binding state to a local lets the Exists branch smart-cast and read its fields.
    when (val currentState = state) {
        FaqState.Loading -> {
            DefaultProgressContent()
        }

        FaqState.Removed -> {
            DeletedFaqScreen(onBackPressed = onBackPressed)
        }

        is FaqState.Exists -> {
            FaqScreenContent(
                publishedState = currentState.publishedState,
                spaceName = currentState.spaceName,
                categoryNames = currentState.categoryNames,
                authorName = currentState.authorName,
                onBackPressed = onBackPressed,
                onCopyLinkClick = { viewModel.copyFaqLink() },
                onLanguageClick = { viewModel.showLanguageSelectionBottomSheet() },
            )
        }
    }
}

@Composable
private fun FaqScreenContent(
    publishedState: PublishedState,
    spaceName: String?,
    categoryNames: List<String>,
    authorName: String?,
    onBackPressed: () -> Unit,
    onCopyLinkClick: () -> Unit,
    onLanguageClick: () -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
    ) {
        GlobalNavigation(
            onBackClick = onBackPressed,
            title = {
                Row {
                    // The title row places the localized FAQ title and the published-state badge
                    // side by side, 6dp apart.
                    Title(localizedString(Strings.document.faq.title))

                    WidthSpacer(6.dp)

                    PublishedStateBadge(publishedState)
                }
            },
            actions = {
                button(BezierIcons.Globe.imageVector, onClick = onLanguageClick)
                button(BezierIcons.Link.imageVector, onClick = onCopyLinkClick)
            },
        )

        // The scroll state is remembered, so its offset survives recomposition.
        Column(
            modifier = Modifier
                .verticalScroll(rememberScrollState()),
        ) {
            HeightSpacer(16.dp)

            // listOfNotNull turns a missing space name into an empty list, so spaceName = null
            // gives [] and the section shows the empty text instead of a blank row.
            FaqInfoScaffold(
                title = localizedString(Strings.document.faq.space.text),
                values = listOfNotNull(spaceName),
                emptyText = localizedString(Strings.document.faq.empty.text),
            )

            HeightSpacer(20.dp)

            // Categories are passed as they are, so three names become three rows in list order,
            // and an empty list shows the empty text.
            FaqInfoScaffold(
                title = localizedString(Strings.document.faq.category.text),
                values = categoryNames,
                emptyText = localizedString(Strings.document.faq.empty.text),
            )

            HeightSpacer(20.dp)

            FaqInfoScaffold(
                title = localizedString(Strings.document.faq.author.text),
                values = listOfNotNull(authorName),
                emptyText = localizedString(Strings.document.faq.empty.text),
            )

            HeightSpacer(20.dp)
        }
    }
}

@Composable
private fun DeletedFaqScreen(
    onBackPressed: () -> Unit,
) {
    // A removed FAQ shows only a title bar with back navigation and a centered notice; no language
    // or copy-link actions are offered.
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        DocumentGnb(
            localizedString(Strings.document.faq.title),
            onBackPressed,
        )

        // fillMaxSize takes the space left below the bar, so the notice is centered in it.
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.Center,
        ) {
            Text(
                text = localizedString(Strings.document.faq.deleted.text),
                color = BezierTheme.colors.text,
                fontSize = 16.sp,
            )
        }
    }
}

@Composable
private fun FaqInfoScaffold(
    title: String,
    values: List<String>,
    emptyText: String,
) {
    // Each section is a titled group whose body is either the single placeholder or one Text per
    // value.
    SectionGroup(
        header = {
            SingleLineText(
                title,
                Modifier.padding(horizontal = 10.dp),
            )
        },
    ) {
        // 값이 없으면 안내 문구를 표시
        if (values.isEmpty()) {
            // The placeholder uses the text color while real values use textNeutral, so the two
            // read differently.
            Text(
                text = emptyText,
                modifier = Modifier
                    .padding(vertical = 12.dp)
                    .padding(horizontal = 16.dp),
                color = BezierTheme.colors.text,
                fontSize = 16.sp,
            )
        } else {
            values.forEach { value ->
                Text(
                    text = value,
                    modifier = Modifier
                        .padding(vertical = 12.dp)
                        .padding(horizontal = 16.dp),
                    color = BezierTheme.colors.textNeutral,
                    fontSize = 16.sp,
                )
            }
        }
    }
}
