/*
 * Remembers the reactions the manager has added in this process, one per message and emoji.
 * invoke records one and answers whether it was not recorded before, so a reaction added again
 * to the same message is reported once.
 */
package reaction

class ReactionStore {
    private val reacted = mutableSetOf<Pair<String, String>>()

    @Synchronized
    operator fun invoke(messageId: String, emoji: String): Boolean = reacted.add(messageId to emoji)
}
