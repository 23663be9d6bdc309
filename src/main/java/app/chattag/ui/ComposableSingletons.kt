/*
 * Supplies ready-made composable lambdas for the apply-chat-tag screen: a translated navigation
 * title, a 24 dp plus-circle icon, and screen content backed by local state. Each lambda delegates
 * to a private object that holds the rendering code. The content keeps an ApplyChatTagUiState in
 * remembered MutableState and routes the screen's callbacks to helpers that replace it with
 * modified copies, so Compose sees each change and recomposes.
 */
package app.chattag.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp
import app.compose.text.SingleLineTextScope
import app.icons.getPlusCircleFilledIcon
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme
import app.ui.theme.ThemeDefaults
import io.channel.desk.android.domain.model.ChatTag
import com.dordavel.channel.desk.android.feature.apply_chat_tag.ApplyChatTagUiState
import kotlinx.collections.immutable.toImmutableList

object ComposableSingletons {
    /**
     * The with block brings NavigationLambda into scope so its SingleLineTextScope extension
     * render can be called on this receiver.
     */
    val navigationLambda: @Composable SingleLineTextScope.() -> Unit = {
        with(NavigationLambda) { render() }
    }

    val iconLambda: @Composable () -> Unit = {
        IconLambda.render()
    }

    private val contentLambda: @Composable () -> Unit = {
        ApplyChatTagContentLambda.content()
    }

    private object NavigationLambda {
        @Composable
        fun SingleLineTextScope.render() {
            Text(
                text = Defaults.applyChatTag
                    .navigation
                    .title.translate(),
                color = BezierTheme.colorsV3.titleText
            )
        }
    }

    private object IconLambda {
        @Composable
        fun render() {
            // rememberVectorPainter keeps the same painter across recompositions; the icon is
            // sized at 24 dp and tinted with the theme's icon colour.
            Icon(
                painter = rememberVectorPainter(ThemeDefaults.getPlusCircleFilledIcon().imageVector),
                contentDescription = "",
                modifier = Modifier.size(24.dp),
                tint = BezierTheme.colorsV3.iconTint,
            )
        }
    }

    private object ApplyChatTagContentLambda {
        private fun onDismiss() {}
        private fun onCancel() {}
        private fun onDone() {}

        /**
         * Stores the typed filter text in filterInput and leaves both tag lists as they are.
         */
        private fun renameTag(state: MutableState<ApplyChatTagUiState>, it: String) {
            state.value = state.value.copy(
                filterInput = it,
            )
        }

        /**
         * Removes every selected tag whose name matches, so duplicates all go together; an unknown
         * name gives an equal list, and availableTags is not touched.
         */
        private fun removeTag(state: MutableState<ApplyChatTagUiState>, tag: String) {
            state.value = state.value.let {
                it.copy(
                    selectedTags = it.selectedTags.filterNot {
                        it.name == tag
                    }.toImmutableList()
                )
            }
        }

        /**
         * When selected is true the tag is removed from selectedTags, otherwise the matching
         * available entry is appended; either way every available entry with that name gets
         * isSelected = !selected. Example: "Target 2" with selected false is appended and marked
         * selected.
         */
        private fun setTagSelected(
            state: MutableState<ApplyChatTagUiState>,
            tag: String,
            selected: Boolean
        ) {
            // Because let is inline, the return inside it exits setTagSelected before state.value
            // is assigned.
            state.value = state.value.let {
                it.copy(
                    selectedTags = if (selected) {
                        it.selectedTags.filterNot { item ->
                            item.name == tag
                        }
                    } else {
                        // Unknown tags leave the state untouched
                        it.selectedTags.plus(
                            it.availableTags.find { item ->
                                item.name == tag
                            } ?: return
                        )
                    }.toImmutableList(),
                    availableTags = it.availableTags.map { item ->
                        if (item.name == tag) item.copy(
                            isSelected = !selected
                        ) else item
                    }.toImmutableList()
                )
            }
        }

        @Composable
        fun content() {
            // The state is created once by remember, so updates made by the callbacks survive
            // recomposition.
            val state = remember {
                // Fifty tags are generated but take(3) keeps the first three, "Target 1" to
                // "Target 3", so the long names never appear.
                mutableStateOf(
                    ApplyChatTagUiState(
                        currentTags = "kkk",
                        availableTags = (0 until 50).map { index ->
                            ZenmeZoState(
                                chatTag = ChatTag(
                                    id = "",
                                    teamId = "",
                                    name = if (index < 4) "Target ${index + 1}" else "Target is $index USU SUSUSUSUS USUSUSU ㅁㄴㅇ ㅁㄴㅇㅈㅂㅇ ㅂㅈㅂㅈPPERRRRRR LOOOONG",
                                ),
                                isSelected = false
                            )
                        }.take(3).toImmutableList(),
                    )
                )
            }

            ApplyChatTagScreenContent2(
                uiState = state.value,
                onDismiss = ::onDismiss,
                onCancel = ::onCancel,
                onFilterChange = { renameTag(state, it) },
                onDone = ::onDone,
                onSelectedTagRemove = { removeTag(state, it) },
                onAvailableTagClick = { tag, selected -> setTagSelected(state, tag, selected) }
            )
        }
    }
}
