/*
 * Two-state flag for whether a log section is folded.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

enum class LogFoldingState {
    FOLD, UNFOLD
}
