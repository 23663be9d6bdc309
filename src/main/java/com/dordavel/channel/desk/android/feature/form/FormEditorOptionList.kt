/*
 * Renders the option section of a form field editor as Compose UI, choosing its layout from a
 * FormEditorState.OptionEditState. The state picks one of four branches: nothing, an empty prompt
 * with an add button, a list of existing options plus an add button, or a fixed choice of CSAT
 * scale sizes. Every visible branch uses the same SectionGroup frame: an optional title rendered
 * through error in the label slot, the rows in the leading slot, and FormEditorLabel as the
 * content. All taps are sent to the caller's callbacks, and nothing here changes the state itself,
 * so the caller must update the state and recompose to reflect a selection.
 */
package com.dordavel.channel.desk.android.feature.form

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.component.VerticalSpacer
import app.bezier.component.ButtonStyle
import app.bezier.component.LabelStyle
import app.bezier.component.ListItemContainer
import app.bezier.component.SectionGroup
import app.bezier.component.addListItemPadding
import app.bezier.component.error
import app.bezier.component.SectionLabel as sectionLabel
import app.ui.text.Translations
import app.ui.text.translate
import app.icons.Check
import app.icons.ChevronSmallRight
import app.icons.ErrorTriangle
import io.channel.desk.android.domain.enumerate.DataType
import app.ui.theme.BezierTheme
import app.ui.theme.Icons
import app.util2.DateFormatType
import app.util2.TimeUtils2

/**
 * Draws one tappable CSAT range row: a single-line label that is cut with an ellipsis, and a check
 * icon in the trailing slot that appears only when isSelected is true.
 */
@Composable
private fun FormCSATItem(
    label: String,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    // The whole row is clickable, so a tap anywhere on it calls onClick, not just a tap on the
    // label or the icon.
    ListItemContainer(
        modifier = Modifier.clickable(onClick = onClick)
            .addListItemPadding(),
        leading = {
            Text(
                text = label,
                fontSize = 16.sp,
                color = BezierTheme.colors.textPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        },
        trailing = {
            if (isSelected) {
                Icon(
                    imageVector = Icons.Check.imageVector,
                    modifier = Modifier.size(24.dp),
                    contentDescription = null,
                    tint = BezierTheme.colors.iconAccent,
                )
            }
        }
    )
}

/**
 * Draws the translated option section label with 10dp horizontal padding; each non-hidden branch
 * below passes it as the SectionGroup content.
 */
@Composable
private fun FormEditorLabel() {
    sectionLabel(
        text = Translations.form.editor.option.label.text.translate(),
        modifier = Modifier.padding(horizontal = 10.dp)
    )
}

/**
 * Draws the option editor for the given state. dataType only affects how option values are
 * formatted in the Options branch, and title, when not null or empty, is shown through error above
 * the section.
 */
@Composable
fun FormEditorOptionList(
    state: FormEditorState.OptionEditState,
    dataType: DataType?,
    onOptionAddClick: () -> Unit,
    onOptionEditClick: (FormEditorState.OptionEditState.Option) -> Unit,
    onCSATRangeClick: (value: FormEditorState.OptionEditState.Range.Scale) -> Unit,
    title: String? = null,
) {
    // The 20dp gap is added only for visible states, so an Unset state takes up no vertical space
    // at all.
    if (state !is FormEditorState.OptionEditState.Unset) {
        VerticalSpacer(20.dp)
    }

    when (state) {
        FormEditorState.OptionEditState.Unset -> {
            // no op
        }
        // With no options yet, two rows are shown: the empty-state prompt with a chevron, and the
        // add button. Both call onOptionAddClick, so a tap on either one opens the same add flow.
        FormEditorState.OptionEditState.Empty -> {
            SectionGroup(
                header = {
                    if (!title.isNullOrEmpty()) {
                        // title is shown only when it has text; a null or empty title leaves the
                        // label slot empty. The Options and Range branches repeat this same check.
                        error(text = title)
                    }
                },
                content = {
                    ListItemContainer(
                        modifier = Modifier.clickable(onClick = onOptionAddClick).addListItemPadding(),
                        leading = {
                            Text(text = Translations.form.editor.option.empty.text.translate())
                        },
                        trailing = {
                            Icon(
                                imageVector = Icons.ChevronSmallRight.imageVector,
                                contentDescription = null,
                                tint = BezierTheme.colors.iconSecondary,
                            )
                        },
                    )

                    ListItemContainer(
                        modifier = Modifier.clickable(onClick = onOptionAddClick).addListItemPadding(),
                        buttonStyle = ButtonStyle.M,
                        labelStyle = LabelStyle.Button,
                        center = {
                            Text(text = Translations.form.editor.option.add.text.translate())
                        },
                    )
                },
                title = { FormEditorLabel() },
            )
        }
        is FormEditorState.OptionEditState.Options -> {
            // Options are drawn in the order of state.list, followed by one add button. An empty
            // list leaves only the add button.
            SectionGroup(
                header = {
                    if (!title.isNullOrEmpty()) {
                        error(text = title)
                    }
                },
                content = {
                    state.list.forEach { option ->
                        ListItemContainer(
                            modifier = Modifier.clickable { onOptionEditClick(option) }.addListItemPadding(),
                            center = {
                                val opText = when (dataType) {
                                    // For Date fields the stored value is treated as a numeric
                                    // timestamp and formatted in ISO style. A value that does not
                                    // parse as a Long, such as "abc" or an empty string, makes
                                    // toLongOrNull return null, and the raw string is shown
                                    // unchanged.
                                    DataType.Date -> {
                                        val ts = option.value.toLongOrNull()
                                        ts?.let {
                                            TimeUtils2.formatDate(
                                                it,
                                                dateFormatStrategy = DateFormatType.Iso
                                            )
                                        } ?: option.value
                                    }
                                    // Datetime follows the same fallback as Date, but
                                    // formatDateAndTime also takes the Android Context, which is
                                    // read from LocalContext inside this composable headline
                                    // lambda.
                                    DataType.Datetime -> {
                                        val ts = option.value.toLongOrNull()
                                        ts?.let {
                                            TimeUtils2.formatDateAndTime(
                                                context = LocalContext.current,
                                                timestamp = it,
                                                dateFormatStrategy = DateFormatType.Iso
                                            )
                                        } ?: option.value
                                    }
                                    else -> option.value
                                }
                                Text(
                                    text = opText,
                                    fontSize = 16.sp,
                                    color = BezierTheme.colors.textPrimary,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                )
                            },
                            trailing = {
                                if (option.isError) {
                                    // When the option's isError flag is set, a critical-tinted
                                    // ErrorTriangle appears before the chevron. The chevron is
                                    // always drawn, so a flagged row ends with two icons.
                                    Icon(
                                        imageVector = Icons.ErrorTriangle.imageVector,
                                        modifier = Modifier.size(24.dp),
                                        contentDescription = null,
                                        tint = BezierTheme.colors.iconCritical,
                                    )
                                }

                                Icon(
                                    imageVector = Icons.ChevronSmallRight.imageVector,
                                    contentDescription = null,
                                    tint = BezierTheme.colors.iconSecondary,
                                )
                            }
                        )
                    }

                    ListItemContainer(
                        modifier = Modifier.clickable(onClick = onOptionAddClick).addListItemPadding(),
                        buttonStyle = ButtonStyle.M,
                        labelStyle = LabelStyle.Button,
                        center = {
                            Text(text = Translations.form.editor.option.add.text.translate())
                        },
                    )
                },
                title = { FormEditorLabel() },
            )
        }
        is FormEditorState.OptionEditState.Range -> {
            // Shows three fixed CSAT scale choices in the order 5, 3, 2. Each label comes from one
            // translated template with the number filled in through String.format. For example,
            // the first row formats the template with 5, and it is marked checked only when
            // state.range is Scale.Five. Tapping a row passes that row's Scale to
            // onCSATRangeClick.
            SectionGroup(
                header = {
                    if (!title.isNullOrEmpty()) {
                        error(text = title)
                    }
                },
                content = {
                    FormCSATItem(
                        label = Translations.form.editor.option.csat.range.text.translate().format(5),
                        isSelected = state.range == FormEditorState.OptionEditState.Range.Scale.Five,
                        onClick = {
                            onCSATRangeClick(FormEditorState.OptionEditState.Range.Scale.Five)
                        }
                    )
                    FormCSATItem(
                        label = Translations.form.editor.option.csat.range.text.translate().format(3),
                        isSelected = state.range == FormEditorState.OptionEditState.Range.Scale.Three,
                        onClick = {
                            onCSATRangeClick(FormEditorState.OptionEditState.Range.Scale.Three)
                        }
                    )
                    FormCSATItem(
                        label = Translations.form.editor.option.csat.range.text.translate().format(2),
                        isSelected = state.range == FormEditorState.OptionEditState.Range.Scale.Two,
                        onClick = {
                            onCSATRangeClick(FormEditorState.OptionEditState.Range.Scale.Two)
                        }
                    )
                },
                title = { FormEditorLabel() },
            )
        }
    }
}
