/*
 * Serializable event record whose free-form property map, decoded through AnyMapSerializer, backs
 * read-only accessors for browser, device, OS and page address.
 */
package com.dordavel.channel.desk.android.model.api

import app.extensions.orDefault
import io.channel.desk.android.domain.entity.Entity
import io.channel.desk.android.domain.model.AnyMap
import io.channel.desk.android.domain.model.AnyMapSerializer
import java.util.Locale
import kotlinx.serialization.Serializable

@Serializable
data class Event(
    override val id: String,
    val name: String = "",
    val nameI18nMap: I18n? = null,
    val userId: String? = null,
    @Serializable(with = AnyMapSerializer::class)
    val property: AnyMap? = null,
    val createdAt: Long? = null
) : Entity {
    /**
     * The safe cast makes a missing key, or a value that is not a String, read as null rather than
     * throw.
     */
    val browser: String?
        get() = property?.get("browser") as? String
    val device: String?
        get() = property?.get("device") as? String
    // Localized name for the device's country, falling back to the plain name
    val displayName: String?
        get() = nameI18nMap?.get(Locale.getDefault().country).orDefault(name)
    val os: String?
        get() = property?.get("os") as? String
    /**
     * Reads the "page" entry first and passes the "url" entry to orDefault as the alternative.
     */
    val url: String?
        get() = (property?.get("page") as? String).orDefault(property?.get("url") as? String)
}
