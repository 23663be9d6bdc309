/*
 * Maps free-plan team meeting events to their serialized camelCase names.
 */
package app.meet.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class FreePlanPelroNiaEvent {
    @SerialName("freePlanPelroNiaTerminateAlert")
    FreePlanPelroNiaTerminateAlert,
    @SerialName("freePlanPelroNiaTimeExceeded")
    FreePlanPelroNiaTimeExceeded,
    /**
     * Fallback constant, serialized under its own name since it lacks SerialName.
     */
    _Unknown,
}
