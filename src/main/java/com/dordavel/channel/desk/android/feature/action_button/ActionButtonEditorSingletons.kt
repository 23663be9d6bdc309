/*
 * Holds fixed composable lambdas that render the action button editor with canned data: a
 * translated single-line label, and the full editor screen once as a Command button and once as a
 * Link button. Each preview is a private anonymous object that is reached only through a public
 * lambda value. Every callback it wires in does nothing, so interaction never changes what is
 * shown.
 */
package com.dordavel.channel.desk.android.feature.action_button

import androidx.compose.runtime.Composable
import app.compose.text.SingleLineTextScope
import app.ui.text.Strings
import app.ui.text.translate
import io.channel.desk.android.domain.enumerate.ButtonColor
import kotlinx.collections.immutable.persistentListOf

internal object ActionButtonEditorSingletons {
    /**
     * Content is an extension on SingleLineTextScope, so it can only run with such a scope as its
     * receiver, which the lambda below supplies.
     */
    private val GlobalNavigationPreview = object {
        @Composable
        fun SingleLineTextScope.Content() {
            Text(text = translate(Strings.DEFAULT_V2.ds))
        }
    }

    /**
     * This lambda is built once when the object is initialized, so every read returns the same
     * instance. The with call brings the private object's member extension into scope for the
     * receiver.
     */
    val globalNavigationContent: @Composable (SingleLineTextScope.() -> Unit) =
        { with(GlobalNavigationPreview) { Content() } }

    private val CommandButtonPreview = object {
        // These handlers accept and drop their arguments, so edits in the preview never reach any
        // state.
        private fun noOpClick() {
        }

        private fun noOpDismiss() {
        }

        private fun noOpCancel() {
        }

        private fun onTypeChange(type: EditActionButtonUiState.ButtonType) {
        }

        private fun onTextChange(text: String) {
        }

        private fun onUrlChange(url: String) {
        }

        private fun noOpEdit() {
        }

        @Composable
        fun Content() {
            // The copy arguments are positional and bind by order, so adding or reordering state
            // properties would shift these values silently wherever the types still match. The
            // second argument selects Command.
            val commandButton = EditActionButtonUiState.EMPTY.copy(
                null,
                EditActionButtonUiState.ButtonType.Command,
                "purus",
                "asdfsadfasdf",
                null,
                ButtonColor.Green,
                true,
                false,
                persistentListOf(),
                false,
                "ubique",
                persistentListOf(),
                null,
                false,
            )

            // Function references and wrapping lambdas alike end in empty handlers, so only the
            // fixed state above is shown.
            ActionButtonEditorScreenContent(
                state = commandButton,
                onSave = ::noOpClick,
                onTypeSelected = { onTypeChange(it) },
                onTitleChanged = { onTextChange(it) },
                onUrlChanged = { onUrlChange(it) },
                onColorClick = ::noOpEdit,
                onClose = ::noOpDismiss,
                onCommandClick = ::noOpCancel,
            )
        }
    }
    val commandButtonPreviewContent: @Composable () -> Unit =
        { CommandButtonPreview.Content() }

    private val LinkButtonPreview = object {
        private fun noOpClick() {
        }

        private fun noOpDismiss() {
        }

        private fun noOpCancel() {
        }

        private fun onTypeChange(type: EditActionButtonUiState.ButtonType) {
        }

        private fun onTextChange(text: String) {
        }

        private fun onUrlChange(url: String) {
        }

        private fun noOpEdit() {
        }

        @Composable
        fun Content() {
            // These are the same values as the Command preview except the second argument, so the
            // two previews differ only in button type.
            val commandButton = EditActionButtonUiState.EMPTY.copy(
                null,
                EditActionButtonUiState.ButtonType.Link,
                "purus",
                "asdfsadfasdf",
                null,
                ButtonColor.Green,
                true,
                false,
                persistentListOf(),
                false,
                "ubique",
                persistentListOf(),
                null,
                false,
            )

            ActionButtonEditorScreenContent(
                state = commandButton,
                onSave = ::noOpClick,
                onTypeSelected = { onTypeChange(it) },
                onTitleChanged = { onTextChange(it) },
                onUrlChanged = { onUrlChange(it) },
                onColorClick = ::noOpEdit,
                onClose = ::noOpDismiss,
                onCommandClick = ::noOpCancel,
            )
        }
    }
    val linkButtonPreviewContent: @Composable () -> Unit =
        { LinkButtonPreview.Content() }
}
