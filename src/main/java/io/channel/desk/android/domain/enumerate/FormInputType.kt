/*
 * Enumerates the kinds of form input, from plain values such as text, number, bool, date and
 * datetime to radio, checkbox and single or multiple selection, for kotlinx serialization.
 */
package io.channel.desk.android.domain.enumerate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class FormInputType {
    @SerialName("text")
    Text,

    @SerialName("number")
    Number,

    @SerialName("bool")
    Bool,

    @SerialName("date")
    Date,

    @SerialName("datetime")
    Datetime,

    @SerialName("radio")
    Radio,

    @SerialName("singleSelect")
    SingleSelect,

    @SerialName("checkbox")
    Checkbox,

    @SerialName("multiSelect")
    MultiSelect,

    @SerialName("unknown")
    Unknown,
}
