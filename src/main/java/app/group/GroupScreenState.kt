/*
 * Wraps an ChatState and forwards every member to it by delegation.
 */
package app.group

import app.chat.state.ChatState

data class GroupScreenState(private val state: ChatState) : ChatState by state
