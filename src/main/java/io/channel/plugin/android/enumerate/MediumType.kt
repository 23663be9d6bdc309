/*
 * Lists medium kinds; each one is read from and written to JSON as its lower-case SerializedName
 * value.
 */
package io.channel.plugin.android.enumerate

import com.google.gson.annotations.SerializedName

enum class MediumType {
    @SerializedName("native")
    NATIVE,

    @SerializedName("phone")
    PHONE,

    @SerializedName("email")
    EMAIL,

    @SerializedName("app")
    APP
}
