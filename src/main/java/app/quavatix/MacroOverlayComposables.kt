/*
 * Holds ready-made composable lambdas that serve as rows and slots for a macro suggestion overlay,
 * plus a sample render of that overlay. Each public val is a lambda whose receiver is
 * LazyItemScope (so it can be passed where a lazy list item's content is expected), RowScope or
 * nothing. Every lambda only forwards to a render function on a matching nested object, and no
 * render function uses the scope it receives. Several rows reuse the same helpers
 * (suggestionHeader, skeleton, bookmarkHeader, divider), so a change to a helper affects every row
 * that calls it. Each val is created once when the object is initialized, so callers always get
 * the same lambda instance.
 */
package app.quavatix

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.dordavel.channel.desk.android.model.loading.IdleState
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import io.channel.bezier.component.Badge
import kotlinx.collections.immutable.persistentListOf
import app.bezier.component.ButtonStyle
import app.bezier.component.ListItemContainer
import app.bezier.component.addListItemPadding
import app.composer.MacroItem
import app.chat.input.SuggestionState
import app.ui.theme.BezierTheme

object MacroOverlayComposables {

    /**
     * The lambda's receiver is passed to render as an ordinary argument, and the only content
     * emitted is bookmarkHeader.
     */
    val headerLambda: @Composable LazyItemScope.() -> Unit = {
        HeaderLambda.render(this)
    }

    /**
     * headerLambda
     */
    object HeaderLambda {
        @Composable
        fun render(item: LazyItemScope) {
            bookmarkHeader()
        }
    }

    /**
     * columnLambda
     */
    object ColumnLambda {
        @Composable
        fun render(item: LazyItemScope) {
            // The full-width Column stacks suggestionHeader above skeleton, so both appear as a
            // single lazy item.
            Column(modifier = Modifier.fillMaxWidth()) {
                suggestionHeader()
                skeleton()
            }
        }
    }

    val columnLambda: @Composable LazyItemScope.() -> Unit = {
        ColumnLambda.render(this)
    }

    /**
     * dividerLambda
     */
    object DividerLambda {
        @Composable
        fun render(item: LazyItemScope) {
            // This row emits suggestionHeader on its own, which is the same header columnLambda
            // draws above its skeleton.
            suggestionHeader()
        }
    }

    val dividerLambda: @Composable LazyItemScope.() -> Unit = {
        DividerLambda.render(this)
    }

    /**
     * textLambda
     */
    object TextLambda {
        @Composable
        fun render() {
            // The label is limited to one line and ellipsized, so a long translation cannot make
            // the row taller. The label is translated again on every recomposition.
            Text(
                text = Defaults.macro.suggestion.action.label.translate(),
                fontSize = 15.sp,
                color = BezierTheme.colors.actionText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }

    /**
     * This lambda has no receiver because ListItemContainer takes it as its title slot, not as
     * list item content.
     */
    val textLambda: @Composable () -> Unit = {
        TextLambda.render()
    }

    /**
     * buttonLambda
     */
    object ButtonLambda {
        @Composable
        fun render(item: LazyItemScope) {
            // The container fills the width, adds list-item padding and uses button style S. No
            // click handler is passed here, so handling a tap depends on ListItemContainer's
            // defaults.
            ListItemContainer(
                modifier = Modifier.fillMaxWidth().addListItemPadding(),
                buttonStyle = ButtonStyle.S,
                center = textLambda,
            )
        }
    }

    val buttonLambda: @Composable LazyItemScope.() -> Unit = {
        ButtonLambda.render(this)
    }

    /**
     * titleLambda
     */
    object TitleLambda {
        @Composable
        fun render(item: LazyItemScope) {
            // padding(14.dp, 12.dp) sets 14dp horizontal and 12dp vertical padding, and spacedBy
            // puts 4dp between the title and the description.
            Column(
                modifier = Modifier.fillMaxWidth().padding(14.dp, 12.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                // The title is bold at 14sp and the description below it is 13sp. Both use an 18sp
                // line height so their lines align evenly.
                Text(
                    text = Defaults.macro.suggestion.title.translate(),
                    color = BezierTheme.colors.primaryText,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 18.sp,
                )
                Text(
                    text = Defaults.macro.guide.description.translate(),
                    color = BezierTheme.colors.secondaryText,
                    fontSize = 13.sp,
                    lineHeight = 18.sp,
                )
            }
        }
    }

    val titleLambda: @Composable LazyItemScope.() -> Unit = {
        TitleLambda.render(this)
    }

    /**
     * sectionDividerLambda
     */
    object SectionDividerLambda {
        @Composable
        fun render(item: LazyItemScope) {
            // This row emits only skeleton, the same content columnLambda places under its header.
            skeleton()
        }
    }

    val sectionDividerLambda: @Composable LazyItemScope.() -> Unit = {
        SectionDividerLambda.render(this)
    }

    /**
     * betaBadgeLambda
     */
    object BetaBadgeLambda {
        /**
         * The RowScope receiver lets this lambda fill a row slot. Its "Beta" label is a literal
         * and is not translated, unlike the other texts in this object.
         */
        @Composable
        fun render(scope: RowScope) {
            Badge(
                modifier = Modifier.padding(start = 8.dp),
                text = "Beta",
                style = Badge.Color.Blue,
                size = Badge.Size.S,
            )
        }
    }

    val betaBadgeLambda: @Composable RowScope.() -> Unit = {
        BetaBadgeLambda.render(this)
    }

    /**
     * spacerLambda
     */
    object SpacerLambda {
        @Composable
        fun render(item: LazyItemScope) {
            // This row emits only divider.
            divider()
        }
    }

    val spacerLambda: @Composable LazyItemScope.() -> Unit = {
        SpacerLambda.render(this)
    }

    /**
     * previewLambda
     */
    object PreviewLambda {
        @Composable
        fun render() {
            // In the full-size Column, the weighted Spacer takes all leftover height, which pushes
            // the Box to the bottom of the screen.
            Column(modifier = Modifier.fillMaxSize()) {
                Spacer(modifier = Modifier.weight(1f))

                // Box stacks its children at the top-start corner, so the marker text is drawn
                // underneath the overlay's top-left edge.
                Box {
                    Text(
                        color = BezierTheme.colors.primaryText,
                        text = "MobiusMacroOverlayPreview"
                    )
                    // The overlay receives one sample MacroItem in each of the local, remote and
                    // favorite results, each wrapped in IdleState. currentQuery is IntRange.EMPTY,
                    // so no query range is set. The trailing two-argument callback ignores its
                    // arguments, so selecting a suggestion here does nothing.
                    MacroOverlay(
                        suggestionStates = SuggestionState.MacroSuggestion(
                            localSearchResult = IdleState(
                                persistentListOf(
                                    MacroItem(
                                        "deseruisse",
                                        "asdgij4top",
                                        "igjwlitj02139nsdiosv",
                                        null,
                                        emptyList(),
                                        emptyList(),
                                        emptyList(),
                                        null,
                                        null
                                    )
                                )
                            ),
                            remoteSearchResult = IdleState(
                                persistentListOf(
                                    MacroItem(
                                        "deseruissse",
                                        "asdgij4top",
                                        "igjwlitj02139nsdiosv",
                                        null,
                                        emptyList(),
                                        emptyList(),
                                        emptyList(),
                                        null,
                                        null
                                    )
                                )
                            ),
                            favoriteResult = IdleState(
                                persistentListOf(
                                    MacroItem(
                                        "1231455fsdf",
                                        "serherh",
                                        "24t23t23t",
                                        null,
                                        emptyList(),
                                        emptyList(),
                                        emptyList(),
                                        null,
                                        null
                                    )
                                )
                            ),
                            currentQuery = IntRange.EMPTY
                        )
                    ) { _, _ ->
                    }
                }
            }
        }
    }

    /**
     * Being private, this lambda can only be reached from inside MacroOverlayComposables. It just
     * wraps PreviewLambda.render.
     */
    private val previewLambda: @Composable () -> Unit = {
        PreviewLambda.render()
    }
}
