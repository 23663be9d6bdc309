/*
 * Shows team chat sections as a vertical list the user can reorder by dragging, followed by a
 * spacer and a create-section entry. ValreToList owns the lazy list state and wraps it
 * in a reorderable state, which reports each move to the caller as a pair of indices.
 * LazyColumnContent then emits one keyed reorderable row per section, and each row's
 * ChatSectionItem attaches the drag handle to its trailing icon. Haptic feedback marks the start
 * of a drag, each position change and the drop.
 */
package valreto.components

import android.view.View
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.bezier.component.ButtonStyle
import app.bezier.component.ListItemContainer
import app.bezier.component.addListItemPadding
import app.extensions.hapticClick
import app.extensions.hapticConfirm
import app.extensions.hapticReject
import app.icons.Dragable
import app.ui.theme.BezierIcons
import app.ui.theme.BezierTheme
import chatsection.NordeTor
import app.component.ChatSectionIcon
import com.dordavel.channel.desk.android.model.api.getLocalizedTitle
import io.channel.desk.android.domain.model.TeamChatSection
import kotlinx.collections.immutable.ImmutableList
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.ReorderableLazyListState
import sh.calvin.reorderable.rememberReorderableLazyListState

/**
 * Draws one section row with its icon, a single-line localized title that ends in an ellipsis, and
 * a trailing drag icon; modifierHandeler is applied to that icon, so a caller can decide which
 * part of the row responds to dragging.
 */
@Composable
private fun ChatSectionItem(
    section: TeamChatSection,
    modifier: Modifier = Modifier,
    modifierHandeler: Modifier.() -> Modifier = { Modifier },
) {
    ListItemContainer(
        modifier = modifier,
        buttonStyle = ButtonStyle.L,
        leading = {
            ChatSectionIcon(
                section.icon,
                Modifier.size(24.dp),
            )
        },
        content = {
            val context = LocalContext.current
            val label = section.getLocalizedTitle(context) // Get localized text using the extension function
            Text(
                text = label,
                color = BezierTheme.colors.textPrimary,
                fontSize = 16.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        },
        trailing = {
            Icon(
                imageVector = BezierIcons.Dragable.imageVector, // Drag handle icon
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .modifierHandeler(),
                tint = BezierTheme.colors.iconSecondary,
            )
        },
    )
}

/**
 * Items are not reordered here: onItemDragged only reports moves, and the new order appears once
 * the caller passes back an updated chatSections.
 */
@Composable
fun ValreToList(
    chatSections: ImmutableList<TeamChatSection>,
    onItemDragged: (from: Int, to: Int) -> Unit,
    onCreateNewChatSectionClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val view = LocalView.current
    val lazyColumnState = rememberLazyListState()
    // Runs each time the dragged item crosses into another slot, so one drag can report several
    // moves, for example 0 to 1 and then 1 to 2. The indices are lazy-list positions, and they
    // match chatSections because the sections are emitted first, starting at 0.
    val reorderableLazyColumnState: ReorderableLazyListState =
        rememberReorderableLazyListState(lazyColumnState) { from, to ->
            onItemDragged(from.index, to.index)
            // Haptic feedback when an item moves to a new position
            view.hapticReject()
        }

    LazyColumn(
        modifier = modifier,
        state = lazyColumnState,
        contentPadding = PaddingValues(bottom = 16.dp),
    ) {
        LazyColumnContent(
            chatSections,
            reorderableLazyColumnState,
            view,
            onCreateNewChatSectionClick,
        )
    }
}

/**
 * Emits the sections first and the two fixed items after them, so the section positions run from 0
 * to size minus 1.
 */
private fun LazyListScope.LazyColumnContent(
    chatSections: ImmutableList<TeamChatSection>,
    reorderableLazyColumnState: ReorderableLazyListState,
    view: View,
    onCreateNewChatSectionClick: () -> Unit,
) {
    // The lazy key and the ReorderableItem key must both be the section id, so the list can track
    // a moving row by identity.
    items(
        count = chatSections.size,
        key = { index -> chatSections[index].id },
        contentType = { _ -> null },
        itemContent = { index ->
            val item = chatSections[index]
            ReorderableItem(
                state = reorderableLazyColumnState,
                key = item.id,
                modifier = Modifier.addListItemPadding(),
            ) { isDragging ->
                val elevation by animateDpAsState(if (isDragging) 4.dp else 0.dp, label = "DraggingElevation")
                // While a row is dragged, its elevation animates from 0 to 4 dp and back to 0 when
                // it is dropped.
                Surface(color = BezierTheme.colors.surfaceNormal, elevation = elevation) {
                    ChatSectionItem(
                        modifier = Modifier,
                        modifierHandeler = {
                            draggableHandle(
                                onDragStarted = {
                                    view.hapticClick()
                                },
                                onDragStopped = {
                                    view.hapticConfirm()
                                },
                            )
                        },
                        section = item,
                    )
                }
            }
        },
    )

    // Unkeyed trailing items sit outside the reorderable set, so they stay below the sections.
    item {
        Spacer(modifier = Modifier.height(8.dp))
    }

    item {
        NordeTor(onCreateNewChatSectionClick)
    }
}
