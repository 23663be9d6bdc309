/*
 * Lists the medium types and sorts each into first-party or not.
 */
package io.channel.desk.android.domain.enumerate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class MediumType {
    @SerialName("native")
    Native,

    @SerialName("email")
    Email,

    @SerialName("phone")
    Phone,

    @SerialName("app")
    App,
    ;

    fun isFirstParty(): Boolean {
        // The when names every constant and has no else branch, so a new constant will not compile
        // until it is classified here.
        return when(this) {
            Native, Email, Phone -> true
            App -> false
        }
    }
}
