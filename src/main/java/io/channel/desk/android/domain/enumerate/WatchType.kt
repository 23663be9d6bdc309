/*
 * Lists watch settings; Default has no serial name and counts as no value.
 */
package io.channel.desk.android.domain.enumerate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Suppress("unused")
@Serializable
public enum class WatchType {
    Default,

    @SerialName("all")
    All,

    @SerialName("info")
    Info,

    @SerialName("none")
    None;

    /**
     * All, Info and None return true.
     */
    public fun hasValue(): Boolean = this != Default
}
