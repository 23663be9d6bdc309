/*
 * The kind of user the plug-in is booted as, read from the user's "type" in JSON.
 */
package io.channel.plugin.android.model.enumerate

import com.google.gson.annotations.SerializedName

enum class UserType {
    @SerializedName("lead")
    LEAD,

    @SerializedName("member")
    MEMBER,

    @SerializedName("unified")
    UNIFIED,
}
