/*
 * Attribute data types, each encoded under a lowercase or camel-case serial name. Unknown has no
 * @SerialName, so it is encoded under its own identifier.
 */
package io.channel.desk.android.domain.enumerate

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
enum class DataType {
    @SerialName("boolean")
    Boolean,

    @SerialName("string")
    String,

    @SerialName("number")
    Number,

    @SerialName("date")
    Date,

    @SerialName("datetime")
    Datetime,

    @SerialName("list")
    List,

    @SerialName("listOfNumber")
    ListOfNumber,

    Unknown,
}
