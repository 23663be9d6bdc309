/*
 * Wraps a nullable AvatarState in a data class, which gives it value-based equals and copy.
 */
package app.chat.action3

import chat.view.AvatarState

data class UpdateState(val state: AvatarState?)
