/*
 * Holds an optional avatar state in a private immutable value type.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import chat.view.AvatarState

private data class ScrollToBottomButtonStatePrototype(
    val state: AvatarState?
)
