/*
 * Walks a message list and gathers each run of consecutive LogItem entries. When a non-log item or
 * the end of the list closes a run, the run goes into the result either as one LogGroupItem or as
 * its separate items. Other items keep their positions. For example, [M1, L1, L2, M2, L3] gives
 * M1, then L1 and L2 (grouped or not), then M2, then L3 on its own, because a run of one is never
 * folded.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import log.content.LogGroupItem
import log.content.LogItem
import log.content.MessageItem2

internal fun List<MessageItem2>.foldChatLogs(
    logFoldingStates: Map<String, LogFoldingState?>,
    defaultUserChatLogFolded: Boolean,
): List<MessageItem2> = foldChatLogEntries(
    items = this,
    logFoldingStates = logFoldingStates,
    defaultUserChatLogFolded = defaultUserChatLogFolded,
)

private fun foldChatLogEntries(
    items: List<MessageItem2>,
    logFoldingStates: Map<String, LogFoldingState?>,
    defaultUserChatLogFolded: Boolean,
): List<MessageItem2> {
    val result = ArrayList<MessageItem2>()
    var foldableRun: MutableList<LogItem> = ArrayList()

    items.forEach { item ->
        if (item is LogItem) {
            // Log items wait in the pending run until a non-log item or the end of the list
            // flushes them.
            foldableRun.add(item)
        } else {
            // The run must be reassigned because the flush adds the old list's items to the result
            // and returns a new empty list.
            foldableRun = flushFoldableRun(
                run = foldableRun,
                defaultFolded = defaultUserChatLogFolded,
                result = result,
                logFoldingStates = logFoldingStates,
            )
            result.add(item)
        }
    }

    // This flushes a run that ends the list.
    flushFoldableRun(
        run = foldableRun,
        defaultFolded = defaultUserChatLogFolded,
        result = result,
        logFoldingStates = logFoldingStates,
    )

    return result
}

// Adds a run of consecutive log items to the result, either as one folded group or one by one.
private fun flushFoldableRun(
    run: MutableList<LogItem>,
    defaultFolded: Boolean,
    result: MutableList<MessageItem2>,
    logFoldingStates: Map<String, LogFoldingState?>,
): MutableList<LogItem> {
    if (run.isEmpty()) return run

    // A single log item is always shown unfolded, whatever its stored state.
    val isFolded = if (run.size == 1) {
        false
    } else {
        // Of the run's items, in order, the first whose messageId maps to a non-null state
        // decides for the whole run. If none does, the default applies.
        val foldingState = run.asSequence().firstNotNullOfOrNull { logFoldingStates[it.messageId] }
        when {
            foldingState == LogFoldingState.FOLD -> true
            foldingState == LogFoldingState.UNFOLD -> false
            else -> defaultFolded
        }
    }

    if (isFolded) {
        val group = LogGroupItem.create(run.toList())
        // If LogGroupItem.create returns null, none of the run's items are added.
        if (group != null) {
            result.add(group)
        }
    } else {
        result.addAll(run)
    }

    return ArrayList()
}
