/*
 * Builds a preview of the workflow overlay: a full-size column whose weighted spacer pushes a box
 * down, where a caption and the overlay are stacked on each other, fed with two sample workflows.
 */
package app.quavatix

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.chat.input.SuggestionState
import io.channel.desk.android.domain.model.Workflow
import kotlinx.collections.immutable.persistentListOf

object PreviewContent {
    @Composable
    fun renderPreview() {
        val modifier = Modifier
        Column(
            modifier = modifier.fillMaxSize()
        ) {
            // weight(1f) gives the spacer all free height, so the box lies against the column's
            // bottom edge.
            Spacer(modifier.weight(1f))
            Box(
                modifier = modifier
            ) {
                Text(
                    text = "MobiusWorkflowOverlayPreview"
                )
                // Two fixed sample workflows, each with its own trigger, give the overlay entries
                // to list.
                val previewWorkflowSuggestions = SuggestionState.WorkflowSuggestion(
                    persistentListOf(
                        Workflow(
                            "pericula",
                            "nulla",
                            "Dana Hill",
                            false,
                            "natum",
                            Workflow.Trigger("Lee Park")
                        ),
                        Workflow(
                            "maiestatis",
                            "ad",
                            "Robin Moss",
                            false,
                            "ludus",
                            Workflow.Trigger("Kim Frost")
                        )
                    ),
                    IntRange.EMPTY
                )
                // The empty lambda drops any callback from the overlay, so interaction in the
                // preview changes nothing.
                MobiusWorkflowOverlay(
                    previewWorkflowSuggestions,
                    { }
                )
            }
        }
    }
}
