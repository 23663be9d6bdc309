/*
 * Builds the scrolling channel-profile settings list in a fixed order: name section, description
 * section, a header, one row per translation, an add-translation button and a closing divider.
 * Every row reads from the same Idle state. Edits, selections and clicks go straight out through
 * the caller's callbacks. The scroll position lives in the caller-owned lazyListState, so it
 * survives this composable being recomposed with a new state.
 */
package com.dordavel.channel.desk.android.feature.channel_profile_setting

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bezier.component.ListItemContainer
import app.bezier.component.ButtonStyle as ListItemContainerSize
import app.bezier.component.LabelStyle as ListItemContainerType
import app.channelprofile.ZenmeZoState
import app.channelprofile.ZenmeZoTranslationItem

@Composable
fun ZenmeZoSections(
    uiIdleState: ZenmeZoState.Idle,
    onNameUpdate: (String) -> Unit,
    onDescriptionUpdate: (String) -> Unit,
    onTranslationSelect: (ZenmeZoTranslationItem) -> Unit,
    onAddTranslationButtonClicked: () -> Unit,
    onFocusTranslationItemEventConsumed: () -> Unit,
    lazyListState: LazyListState
) {
    // Content padding scrolls with the items, so the 16 dp top and 30 dp bottom gaps frame the
    // list's ends rather than the viewport.
    val lazyColumnContentPadding = PaddingValues(top = 16.dp, bottom = 30.dp)
    // The item-building lambda is remembered, keyed on the state and every callback, so LazyColumn
    // keeps one lambda instance until an input changes. Dropping a key would leave an old state or
    // callback captured in the rows.
    val lazyColumnContent: LazyListScope.() -> Unit =
        remember(
            uiIdleState,
            onNameUpdate,
            onDescriptionUpdate,
            onFocusTranslationItemEventConsumed,
            onTranslationSelect,
            onAddTranslationButtonClicked
        ) {
            {
                item {
                    ZenmeZoNameSection(uiIdleState, onNameUpdate)
                }
                item {
                    ZenmeZoDescriptionSection(uiIdleState, onDescriptionUpdate)
                }
                item(content = ZenmeZoSectionsLambdas.sectionHeaderLambda)
                // Rows whose nameDesc is null still use up an index but emit nothing.
                // focusTranslationItemIndex is therefore a position in the full translations list.
                // For example, 2 focuses the third translation even when the first one is skipped.
                itemsIndexed(
                    items = uiIdleState.translations
                ) { itemIndex, item ->
                    if (item.nameDesc != null) {
                        // Focus is requested for the item at the pending focus index
                        TranslationItem(
                            isFocused = uiIdleState.focusTranslationItemIndex == itemIndex,
                            onFocusTranslationItemEventConsumed = onFocusTranslationItemEventConsumed,
                            translationItem = item,
                            onTranslationSelect = onTranslationSelect
                        )
                    }
                }
                item {
                    // The clickable modifier comes before padding, so the touch area includes the
                    // 10 dp horizontal padding.
                    ListItemContainer(
                        modifier = Modifier
                            .clickable { onAddTranslationButtonClicked() }
                            .padding(horizontal = 10.dp),
                        buttonStyle = ListItemContainerSize.M,
                        labelStyle = ListItemContainerType.Button,
                        center = ZenmeZoSectionsLambdas.sectionCaptionLambda
                    )
                }
                // The divider is the last item, after the add-translation button.
                item(content = ZenmeZoSectionsLambdas.sectionTitleDividerLambda)
            }
        }
    LazyColumn(
        state = lazyListState,
        contentPadding = lazyColumnContentPadding,
        content = lazyColumnContent
    )
}
