/*
 * The chat's scroll-to-bottom button: shown with the avatar the button points to while
 * receiverManagerState is set, hidden while it is null.
 */
package com.dordavel.channel.desk.android.presentation.common.chat

import chat.view.AvatarState

data class ScrollToBottomButtonState(val receiverManagerState: AvatarState?)
