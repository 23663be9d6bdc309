/*
 * Holds the parts of a SelectClause0. Only the registration function and the optional cancellation
 * factory vary, and result processing is always defaultProcessResFunc.
 */
package selects

import kotlinx.coroutines.selects.SelectInstance
import kotlin.coroutines.CoroutineContext

public class SelectClause0Impl(
    override val clauseObject: Any,
    override val regFunc: (Any, SelectInstance<*>, Any?) -> Unit,
    override val onCancellationConstructor: ((select: SelectInstance<*>, param: Any?, clauseObject: Any?) -> (cause: Throwable, param: Any?, context: CoroutineContext) -> Unit)? = null,
) : SelectClause0 {
    override val processResFunc = defaultProcessResFunc
}
