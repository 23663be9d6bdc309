/*
 * Holds the parts of a SelectClause1. Unlike SelectClause0Impl, the caller supplies the result
 * processor and must pass the cancellation factory, which may be null.
 */
package selects

import kotlinx.coroutines.selects.SelectInstance
import kotlin.coroutines.CoroutineContext

public class SelectClause1Impl<out Q>(
    override val clauseObject: Any,
    override val regFunc: (Any, SelectInstance<*>, Any?) -> Unit,
    override val processResFunc: (Any?, Any?, Any?) -> Any?,
    override val onCancellationConstructor: ((select: SelectInstance<*>, param: Any?, clauseObject: Any?) -> (cause: Throwable, param: Any?, context: CoroutineContext) -> Unit)?,
) : SelectClause1<Q>
