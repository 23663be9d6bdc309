/*
 * One-shot events of the channel operation detail screen. The view model emits
 * ChannelOperationRemoved once the operation is deleted, and the screen then leaves the back stack.
 */
package app.channeloperation2

sealed interface ChannelOperationDetailEvent {
    data object ChannelOperationRemoved : ChannelOperationDetailEvent
}
