/*
 * Moves an image list for one message, plus an optional avatar URL, name, creation time and chat
 * link, between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel
 * must stay in lockstep. Fields go into the parcel in one fixed order with no tags, so changing
 * the order or adding a field on only one side garbles every field after it. Images are embedded
 * inline after their count, each through ImageInfo's own parcel code.
 */
package app.chat.media

import android.os.Parcel
import android.os.Parcelable
import com.dordavel.channel.desk.android.model.deep_link.ChatLink

data class ImageViewerItem(

    /** 이미지를 포함한 메시지 ID */
    val messageId: String,

    /** 이미지 전체 목록 */
    val images: List<ImageInfo>,


    val avatarUrl: String? = null,

    val name: String? = null,

    val createdAt: Long? = null,

    /** 채팅 링크 */
    val chatLink: ChatLink? = null,

) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ImageViewerItem> = object : Parcelable.Creator<ImageViewerItem> {

            override fun createFromParcel(parcel: Parcel): ImageViewerItem {
                // messageId is read first with !!, so a parcel whose first string is null throws
                // instead of producing an item.
                val messageId = parcel.readString()!!
                val imageInfoCount = parcel.readInt()
                // The count written just before the images sizes the list and bounds the loop; an
                // empty list writes 0 and no image data follows.
                val images = ArrayList<ImageInfo>(imageInfoCount).apply {
                    repeat(imageInfoCount) {
                        ImageInfo.CREATOR.createFromParcel(parcel)
                            .let { imageInfo -> add(imageInfo) }
                    }
                }
                val avatarUrl = parcel.readString()
                val name = parcel.readString()
                // The int written by writeToParcel says whether a long follows. A 0 gives null and
                // reads nothing more; for example, a flag of 1 followed by 1700 gives createdAt
                // 1700.
                val createdAt = if (parcel.readInt() == 0) null else parcel.readLong()
                // This class's loader is used to resolve ChatLink, and a null chatLink written by
                // writeParcelable comes back as null.
                val link = parcel.readParcelable<ChatLink>(ImageViewerItem::class.java.classLoader)

                return ImageViewerItem(
                    messageId = messageId,
                    images = images,
                    avatarUrl = avatarUrl,
                    name = name,
                    createdAt = createdAt,
                    chatLink = link
                )
            }

            override fun newArray(size: Int): Array<ImageViewerItem?> = arrayOfNulls(size)
        }
    }

    val imageCount: Int
        get() = images.size

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(messageId)
            writeInt(images.size)
            for (image in images) {
                image.writeToParcel(dest, flags)
            }
            writeString(avatarUrl)
            writeString(name)
            if (createdAt == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeLong(createdAt)
            }
            writeParcelable(chatLink, flags)
        }
    }
}
