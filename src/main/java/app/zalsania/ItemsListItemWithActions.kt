/*
 * Draws one row of a lazy list of TeamChatModel values; the row reacts to a tap, a long press and
 * the item's own click. renderItemWithActions reads the model at the index and remembers three
 * actions, each rebuilt only when its inputs change. It then gives TeamChatItem a
 * combinedClickable, padded Modifier, the converted state and the third action. The scope and
 * index bits of dirty gate the whole body the same way as for single-action rows.
 */
package app.zalsania

import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import app.bezier.component.addListItemPadding
import app.haptic.HapticPerformer
import app.teamchat.model.TeamChatModel
import io.channel.desk.android.domain.enumerate.ChatType
import teamchat2.TeamChatItem
import teamchat2.toTeamChatItemState

internal class ItemsListItemWithActions(
    private val entries: List<TeamChatModel>,
    private val haptic: HapticPerformer,
    private val onConfirm: (TeamChatModel?) -> Unit,
    private val onTypeSelect: (TeamChatModel?, ChatType?) -> Unit,
    private val onItemSelect: (TeamChatModel?) -> Unit,
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer, p4: Int) {
        renderItemWithActions(p1, p2, p3, p4)
    }

    @Suppress("UNCHECKED_CAST")
    fun renderItemWithActions(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Scope bits are filled from the composer only when the caller passed none under mask 6;
        // for example, an unchanged scope with changed = 0 adds 2.
        var dirty = if ((changed and 6) == 0) {
            changed or (if (composer.changed(scope)) 4 else 2)
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // When shouldExecute declines, skipToGroupEnd keeps the earlier output, and none of the
        // remembered actions are read or replaced.
        if (!composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            composer.skipToGroupEnd()
        } else {
            if (isTraceInProgress()) {
                traceEventStart(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
            }
            val item = entries.get(index)
            composer.startReplaceGroup(1983044514)
            val companion = Modifier
            composer.startReplaceGroup(-1746271574)
            // The long-press action also depends on haptic, so a new HapticPerformer instance
            // rebuilds it, just as a new onConfirm or a new item does.
            val flag = composer.changedInstance(haptic) or composer.changed(onConfirm) or composer.changedInstance(item)
            var confirmAction = composer.rememberedValue()
            if (flag || confirmAction === Composer.Empty) {
                confirmAction = ConfirmAndNotifyAction(haptic, onConfirm, item)
                composer.updateRememberedValue(confirmAction)
            }
            val onLongClick = confirmAction as () -> Unit
            composer.endReplaceGroup()
            composer.startReplaceGroup(-1633490746)
            // A plain tap goes to onTypeSelect with the item; this action is rebuilt when that
            // callback or the item instance changes.
            val flag2 = composer.changed(onTypeSelect) or composer.changedInstance(item)
            var typeSelectAction = composer.rememberedValue()
            if (flag2 || typeSelectAction === Composer.Empty) {
                typeSelectAction = ChatTypeSelectAction(onTypeSelect, item)
                composer.updateRememberedValue(typeSelectAction)
            }
            val onClick = typeSelectAction as () -> Unit
            composer.endReplaceGroup()
            // Long press runs the confirm action and a tap runs the type-select action, and the
            // combined Modifier then passes through addListItemPadding.
            val modifier =
                companion.combinedClickable(
                        onLongClick = onLongClick,
                        onClick = onClick
                    ).addListItemPadding()
            val state = toTeamChatItemState(item)
            composer.startReplaceGroup(-1633490746)
            // onItemSelect reaches the row only through this third action, which TeamChatItem
            // receives as its click callback; a new callback or item rebuilds it.
            val flag3 = composer.changed(onItemSelect) or composer.changedInstance(item)
            var itemSelectAction = composer.rememberedValue()
            if (flag3 || itemSelectAction === Composer.Empty) {
                itemSelectAction = ItemSelectAction(onItemSelect, item)
                composer.updateRememberedValue(itemSelectAction)
            }
            val onItemClick = itemSelectAction as () -> Unit
            composer.endReplaceGroup()
            TeamChatItem(state, modifier, onItemClick, composer, 0, 0)
            composer.endReplaceGroup()
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        }
    }
}
