/*
 * Describes a parameter editor's texts, its chips keyed by string, option and suggestion lists,
 * and a status source. Status2 is either Closed or one of six ActiveStatus objects, so a when over
 * it can cover every case.
 */
package app.chat.input

import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.ImmutableMap

interface ParamEditor {
    val placeholder: String
    val label: String
    val title: String
    val hint: String
    val params: ImmutableMap<String, MobiusParamChip>
    val options: ImmutableList<String>
    val suggestions: ImmutableList<String>
    val statusProvider: StatusProvider

    sealed interface Status2 {
        sealed interface ActiveStatus : Status2 {
            object Idle : ActiveStatus
            object Loading : ActiveStatus
            object Ready : ActiveStatus
            object Failed : ActiveStatus
            object Empty : ActiveStatus
            object Disabled : ActiveStatus
        }

        /**
         * The only non-active state; DefaultStatusProvider and toParamField both use it.
         */
        object Closed : Status2

    }


}
