/*
 * Models media list rows as a banner, a camera entry or a media item, each giving a string id and
 * an integer view type.
 */
package media

sealed interface ListItem {

    val id: String

    val viewType: Int

    data class Banner2(val type: BannerType) : ListItem {
        override val id: String = "banner-$type"
        override val viewType: Int = 1

        enum class BannerType {
            NoAccessibleContent,
            PartialAccess
        }
    }

    data object Camera : ListItem {
        override val id: String = "camera"
        override val viewType: Int = 2
    }

    data class MediaRow(val media: MediaItem) : ListItem {
        /**
         * A Long's text has only digits and a minus sign, so it never equals the camera or banner
         * ids.
         */
        override val id: String = media.id.toString()
        override val viewType: Int = 0
    }
}
