/*
 * Whether a chat message row shows its time: shown, hidden for this row, or never shown.
 */
package io.channel.plugin.android.feature.chat.enumerate

enum class TimeVisibility {
    VISIBLE,
    HIDDEN,
    HIDDEN_ALWAYS,
}
