/*
 * Describes one released package version for kotlinx.serialization; release notes stay private and
 * are read one locale at a time through getReleaseNote.
 */
package com.dordavel.channel.desk.android.model.response

import kotlinx.serialization.Serializable

@Serializable
data class PackageVersion(
    val packageId: String,
    val version: String,
    val minCompatibleVersion: String,
    val createdAt: Long,
    val downloadUrl: String?,
    private val releaseNoteI18nMap: Map<String, String> = emptyMap()
) {
    /**
     * Looks up the exact locale key and returns null when it is missing, which is always the case
     * when the notes default to empty.
     */
    fun getReleaseNote(locale: String): String? {
        return releaseNoteI18nMap.get(locale)
    }
}
