/*
 * Builds a scrollable overlay that lists macros in up to three sections: bookmarked entries,
 * suggestions and the full macro list. renderOverlay places a height-capped LazyColumn inside
 * MacroOverlayContainer and fills it through the local populateList. populateList picks each
 * section's rows from that section's loading state in SuggestionState.MacroSuggestion. Every macro
 * row calls onMacroClick with its item and the state's replaceTargetRange. The private render
 * functions draw the bookmark label, divider, skeleton rows and suggestion header, and public
 * one-line wrappers expose them.
 */
package app.quavatix

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import app.resources.ResourceIdsB
import app.ui.shape.roundedBackground
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme
import app.bezier.component.ButtonStyle
import app.bezier.component.ListItemContainer
import app.bezier.component.addListItemPadding
import app.bezier.component.SectionLabel as sectionLabel
import app.chat.input.SuggestionState
import app.composer.MacroItem

import com.dordavel.channel.desk.android.model.loading.ErrorState
import com.dordavel.channel.desk.android.model.loading.IdleState
import com.dordavel.channel.desk.android.model.loading.LoadingState

@Composable
fun renderOverlay(
    state: SuggestionState.MacroSuggestion,
    onMacroClick: (MacroItem, IntRange) -> Unit
) {
    fun populateList(
        state: SuggestionState.MacroSuggestion,
        onMacroClick: (MacroItem, IntRange) -> Unit,
        scope: LazyListScope
    ) {
        with(scope) {
            val bookmark = state.bookmark
            // The bookmark section appears only when it is idle with at least one entry. A null,
            // loading, error or empty bookmark state adds no header and no rows.
            if (bookmark != null && bookmark is IdleState && bookmark.value.isNotEmpty()) {
                item(content = MacroOverlayComposables.bookmarkHeaderLambda)
                val value = bookmark.value
                items(value) { item ->
                    val onClick = { onMacroClick.invoke(item, state.replaceTargetRange) }
                    MobiusMacroOverlayItem(item, onClick)
                }
            }

            val suggestions = state.suggestions
            if (suggestions != null) {
                val st = suggestions
                // Loading adds one item. Idle always adds the dividerLambda item first, then
                // either one row per entry or the buttonLambda item when the list is empty. Error
                // adds nothing. Any other state throws.
                if (st == LoadingState) {
                    item(content = MacroOverlayComposables.columnLambda)
                } else if (st is IdleState) {
                    item(content = MacroOverlayComposables.dividerLambda)
                    if (st.value.isNotEmpty()) {
                        val value = st.value
                        items(value) { item ->
                            val onClick = { onMacroClick.invoke(item, state.replaceTargetRange) }
                            MobiusMacroOverlayItem(item, onClick)
                        }
                    } else {
                        item(content = MacroOverlayComposables.buttonLambda)
                    }
                } else if (st !is ErrorState) {
                    throw NoWhenBranchMatchedException()
                }
            }

            // Separator between the earlier sections and the macro list
            if (state.bookmark != null || state.suggestions != null) {
                // The spacer depends only on whether earlier states are non-null, not on what they
                // showed. For example, with bookmark as ErrorState, suggestions null and macros
                // idle, the spacer is still added even though nothing is drawn above it.
                if (state.macros != null) {
                    item(content = MacroOverlayComposables.spacerLambda)
                }
            }

            val macros = state.macros
            // A null or error macros state adds nothing. Loading adds the sectionDividerLambda
            // item. An idle list with no entries adds the titleLambda item in place of rows.
            if (macros == LoadingState) {
                item(content = MacroOverlayComposables.sectionDividerLambda)
            } else if (macros is IdleState) {
                if (macros.value.isNotEmpty()) {
                    val value = macros.value
                    items(value) { item ->
                        val onClick = { onMacroClick.invoke(item, state.replaceTargetRange) }
                        MobiusMacroOverlayItem(item, onClick)
                    }
                } else {
                    item(content = MacroOverlayComposables.titleLambda)
                }
            } else if (macros !is ErrorState && macros != null) {
                throw NoWhenBranchMatchedException()
            }
        }
    }

    MacroOverlayContainer {
        // Capping the height at 170dp makes longer contents scroll inside the overlay instead of
        // growing it.
        val listModifier = Modifier.heightIn(max = 170.dp).background(
            BezierTheme.colorsV3.overlayBackground
        )
        LazyColumn(modifier = listModifier) {
            populateList(state, onMacroClick, this)
        }
    }
}

@Composable
private fun renderBookmarkHeader() {
    sectionLabel(
        translate(Defaults.defaultP72.bookmark.header.title),
        Modifier.fillMaxWidth().addListItemPadding()
    )
}

@Composable
private fun renderDivider() {
    // The 6dp is applied both horizontally and vertically on top of the list-item padding. The bar
    // is at least 1dp tall and has 0.5dp rounded corners.
    val ds = 6
    val dividerModifier = Modifier.fillMaxWidth().addListItemPadding()
    val dividerPadding = dividerModifier.padding(ds.dp, ds.dp)
    val dividerSized = dividerPadding.heightIn(min = 1.dp)
    val dividerBg = dividerSized.roundedBackground(
        BezierTheme.colorsV3.divider,
        0.5.dp
    )
    Box(dividerBg)
}

@Composable
private fun renderSkeleton() {
    // Draws three placeholder rows in the small button style. They are 72, 52 and 100dp wide, each
    // 12dp tall, with 4dp rounded corners.
    val widthOptions = listOf(72.dp, 52.dp, 100.dp)
    for (option in widthOptions) {
        ListItemContainer(
            buttonStyle = ButtonStyle.S,
            content = {
                val wideRect = Modifier.width(option)
                val tallRect = wideRect.height(12.dp)
                val padded = tallRect.addListItemPadding()
                val bg = padded.roundedBackground(
                    BezierTheme.colorsV3.skeleton,
                    4.dp
                )
                Box(bg)
            }
        )
    }
}

@Composable
private fun renderSuggestionHeader() {
    // Unlike the bookmark label, this header also passes an icon and the headerLambda content to
    // sectionLabel.
    val infoIcon = painterResource(ResourceIdsB.headerIcon)
    sectionLabel(
        translate(Defaults.defaultP72.suggestion.header.label),
        Modifier.fillMaxWidth().addListItemPadding(),
        infoIcon,
        MacroOverlayComposables.headerLambda
    )
}

/**
 * Each public wrapper only calls its matching private render function, with no extra logic.
 */
@Composable fun bookmarkHeader() =renderBookmarkHeader()

@Composable
fun divider() =renderDivider()

@Composable fun skeleton() =renderSkeleton()

@Composable fun suggestionHeader() =renderSuggestionHeader()
