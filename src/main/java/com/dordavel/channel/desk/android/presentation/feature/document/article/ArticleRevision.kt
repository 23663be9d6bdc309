/*
 * Describes which article revision to open: either an article's revisions as a whole, or one
 * revision together with its published URL. Each variant is Parcelable, so it can travel through a
 * Parcel such as intent extras. Each variant writes its strings in a fixed order, and its CREATOR
 * reads them back in that same order.
 */
package com.dordavel.channel.desk.android.presentation.feature.document.article

import android.os.Parcel
import android.os.Parcelable

sealed interface ArticleRevision : Parcelable {
    val spaceId: String
    val articleId: String
    data class Revisions(override val spaceId: String, override val articleId: String) :
        ArticleRevision {
        override fun describeContents(): Int = 0
        /**
         * The write order, spaceId then articleId, must match the read order in createFromParcel,
         * or the fields come back swapped.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
            writeString(spaceId)
            writeString(articleId)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Revisions> {
                // The non-null assertions hold because only non-null strings are ever written. A
                // parcel written in a different layout would throw NullPointerException here.
                override fun createFromParcel(parcel: Parcel): Revisions = Revisions(
                    spaceId = parcel.readString()!!,
                    articleId = parcel.readString()!!,
                )

                override fun newArray(size: Int): Array<Revisions?> = arrayOfNulls(size)
            }
        }
    }

    data class SpecificRevision(
        override val spaceId: String,
        override val articleId: String,
        val revisionId: String,
        val publishedUrl: String,
    ) : ArticleRevision {
        override fun describeContents(): Int = 0
        /**
         * The order here is spaceId, articleId, revisionId, publishedUrl. createFromParcel below
         * reads them back in this same order.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
            writeString(spaceId)
            writeString(articleId)
            writeString(revisionId)
            writeString(publishedUrl)
        }

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SpecificRevision> {
                override fun createFromParcel(parcel: Parcel): SpecificRevision =
                    SpecificRevision(
                        spaceId = parcel.readString()!!,
                        articleId = parcel.readString()!!,
                        revisionId = parcel.readString()!!,
                        publishedUrl = parcel.readString()!!
                    )

                // Array slots start as null and are filled by the Parcel machinery.
                override fun newArray(size: Int): Array<SpecificRevision?> =
                    arrayOfNulls(size)
            }
        }
    }
}
