/*
 * Shows a bottom sheet that lists every profile type option. Each row has an icon, a title and,
 * for some options, a one-line description, and a check mark marks the option that matches
 * uiState.selectedProfile. Tapping a row first reports the option through onProfileTypeSelect and
 * then calls onDismiss, so the caller gets the choice before the sheet closes. Titles,
 * descriptions and icons come from the mappings below. Each mapping is a `when` expression over
 * the options, so adding an option makes every mapping list it. The sheet holds no state of its
 * own, and the check mark only reflects the uiState passed in.
 */
package com.dordavel.channel.desk.android.feature.form

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.ListItemContainer
import app.bezier.component.addListItemPadding as listItemPadding
import app.icons.CancelCircle
import app.icons.Check
import app.icons.getInfoIcon
import app.icons.Profile
import app.component.baseBottomSheetDialog
import app.ui.text.Strings
import app.ui.text.TextRes
import app.ui.text.translate as textResource
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme

@Composable
fun FormTargetProfileTypeSelectorBottomSheet(
    uiState: FormEditorState,
    onProfileTypeSelect: (FormEditorState.ProfileTypeOption) -> Unit,
    onDismiss: () -> Unit,
) {
    baseBottomSheetDialog(
        onDismissRequest = onDismiss,
        paddingExtra = 12.dp,
    ) {
        LazyColumn {
            // Rows appear in the declaration order of entries. Every row, including the last one,
            // is followed by a divider item.
            for (profileType in FormEditorState.ProfileTypeOption.entries) {
                item {
                    ListItemContainer(
                        modifier = Modifier.clickable {
                            // The selection is delivered before onDismiss runs. Swapping these two
                            // calls would close the sheet before the caller has seen the chosen
                            // option.
                            onProfileTypeSelect(profileType)
                            onDismiss()
                        }.listItemPadding(),
                        leading = {
                            Icon(
                                imageVector = profileType.profileIcon,
                                contentDescription = null,
                                modifier = Modifier.size(24.dp),
                                tint = BezierTheme.colors.iconSubtleColor,
                            )
                        },
                        content = {
                            Column {
                                Text(
                                    text = textResource(profileType.getProfileForType()),
                                    color = BezierTheme.colors.textColor,
                                    fontSize = 16.sp,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                )
                                // None has no description, so its row shows only the title line.
                                // User and UserChat get a second, subtler line at 13 sp.
                                val description = profileType.getProfileOrNull()
                                if (description != null) {
                                    Text(
                                        text = textResource(description),
                                        color = BezierTheme.colors.textSubtleColor,
                                        fontSize = 13.sp,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1,
                                    )
                                }
                            }
                        },
                        trailing = {
                            // Check mark on the currently selected profile type
                            if (uiState.selectedProfile?.type == profileType) {
                                // When selectedProfile is null, the safe call yields null, which
                                // never equals an option, so no row gets a check mark, not even
                                // None.
                                Icon(
                                    imageVector = BezierIcons.Check.imageVector,
                                    contentDescription = null,
                                    modifier = Modifier.size(24.dp),
                                    tint = BezierTheme.colors.iconColor,
                                )
                            }
                        },
                    )
                }
                // The divider is a separate lazy item placed after each row's item, which gives
                // the list two items per option.
                item {
                    Divider()
                }
            }
        }
    }
}

/**
 * Returns the secondary text for a row. It returns null only for None, and that null tells the row
 * to leave out its description Text.
 */
private fun FormEditorState.ProfileTypeOption.getProfileOrNull(): TextRes? =
    when (this) {
        FormEditorState.ProfileTypeOption.None -> null
        FormEditorState.ProfileTypeOption.User -> {
            Strings.form.target.profile.type.user.description
        }
        FormEditorState.ProfileTypeOption.UserChat -> {
            Strings.form.target.profile.type.userChat.description
        }
    }

/**
 * Returns the title for each option. None uses the shared common "none" string instead of a
 * form-specific one, while User and UserChat use their own form strings.
 */
private fun FormEditorState.ProfileTypeOption.getProfileForType(): TextRes =
    when (this) {
        FormEditorState.ProfileTypeOption.None -> {
            Strings.common.none
        }
        FormEditorState.ProfileTypeOption.User -> {
            Strings.form.target.profile.type.user.title
        }
        FormEditorState.ProfileTypeOption.UserChat -> {
            Strings.form.target.profile.type.userChat.title
        }
    }

/**
 * Public, unlike the two text mappings above. None maps to a cancel-circle icon, User to a profile
 * icon and UserChat to an info icon, and the leading icon of every row is drawn from this mapping.
 */
val FormEditorState.ProfileTypeOption.profileIcon
    get() = when (this) {
        FormEditorState.ProfileTypeOption.None -> BezierIcons.CancelCircle.imageVector
        FormEditorState.ProfileTypeOption.User -> BezierIcons.Profile.imageVector
        FormEditorState.ProfileTypeOption.UserChat -> BezierIcons.getInfoIcon().imageVector
    }
