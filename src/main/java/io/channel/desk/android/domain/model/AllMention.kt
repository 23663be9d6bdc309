package io.channel.desk.android.domain.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 전체 멘션
 */
@Serializable
@SerialName("all")
class AllMention(
    override val name: String
) : Mention
