/*
 * Models one selectable entry in a search command list as serializable data: the text shown, the
 * value it carries, an optional description and an optional sticky header. Its leading visual is
 * one of the closed set of Display subtypes, or null. Since Display is sealed and every subtype is
 * serializable, an entry encodes with its visual kind and decodes back to the same subtype.
 */
package io.channel.desk.android.domain.model.local

import io.channel.desk.android.domain.model.Group
import kotlinx.serialization.Serializable

@Serializable
public data class SearchCommandValue(
    val displayImage: SearchCommandValue.Display?,
    val displayValue: String,
    val value: String,
    val description: String? = null,
    val stickyHeader: SearchCommandValue.StickyHeader? = null,
) {

    @Serializable
    public sealed interface Display {
        @Serializable
        public data class Count(val managerCount: Int) : SearchCommandValue.Display

        @Serializable
        public data class Avatar(val avatarUrl: String?, val avatarSizeId: Int = 2) : SearchCommandValue.Display

        @Serializable
        public data class Null(val variant: SearchCommandValue.Display.Null.Variant) : SearchCommandValue.Display {
            @Serializable
            public enum class Variant { Team, Assignee, Tag, }
        }

        @Serializable
        public data class Emoji(val emoji: String) : SearchCommandValue.Display

        @Serializable
        public data class Tag(val colorId: Int) : SearchCommandValue.Display

        @Serializable
        public data class Chat(val icon: String?, val scope: Group.Scope) : SearchCommandValue.Display

        @Serializable
        public data class DrawableIcon(val drawableId: Int) : SearchCommandValue.Display

        /**
         * Badge has the same shape as Tag, but the two stay distinct types when serialized.
         */
        @Serializable
        public data class Badge(val colorId: Int) : SearchCommandValue.Display

        @Serializable
        public data class DrawableAvatar(val drawableId: Int) : SearchCommandValue.Display
    }

    /**
     * A title is required, and icon defaults to null.
     */
    @Serializable
    public data class StickyHeader(val title: String, val icon: String? = null)
}
