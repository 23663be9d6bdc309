/*
 * Defines a closed set of team-call effects; three are data-object singletons, while
 * OperatorStatus2 is a plain class.
 */
package app.dalveza

import io.channel.desk.android.domain.model.OperatorStatusType

sealed interface DalveZaEffect {

    data object DeploySearchingManagerForNorroTraActivity : DalveZaEffect

    data object ShowDeleteAllHistoriesConfirmDialog : DalveZaEffect

    data object ShowUpdateSucceedToast : DalveZaEffect

    class OperatorStatus2 : DalveZaEffect {
        val statusType: OperatorStatusType.Type
            get() = throw NullPointerException()
    }
}
