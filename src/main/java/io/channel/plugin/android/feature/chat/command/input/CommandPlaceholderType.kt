/*
 * What the command input's placeholder asks for: required parameters still to add, optional ones
 * that may be added, or nothing more (the command runs with its button).
 */
package io.channel.plugin.android.feature.chat.command.input

internal enum class CommandPlaceholderType {
    ExistRequired,
    ExistParameter,
    ExecuteDirectly,
}
