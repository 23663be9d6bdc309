/*
 * Models a serializable operator status as a pair of a State and a Type, each holding a raw string
 * value plus localized name and description through NameDescI18nEntity. The outer flags combine
 * the state's flags with the type's flags, and all of them test exact, case-sensitive matches
 * against the companion constants. Type also maps its own stateValue string to the StateValue
 * enum, apart from State.
 */
package io.channel.desk.android.domain.model

import io.channel.desk.android.domain.entity.NameDescI18nEntity
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This is the type of operator status.
 * This operator status type constructed [State] and [Type].
 *
 */
@Serializable
data class OperatorStatusType(
    /**
     * State for the status.
     *
     * This will be used in determining operator's active state.
     *
     */
    val state: State,
    /**
     * Type for the status.
     * There are two value in type: `postCall` and `chat`.
     *
     */
    val type: Type,
) {

    /**
     * Plain initializers, so every flag here is computed once when the object is built, not on
     * each read.
     */
    val isActiveState = state.isActive

    /**
     * Needs both parts: state "active" with type "postCall" gives true, while state "away" with
     * type "postCall" gives false.
     */
    val isActiveStateWithPostCall = state.isActive && type.isPostCall

    val isActiveStateWithChat = state.isActive && type.isChat

    val isAwayState = state.isAway

    val isOffState = state.isOff

    /**
     * State for the status.
     *
     * This will be used in determining operator's active state.
     *
     */
    @Serializable
    data class State(
        val value: String,
        @SerialName("name")
        override val defaultName: String = "",
        override val defaultDescription: String? = null,
        override var nameDescI18nMap: Map<String, NameDesc?>? = null,
        val typeSelectable: Boolean = true,
    ) : NameDescI18nEntity {
        /**
         * The match is exact, so "Active" or " active" gives false.
         */
        val isActive: Boolean = value == ACTIVE_STATE_VALUE
        /**
         * Any value other than "active" counts as inactive, including "away", "off" and unknown
         * strings.
         */
        val isInActive: Boolean = !isActive
        val isAway: Boolean = value == AWAY_STATE_VALUE
        /**
         * For an unknown value, isActive, isAway and isOff are all false.
         */
        val isOff: Boolean = value == OFF_STATE_VALUE
    }

    enum class StateValue {
        Active,
        Away,
        Off,
    }

    /**
     * Type for the status.
     * There are two values in type: `postCall` and `chat`.
     *
     * This will be used in determining operator's active state.
     * `stateValue`, `name` properties also provided but it could not be used in determining the operator's active state.
     *
     */
    @Serializable
    data class Type(
        val value: String,
        /**
         * State for the status.
         * This value is string type. Valid string is one of "active", "away", "off".
         * Use [state] method if you want to compare between `Active`, `Away`, `Off`.
         *
         */
        val stateValue: String,
        @SerialName("name")
        override val defaultName: String = "",
        override val defaultDescription: String? = null,
        override var nameDescI18nMap: Map<String, NameDesc?>? = null,
    ) : NameDescI18nEntity {
        val isPostCall: Boolean = value == ACTIVE_STATE_POST_CALL_TYPE
        val isChat: Boolean = value == ACTIVE_STATE_CHAT_TYPE
        val state: StateValue
            get() {
                // Any string other than "active" or "away" falls to Off, including empty or
                // unknown values, whereas State.isOff needs exactly "off".
                return when (stateValue) {
                    "active" -> StateValue.Active
                    "away" -> StateValue.Away
                    else -> StateValue.Off
                }
            }
    }

    companion object {
        private const val ACTIVE_STATE_CHAT_TYPE = "chat"
        private const val ACTIVE_STATE_POST_CALL_TYPE = "postCall"

        private const val ACTIVE_STATE_VALUE = "active"
        private const val AWAY_STATE_VALUE = "away"
        private const val OFF_STATE_VALUE = "off"
    }
}
