/*
 * Provides composable lambdas that each render one piece of the action button editor's type
 * section by itself, for previews. Each lambda calls render on a private object. Some objects read
 * a default string through Defaults, translate it, and draw it either as a section label or as
 * Text in the neutral theme color at 16.sp. The link and command previews draw the real
 * ActionButtonEditorTypeSectionGroup with an empty command list. Their type-change handlers do
 * nothing, so each preview keeps the type it was given, and the objects share no state.
 */
package com.dordavel.channel.desk.android.feature.action_button

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.SectionLabel as sectionLabel
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme
import chat.command.AppCommand
import kotlinx.collections.immutable.persistentListOf

internal object ActionButtonEditorTypeSectionGroupComposables {
    internal val typeSpacerPreview: @Composable () -> Unit = { TypeSpacerPreview.render() }
    internal val typeTitlePreview: @Composable () -> Unit = { TypeTitlePreview.render() }
    internal val typeSubtitlePreview: @Composable () -> Unit = { TypeSubtitlePreview.render() }
    internal val typeLinkPreview: @Composable () -> Unit = { TypeLinkPreview.render() }
    internal val typeCommandPreview: @Composable () -> Unit = { TypeCommandPreview.render() }

    /**
     * Despite its name, this object renders the type section's label from the V2 defaults, padded
     * 10.dp on each side.
     */
    private object TypeSpacerPreview {
        @Composable
        internal fun render() {
            val modifier = Modifier
                .padding(horizontal = 10.dp)
            Defaults
                .getDefaultV2()
                .typeSection()
                .label()
                .translate()
                .also { title ->
                    sectionLabel(
                        text = title,
                        modifier = modifier,
                    )
                }
        }
    }

    private object TypeTitlePreview {
        @Composable
        internal fun render() {
            // Reads title from getDefaultKa2 rather than from the V2 defaults used by the label
            // preview. It then draws the translated text in the theme's neutral text color at
            // 16.sp, the same as the subtitle preview.
            Defaults
                .getDefaultKa2()
                .title()
                .translate()
                .also { title ->
                    Text(
                        text = title,
                        color = BezierTheme.getColorsV3().neutralText(),
                        fontSize = 16.sp,
                    )
                }
        }
    }

    private object TypeSubtitlePreview {
        @Composable
        internal fun render() {
            Defaults
                .getDefaultKa2()
                .subtitle()
                .translate()
                .also { subtitle ->
                    Text(
                        text = subtitle,
                        color = BezierTheme.getColorsV3().neutralText(),
                        fontSize = 16.sp,
                    )
                }
        }
    }

    private object TypeLinkPreview {
        @Composable
        internal fun render() {
            // The list is empty, so the group receives no app commands and the preview shows it
            // only in that state.
            val allCommands = persistentListOf<AppCommand>()
            val type = EditActionButtonUiState.ButtonType.Link
            // Command type is hidden here and shown in the command preview, so together the two
            // previews cover Link without the command row and Command with it.
            ActionButtonEditorTypeSectionGroup(
                showCommandType = false,
                buttonType = type,
                appCommands = allCommands,
                onTypeSelected = ::consumeType,
            )
        }

        /**
         * Ignores the chosen type. Because type is a local val re-created on every render, a
         * selection never changes what this preview shows.
         */
        private fun consumeType(it: EditActionButtonUiState.ButtonType) = Unit
    }

    private object TypeCommandPreview {
        @Composable
        internal fun render() {
            val allCommands = persistentListOf<AppCommand>()
            val type = EditActionButtonUiState.ButtonType.Command
            ActionButtonEditorTypeSectionGroup(
                showCommandType = true,
                buttonType = type,
                appCommands = allCommands,
                onTypeSelected = ::consumeType,
            )
        }

        private fun consumeType(it: EditActionButtonUiState.ButtonType) = Unit
    }
}
