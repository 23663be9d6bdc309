/*
 * Describes a bot as a serializable Person, ChannelEntity and NameDescI18nEntity, so it can be
 * passed wherever those interfaces are expected.
 */
package io.channel.desk.android.domain.model

import com.google.gson.annotations.SerializedName
import io.channel.desk.android.domain.entity.ChannelEntity
import io.channel.desk.android.domain.entity.NameDescI18nEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serialized keys name, description and ai map onto defaultName, defaultDescription and isAi,
 * and avatarUrl falls back to an empty string when absent.
 */
@Serializable
class Bot(
    override var id: String,
    override var channelId: String,
    @SerialName("name") @field:SerializedName("name")
    override var defaultName: String,
    @SerialName("description")
    override var defaultDescription: String? = null,
    override var nameDescI18nMap: Map<String, NameDesc?>? = null,
    override var avatarUrl: String = "",
    @SerialName("ai") @field:SerializedName("ai")
    val isAi: Boolean = false,
) : Person, ChannelEntity, NameDescI18nEntity {
    /**
     * The Person identity reuses id, and personType is always the fixed string bot.
     */
    override val personId: String
        get() = this.id
    override val personType: String
        get() = "bot"
}
