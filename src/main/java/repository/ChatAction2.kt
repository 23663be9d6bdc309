/*
 * Defines the chat actions as a closed set: message sends, the edit lifecycle (start, failure,
 * success), upserts and deletes of sending items, clearing, and a user-blocked signal. Because the
 * interface is sealed, a `when` over ChatAction2 can be exhaustive. Each class with fields
 * hand-writes equals, hashCode and toString with value semantics, like a data class. The two
 * field-less cases are data objects.
 */
package repository

import log.content.SendingMessageItem
import io.channel.desk.android.domain.model.Button
import io.channel.desk.android.domain.model.Message
import io.channel.desk.android.domain.model.RemoteAttachment
import io.channel.desk.android.domain.model.ir.node.IrNode

sealed interface ChatAction2 {
    /**
     * Carries a Message together with a SendingMessageItem. Two instances are equal only when both
     * fields are equal.
     */
    class MessageSent(val message: Message, val item: SendingMessageItem) : ChatAction2 {
        /**
         * Compares fields in the same order hashCode combines them, so equal actions always
         * produce equal hashes. Hash-based collections and deduplication rely on that.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MessageSent) return false

            if (message != other.message) return false
            if (item != other.item) return false

            return true
        }

        override fun hashCode(): Int {
            var result = message.hashCode()
            result = 31 * result + item.hashCode()
            return result
        }

        override fun toString(): String {
            return "MessageSent(message=$message, item=$item)"
        }
    }

    /**
     * Dispatched when editing starts.
     */
    class EditMessageStarted(
        val chatKey: String,
        val messageId: String,
        val editedIrNode: IrNode?,
        val editedFiles: List<RemoteAttachment>,
        val editedButtons: List<Button>
    ) : ChatAction2 {
        /**
         * editedFiles and editedButtons are compared as lists, so the same elements in a different
         * order make two actions unequal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EditMessageStarted) return false

            if (chatKey != other.chatKey) return false
            if (messageId != other.messageId) return false
            if (editedIrNode != other.editedIrNode) return false
            if (editedFiles != other.editedFiles) return false
            if (editedButtons != other.editedButtons) return false

            return true
        }

        override fun hashCode(): Int {
            var result = chatKey.hashCode()
            result = 31 * result + messageId.hashCode()
            // A null editedIrNode contributes 0 to the hash. Two actions that both lack an IR node
            // therefore hash alike, which matches equals treating them as equal.
            result = 31 * result + (editedIrNode?.hashCode() ?: 0)
            result = 31 * result + editedFiles.hashCode()
            result = 31 * result + editedButtons.hashCode()
            return result
        }

        override fun toString(): String {
            return "EditMessageStarted(chatKey=$chatKey, messageId=$messageId, editedIrNode=$editedIrNode, editedFiles=$editedFiles, editedButtons=$editedButtons)"
        }
    }

    /**
     * Dispatched when editing failed.
     */
    class EditMessageFailed(
        val chatKey: String,
        val error: Throwable,
        val messageId: String
    ) : ChatAction2 {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EditMessageFailed) return false

            if (chatKey != other.chatKey) return false
            // Throwable does not override equals, so this compares the exception instances
            // themselves. Two failures for the same messageId with separately created errors are
            // unequal.
            if (error != other.error) return false
            if (messageId != other.messageId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = chatKey.hashCode()
            result = 31 * result + error.hashCode()
            result = 31 * result + messageId.hashCode()
            return result
        }

        override fun toString(): String {
            return "EditMessageFailed(chatKey=$chatKey, error=$error, messageId=$messageId)"
        }
    }

    /**
     * Holds both the resulting Message and the messageId that was edited. Equality requires
     * chatKey, message and messageId to all match.
     */
    class EditMessageSent(
        val chatKey: String,
        val message: Message,
        val messageId: String
    ) : ChatAction2 {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EditMessageSent) return false

            if (chatKey != other.chatKey) return false
            if (message != other.message) return false
            if (messageId != other.messageId) return false

            return true
        }

        override fun hashCode(): Int {
            var result = chatKey.hashCode()
            result = 31 * result + message.hashCode()
            result = 31 * result + messageId.hashCode()
            return result
        }

        override fun toString(): String {
            return "EditMessageSent(chatKey=$chatKey, message=$message, messageId=$messageId)"
        }
    }

    /**
     * As a data object, it is equal only to itself and prints as "Clear".
     */
    data object Clear : ChatAction2{}

    /**
     * Inserts or updates the sending item.
     */
    class SendingItemUpsert(val item: SendingMessageItem) : ChatAction2 {
        /**
         * Equality rests entirely on item, so any two upserts of equal items are interchangeable.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SendingItemUpsert) return false

            if (item != other.item) return false

            return true
        }

        /**
         * With a single field, the hash is simply the item's hash, matching the item-only
         * equality.
         */
        override fun hashCode(): Int {
            return item.hashCode()
        }

        override fun toString(): String {
            return "SendingItemUpsert(item=$item)"
        }
    }

    /**
     * Deletes the sending item.
     */
    class SendingItemDelete(val item: SendingMessageItem) : ChatAction2 {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SendingItemDelete) return false

            if (item != other.item) return false

            return true
        }

        /**
         * Same single-field rule as SendingItemUpsert. A delete and an upsert of the same item are
         * still never equal, because equals checks the class first.
         */
        override fun hashCode(): Int {
            return item.hashCode()
        }

        override fun toString(): String {
            return "SendingItemDelete(item=$item)"
        }
    }

    /**
     * A singleton action carrying no data.
     */
    data object UserBlocked : ChatAction2{}
}
