/*
 * Provides composable lambdas that each render one piece of the action button editor's title
 * section by itself, for previews. Each lambda calls render on a private object. Two of them read
 * a default string through Defaults, pass it through translate and draw it. The third draws the
 * real ActionButtonEditorTitleSectionGroup with fixed inputs. No state is shared, and the calls
 * can happen in any order.
 */
package com.dordavel.channel.desk.android.feature.action_button

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.bezier.component.SectionLabel as sectionLabel
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate

internal object ActionButtonEditorTitleSectionGroupComposables {
    internal val titleTextPreview: @Composable () -> Unit = { TitleTextPreview.render() }
    internal val titleSubtitlePreview: @Composable () -> Unit = { TitleSubtitlePreview.render() }
    internal val titleSanctusPreview: @Composable () -> Unit = { TitleSanctusPreview.render() }

    private object TitleTextPreview {
        @Composable
        internal fun render() {
            // The 10.dp horizontal padding applies only to the label preview. The subtitle preview
            // draws its Text with no modifier.
            val modifier = Modifier
                .padding(horizontal = 10.dp)
            // The chain takes the title section's label from the V2 defaults and translates it. It
            // uses also only to emit sectionLabel, and the returned string is dropped.
            Defaults
                .getDefaultV2()
                .titleSection()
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

    private object TitleSubtitlePreview {
        @Composable
        fun render() {
            Defaults
                .getDefaultV2()
                .titleSection()
                .description()
                .translate()
                .also { subtitle ->
                    Text(
                        text = subtitle,
                    )
                }
        }
    }

    private object TitleSanctusPreview {
        @Composable
        internal fun render() {
            // Passes a fixed sample text and null as the second argument. Edits go to consumeText,
            // which discards them, so the shown text never changes.
            ActionButtonEditorTitleSectionGroup(
                "sanctus",
                null,
                onTitleChanged = ::consumeText,
            )
        }

        private fun consumeText(it: String) = Unit
    }
}
