/*
 * Models the snippet screen as loading, error, or loaded with its property list, an optional open
 * dropdown sheet and a submitting flag.
 */
package app.snippet.ui

import kotlinx.collections.immutable.ImmutableList
import snippet.properties.SnippetDropdownItem
import snippet.properties.SnippetProperties

sealed interface SnippetState {

    data class LoadedState(
        val snippetProperties: ImmutableList<SnippetProperties>,
        val dropdownBottomSheetState: DropdownBottomSheetState? = null,
        val isSubmitting: Boolean = false
    ) : SnippetState {

        class DropdownBottomSheetState(
            val dropdownPropertiesId: String,
            val selectedItemId: SnippetDropdownItem?,
            val items: ImmutableList<SnippetDropdownItem>,
        )
    }

    data object LoadingState : SnippetState

    data object ErrorState : SnippetState
}
