/*
 * Models one row of the medium list as one of two variants, both exposing a medium and a chat
 * count. Equality, hashing and toString are written by hand so that items compare by content.
 */
package app.chat.ui

import app.medium.PrimitiveMediumWithMessenger
import com.dordavel.channel.desk.android.model.api.Medium

sealed interface MediumItem {
    val medium: Medium
    val chatCount: Int

    class AppItem(
        override val medium: Medium,
        override val chatCount: Int,
    ) : MediumItem {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            // An AppItem never equals a PrimitiveItem, even when the medium and count match.
            if (other !is AppItem) return false
            if (medium != other.medium) return false
            return chatCount == other.chatCount
        }

        override fun hashCode(): Int {
            // Combines the two hashes as medium * 31 + count; for example, a medium hash of 2 and
            // a count of 5 give 67.
            return medium.hashCode() * 31 + chatCount.hashCode()
        }

        override fun toString(): String = "App(medium=$medium, chatCount=$chatCount)"
    }

    class PrimitiveItem(
        val primitiveMedium: PrimitiveMediumWithMessenger,
        override val chatCount: Int
    ) : MediumItem {
        /**
         * Read from primitiveMedium once at construction, so it does not follow later changes to
         * primitiveMedium.
         */
        override val medium: Medium = primitiveMedium.medium

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is PrimitiveItem) return false
            // Compares the whole primitiveMedium rather than only its medium.
            if (primitiveMedium != other.primitiveMedium) return false
            return chatCount == other.chatCount
        }

        override fun hashCode(): Int {
            return primitiveMedium.hashCode() * 31 + chatCount.hashCode()
        }

        override fun toString(): String = "Primitive(primitiveMedium=$primitiveMedium, chatCount=$chatCount)"
    }
}
