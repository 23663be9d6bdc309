/*
 * Serializable button model holding an optional title and color, plus the action it triggers.
 */
package io.channel.desk.android.domain.model

import io.channel.desk.android.domain.enumerate.ButtonColor
import java.util.UUID
import kotlinx.serialization.Serializable

/**
 * The default localId is a fresh random UUID, so two buttons with the same content still compare
 * unequal.
 */
@Serializable
data class Button(
    val title: String?,
    val action: Action,
    val colorVariant: ButtonColor? = null,
    val localId: String = UUID.randomUUID().toString()
)
