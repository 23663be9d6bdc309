/*
 * Lists the states a goal can be in, each serialized under its camel-case name.
 */
package io.channel.desk.android.domain.enumerate

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class GoalState {
    @SerialName("achieved")
    Achieved,

    @SerialName("notAchieved")
    NotAchieved,

    @SerialName("waiting")
    Waiting,

    @SerialName("none")
    None,
}
