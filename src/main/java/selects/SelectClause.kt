/*
 * Describes what a select needs for each clause: the object it belongs to, how it registers, an
 * optional factory for a cancellation handler, and how its raw result is processed.
 */
package selects

import kotlinx.coroutines.selects.SelectInstance
import kotlin.coroutines.CoroutineContext

public sealed interface SelectClause {
    // clause object: the object this select is associated with
    public val clauseObject: Any
    // Callback that is invoked when select is registered
    public val regFunc: (Any, SelectInstance<*>, Any?) -> Unit
    // Builds the handler that is invoked when select is cancelled
    public val onCancellationConstructor: ((select: SelectInstance<*>, param: Any?, clauseObject: Any?) -> (cause: Throwable, param: Any?, context: CoroutineContext) -> Unit)?
    // Processor of the select result
    public val processResFunc: (clauseObject: Any, param: Any?, clauseResult: Any?) -> Any?
}
