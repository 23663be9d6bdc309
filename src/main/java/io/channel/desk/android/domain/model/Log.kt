/*
 * A mutable serializable record of an action, its string values and the trigger behind it.
 */
package io.channel.desk.android.domain.model

import io.channel.desk.android.domain.enumerate.TriggerType
import kotlinx.serialization.Serializable

@Serializable
class Log {

    public var action: String? = null

    public var values: List<String>? = null

    /**
     * Defaults to Unknown, so a record decoded without a trigger type still holds a non-null
     * value.
     */
    public var triggerType: TriggerType = TriggerType.Unknown

    public var triggerId: String? = null
}
