/*
 * Applies one f_2 event to a SortState and returns the result, unchanged for event kinds not
 * matched.
 */
package meet.usecase

import model.SortState
import ou0.f_2
import zu0.a0_2

internal class SortConditionFlow {

    operator fun invoke(sortCondition: SortState, condition: f_2): SortState {
        return when (condition) {
            is f_2.v_2 -> if (condition.b().a() == a0_2.b_2.VIDEO) {
                sortCondition.withPinnedSid(condition.a().i()?.g())
            } else {
                sortCondition
            }
            is f_2.a0_2 -> if (condition.b().a() == a0_2.b_2.VIDEO) {
                sortCondition.withPinnedSid(condition.a().i()?.g())
            } else {
                sortCondition
            }
            is f_2.a_2 -> sortCondition.withParticipantSids(condition.a()
                .mapNotNull { it.i() }.map { sid ->
                    sid.g()
                })
            else -> sortCondition
        }
    }
}
