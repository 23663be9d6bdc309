/*
 * Loads the operator status types a manager can pick from, as the repository gives them.
 */
package operatorstatus

import io.channel.desk.android.domain.model.OperatorStatusTypePreset
import repository.OperatorStatusRepository

class GetOperatorStatusTypePresetsUseCase(
    private val operatorStatusRepository: OperatorStatusRepository
) {
    suspend operator fun invoke(): List<OperatorStatusTypePreset> =
        operatorStatusRepository.getOperatorStatusTypePresets()
}
