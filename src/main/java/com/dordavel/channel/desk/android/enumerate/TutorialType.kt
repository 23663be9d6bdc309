/*
 * Tutorial kinds; only the base tutorial exists.
 */
package com.dordavel.channel.desk.android.enumerate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class TutorialType {
    @SerialName("base")
    Base,
}
