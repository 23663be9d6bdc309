/*
 * Whether a form in a chat message is still being filled in or has been submitted.
 */
package io.channel.plugin.android.feature.chat.enumerate

enum class FormState {
    EDITING,
    COMPLETE,
}
