/*
 * Renders the workflow suggestion list as a LazyColumn capped at 170dp tall. When the state holds
 * no workflows, the list shows a fixed title item and a fixed subtitle item. Otherwise it shows a
 * sticky header followed by one single-line, clickable row per workflow. Tapping a row hands that
 * Workflow back through onWorkflowClick, and the overlay keeps no selection state of its own.
 */
package app.quavatix

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chat.input.SuggestionState
import app.ui.theme.BezierTheme
import io.channel.desk.android.domain.model.Workflow

/**
 * Stateless: everything drawn comes from state.workflows, so the caller must pass a new state to
 * change the list.
 */
@Composable
fun MobiusWorkflowOverlay(
    state: SuggestionState.WorkflowSuggestion,
    onWorkflowClick: (Workflow) -> Unit
) {
    // Keyed on the workflows list, so the emptiness check reruns only when a list that is not
    // equal to the previous one arrives.
    val isEmpty = remember(state.workflows) { state.workflows.isEmpty() }
    MobiusStatusMapper.OverlayContainer(
        content = {
            LazyColumn(
                modifier = Modifier
                    .heightIn(max = 170.dp)
                    .background(BezierTheme.colors.background)
            ) {
                // With no workflows, the two static items take the place of the whole list, so no
                // header is shown.
                if (isEmpty) {
                    item(content = MobiusWorkflowOverlaySingletons.titleItemLambda)
                    item(content = MobiusWorkflowOverlaySingletons.subtitleItemLambda)
                }

                else {
                    // The header stays pinned at the top while rows scroll inside the 170dp cap.
                    stickyHeader(content = MobiusWorkflowOverlaySingletons.stickyHeaderLambda)

                    // Keying rows by id keeps each row's identity when the list is reordered. Ids
                    // must be unique within the list, because LazyColumn throws on duplicate keys.
                    items(
                        items = state.workflows,
                        key = { it.id },
                    ) { workflow ->
                        Text(
                            text = workflow.name,
                            color = BezierTheme.colors.text,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.Bold,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                            modifier = Modifier
                                .fillMaxWidth()
                                .clickable { onWorkflowClick(workflow) }
                                .padding(horizontal = 16.dp, vertical = 6.dp)
                        )
                    }
                }
            }
        }
    )
}
