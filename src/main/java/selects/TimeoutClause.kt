/*
 * Turns a millisecond timeout into a SelectClause0. Registering the clause either selects at once
 * or schedules a timer that tries to select it later.
 */
package selects

import kotlinx.coroutines.delay
import kotlinx.coroutines.selects.SelectImplementation
import kotlinx.coroutines.selects.SelectInstance

/**
 * Clause that is selected once [timeMillis] milliseconds have passed.
 */
internal class TimeoutClause(private val timeMillis: Long) {
    private fun register(select: SelectInstance<*>, ignoredParam: Any?) {
        // Select at once when the timeout is not positive
        if (timeMillis <= 0L) {
            select.selectInRegistrationPhase(Unit)
            return
        }
        select as SelectImplementation<*>
        val action = Runnable { select.trySelect(this@TimeoutClause, Unit) }
        // The timer handle is disposed once the select completes, so the timer is cancelled when
        // another clause wins first.
        select.disposeOnSelect(select.context.delay.invokeOnTimeout(timeMillis, action, select.context))
    }

    fun asClause(): SelectClause0 {
        // The member reference takes the clause as its receiver, so it is cast to the generic
        // signature where clauseObject is the first argument.
        return SelectClause0Impl(
            clauseObject = this,
            regFunc = TimeoutClause::register as (clauseObject: Any, select: SelectInstance<*>, param: Any?) -> Unit
        )
    }
}
