/*
 * Shared composable lambdas for the user tag screen: a navigation title and a preview that drives
 * ObteDexScreenContent from local remembered state. Each add, toggle or filter change in the
 * preview replaces that state with a copy, so the content recomposes with the new values.
 */
package com.dordavel.channel.desk.android.feature.apply_user_tag

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import app.compose.text.SingleLineTextScope
import app.ui.text.TranslationKeys as Defaults
import app.ui.text.translate
import app.ui.theme.BezierTheme
import io.channel.bezier.component.Tag.ChatTagColor
import kotlinx.collections.immutable.toImmutableList
import obtedex.ui.ObteDexItemUiModel

object ObteDexComposableSingletons {

    /**
     * Draws the translated title in the primary text color within the given single-line scope.
     */
    val navigationBarLambda: @Composable SingleLineTextScope.() -> Unit = {
        SingleLineTextScope.Text(
            text = Defaults.obteDex.navigation.title.translate(),
            color = BezierTheme.getColorsV3().textPrimary,
            scope = this
        )
    }

    // Preview of ObteDexContent with sample tags held in local state.
    private val previewLambda: @Composable () -> Unit = {
        var state by remember {
            // Builds 50 tags: the first four get short names and the other 46 share one long name.
            val tags = (0..49).map {
                val name = if(it < 4) "Target ${it + 1}" else
                    "Target is $it USU SUSUSUSUS USUSUSU ㅁㄴㅇ ㅁㄴㅇㅈㅂㅇ ㅂㅈㅂㅈPPERRRRRR LOOOONG"

                ObteDexItemUiModel(
                    name = name,
                    color = ChatTagColor.Navy,
                    selected = false
                )
            }.toImmutableList()

            // remember keeps this state across recompositions, so the list is built only once.
            mutableStateOf(ObteDexComposeUiState(
                showAddButtonText = "kkk",
                currentTags = tags
            ))
        }

        fun addTag(tag: String) {
            state = state.copy(
                selectedTags = (state.selectedTags + tag).toImmutableList(),
            )
        }

        fun toggleTag(tag: String, selected: Boolean) {
            val newSelection = when {
                selected -> state.selectedTags + tag
                else -> state.selectedTags - tag
            }
            // The entry matching the tag gets selected set to the argument, and
            // every other entry passes through unchanged.
            val newCurrentTags = state.currentTags.map {
                when {
                    it.name == tag -> it.copy(selected = selected)
                    else -> it
                }
            }.toImmutableList()
            // Both lists are replaced in one copy, so the content never sees one updated without
            // the other.
            state = state.copy(
                selectedTags = newSelection.toImmutableList(),
                currentTags = newCurrentTags
            )
        }

        ObteDexScreenContent(
            uiState = state,
            onBackClick = {},
            onConfirmClick = {},
            onInputChanged = { state = state.copy(filterInput = it) },
            onTagCreateRequested = { addTag(state.filterInput) },
            onTagSelected = { toggleTag(it, true) },
            tagSelectionChanged = ::toggleTag
        )
    }
}
