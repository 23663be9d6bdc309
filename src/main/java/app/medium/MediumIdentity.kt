/*
 * Wraps a Medium as either a messenger-backed primitive medium or an app medium, both exposing a
 * type and key.
 */
package app.medium

import com.dordavel.channel.desk.android.enumerate.Messenger
import com.dordavel.channel.desk.android.model.api.Medium
import io.channel.desk.android.domain.enumerate.MediumType

sealed interface MediumIdentity {
    val mediumType: MediumType
    val mediumKey: String

    data class PrimitiveMedium(
        val messenger: Messenger,
        private val medium: Medium
    ) : MediumIdentity {
        /**
         * Copied from the wrapped medium once, at construction.
         */
        override val mediumType: MediumType = medium.mediumType
        private val mediumId: String? = medium.mediumId
        override val mediumKey: String = medium.mediumKey
    }

    data class AppMedium(val medium: Medium) : MediumIdentity {
        override val mediumKey: String = medium.mediumKey
        /**
         * Always App, whatever type the wrapped medium carries.
         */
        override val mediumType: MediumType = MediumType.App
        private val mediumId: String? = medium.mediumId
    }
}
