/*
 * Why the composer of a user chat is blocked for this manager: the app behind the chat's medium
 * was removed or uninstalled, or the manager has not joined a queued, unassigned or followed chat.
 */
package app.chat.state

enum class BlockType {
    AppIntegrationDeleted,
    AppUninstalled,
    Queued,
    NoAssignedAndUnfollowed,
    Unfollowed,
}
