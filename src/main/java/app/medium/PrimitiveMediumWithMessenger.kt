/*
 * Pairs a primitive medium with the Messenger resolved from its key, and exposes the medium's key.
 */
package app.medium

import com.dordavel.channel.desk.android.enumerate.Messenger
import com.dordavel.channel.desk.android.model.api.Medium

data class PrimitiveMediumWithMessenger(
    val medium: Medium,
    val messenger: Messenger
) {
    private val mediumType = medium.mediumType
    private val mediumId = medium.mediumId
    val mediumKey: String = medium.mediumKey

    /**
     * Uses the name PrimitiveMedium and shows only the two constructor properties.
     */
    override fun toString(): String = "PrimitiveMedium(medium=$medium, messenger=$messenger)"
}
