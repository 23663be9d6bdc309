/*
 * Draws one row of a lazy list of ChatEntry values. invoke forwards to renderItem, which reads the
 * entry at the index and builds a padded, clickable Modifier around a remembered click action. It
 * passes that Modifier and the converted item state to TeamChatItem. Bits for scope and index in
 * dirty decide whether the whole row body runs, and remembered slots keep the actions stable
 * across recompositions.
 */
package app.zalsania

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import app.bezier.component.addListItemPadding
import app.chat.recommend.ChatEntry
import teamchat2.TeamChatItem
import teamchat2.chatEntryToItemState

internal class ItemsListItemContent(
    private val entries: List<ChatEntry>,
    private val onSelect: (ChatEntry?) -> Unit,
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(p1: LazyItemScope, p2: Int, p3: Composer, p4: Int) {
        renderItem(p1, p2, p3, p4)
    }

    @Suppress("UNCHECKED_CAST")
    fun renderItem(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Bits under mask 6 track scope and bits under 0x30 track index, and the composer is asked
        // only when the caller left them zero; for example, changed = 0 with scope unchanged and
        // index changed gives dirty = 2 or 32 = 34.
        var dirty = if ((changed and 6) == 0) {
            (if (composer.changed(scope)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // With changed = 0 and nothing new, dirty is 18, and 18 and 0x93 = 18, which is not 146,
        // so shouldExecute receives true; when it declines, the group is skipped and nothing below
        // runs.
        if (!composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(802480018, dirty, -1, "androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
        }
        val entry = entries.get(index)
        composer.startReplaceGroup(-289323838)
        val companion = Modifier
        composer.startReplaceGroup(-1633490746)
        val flag = composer.changed(onSelect) or composer.changedInstance(entry)
        var clickAction = composer.rememberedValue()
        // The click action is rebuilt when onSelect or the entry instance changes, or on first
        // composition while the slot still holds Composer.Empty.
        if (flag || clickAction === Composer.Empty) {
            clickAction = ItemClickAction(onSelect, entry)
            composer.updateRememberedValue(clickAction)
        }
        val onClick = clickAction as () -> Unit
        composer.endReplaceGroup()
        val modifier = companion.clickable(onClick = onClick).addListItemPadding()
        val state = chatEntryToItemState(entry)
        composer.startReplaceGroup(1849434622)
        var emptyAction = composer.rememberedValue()
        // This action depends on no input, so it is stored once and reused on every later
        // recomposition.
        if (emptyAction === Composer.Empty) {
            emptyAction = EmptyAction
            composer.updateRememberedValue(emptyAction)
        }
        val onItemClick = emptyAction as () -> Unit
        composer.endReplaceGroup()
        TeamChatItem(state, modifier, onItemClick, composer, 384, 0)
        composer.endReplaceGroup()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
