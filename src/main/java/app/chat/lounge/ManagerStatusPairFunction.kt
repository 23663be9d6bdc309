/*
 * Exposes UserChatsLoungeViewModel.pairManagerStatusZ as a singleton suspend function that takes a
 * manager and an operator status and returns their pair.
 */
package app.chat.lounge

import io.channel.desk.android.domain.model.Manager
import io.channel.desk.android.domain.model.OperatorStatus

object ManagerStatusPairFunction :
    suspend (Manager, OperatorStatus) -> Pair<Manager?, OperatorStatus?> {
    override suspend fun invoke(name: Manager, id: OperatorStatus): Pair<Manager?, OperatorStatus?> =
        UserChatsLoungeViewModel.pairManagerStatusZ(name, id)
}
