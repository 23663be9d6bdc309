/*
 * Models the outcome of each push-notification diagnostic check as a sealed hierarchy, with one
 * sub-interface per check and Loading, Idle (or result) and Error cases. Every case reduces to a
 * single ItemState, so any check can be read the same way without knowing its concrete type.
 * Loading and Error cases hold a fixed ItemState. Idle cases compute theirs in a getter from their
 * own fields on every read. EnabledState has no Error case, so it is only ever Loading or derived
 * from isEnabled.
 */
package com.dordavel.channel.desk.android.feature.push_diagnostics

import com.dordavel.channel.desk.android.model.response.EvraDexResult
import io.channel.desk.android.domain.enumerate.WatchType
import io.channel.desk.android.domain.model.OperatorStatusType
import io.channel.desk.android.domain.model.push.Diagnostics

sealed interface EvraDexState {
    /**
     * The common status that every case of every check reduces to.
     */
    val state: ItemState

    /**
     * Info is produced only by Idle cases. Failed is produced only by EnabledState.Idle and the
     * two failed ResultState cases.
     */
    enum class ItemState {
        Loading, Success, Failed, Error, Info
    }

    sealed interface OperatorState: EvraDexState {
        data object Loading: OperatorState {
            override val state: ItemState = ItemState.Loading
        }

        data class Idle(
            val operator: Boolean,
            val operatorStatusType: OperatorStatusType,
        ): OperatorState {
            /**
             * Success needs operator true and an active status type. For example, operator true
             * with an inactive status gives Info, and operator false gives Info whatever the
             * status.
             */
            override val state: ItemState
                get() = if (operator && operatorStatusType.isActiveState) {
                    ItemState.Success
                } else {
                    ItemState.Info
                }
        }

        data object Error: OperatorState {
            override val state: ItemState = ItemState.Error
        }
    }



    sealed interface ActiveState: EvraDexState {
        data object Loading: ActiveState {
            override val state: ItemState = ItemState.Loading
        }

        data class Idle(
            val isActive: Boolean,
        ): ActiveState {
            /**
             * The mapping runs the other way from most checks: isActive true yields Info and false
             * yields Success.
             */
            override val state: ItemState
                get() = if (isActive) ItemState.Info else ItemState.Success
        }

        data object Error: ActiveState {
            override val state: ItemState = ItemState.Error
        }
    }

    sealed interface DoNotDisturbState: EvraDexState {
        data object Loading: DoNotDisturbState {
            override val state: ItemState = ItemState.Loading
        }

        data class Idle(
            val isOperatorStatusActive: Boolean,
            val managerDoNotDisturb: Boolean,
        ): DoNotDisturbState {
            /**
             * Only managerDoNotDisturb decides the state: true gives Info and false gives Success.
             */
            override val state: ItemState
                get() {
                    return if (managerDoNotDisturb) ItemState.Info else ItemState.Success
                }
        }

        object Error: DoNotDisturbState {
            override val state: ItemState = ItemState.Error
        }
    }

    sealed interface NightSoundState: EvraDexState {
        data object Loading: NightSoundState {
            override val state: ItemState = ItemState.Loading
        }

        data class Idle(
            val nightPushSoundAllowed: Boolean
        ): NightSoundState {
            /**
             * Allowed night sound maps to Success, and disallowed maps to Info rather than Failed.
             */
            override val state: ItemState
                get() {
                    return if (nightPushSoundAllowed) ItemState.Success else ItemState.Info
                }
        }

        data object Error: NightSoundState {
            override val state: ItemState = ItemState.Error
        }
    }

    sealed interface WatchSettingState: EvraDexState {
        data object Loading: WatchSettingState {
            override val state: ItemState = ItemState.Loading
        }

        data class Idle(
            val defaultGroupWatch: WatchType,
            val defaultDirectChatWatch: WatchType,
            val hasIndividualNotificationSetting: Boolean,
        ): WatchSettingState {
            /**
             * Any default other than WatchType.All counts as customized.
             */
            val isGroupWatchCustomized: Boolean
                get() = defaultGroupWatch != WatchType.All

            val isDirectChatWatchCustomized: Boolean
                get() = defaultDirectChatWatch != WatchType.All

            /**
             * Success requires both defaults to be All and no individual notification setting. For
             * example, group All, direct chat All and hasIndividualNotificationSetting true still
             * gives Info.
             */
            override val state: ItemState
                get() = if (isGroupWatchCustomized || isDirectChatWatchCustomized) {
                    ItemState.Info
                } else if (hasIndividualNotificationSetting) {
                    ItemState.Info
                } else {
                    ItemState.Success
                }
        }

        data object Error: WatchSettingState {
            override val state: ItemState = ItemState.Error
        }
    }

    sealed interface EnabledState: EvraDexState {
        data object Loading: EnabledState {
            override val state: ItemState = ItemState.Loading
        }

        data class Idle(
            val isEnabled: Boolean,
        ): EnabledState {
            /**
             * Unlike the other checks, a negative outcome here maps to Failed rather than Info.
             */
            override val state: ItemState
                get() = if (isEnabled.not()) ItemState.Failed else ItemState.Success
        }
    }

    sealed interface UnassignedAlertState: EvraDexState {
        data object Loading : UnassignedAlertState {
            override val state: ItemState = ItemState.Loading
        }

        data class Idle(
            val defaultUserChatWatch: WatchType,
            val receiveUnassignedAlert: Boolean,
        ): UnassignedAlertState {
            val isUserChatWatchCustomized: Boolean
                get() = defaultUserChatWatch != WatchType.All

            /**
             * Success requires the user chat watch to be All and receiveUnassignedAlert to be
             * true. For example, All with the alert turned off gives Info.
             */
            override val state: ItemState
                get() = if (isUserChatWatchCustomized || !receiveUnassignedAlert) ItemState.Info else ItemState.Success
        }

        data object Error : UnassignedAlertState {
            override val state: ItemState = ItemState.Error
        }
    }

    /**
     * The outcome of the diagnostic run as a whole. Only Success carries Diagnostics, both failure
     * cases carry just the result, and Error carries the thrown exception.
     */
    sealed interface ResultState: EvraDexState {
        data object Loading: ResultState {
            override val state: ItemState = ItemState.Loading
        }

        data class Success(
            val result: EvraDexResult,
            val diagnostics: Diagnostics,
        ): ResultState {
            override val state: ItemState = ItemState.Success
        }

        /**
         * Maps to the same Failed state as FailedByTimeout, so telling the two apart requires
         * checking the concrete type.
         */
        data class FailedByFcmServer(
            val result: EvraDexResult,
        ): ResultState {
            override val state: ItemState = ItemState.Failed
        }

        data class FailedByTimeout(
            val result: EvraDexResult,
        ): ResultState {
            override val state: ItemState = ItemState.Failed
        }

        /**
         * Holds a Throwable instead of a EvraDexResult, so no result data is available in
         * this case.
         */
        data class Error(
            val throwable: Throwable,
        ): ResultState {
            override val state: ItemState = ItemState.Error
        }
    }
}
