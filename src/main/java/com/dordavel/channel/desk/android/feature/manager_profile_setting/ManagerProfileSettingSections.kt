/*
 * Lays out the manager profile settings screen as one scrolling lazy list: name section,
 * description section, translation header, one row per named translation, an add-translation
 * button and a footer. Every row reads the same idle UI state and sends edits and clicks out
 * through the callbacks passed in. The list keeps no state of its own beyond the caller's
 * LazyListState.
 */
package com.dordavel.channel.desk.android.feature.manager_profile_setting

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bezier.component.ListItemContainer
import app.bezier.component.ButtonStyle as ListItemHeight
import app.bezier.component.LabelStyle as ListItemType
import app.profile.EditorState
import app.profile.ManagerProfileSettingTranslationItem

@Composable
internal fun ManagerProfileSettingSections(
    uiIdleState: EditorState.Idle,
    onNameUpdate: (String) -> Unit,
    onDescriptionUpdate: (String) -> Unit,
    onTranslationSelect: (ManagerProfileSettingTranslationItem) -> Unit,
    onAddTranslationButtonClicked: () -> Unit,
    onFocusTranslationItemEventConsumed: () -> Unit,
    lazyListState: LazyListState
) {
    // The scroll position lives in the caller-owned lazyListState. The padding adds 16dp above the
    // first row and 30dp below the footer.
    LazyColumn(
        state = lazyListState,
        contentPadding = PaddingValues(
            top = 16.dp,
            bottom = 30.dp
        )
    ) {
        item {
            ManagerProfileSettingNameSection(
                uiIdleState,
                onNameUpdate
            )
        }
        item {
            ManagerProfileSettingDescriptionSection(
                uiIdleState,
                onDescriptionUpdate
            )
        }
        item(content = ActionType2.sectionHeader)
        val translations = uiIdleState.translations
        // Indexes count every translation, skipped ones included, so focusTranslationItemIndex
        // must be a position in uiIdleState.translations. For example, with a nameless entry at 0,
        // the first shown row has index 1.
        itemsIndexed(translations) { index, translation ->
            // Translations without a name are not shown
            if (translation.nameDesc != null) {
                // Only the row whose index equals focusTranslationItemIndex gets focusItem true.
                // The consume callback is handed to the row so it can report the focus event as
                // handled.
                TranslationItem(
                    isFocusTarget = index == uiIdleState.focusTranslationItemIndex,
                    onFocusTranslationItemEventConsumed = onFocusTranslationItemEventConsumed,
                    translationItem = translation,
                    onTranslationSelect = onTranslationSelect
                )
            }
        }
        // clickable comes before padding in the modifier chain, so the 10dp horizontal padding
        // lies inside the area that calls onAddTranslationButtonClicked.
        item {
            ListItemContainer(
                modifier = Modifier
                    .clickable(
                        onClick = {
                            onAddTranslationButtonClicked()
                        }
                    )
                    .padding(horizontal = 10.dp),
                buttonStyle = ListItemHeight.M,
                labelStyle = ListItemType.Button,
                center = ActionType2.sectionText
            )
        }
        item(content = ActionType2.sectionDivider)
    }
}

/**
 * The sections of an Idle editor, with the screen's callbacks: onClearName is the one that marks
 * the focus event on a translation row as consumed.
 */
@Composable
internal fun EditorState.Idle.showSections(
    onUpdateName: (String) -> Unit,
    onUpdateDescription: (String) -> Unit,
    onClickTranslationItem: (ManagerProfileSettingTranslationItem) -> Unit,
    onApplyDefaultTranslations: () -> Unit,
    onClearName: () -> Unit,
    listState: LazyListState
) {
    ManagerProfileSettingSections(
        uiIdleState = this,
        onNameUpdate = onUpdateName,
        onDescriptionUpdate = onUpdateDescription,
        onTranslationSelect = onClickTranslationItem,
        onAddTranslationButtonClicked = onApplyDefaultTranslations,
        onFocusTranslationItemEventConsumed = onClearName,
        lazyListState = listState
    )
}
