/*
 * Shows a bottom sheet that lets the user search for and pick a profile for a form target, with a
 * check mark on the profile that matches the current selection. The caller owns all state: the
 * search bar shows state.filter and reports each edit through onQueryChange, and the rows change
 * only when the caller passes a new state.candidates. A tapped row reports that profile and then
 * dismisses the sheet. The private row composable draws each profile's icon, name and binding key.
 */
package com.dordavel.channel.desk.android.feature.form

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.ListItemContainer
import app.bezier.component.addListItemPadding
import app.component.baseBottomSheetDialog as BaseBottomSheetDialog2
import app.component.SearchBar
import app.component.VerticalSpacer
import app.ui.theme.BezierTheme
import presentation.common.SimpleEmptyView as SimpleEmptyView2

/**
 * selectedProfile may be null, and then no row shows the check mark.
 */
@Composable
internal fun FormProfilesSelectorBottomSheet(
    state: FormEditorState.DataSearch.OptionSearch,
    selectedProfile: FormEditorState.SelectedProfile?,
    onQueryChange: (String) -> Unit,
    onProfileItemClick: (FormEditorState.SelectedProfile) -> Unit,
    onDismiss: () -> Unit
) {
    BaseBottomSheetDialog2(
        cornerRadius = 12.dp,
        onDismissRequest = onDismiss
    ) {
        Column {

            // The query is only reported here, never filtered locally, so typing changes nothing
            // until the caller updates state.
            SearchBar(
                query = state.filter,
                onQueryChange = onQueryChange,
                modifier = Modifier.padding(horizontal = 10.dp)
            )

            VerticalSpacer(8.dp)

            // Any empty profile list replaces the list with a full-size empty view, and the search
            // bar stays above it so the query can still be changed.
            if (state.candidates.isEmpty()) {
                SimpleEmptyView2(modifier = Modifier.fillMaxSize())
            } else {
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize(),
                    contentPadding = PaddingValues(top = 4.dp)
                ) {
                    // Rows are matched to the selection by bindingKey alone, so a profile with a
                    // different name but the same key is still checked. A null selectedProfile
                    // compares null to a non-null key, so no row matches.
                    items(state.candidates) { profile ->
                        val isProfileSelected = (selectedProfile?.bindingKey ==
                            profile.bindingKey)
                        FormProfilesItems(
                            profile = profile,
                            isProfileSelected = isProfileSelected,
                            // Picking a profile also closes the sheet
                            modifier = Modifier
                                .clickable {
                                    // The selection is reported before onDismiss runs, so the
                                    // caller already has the new profile when the sheet closes.
                                    onProfileItemClick(profile)
                                    onDismiss()
                                }
                        )
                    }
                }
            }
        }
    }
}

/**
 * Draws one profile row: its icon at 24dp, then its name over its binding key, with an optional
 * trailing check.
 */
@Composable
private fun FormProfilesItems(
    profile: FormEditorState.SelectedProfile,
    isProfileSelected: Boolean,
    modifier: Modifier = Modifier
) {
    ListItemContainer(
        modifier = modifier.addListItemPadding(),
        leading = {
            Icon(
                painter = painterResource(profile.icon.iconId),
                contentDescription = null,
                modifier = Modifier.size(24.dp),
                tint = BezierTheme.colorsV3.iconColor
            )
        },
        center = {
            Column(
                modifier = Modifier.padding(end = 4.dp)
            ) {
                Text(
                    text = profile.name,
                    color = BezierTheme.colorsV3.textPrimary,
                    fontSize = 16.sp
                )

                // This key is the same value the selection check compares.
                Text(
                    text = profile.bindingKey.orEmpty(),
                    color = BezierTheme.colorsV3.textSecondary,
                    fontSize = 14.sp
                )
            }
        },
        trailing = when (isProfileSelected) {
            // The trailing slot gets a check icon only for the selected row. Every other row
            // passes null and leaves the slot empty.
            true -> {
                {
                    Icon(
                        imageVector = Icons.Filled.Check,
                        contentDescription = null
                    )
                }
            }
            else -> { null }
        }
    )
}
