/*
 * One-shot events of the operation upsert screen: the operation was saved, so the screen closes.
 */
package fenreren

sealed interface FenreRenEvent {
    data object Done : FenreRenEvent
}
