/*
 * One-off events of the block-reply settings screen: Saved once the setting has been stored.
 */
package uimodel

sealed interface BlockReplySettingsEvent {
    data object Saved : BlockReplySettingsEvent
}
